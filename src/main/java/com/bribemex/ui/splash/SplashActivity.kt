/*
 * Runs the launch screen: it initializes Firebase, reads push extras, and then either fetches
 * common data and the mall list directly or first asks Remote Config for maintenance and update
 * prompts. Network results come back through the view model's LiveData, which listener objects and
 * lambdas registered in onCreate observe. A successful CMS login response leads to
 * openNextActivity, which picks the tutorial, notifications, landing or home screen from shared
 * preferences and the push flag. A Remote Config prompt shows a dialog that cannot be cancelled,
 * and only when no prompt is enabled are common data fetched.
 */
package com.bribemex.ui.splash

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.DualActionRowBinding
import app.catalogue.DialogClickListener
import app.catalogue.TaskCompleteListener
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.deeplink.DynamicLinkSuccessListener
import app.login.AppLog
import app.login.AppLogger
import app.signup.text.DatePickerOkListener
import app.splash.InstanceIdListener
import app.splash.PseudoIdListener
import app.splash.RemoteConfigFetchListener
import app.splash.SplashConfigListener
import app.splash.SplashLoginListener
import app.view.coroutines.ResponseDispatcher
import kotlin.text.endsWith
import app.login.DialogHelper
import app.util3.MiscUtils
import com.feo.bribemex.prd.R
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.NotificationData
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.MaintenanceResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.continueAsGuest.ContinueAsGuestActivity
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.landing.LandingActivity
import com.bribemex.ui.notifications.NotificationsActivity
import com.bribemex.ui.tutorial.TutorialActivity
import java.util.ArrayList
import java.util.regex.Pattern

class SplashActivity : BaseAppCompatActivity<SplashViewModel>() {
    /**
     * Set from the launch intent or a push bundle; it makes openNextActivity choose
     * NotificationsActivity and is forwarded as the "fromPush" extra.
     */
    @JvmField
    var isFromPush: Boolean = false
    @JvmField
    var pendingTaskCount: Int = 0
    var retryCount: Int = 0
    var configReady: Boolean = false
    /**
     * Built from the intent's "notification_data" extra or from a push bundle carrying "blastID",
     * then forwarded unchanged to the next activity.
     */
    @JvmField
    var notificationData: NotificationData? =null
    lateinit var mDialogBinding: DualActionRowBinding

    companion object {
        const val DEFAULT_FLAG = 0x0
    }

    var stringBuffer = arrayOfNulls<String>(100)
    @JvmField
    var landingDataList = ArrayList<ConfigResponse.Result.LandingData>()
    /**
     * Passed as the parking-type filter to fetchMallList; nothing in onCreate adds to it before
     * that call.
     */
    @JvmField
    var parkingTypes = kotlin.collections.ArrayList<String>()

    /**
     * mailingLists and interestGroups are filled by the myProfileLiveData observer in onCreate.
     */
    var smsSubscription: Boolean = false
    var mailingLists: ArrayList<MyProfileResponse.Result.MailingLists> = ArrayList()
    var interestGroups: ArrayList<MyProfileResponse.Result.InterestGroupLists> = ArrayList()

