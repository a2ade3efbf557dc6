/*
 * Shows a web game in a WebView and lets the page call back into the app through GameJsInterface,
 * which is registered as "JSInterface". A page call either closes the screen or starts a
 * NetworkClient request, then points the view model's shared repository at one of the view model's
 * LiveData fields, which onCreate observes through its dispatchers. Page calls arrive off the main
 * thread, so work that touches the activity is posted to the main looper and handled in runKind.
 * The activity's own runKind pauses the WebView in onPause and resumes its timers in onResume.
 */
package com.bribemex.ui.game

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.KindRunnable
import androidx.activity.KindTarget
import app.binding.ContentLayoutBinding
import app.callback.ResultDispatcher
import com.bribemex.data.model.GameData
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.CalendarGameStateRequest
import com.bribemex.data.request.PlayGameRequest
import com.bribemex.data.request.RedeemCalendarGameRewardRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.secureSharedPreferences
import app.webview.GameObserver
import app.webview.GameWebChromeClient
import app.webview.GameWebViewClient
import app.ui.listeners.ClickDispatcher
import app.util.ModeDispatcher

class GameActivity : BaseAppCompatActivity<GameViewModel>(), KindTarget {
    private var gameData: GameData? = null
    /**
     * Read once when the activity object is created; a missing key or null preferences both give
     * an empty string, which is then sent as it is in every playGame request.
     */
    private var chanceValueTypeCode: String = secureSharedPreferences?.getString("chanceValueTypeCode", "") ?: ""

    private lateinit var mBinding: GameBinding

    /** activity_game's binding as the Java dispatchers read it (GameWebViewClient, SwitchTaskA/E). */
    @JvmField var binding: ContentLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = GameBinding(ContentLayoutBinding.inflate(layoutInflater))
        binding = mBinding.layout
        setContentView(mBinding.root)

