/*
 * Runs the app's main screen, a five-page view pager driven by a bottom navigation bar, with a
 * bottom sheet for the scan action and an optional advertisement dialog. onCreate binds the layout
 * by hand and hands off to setupUi, which builds the sheet, decides on the ad, attaches the pager
 * adapter and styles the tabs. Every tab change, whether tapped or requested through selectTab or
 * back, ends in onNavigationItemSelected, which moves the pager and repaints the bar. The current
 * tab name is shared through UserSession.currentTab, and updateBottomTabs reads it, so it must be
 * set before each repaint. The is_guest and membershipStatusCode preferences decide whether a tab
 * opens its page or starts another activity.
 */
package com.bribemex.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.feo.bribemex.prd.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.bribemex.ui.activities.ActivitiesFragment
import com.bribemex.ui.activities.CallApiFilterTypeToken
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.blackList.BlackListActivity
import com.bribemex.ui.common.WrapContentViewPagerBottomTab
import com.bribemex.ui.loginWall.LoginWallActivity
import com.bribemex.utils.disableShiftMode
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getConfig
import com.bribemex.utils.isNullOrEmptyText
import app.binding.TabsLayoutBinding
import app.login.AppLog
import app.login.AppLogger
import app.login.UserSession
import app.account.AccountFragment
import app.advertisement.AdvertisementDialogFragment
import app.ui.clicks.ClickListener
import app.ui.listeners.ClickDispatcher
import app.ui.wallet.WalletFragment
import app.upload2.AnalyticsTracker
import io.github.inflationx.calligraphy3.CalligraphyUtils
import app.listener.AdListener
import voucher.types.VoucherCategory
import scan.ScanFragment
import androidx.viewbinding.ViewBindings
import java.util.ArrayList

/**
 * Property initializers and init blocks run in declaration order, so cmsText is read before
 * getConfig() runs and cmsTextThree is read after it.
 */