    /**
     * Activity results started through this launcher are handled by a SplashConfigListener bound
     * to this activity.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(StartActivityForResult(), SplashConfigListener(this)::onActivityResult)

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    // Returns the last path segment of the url, without any query part
    fun lastPathSegment(url: String): String {
        val pattern = Pattern.compile("^[^?]*/([^/?]+).*")
        return pattern.matcher(url).replaceFirst("$1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseApp.initializeApp(this)
        val instance = FirebaseMessaging.getInstance()
        instance.isAutoInitEnabled
        // The installation id, analytics app instance id and messaging token are fetched
        // asynchronously, and each result goes to its own listener.
        FirebaseInstallations.getInstance().id.addOnCompleteListener(InstanceIdListener(this))
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener(PseudoIdListener(this))
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskCompleteListener(this, 2))
        try {
            // An explicit "fromPush" extra only counts when "notification_data" is also present;
            // otherwise a bundle with "blastID" is treated as a push whose "category" value
            // becomes message_body.
            if (intent != null && intent.hasExtra("fromPush")) {
                if (intent.hasExtra("notification_data")) {
                    isFromPush = intent.getBooleanExtra("fromPush", false)
                    notificationData =
                        intent.getSerializableExtra("notification_data") as NotificationData?
                }
            } else if (intent != null && intent.extras != null) {
                val bundle = intent.extras
                if (bundle?.getString("blastID") != null) {
                    val notificationData = NotificationData()
                    if (bundle != null && bundle.containsKey("blastID")) {
                        notificationData!!.blastID = bundle.getString("blastID").toString()
                    }
                    if (bundle != null && bundle.containsKey("blastHeaderID")) {
                        notificationData!!.blastHeaderID =
                            bundle.getString("blastHeaderID").toString()
                    }
                    if (bundle != null && bundle.containsKey("category")) {
                        notificationData!!.message_body =
                            bundle.getString("category").toString()
                    }
                    isFromPush = true
                    this.notificationData = notificationData
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // A dynamic link in the intent goes to DynamicLinkSuccessListener; a failure only shows a
        // toast.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this, DynamicLinkSuccessListener(this, 1))
            .addOnFailureListener(this) { e -> DialogHelper.showErrorToast(e.localizedMessage) }

        // A package name ending in ".dev" skips Remote Config and fetches common data and the mall
        // list at once.
        if ("com.feo.bribemex.prd".endsWith(".dev", false)) {
            viewModel.fetchCommonData(this)
            viewModel.fetchMallList(this, "", parkingTypes)
        } else {
            // The stored version is read before the new one is written, so the first launch after
            // an install or update sees "" or an older value and takes the fetch(0) branch.
            val lastVersion = sharedPreferences?.getString("appVersion", "")
            val appVersion = "1.11.1"
            sharedPreferences?.edit()?.putString("appVersion", appVersion)?.apply();

            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(300).build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // With an unchanged version, fetchAndActivate honours the 300-second minimum interval;
            // otherwise fetch(0) forces a fresh fetch, which RemoteConfigFetchListener then
            // handles.
            if (lastVersion == appVersion) {
                firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(
                        this,
                        { task -> processRemoteConfigResponse(firebaseRemoteConfig) })
            } else {
                firebaseRemoteConfig.fetch(0)
                    .addOnCompleteListener(
                        this,
                        RemoteConfigFetchListener(firebaseRemoteConfig, this)
                    )
            }
        }
        var mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, including the one that may have opened
        // it.
        mNotificationManager!!.cancelAll()
        if (intent.hasExtra("fromPush")) {
            isFromPush = intent.getBooleanExtra("fromPush", false)
            val orderId = intent.getStringExtra("orderCode")
            val pushType = intent.getStringExtra("pushType")
        }
        setContentView(R.layout.activity_splash)
        viewModel.configLiveData.observe(this, SplashConfigListener(this))
        viewModel.loginResponseLiveData.observe(
            this,
            SplashLoginListener(this, 1)
        )

        // On failure, shows the response's string resource, or an empty toast if it has none, and
        // renews the session when the token is flagged invalid; on success with a result, it moves
        // on only while retryCount is below 3.
        viewModel.cmsLoginResponseLiveData.observe(this) { response ->
            response?.let {
                if (!it.success) {
                    DialogHelper.showErrorToast(
                        it.viewStringId?.let { it1 -> getString(it1) } ?: ""
                    )
                    if (it.renewInvalidToken) {
                        viewModel.renewSession(this)
                    }
                    return@let
                } else {
                    if (it.result != null) {
                        if (retryCount < 3)
                            openNextActivity()
                        else {
                            DialogHelper.showErrorToast(it.message.toString())
                        }
                    }
                }
            }
        }

        viewModel.myProfileLiveData.observe(this) {
            if (it != null) {
                if (!it.success) {
                    DialogHelper.showErrorToast(getString(R.string.something_went_wrong))
                } else {
                    try {
                        if (it.result != null) {
                            // Profile lists are appended when some are already held; otherwise the
                            // list reference is replaced with the response's own list.
                            if (!mailingLists.isNullOrEmpty())
                                mailingLists.addAll(it.result.mailingLists)
                            else
                                mailingLists = it.result.mailingLists
                            if (!interestGroups.isNullOrEmpty())
                                interestGroups.addAll(it.result.interestGroupLists)
                            else
                                interestGroups = it.result.interestGroupLists
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // myProfileLiveData has two observers, this dispatcher and the lambda above, so each
        // profile value reaches both.
        viewModel.mallListLiveData.observe(this, SplashLoginListener(this, 0))
        viewModel.myProfileLiveData.observe(this, ResponseDispatcher(21, this))
        viewModel.appDataResponse.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(24, this))
    }

    /**
     * Each of the three keys holds JSON parsed into a MaintenanceResponse, and an empty value
     * keeps a newly constructed default. Maintenance takes priority over a forced update, which
     * takes priority over an optional one; only when none is enabled are common data fetched. A
     * parse or other exception is printed, and then neither a prompt nor the fetch happens.
     */
    fun processRemoteConfigResponse(firebaseRemoteConfig: FirebaseRemoteConfig) {
        try {
            val maintenanceResponse = firebaseRemoteConfig.getString("prompt_appmaintenance_forced")
            val forceResponse = firebaseRemoteConfig.getString("prompt_appversionupdate_forced")
            val promptResponse = firebaseRemoteConfig.getString("prompt_appversionupdate_optional")
            var maintenanceBaseResponse = MaintenanceResponse()
            var forceBaseResponse = MaintenanceResponse()
            var promptBaseResponse = MaintenanceResponse()
            if (maintenanceResponse.length > 0) {
                val maintenanceType = object : TypeToken<MaintenanceResponse?>() {}.type
                maintenanceBaseResponse =
                    Gson().fromJson(maintenanceResponse, maintenanceType) as MaintenanceResponse
            }
            if (forceResponse.isNotEmpty()) {
                val forceResponseType = object : TypeToken<MaintenanceResponse?>() {}.type
                forceBaseResponse =
                    Gson().fromJson(forceResponse, forceResponseType) as MaintenanceResponse
            }
            if (promptResponse.isNotEmpty()) {
                val promptResponseType = object : TypeToken<MaintenanceResponse?>() {}.type
                promptBaseResponse =
                    Gson().fromJson(promptResponse, promptResponseType) as MaintenanceResponse
            }

            if (maintenanceBaseResponse.prompt_enabled) {
                DialogHelper.showPrompt(
                    this,
                    maintenanceBaseResponse.prompt_description,
                    maintenanceBaseResponse.prompt_title
                )
            } else if (forceBaseResponse.prompt_enabled) {
                // Flag 2 is the forced form of the update dialog, and flag 1 is the optional form.
                showUpdateDialog(2, forceBaseResponse.prompt_title, forceBaseResponse.prompt_description)
            } else if (promptBaseResponse.prompt_enabled) {
                showUpdateDialog(1, promptBaseResponse.prompt_title, promptBaseResponse.prompt_description)
            } else {
                viewModel.fetchCommonData(this)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A deep-link flag opens ContinueAsGuestActivity and returns without finishing the splash
     * screen. Otherwise the tutorial flag, which defaults to true, wins, then the push flag, then
     * the header token: an empty token leads to LandingActivity, while a stored or null token
     * leads to HomeMainActivity. For example, isShowTutorial false, not from push and headerToken
     * "" opens LandingActivity. The push extras are forwarded, and the splash screen finishes.
     */
    fun openNextActivity() {
        val referralCode = sharedPreferences?.getString("referralCode", "")
        referralCode?.let {
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            (AppLog.logger as AppLog.LogInterface).d(
                "openNextActivity Deeplink User Code : ",
                it
            )
        }
        val isFromDeepLink = sharedPreferences?.getBoolean("isFromDeepLink", false)
        val slug = sharedPreferences?.getString("ref_slug", "").toString()
        val ref_table_id = sharedPreferences?.getString("refTableID", "").toString()
        AppLog.logDebug("ref_slug", slug)
        AppLog.logDebug("ref_table_id", ref_table_id)
        if (isFromDeepLink == true) {
            val intent = Intent(this, ContinueAsGuestActivity::class.java)
            intent.putExtra("isFrom", "splash")
            startActivity(intent);
            return
        }
        val nextActivity = if (sharedPreferences?.getBoolean("isShowTutorial", true) == true) {
            TutorialActivity::class.java
        } else if (isFromPush) {
            NotificationsActivity::class.java
        } else {
            val token = sharedPreferences?.getString("headerToken", "")
            if (token != null && token.isEmpty()) {
                LandingActivity::class.java
            } else {
                HomeMainActivity::class.java
            }
        }
        val intent = Intent(this, nextActivity)
        intent.putExtra("fromPush", isFromPush)
        intent.putExtra("notification_data", notificationData)
        startActivity(intent)
        finish()
    }

    /**
     * Builds a dialog that neither the back key nor an outside touch can dismiss, with a
     * transparent window background so that the inflated layout shapes it.
     */
    fun showUpdateDialog(flag: Int, title: String?, message: String?) {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

// Set the background color to transparent
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = layoutInflater.inflate(R.layout.dialog_app_update, null, false);

        // The four views are searched for deep in the inflated tree; the first missing one,
        // checked in the order dismiss, update, description, title, is named in a
        // NullPointerException.
        val btnDismiss = MiscUtils.findViewByIdDeep(view,R.id.btnDismiss) as Button?
        val btnUpdate = MiscUtils.findViewByIdDeep(view,R.id.btnUpdate) as Button?
        val tvDesc = MiscUtils.findViewByIdDeep(view,R.id.tvDesc) as TextView?
        val tvTitle = MiscUtils.findViewByIdDeep(view,R.id.tvTitle) as TextView?
        if (btnDismiss == null || btnUpdate == null || tvDesc == null || tvTitle == null) {
            val missingId = if (btnDismiss == null) {
                R.id.btnDismiss
            }
            else if (btnUpdate == null) {
                R.id.btnUpdate
            }
            else if (tvDesc == null) {
                R.id.tvDesc
            } else {
                R.id.tvTitle
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        mDialogBinding = DualActionRowBinding(
            view as LinearLayout,
            btnDismiss,
            btnUpdate,
            tvDesc,
            tvTitle
        )
        dialog.setContentView(mDialogBinding.rootLayout)
        (mDialogBinding.textSecond as TextView).text = title
        mDialogBinding.textFirst!!.text = message
        // Flag 1 keeps buttonFirst visible so the user can decline; flag 2 hides it so that only
        // the update action remains; any other flag leaves the layout's own texts and visibility.
        when (flag) {
            1 -> {
                (mDialogBinding.buttonSecond as Button).setText(getString(R.string.yes_update))
                mDialogBinding.buttonFirst!!.visibility = View.VISIBLE
            }

            2 -> {
                (mDialogBinding.buttonSecond as Button).text = "Update Now"
                mDialogBinding.buttonFirst!!.visibility = View.GONE
            }
        }
        // Both buttons receive the dialog, so their handlers can close it.
        mDialogBinding.buttonSecond!!.setOnClickListener(
            DatePickerOkListener(
                dialog, this, 1
            )
        )
        mDialogBinding.buttonFirst!!.setOnClickListener(DialogClickListener(dialog,3,this))
        dialog.show()
    }

}