        // gameData stays null when the extra is absent. From Android 13 the typed overload is
        // used, and on older versions as? turns a value of another type into null.
        if (intent != null && intent.hasExtra("gameData")) {
            gameData = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(
                    "gameData",
                    GameData::class.java
                )

                else -> intent.getSerializableExtra("gameData") as? GameData
            }
        }

        // Scripts must run for both the game page and the JS bridge, while DOM storage, file and
        // content access, extra windows, zoom and the wide viewport stay off.
        mBinding.contentView.settings.javaScriptEnabled = true
        mBinding.contentView.settings.domStorageEnabled = false
        mBinding.contentView.settings.setSupportMultipleWindows(false)
        mBinding.contentView.settings.allowContentAccess = false
        mBinding.contentView.settings.useWideViewPort = false
        mBinding.contentView.settings.setSupportZoom(false)
        mBinding.contentView.settings.builtInZoomControls = false
        mBinding.contentView.settings.displayZoomControls = false
        mBinding.contentView.settings.loadWithOverviewMode = false

        mBinding.contentView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        mBinding.contentView.isScrollbarFadingEnabled = true

        mBinding.contentView.settings.allowFileAccess = false

        // The cache (including files on disk), history and form data are cleared before loading,
        // so the game starts without data from an earlier session.
        mBinding.contentView.clearCache(true)
        mBinding.contentView.clearHistory()
        mBinding.contentView.clearFormData()

        mBinding.contentView.settings.mediaPlaybackRequiresUserGesture = false

        // Without gameData, neither the bridge nor a page is loaded, and the WebView stays blank.
        gameData?.let {
            mBinding.contentView.addJavascriptInterface(
                GameJsInterface(
                    this,
                    viewModel,
                    it,
                    chanceValueTypeCode
                ), "JSInterface"
            )
            // The bridge is added before loadUrl so that the object already exists when the page's
            // scripts first run.
            mBinding.contentView.loadUrl(it.game_url)
        }

        mBinding.imageView.setOnClickListener(ClickDispatcher(5, this))

        // Remote WebView debugging is turned on only for debuggable builds, and the setting
        // applies to every WebView in the process.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        mBinding.contentView.webChromeClient = GameWebChromeClient()
        mBinding.contentView.webViewClient = GameWebViewClient(this)

        // Each result field gets its own observer; the GameJsInterface methods and runKind 13 set
        // these same LiveData objects on the repository.
        viewModel.defaultResult.observe(this, GameObserver(this, 1))
        viewModel.secondResult.observe(this, ResultDispatcher(13, this))
        viewModel.thirdResult.observe(this, GameObserver(this, 0))
        viewModel.redeemResult.observe(this, ModeDispatcher(10))
    }

    override fun getViewModelClass(): Class<GameViewModel> {
        return GameViewModel::class.java
    }

    override fun onDestroy() {
        // Clearing the cache before destroy leaves no cached game files behind once the screen
        // closes.
        mBinding.contentView.clearCache(true)
        mBinding.contentView.destroy()
        Log.e("WebGamePlayActivity", "onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        Log.e("WebGamePlayActivity", "onPause")
        // runOnUiThread runs the runnable at once when it is already on the main thread, as
        // lifecycle callbacks are, so the WebView is paused before super.onPause returns.
        runOnUiThread(KindRunnable(11, this))
        super.onPause()
    }

    override fun onResume() {
        // pauseTimers in onPause affects every WebView in the process, so onResume must undo it as
        // well as resuming this view.
        mBinding.contentView.onResume()
        Log.e("WebGamePlayActivity", "onResume")
        runOnUiThread(KindRunnable(12, this))
        super.onResume()
        viewModel.trackScreen("Screen_Game")
    }

    /**
     * The bridge object the page calls by name; it holds the activity, view model, game data and
     * chance code handed to it in onCreate.
     */
    class GameJsInterface(
        private val activity: Activity,
        private val viewModel: GameViewModel,
        private val gameData: GameData,
        private val chanceValueTypeCode: String
    ) : KindTarget {

        @JavascriptInterface
        fun gameExit() {
            Log.e("JavaScriptInterface", "gameExit")

            // Methods marked @JavascriptInterface run on a WebView background thread, so finishing
            // the activity is posted to the main looper instead of being done here.
            Handler(Looper.getMainLooper()).post(KindRunnable(12, this))
        }

        @JavascriptInterface
        fun getGameChances() {
            Log.e("JavaScriptInterface", "getGameChances")

            Handler(Looper.getMainLooper()).post(KindRunnable(13, this))
        }

        @JavascriptInterface
        fun playGame(flowType: String?) {

            Log.e("JavaScriptInterface", "playGame")

            val repository = viewModel.repository

            val defaultResult = viewModel.defaultResult

            // The play request is built from the game data's lucky dip id and client seed, plus
            // the chance code read from preferences.
            val gameID = gameData.lucky_dip_id
            val clientSeed = gameData.client_seed

            val networkClient = NetworkClient(activity, false)

            networkClient.performCall(
                networkClient.initRetrofitClient().playGame(
                    PlayGameRequest(
                        chanceValueTypeCode,
                        clientSeed,
                        gameID
                    )
                ), repository.defaultRequestCode, repository
            )

            // After the call is started, the repository's default result field is set to the view
            // model's defaultResult, which onCreate observes with a GameObserver.
            repository.defaultResult = defaultResult
        }

        @JavascriptInterface
        fun getCalendarGameState() {
            Log.e("JavaScriptInterface", "getCalendarGameState")

            // The calendar requests use game_code and the CMS client, not the lucky_dip_id and
            // main client used by playGame and the chances lookup.
            val gameID = gameData.game_code
            val repository = viewModel.repository
            val thirdResult = viewModel.thirdResult

            val networkClient = NetworkClient(activity, false)

            networkClient.performCall(
                networkClient.initCMSRetrofitClient().getCalendarGameState(
                    CalendarGameStateRequest(gameID)
                ), repository.thirdRequestCode, repository
            )
            repository.thirdResult = thirdResult
        }

        @JavascriptInterface
        fun redeemReward(
            index: Int
        ) {

            // index is the reward position chosen by the page and goes into the request as it is.
            Log.e("JavaScriptInterface", "redeemReward($index)")

            val gameId = gameData.game_code
            val repository = viewModel.repository

            val redeemResult = viewModel.redeemResult

            val networkClient = NetworkClient(activity, false)

            networkClient.performCall(
                networkClient.initCMSRetrofitClient().redeemCalendarGameReward(
                    RedeemCalendarGameRewardRequest(gameId, index)
                ), repository.redeemRequestCode, repository
            )

            repository.redeemResult = redeemResult
        }

        /**
         * The page's calls, run on the main thread. 12 (KindRunnable, gameExit): the game screen closes.
         * 13 (KindRunnable, getGameChances): the lucky dip's info with its chances, which secondResult
         * hands to the page (setGameChances).
         */
        override fun runKind(kind: Int) {
            when (kind) {
                12 -> activity.finish()
                13 -> {
                    // Runs on the main thread after getGameChances. It requests the lucky dip's
                    // game info and sets the repository's second result to secondResult, which
                    // onCreate observes through a ResultDispatcher.
                    val repository = viewModel.repository
                    val networkClient = NetworkClient(activity, false)
                    networkClient.performCall(
                        networkClient.initRetrofitClient().getGameInfo(gameData.lucky_dip_id, true),
                        repository.secondRequestCode, repository
                    )
                    repository.secondResult = viewModel.secondResult
                }
            }
        }
    }

    /**
     * Posted from onPause (KindRunnable 11) and onResume (KindRunnable 12): the game page's media, scripts and timers
     * pause while the screen is away; onResume resumes the page and 12 its timers.
     */
    override fun runKind(kind: Int) {
        when (kind) {
            11 -> {
                mBinding.contentView.onPause()
                mBinding.contentView.pauseTimers()
            }
            12 -> mBinding.contentView.resumeTimers()
        }
    }

    companion object {
        /** Read by the click and observer dispatchers; always 0. */
        const val gameDefault = 0
    }
}