@Suppress("IntRange", "UNCHECKED_CAST")
class HomeMainActivity :
    BaseAppCompatActivity<HomeViewModel>(), BottomNavigationView.OnNavigationItemSelectedListener,AdListener {
    /**
     * Created in setupUi. onResume and the scan tab both call it, so they rely on setupUi having
     * reached the point where it is assigned.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    @JvmField var lastTimestamp = 0L
    /**
     * Assigned only in onCreate, once all three required child views have been found. Every other
     * method reads the bar and the pager through it.
     */
    private lateinit var mHomeBinding : TabsLayoutBinding

    private lateinit var adapter: TabPagerAdapter
    /**
     * Passed as the screen argument of the tap event at the top of onNavigationItemSelected, so a
     * tap is logged against the screen shown before the tap. The matching branch then overwrites
     * it.
     */
    var currentScreenName = "Screen_Home"
    /**
     * Set only by selectTab for "tab_activities" and used once by the activities branch of
     * onNavigationItemSelected. That branch resets it to ALL after a signed-in visit, so a later
     * plain tap does not reuse an old filter.
     */
    private var activityFilterType = VoucherCategory.ALL
    private val cmsText = getCmsText()

    init {
        getConfig()
    }

    var cmsTextThree = getCmsTextThree()

    public companion object {
        // Assigned in onCreate just before setupUi. onDestroy clears it only while it still refers
        // to the activity being destroyed, so a newer activity that has replaced it keeps its
        // reference.
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: HomeMainActivity? = null


        // Shared by all instances. onNavigationItemSelected writes 1 to 5 in bar order: home 1,
        // wallet 2, scan 3, activities 4, account 5. For every page except scan, this is one more
        // than the pager position.
        @JvmField
        var selectedTabIndex = 0


        // Static form of openTab for Java callers. It needs the live activity, for example the
        // companion's instance.
        @JvmStatic
        fun openTab(context: HomeMainActivity, tabName: String) {
            context.selectTab(tabName, VoucherCategory.ALL)
        }

    }
    /** Switches to the named tab ("tab_home", "tab_activities", ...) with the activities filter reset to ALL. */
    fun openTab(tabName: String) {
        selectTab(tabName, VoucherCategory.ALL)
    }

    /**
     * The view-model class handed to the base activity, which getViewModel() returns an instance
     * of.
     */
    override fun getViewModelClass() = HomeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent. The root is a FrameLayout, and it is passed twice to the
        // binding below.
        val baseBinding = layoutInflater.inflate(R.layout.activity_home, null, false)

        // Binds the inflated layout, reporting the first view that is missing
        var missingViewId = R.id.bottomNavigation
        // Each failed lookup records the id it missed and falls through to the throw at the end.
        // For example, if viewDivider is absent, missingViewId becomes R.id.viewDivider.
        val bottomNavigationView = ViewBindings.findChildViewById<View>(baseBinding, R.id.bottomNavigation) as BottomNavigationView?
        if (bottomNavigationView != null) {
            val footerView: FrameLayout = baseBinding as FrameLayout
            val viewDivider: View? = ViewBindings.findChildViewById<View>(baseBinding, R.id.viewDivider)
            if (viewDivider != null) {
                val footerViewinned = ViewBindings.findChildViewById<View>(baseBinding, R.id.viewPagerContainer) as WrapContentViewPagerBottomTab?
                if (footerViewinned != null) {
                    // The code below reaches the pager as mHomeBinding.footerView and the bar as
                    // mHomeBinding.bottomNavigation.
                    mHomeBinding = TabsLayoutBinding(
                        footerView,
                        bottomNavigationView,
                        footerView,
                        viewDivider,
                        footerViewinned
                    )

                    setContentView(footerView)

                    try {
                        // instance is set before setupUi, so the static reference exists even if
                        // setup stops part way.
                        instance = this
                        setupUi()
                    } catch (e: Exception) {
                    }
                    return
                }
                missingViewId = R.id.viewPagerContainer
            } else {
                missingViewId = R.id.viewDivider
            }
        }
        // Reached only when a lookup failed. getResourceName gives the package:type/name form of
        // the missing id for the message.
        val resourceName = baseBinding.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Order matters here. The sheet exists before any tab can be selected, and the navigation
     * listener is registered before a "selected_tab" extra can set selectedItemId. The pager is
     * filled and attached before the delayed selectTab runs.
     */
    private fun setupUi() {
        try {
            val navigation:BottomNavigationView = mHomeBinding.bottomNavigation
            navigation.disableShiftMode()

            // Bottom Sheet Dialog
            mBottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
            val sheetView: View = layoutInflater.inflate(R.layout.dialog_scan, null)
            val scan: LinearLayout = sheetView.findViewById(R.id.llScan)
            val useVoucher: LinearLayout = sheetView.findViewById(R.id.llUseVoucher)
            val tvEarn: TextView = sheetView.findViewById(R.id.tvEarn)
            val tvEarnDes: TextView = sheetView.findViewById(R.id.tvEarnDes)
            val tvUseVoucher: TextView = sheetView.findViewById(R.id.tvUseVoucher)
            val tvUseVoucherDes: TextView = sheetView.findViewById(R.id.tvUseVoucherDes)

            mBottomSheetDialog.setContentView(sheetView)
            // Tapping outside the sheet closes it without choosing either row.
            mBottomSheetDialog.setCanceledOnTouchOutside(true)
            tvEarn.text = cmsText.earn_points
            tvEarnDes.text = cmsText.by_scaning_receipt
            tvUseVoucher.text = cmsTextThree.use_voucher_s
            tvUseVoucherDes.text = cmsText.by_selecting_merchant_qr

            scan.setOnClickListener(ClickDispatcher(6, this))
            useVoucher.setOnClickListener(ClickListener(7, this))

            // With fromReceipt true, the isShowAdvertisement flag is cleared and no ad is shown.
            // Otherwise, a false flag shows the ad, but only if the config has a banner image. A
            // true flag is reset to false without showing, so a set flag suppresses exactly one
            // ad.
            if (this.intent != null && this.intent.hasExtra("fromReceipt") && this.intent.getBooleanExtra("fromReceipt", false)) {
                sharedPreferences?.SecureEditor()?.apply {
                    putBoolean("isShowAdvertisement", false)
                    apply()
                }
            } else {
                if (!sharedPreferences?.getBoolean("isShowAdvertisement", false)!!) {
                    if (!isNullOrEmptyText(getConfig().banner_image)) {
                        val advertisementDialogFragment = AdvertisementDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("screen_name", "Screen_Home")
                        advertisementDialogFragment.setArguments(bundle)
                        advertisementDialogFragment.setStyle(
                            DialogFragment.STYLE_NO_TITLE,
                            R.style.LightDialogTheme
                        )
                        // Dismissal callbacks from the dialog come back to this activity's
                        // onDismissed.
                        advertisementDialogFragment.adListener = this
                        advertisementDialogFragment.show(
                            supportFragmentManager,
                            AdvertisementDialogFragment::class.java.simpleName
                        )
                    }
                } else {
                    sharedPreferences?.SecureEditor()?.apply {
                        putBoolean("isShowAdvertisement", false)
                        apply()
                    }
                }
            }

            mHomeBinding.bottomNavigation.setOnNavigationItemSelectedListener(this)
            // A null tint list makes the bar draw each item's drawable in its own colours, instead
            // of tinting it. This is what lets updateBottomTabs mark the selected tab by swapping
            // drawables.
            mHomeBinding.bottomNavigation.setItemIconTintList(null)
            resetTabStyles()

            // Setup ViewPager Adapter
            adapter = TabPagerAdapter(supportFragmentManager)

            val homeFragment = HomeFragment()
            val scanFragment = ScanFragment()
            // A guest, meaning is_guest exactly "1", gets plain placeholder fragments for wallet
            // and activities. The pager still has five pages, so positions keep matching the bar.
            val walletFragment = if (sharedPreferences?.getString("is_guest", "").equals("1", false)){
                Fragment()
            }else{
                WalletFragment()
            }
            val activitiesFragment = if (sharedPreferences?.getString("is_guest", "").equals("1", false)){
                Fragment()
            }else{
                ActivitiesFragment()
            }
            val accountFragment = AccountFragment()

            // Insertion order fixes the pager positions: home 0, wallet 1, scan 2, activities 3,
            // account 4. The setCurrentItem calls in onNavigationItemSelected rely on these.
            adapter.addFragment(homeFragment, getString(R.string.tab_home))
            adapter.addFragment(walletFragment, getString(R.string.tab_wallet))
            adapter.addFragment(scanFragment, getString(R.string.tab_scan))
            adapter.addFragment(activitiesFragment, getString(R.string.tab_activities))
            adapter.addFragment(accountFragment, getString(R.string.tab_account))

            mHomeBinding.footerView.adapter = adapter

            // A limit of 5 covers all five pages, so the pager keeps every page's fragment alive
            // instead of releasing distant ones.
            mHomeBinding.footerView.offscreenPageLimit = 5

            // Paints the bar for whatever UserSession.currentTab holds at this point, which may be
            // left over from an earlier screen.
            updateBottomTabs()
            // Chosen once the pager has made its pages (its first layout), so that the tab's load
            // goes to this screen's fragments, not to the instances of the screen before it.
            intent?.getStringExtra("selected_tab")?.let { mHomeBinding.footerView.post { selectTab(it, VoucherCategory.ALL) } }

            // Screen tracking runs 200 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                getViewModel().trackScreen(screenName = "Screen_Home")
            }, 200)



        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the tab name, then sets selectedItemId. The listener registered in setupUi turns that
     * into an onNavigationItemSelected call, which moves the pager. An unknown key changes
     * nothing. Only "tab_activities" keeps the filter argument, for the activities branch to read.
     */
    fun selectTab(tabKey: String, activityFilterType: VoucherCategory) {
        when (tabKey) {
            "tab_home" -> {
                UserSession.currentTab = "tab_home"
                mHomeBinding.bottomNavigation.selectedItemId = R.id.tabHome
            }

            "tab_wallet" -> {
                UserSession.currentTab = "tab_wallet"
                mHomeBinding.bottomNavigation.selectedItemId = R.id.tabWallet
            }

            "tab_scan" -> {
                UserSession.currentTab = "tab_scan"
                mHomeBinding.bottomNavigation.selectedItemId = R.id.tabScan
            }

            "tab_activities" -> {
                this.activityFilterType = activityFilterType
                UserSession.currentTab = "tab_activities"
                mHomeBinding.bottomNavigation.selectedItemId = R.id.tabActivities
            }

            "tab_account" -> {
                UserSession.currentTab = "tab_account"
                mHomeBinding.bottomNavigation.selectedItemId = R.id.tabAccount
            }
        }
    }

    private fun resetTabStyles() {
        // Loads the typeface from the asset path named by R.string.regular. It is created again on
        // each call here and in updateBottomTabs.
        val regularTypeface = Typeface.createFromAsset(assets, getString(R.string.regular))
        val menu = mHomeBinding.bottomNavigation.menu

        // Each item gets a regular-typeface title and the same drawable that updateBottomTabs uses
        // for that tab when it is not selected.
        menu.findItem(R.id.tabHome).title = (CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_home), regularTypeface))
        menu.findItem(R.id.tabHome).icon = (ContextCompat.getDrawable(this, 2131165473))

        menu.findItem(R.id.tabWallet).title = (CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_wallet), regularTypeface))
        menu.findItem(R.id.tabWallet).icon = (ContextCompat.getDrawable(this, 2131165555))

        menu.findItem(R.id.tabScan).title = (CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_scan), regularTypeface))
        menu.findItem(R.id.tabScan).icon = (ContextCompat.getDrawable(this, 2131165431))

        menu.findItem(R.id.tabActivities).title = (CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_activities), regularTypeface))
        menu.findItem(R.id.tabActivities).icon = (ContextCompat.getDrawable(this, 2131165403))

        menu.findItem(R.id.tabAccount).title = (CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_account), regularTypeface))
        menu.findItem(R.id.tabAccount).icon = (ContextCompat.getDrawable(this, 2131165391))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateBottomTabs() {
        // Each of the five blocks below follows one pattern. It wraps the typeface-spanned title
        // in a SpannableString, colours the whole text, and shrinks it to 0.8 size. It then picks
        // the drawable by comparing UserSession.currentTab with that tab's key.
        val regularTypeface = Typeface.createFromAsset(assets, getString(R.string.regular))
        val menu = mHomeBinding.bottomNavigation.menu

        CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_home), regularTypeface).also { title ->
            val spannable = SpannableString(title)
            // With currentTab "tab_home", only this item gets login_text_color and its alternate
            // drawable. The other four get tab_default and the drawables set by resetTabStyles.
            if (UserSession.currentTab == "tab_home") {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.login_text_color)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The 0.8 size is applied in both branches, so the title keeps the same size when
                // selected and unselected. Only the colour and icon change.
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabHome).icon = (ContextCompat.getDrawable(this, 2131165474))
                menu.findItem(R.id.tabHome).title = spannable
            } else {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.tab_default)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabHome).icon = (ContextCompat.getDrawable(this, 2131165473))
                menu.findItem(R.id.tabHome).title = spannable
            }
        }

        // Wallet follows the same rule, keyed on "tab_wallet".
        CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_wallet), regularTypeface).also { title ->
            val spannable = SpannableString(title)
            if (UserSession.currentTab == "tab_wallet") {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.login_text_color)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabWallet).icon = (ContextCompat.getDrawable(this, 2131165559))
                menu.findItem(R.id.tabWallet).title = spannable
            } else {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.tab_default)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabWallet).icon = (ContextCompat.getDrawable(this, 2131165555))
                menu.findItem(R.id.tabWallet).title = spannable
            }
        }

        // Scan is painted selected only when currentTab is "tab_scan". The scan tap never sets
        // that value, but selectTab("tab_scan") does.
        CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_scan), regularTypeface).also { title ->
            val spannable = SpannableString(title)
            if (UserSession.currentTab == "tab_scan") {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.login_text_color)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabScan).icon = (ContextCompat.getDrawable(this, 2131165432))
                menu.findItem(R.id.tabScan).title = spannable
            } else {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.tab_default)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabScan).icon = (ContextCompat.getDrawable(this, 2131165431))
                menu.findItem(R.id.tabScan).title = spannable
            }
        }

        // Activities follows the same rule, keyed on "tab_activities".
        CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_activities), regularTypeface).also { title ->
            val spannable = SpannableString(title)
            if (UserSession.currentTab == "tab_activities") {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.login_text_color)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabActivities).icon = (ContextCompat.getDrawable(this, 2131165408))
                menu.findItem(R.id.tabActivities).title = spannable
            } else {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.tab_default)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabActivities).icon = (ContextCompat.getDrawable(this, 2131165403))
                menu.findItem(R.id.tabActivities).title = spannable
            }
        }

        // Account follows the same rule, keyed on "tab_account".
        CalligraphyUtils.applyTypefaceSpan(getString(R.string.tab_account), regularTypeface).also { title ->
            val spannable = SpannableString(title)
            if (UserSession.currentTab == "tab_account") {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.login_text_color)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabAccount).icon = (ContextCompat.getDrawable(this, 2131165399))
                menu.findItem(R.id.tabAccount).title = spannable
            } else {
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@HomeMainActivity, R.color.tab_default)), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.8f), 0, spannable.length, 0)

                menu.findItem(R.id.tabAccount).icon = (ContextCompat.getDrawable(this, 2131165391))
                menu.findItem(R.id.tabAccount).title = spannable
            }
        }
    }

    /**
     * Every path returns true, so the bar marks the tapped item as selected. This holds even for
     * scan, which opens a sheet or another activity without moving the pager, and for redirects to
     * the login wall.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val viewModel = getViewModel()
        // The tap is sent with the MenuItem's string form and the previous screen name.
        AnalyticsTracker.trackEvent("SFE-Core","AppBottomNavigation-Tap","Tap="+item,currentScreenName)
        // Assigned only in the account and scan branches, before they read it.
        lateinit var screenName: String
        when (item.itemId) {
            R.id.tabHome -> {
                viewModel.trackScreen(screenName = "Screen_Home")
                selectedTabIndex = 1
                currentScreenName = "Screen_Home"
                UserSession.currentTab = "tab_home"
                mHomeBinding.footerView.setCurrentItem(0)
                updateBottomTabs()
                return true
            }
            R.id.tabWallet -> {
                currentScreenName = "Screen_Wallet"
                selectedTabIndex = 2
                // Only is_guest exactly "0" opens the wallet. A missing value ("") or "1" starts
                // LoginWallActivity instead.
                if (sharedPreferences?.getString("is_guest", "").equals("0", false)){
                    UserSession.currentTab = "tab_wallet"
                    mHomeBinding.footerView.setCurrentItem(1)
                    updateBottomTabs()
                    val fragment = WalletFragment.instance

                    // When WalletFragment.instance is null, the page is shown without this reload.
                    fragment?.loadWalletData(this)
                }else{
                    startActivity(Intent(this, LoginWallActivity::class.java))
                }


                return true
            }
            R.id.tabActivities -> {
                selectedTabIndex = 4
                currentScreenName = "Screen_Activities_List"
                // Same guest rule as wallet: only "0" reaches the activities page.
                if (sharedPreferences?.getString("is_guest", "").equals("0", false)){
                    UserSession.currentTab = "tab_activities"
                    mHomeBinding.footerView.setCurrentItem(3)
                    updateBottomTabs()

                    val fragment = ActivitiesFragment.instance

                    if (fragment != null) {
                        // Copies the pending filter before the field is reset to ALL at the end of
                        // this branch.
                        val filterType = activityFilterType

                        try {
                            val logText = "callAPI => activityFilterType : $filterType"
                            // The logger is created lazily on first use.
                            if (AppLog.logger == null) {
                                AppLog.logger = AppLogger()
                            }
                            (AppLog.logger as AppLogger).d(ActivitiesFragment.TAG, logText)
                            if (selectedTabIndex == 4) {
                                val viewModel = fragment.getViewModel()
                                viewModel.trackScreen(screenName = "Screen_Activities_List")
                            }

                            var filterTypeIndex = -1

                            // When the in-memory filter list is empty, it is restored from
                            // savedFilterJson. Gson decodes it with the type from
                            // CallApiFilterTypeToken.
                            if (fragment.filterByTypeDefaultList.isEmpty()) {
                                if (!fragment.savedFilterJson.isNullOrEmpty()) {
                                    val type = CallApiFilterTypeToken().type
                                    fragment.filterByTypeDefaultList =
                                        Gson().fromJson(fragment.savedFilterJson,type)
                                }
                            }

                            // Finds the first filter whose id equals the category's value. For
                            // example, with ids [x, y, z] and a value of y, filterTypeIndex
                            // becomes 1. With no match it stays -1, and nothing below runs, so the
                            // page keeps its current list and filter.
                            for (i in fragment.filterByTypeDefaultList.indices) {
                                if (filterType.value == fragment.filterByTypeDefaultList[i].id) {
                                    filterTypeIndex = i
                                    break
                                }
                            }

                            // Update filter list to show selection
                            AppLog.logDebug(ActivitiesFragment.TAG, "filterTypeIndex => $filterTypeIndex | List Size => ${fragment.filterByTypeDefaultList.size}")
                            if (filterTypeIndex != -1)  {
                                // Old transactions are cleared and the adapter is notified before
                                // the filter list is rebuilt from the default list.
                                fragment.transactions.clear()
                                fragment.adapter?.notifyDataSetChanged()
                                fragment.filterList.clear()
                                fragment.filterList.addAll(fragment.filterByTypeDefaultList)

                                // Guards the index against the rebuilt list before marking that
                                // filter selected and showing its label.
                                if (fragment.filterList.size > filterTypeIndex) {
                                    fragment.filterList[filterTypeIndex].setSelected(true)
                                    fragment.filterId = fragment.filterList[filterTypeIndex].id
                                    fragment.binding.tvFilterName.text = fragment.filterList[filterTypeIndex].label
                                    AppLog.logDebug(
                                        ActivitiesFragment.TAG,
                                        "filterType => ${fragment.filterId} | filterName => ${fragment.binding.tvFilterName.text}"
                                    )
                                }

                                // Paging restarts: offset and the voucher, parking and receipt
                                // pages go to 0, while paymentPage starts at 1.
                                fragment.offset = 0

                                fragment.voucherPage = 0
                                fragment.parkingPage = 0
                                fragment.receiptPage = 0
                                fragment.paymentPage = 1

                                // Shows the loading shimmer, then asks the fragment to load using
                                // the new filterId.
                                fragment.startShimmer()
                                fragment.loadFilteredTransactions()

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    activityFilterType = VoucherCategory.ALL
                    return true
                }else{
                    startActivity(Intent(this, LoginWallActivity::class.java))

                }



                return true
            }
            R.id.tabAccount -> {
                selectedTabIndex = 5
                screenName = "Screen_Account"
                currentScreenName = "Screen_Account"
                UserSession.currentTab = "tab_account"
                mHomeBinding.footerView.setCurrentItem(4)
                updateBottomTabs()
                viewModel.trackScreen(screenName)
                return true
            }
            // Scan never moves the pager or changes currentTab. A non-guest, meaning is_guest not
            // "1", with membershipStatusCode "ACTIVE" gets the bottom sheet. Any other non-guest
            // status opens BlackListActivity, and a guest opens LoginWallActivity. A missing
            // is_guest ("") counts as non-guest here, but as not signed in for wallet and
            // activities.
            R.id.tabScan -> {
                selectedTabIndex = 3
                screenName = "Screen_Scan_Modal"
                currentScreenName = "Screen_Scan_Modal"
                if (!sharedPreferences?.getString("is_guest", "").equals("1", false)) {
                    if (  sharedPreferences?.getString("membershipStatusCode", "")  == "ACTIVE"   ) {
                        mBottomSheetDialog.show()
                        viewModel.trackScreen(screenName)
                    }else{
                        startActivity(Intent(this,BlackListActivity::class.java))
                    }
                }else{
                    startActivity(Intent(this, LoginWallActivity::class.java))
                }

            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        // A sheet left open while another screen was in front is closed when this activity
        // resumes.
        if (mBottomSheetDialog.isShowing) {
            mBottomSheetDialog.dismiss()
        }
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    /**
     * Keeps the fragments and titles in two parallel lists indexed by pager position. All five
     * pages are added in setupUi before the adapter is attached to the pager.
     */
    class TabPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm)  {

        private val fragments: MutableList<Fragment> = ArrayList()
        private val titles: MutableList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so it asks getItem for each page again.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        /**
         * The fragment and its title are added at the same index, which keeps getItem and
         * getPageTitle aligned.
         */
        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }

    override fun onBackPressed() {
        // From any tab other than home, back selects home through the navigation listener. Only on
        // home does the default back handling run.
        if ((mHomeBinding.bottomNavigation).selectedItemId != R.id.tabHome) {
            UserSession.currentTab = "tab_home"
            mHomeBinding.bottomNavigation.selectedItemId = R.id.tabHome

        } else {
            super.onBackPressed()
        }

    }

    override fun onDismissed() {

    }
}
