/*
 * Builds the home screen. When the view is created, initView reads stored profile and pending
 * deep-link values from secureSharedPreferences, starts the HomeViewModel requests, and attaches
 * an observer or listener from package home to each of the view model's LiveData; those hand every
 * response back to one of the show or save methods here. Campaign pages collect in commonData, the
 * one list the HomeListAdapter shows, and once the campaigns run out, listType and nextPageToken
 * switch paging over to the interest list fed through showMoreList. One Timer repeats fetchCard
 * for members from onStart until onPause, and a second Timer turns the top slider through runKind
 * until the view is destroyed.
 */
package com.bribemex.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.upload2.AnalyticsTracker
import app.upload2.BaseFragment
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.HomeCommonData
import com.bribemex.data.model.HomeListResponse
import com.bribemex.data.model.MallListResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity
import com.bribemex.ui.loginWall.LoginWallActivity
import com.bribemex.ui.signupStepOne.SignupStepOneActivity
import com.bribemex.ui.web.WebActivity
import com.bribemex.utils.secureSharedPreferences
import androidx.core.content.edit
import com.bribemex.utils.convertTransactDate
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.handleRedirection
import com.bribemex.utils.isNullOrEmptyText
import app.login.DialogHelper
import app.login.UserSession
import app.binding.HomeContentBindingBase
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.home.BannerPagerAdapter
import app.catalogue.adapters.CatalogueListAdapter.CatalogueViewHolder
import home.CommonDataObserver
import home.GlobalLayoutListener
import home.HomeClickListener
import app.home.HomeListAdapter
import home.HomeListObserver
import app.home.HomeScrollListener
import home.NotificationObserver
import home.RefreshListener
import app.home.SliderPagerAdapter
import home.ToolbarClickListener
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import listeners.OnItemClickListener
import com.bribemex.utils.HtmlHelper
import app.home.ShortcutMenuAdapter
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.GetIUResponse
import com.bribemex.data.model.NotificationListResponse
import com.bribemex.ui.catalogue.CatalogueListActivity
import com.bribemex.utils.formatPoints

class HomeFragment : BaseFragment<HomeContentBindingBase, HomeViewModel>(), OnItemClickListener,
    BannerPagerAdapter.BannerClickListener, SliderPagerAdapter.SliderClickListener, androidx.activity.KindTarget {

    override fun getViewModelClass() = HomeViewModel::class.java
    /**
     * Created by the first showSections call and reused after that, so later pages only notify it;
     * it holds commonData itself, which is why commonData is cleared and appended to but never
     * reassigned.
     */
    private var homeAdapter: HomeListAdapter? = null
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Set by refreshFeed and cleared by the next showCampaigns, which is where the pull-to-refresh
     * spinner is finished.
     */
    private var isRefreshing = false
    private var scrollOffset = 0
    private var scrollDy = 0

    private var hasShownPopup = false

    /**
     * Index of the slide the auto-turn last moved to; it goes back to 0 with each new slider list.
     */
    private var pageIndex = 0
    /**
     * onItemClick indexes this list by adapter position, so it must stay the same sorted list that
     * showHomeList hands to ShortcutMenuAdapter.
     */
    private var shortcutMenus = ArrayList<HomeListResponse.Result.ShortcutMenu>()
    /**
     * Both onSliderClick positions and the auto-turn index refer to this list.
     */
    private var sliders = ArrayList<HomeListResponse.Result.HomeSlider>()

    private val scrollDebounceMs = 500L
    /**
     * Delay before the first automatic slide change and the period between later ones, in
     * milliseconds.
     */
    private val sliderIntervalMs = 3000L

    /**
     * Shared by onItemClick and openSearch, so a tap less than 1000 ms after the last accepted one
     * is dropped, whichever of those controls it came from.
     */
    @JvmField var lastClickTime: Long = 0
    @JvmField val handler = Handler()

    /**
     * Mall ids sent with every campaign request. The list is empty until the mall filter returns,
     * and the filter result then replaces it.
     */
    var mallIds = ArrayList<Int>()
    private var allMalls = ""

    /**
     * Read once when the fragment is constructed; initView parses this snapshot into malls.
     */
    private val mallListJson = secureSharedPreferences?.getString("mallList", "")
    var malls = ArrayList<MallListResponse.Result>()

    /**
     * A value of 1 makes initView request GetIU for non-guests. It is null when the preferences
     * are unavailable.
     */
    private var sfeParkEnabled = secureSharedPreferences?.getInt("is_SFEPark_enable", 0)

    /**
     * Read at construction; initView falls back to UserSession.surname when surname is empty.
     */
    private var firstName = secureSharedPreferences?.getString("firstName", "")
    private var surname = secureSharedPreferences?.getString("surname", "")

    private var commonData = ArrayList<HomeCommonData.Result.Data>()
    private var secondCommonData = ArrayList<HomeCommonData.Result.Data>()
    private var cardData = ArrayList<HomeCommonData.Result.Data>()
    private var notificationData = ArrayList<HomeCommonData.Result.Data>()
    /**
     * Campaign page sent to fetchCampaigns; showCampaigns treats page 1 as a full replacement of
     * the list.
     */
    var currentPage = 1
    /**
     * Notification page size; the page start is sent as startPage - 1, which is 0.
     */
    private var pageLimit = 9999
    private var startPage = 1
    private var ascentisId = secureSharedPreferences?.getString("ascentis-id", "")
    private var isGuest = ""
    private var appName = "BribeMex"
    private var blastId = ""
    private var blastHeaderId = ""
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * 900000 ms is 15 minutes between the repeated fetchCard calls of the polling task.
     */
    private var pollIntervalMs = 900000L
    private var cmsText = getCmsText()
    private var cmsTextTwo = getCmsTextTwo()
    private var catalogueHolder: CatalogueViewHolder? = null
    /**
     * Looks up secureSharedPreferences on each access instead of keeping one reference.
     */
    private val securePrefs get() = secureSharedPreferences

    // Paging state of the feed, read and written by HomeScrollListener and the list observers.
    var isPaging = false
    var visibleItemCount = 0
    var totalItemCount = 0
    var hasMorePages = false
    /**
     * 0 while campaigns are paging. It is set to 1 once they are exhausted and goes up by one with
     * each interest page received, so it also names the next interest page to fetch.
     */
    var listType = 0
    /**
     * "0" while another interest page may be fetched; empty once an empty page has ended the list.
     */
    var nextPageToken = ""
    var shouldReload = false

    /** Opens GameActivity for a game fetched from a shortcut (HomeScrollListener); the result is ignored. */
    val gameLauncher = registerForActivityResult(StartActivityForResult()) { }
    /**
     * Drives the slider auto-turn. Each showHomeList replaces it, and onDestroyView cancels it.
     */
    private var secondaryTimer: Timer? = null

    private var pollingTimer = Timer()

    override fun onPause() {
        super.onPause()
        try {
            pollingTimer.cancel()
        } catch (e: Exception) {
        }
        // A cancelled java.util.Timer throws IllegalStateException on schedule, so a new instance
        // is needed before startPolling can run again.
        pollingTimer = Timer()
    }

    override fun onResume() {
        super.onResume()

        // The screen view is tracked only while the host's selected tab index is 1.
        if (HomeMainActivity.selectedTabIndex == 1) {
            (viewModel as HomeViewModel).trackScreen("Screen_Home")
        }

        // A referral code still stored at resume is handled once. A guest gets the code copied to
        // newReferralCode and is sent to sign-up; anyone else is told it was not applied. In both
        // cases the code is removed.
        if (!isNullOrEmptyText(securePrefs?.getString("referralCode", ""))) {
            if (isGuest == "1") {
                securePrefs?.edit {
                    putString(
                        "newReferralCode",
                        securePrefs?.getString("referralCode", "")
                    )
                }

                securePrefs?.edit { remove("referralCode") }


                startActivity(Intent(requireActivity(), SignupStepOneActivity::class.java))
            } else {
                securePrefs?.edit { remove("referralCode") }

                DialogHelper.showToast(
                    requireContext(),
                    cmsTextTwo.referral_code_not_applied,
                    R.drawable.ic_celebration
                )

                try {
                    startPolling()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        try {
            startPolling()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeContentBindingBase {
        return HomeContentBindingBase.inflate(inflater, container, false)
    }

    /**
     * Only members (is_guest "0") are polled. The task runs at once and then every pollIntervalMs
     * on the Timer's own thread, so fetchCard is called from that thread. Any exception from
     * scheduling, such as on a cancelled timer, is swallowed.
     */
    private fun startPolling() {
        try {
            if (securePrefs?.getString("is_guest", "").toString() == "0") {

                pollingTimer.schedule(object : TimerTask() {
                    override fun run() {
                        (viewModel as HomeViewModel).fetchCard(requireContext())
                    }

                }, 0, pollIntervalMs)
            }
        } catch (e: Exception) {
        }
    }

    private fun initView() {
        try {
            // The notification query covers the last 90 days: endDate is now and startDate is now
            // minus 90 days, and convertTransactDate formats both from Date.toString().
            val cal = Calendar.getInstance()

            endDate = convertTransactDate(cal.time.toString())
            cal.add(Calendar.DATE, -90)
            startDate = convertTransactDate(cal.time.toString())

            binding.titleView.text =
                if (surname.isNullOrEmpty()) "Welcome, $firstName ${UserSession.surname}"
                else "Welcome, $firstName $surname"

            // An empty or missing stored list leaves malls empty; otherwise Gson reads the JSON
            // array as MallListResponse.Result items.
            if (!mallListJson.isNullOrEmpty()) {
                malls = Gson().fromJson(
                    mallListJson,
                    object : TypeToken<ArrayList<MallListResponse.Result>>() {}.type
                )
            }

            // "1" means guest. Any other value, including empty, takes the member branch below,
            // but startPolling and the later fetchCard check for "0" exactly and skip it.
            isGuest = securePrefs?.getString("is_guest", "").toString()

            if (isGuest == "1") {
                binding.titleView.text = getString(R.string.welcome)

            } else {
                if (sfeParkEnabled != null && sfeParkEnabled == 1) {
                    (viewModel as HomeViewModel).fetchIu(requireContext())
                }

                // ascentisId was read at construction. The dates were set just above, so this
                // check only fails when convertTransactDate returns null.
                if (ascentisId != null && endDate != null && startDate != null) {
                    (viewModel as HomeViewModel).fetchNotifications(
                        requireContext(),
                        ascentisId,
                        appName,
                        blastId,
                        blastHeaderId,
                        startDate!!,
                        endDate!!,
                        pageLimit,
                        (startPage - 1)
                    )
                }

                try {
                    startPolling()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    startPolling()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }



            (viewModel as HomeViewModel).fetchHomeList(requireContext(), false)
            (viewModel as HomeViewModel).fetchCampaigns(
                false,
                requireContext(),
                currentPage,
                mallIds
            )
            binding.headerLayout.visibility = View.GONE

            // The same referral handling as in onResume, except that the non-guest branch here
            // also clears newReferralCode.
            if (!isNullOrEmptyText(securePrefs?.getString("referralCode", ""))) {
                if (isGuest == "1") {
                    securePrefs?.edit {
                        putString(
                            "newReferralCode",
                            securePrefs?.getString("referralCode", "")
                        )
                    }

                    securePrefs?.edit { remove("referralCode") }


                    startActivity(Intent(requireActivity(), SignupStepOneActivity::class.java))
                } else {
                    securePrefs?.edit { remove("referralCode") }
                    securePrefs?.edit { remove("newReferralCode") }

                    DialogHelper.showToast(
                        requireContext(),
                        cmsTextTwo.referral_code_not_applied,
                        R.drawable.ic_celebration
                    )
                }
            }

            // A pending redeem-voucher PIN opens the receive tab of SendReceiveVouchersActivity
            // for members and is simply dropped for guests; either way the key is removed so it is
            // acted on only once.
            val redeemVoucherPin =
                securePrefs?.getString("redeemVoucherPin", "")
            if (!redeemVoucherPin.isNullOrEmpty()) {
                if (isGuest == "1") {
                    securePrefs?.edit()?.remove("redeemVoucherPin")?.apply()

                } else {
                    val redemptionPin =
                        securePrefs?.getString("redeemVoucherPin", "")
                    val intent =
                        Intent(requireActivity(), SendReceiveVouchersActivity::class.java)
                    intent.putExtra("tab", "receive")
                    intent.putExtra("redemptionPin", redemptionPin)

                    startActivity(intent)

                    securePrefs?.edit()?.remove("redeemVoucherPin")?.apply()
                }

            }

            // Both ref_table_id and ref_slug must be present. The keys are removed after the
            // launch; a non-numeric id is passed on as no id.
            if (!isNullOrEmptyText(securePrefs?.getString("ref_table_id", ""))
                && !isNullOrEmptyText(securePrefs?.getString("ref_slug", ""))
            ) {
                val refTableId = securePrefs?.getString("ref_table_id", "")
                val refSlug = securePrefs?.getString("ref_slug", "")

                val intent = Intent(requireContext(), CatalogueDetailsActivity::class.java)

                intent.putExtra("refTableID", refTableId?.toIntOrNull())
                intent.putExtra("refTableRecSlug", refSlug)

                startActivity(intent)

                securePrefs?.edit { remove("ref_table_id") }
                securePrefs?.edit { remove("ref_slug") }
                // isFromDeepLink is cleared along with the two keys, although the condition above
                // does not read it.
                securePrefs?.edit { remove("isFromDeepLink") }
            }


            allMalls = cmsText.all_malls

            // The all-malls CMS label is shown underlined through HTML; tapping the layout goes to
            // ToolbarClickListener with code 0.
            binding.toolbarBinding.mallsText.text = HtmlHelper.fromHtml("<u>$allMalls</u>")
            binding.toolbarBinding.mallsLayout.setOnClickListener(ToolbarClickListener(this, 0))

            if (isGuest == "0") {
                (viewModel as HomeViewModel).fetchCard(requireContext())
            }

            binding.toolbarBinding.notificationButton.setOnClickListener {
                requireActivity().startActivity(
                    Intent(requireActivity(), com.bribemex.ui.notifications.NotificationsActivity::class.java)
                )
            }
            mLayoutManager = LinearLayoutManager(requireContext())
            binding.secondList.layoutManager = mLayoutManager


            binding.secondList.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener())

            binding.refreshLayout.setOnRefreshListener(RefreshListener(this))

            // HomeScrollListener reads and updates the public paging fields above to request
            // further pages.
            binding.scrollContainer.setOnScrollChangeListener(HomeScrollListener(this))

            binding.toolbarBinding.toolbarButton.setOnClickListener(ToolbarClickListener(this, 1))

            binding.tabLayout.setOnClickListener(HomeClickListener())


            (viewModel as HomeViewModel).cardLiveData.observe(
                viewLifecycleOwner,
                CommonDataObserver(this, 1)
            )

            (viewModel as HomeViewModel).iuLiveData.observe(
                viewLifecycleOwner,
                RefreshListener(this)
            )

            (viewModel as HomeViewModel).homeListLiveData.observe(
                viewLifecycleOwner,
                HomeListObserver(this, 0)
            )

            (viewModel as HomeViewModel).commonDataLiveData.observe(
                viewLifecycleOwner,
                CommonDataObserver(this, 0)
            )

            (viewModel as HomeViewModel).secondCommonDataLiveData.observe(
                viewLifecycleOwner,
                HomeListObserver(this, 1)
            )

            (viewModel as HomeViewModel).notificationsLiveData.observe(
                viewLifecycleOwner,
                NotificationObserver(this)
            )

            (viewModel as HomeViewModel).gameLiveData.observe(
                viewLifecycleOwner,
                HomeScrollListener(this)
            )

        } catch (e: Exception) {
            // A failure anywhere in setup is printed and ends initView there, so the listeners and
            // observers after the failing step are not registered.
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the slider timer so no further auto-turn ticks are scheduled against a destroyed
        // view; the polling timer is handled in onPause.
        secondaryTimer?.cancel()
    }

    /**
     * initView catches its own exceptions, so this outer catch only drops whatever escapes it.
     */
    override fun onViewCreated(view: View) {
        try {
            initView()
        } catch (e: Exception) {
        }
    }

    override fun onItemClick(view: View, it : Int) {
        when (view.id) {
            R.id.llListItem -> {

                // Example: with lastClickTime at 10000, a tap at 10400 gives 400 < 1000 and
                // returns; a tap at 11200 passes and becomes the new lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

            R.id.llCarousel -> {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }

            R.id.llCategory -> {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()

                val vm = (viewModel as HomeViewModel)
                // The event label carries the name of the tapped shortcut.
                AnalyticsTracker.trackEvent(
                    "SFE-Engagement",
                    "ShortcutButtons-Tap",
                    "Tap=${shortcutMenus[it].name}",
                    "Screen_Home"
                )

                // Redirection type 8 fetches game data for members, and HomeScrollListener
                // observes the resulting gameLiveData; guests go to the login wall. Every other
                // type goes to handleRedirection with the shortcut's target fields.
                if (shortcutMenus[it].redirection_type == 8) {
                    if (secureSharedPreferences!!.getString("is_guest", "")
                            .equals("0", false)
                    ) {
                        val gameViewModel = viewModel as HomeViewModel
                        val context = requireContext()
                        val repository = gameViewModel.repository
                        val gameResponse = gameViewModel.gameLiveData
                        val client = NetworkClient(context as Activity, false)
                        val gameData = client.initCMSRetrofitClient().getGameData()
                        client.performCall(gameData!!, repository.gameCode, repository)
                        // The LiveData is attached after performCall, in the same order the view
                        // model's fetch methods use.
                        repository.gameResponse = gameResponse
                    } else {
                        startActivity(Intent(requireContext(), LoginWallActivity::class.java))
                    }

                } else {
                    handleRedirection(
                        requireContext(),
                        shortcutMenus[it].redirection_type,
                        shortcutMenus[it].screen_id,
                        shortcutMenus[it].external_redirection_url,
                        shortcutMenus[it].ref_table_id,
                        shortcutMenus[it].ref_table_rec_slug,
                        shortcutMenus[it].campaign_group_title
                    )
                }
            }
        }
    }

    override fun onSliderClick(position: Int) {
        // Slides with an empty external URL do nothing when tapped. Otherwise the URL opens in
        // WebActivity under the extra "link"; position must be a valid index into sliders.
        if (sliders[position].external_redirection_url.length > 0) {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("link", sliders[position].external_redirection_url)
            startActivity(intent)
        }
    }

    private val eventLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the campaigns reload from page 1, which showCampaigns treats as a
            // replacement; any other result leaves the feed as it is.
            currentPage = 1
            (viewModel as HomeViewModel).fetchCampaigns(
                false,
                requireContext(),
                currentPage,
                mallIds
            )
        }
    }

    private val voucherLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The same page-1 campaign reload as eventLauncher, for a voucher screen that returns
            // RESULT_OK.
            currentPage = 1
            (viewModel as HomeViewModel).fetchCampaigns(
                false,
                requireContext(),
                currentPage,
                mallIds
            )
        }
    }

    private val loginLauncher = registerForActivityResult(StartActivityForResult()) { }

    // ---- what the feed's observers and listeners (package home) hand their values on to ----

    /** The malls ticked in HomeMallFilterActivity (ViewClickListener 6 passes them to it). */
    @JvmField var filterHomeMall = ArrayList<Int>()

    /** HomeMallFilterActivity (ViewClickListener 6): a new choice of malls reloads the campaigns from page 1. */
    @JvmField val mallFilterLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra counts as no filter, which is an empty list.
            val ids = result.data?.getIntegerArrayListExtra("MallFilterList") ?: ArrayList()
            // mallIds and filterHomeMall now share one list instance.
            mallIds = ids
            filterHomeMall = ids
            refreshFeed(false)
        }
    }

    /** home.RefreshListener (pull to refresh) and the mall filter: the feed loads again from its first page. */
    fun refreshFeed(withHomeData: Boolean) {
        // Paging goes back to the campaign stage with no token and no further pages, so
        // showCampaigns rebuilds the list from page 1.
        isRefreshing = true
        currentPage = 1
        hasMorePages = false
        listType = 0
        nextPageToken = ""
        shouldReload = false
        val homeViewModel = viewModel as HomeViewModel
        // With true, the slider, shortcuts and (for members) the card reload too; with false, as
        // from the mall filter, only the campaigns reload.
        if (withHomeData) {
            homeViewModel.fetchHomeList(requireContext(), false)
            if (securePrefs?.getString("is_guest", "") == "0") {
                homeViewModel.fetchCard(requireContext())
            }
        }
        homeViewModel.fetchCampaigns(false, requireContext(), currentPage, mallIds)
    }

    /** home.HomeListObserver 0 (get-home-data): the top slider and the shortcut menu. */
    fun showHomeList(response: HomeListResponse?) {
        // A null response or result leaves the current slider and shortcuts in place.
        val result = response?.result ?: return
        sliders = result.home_slider
        binding.vpPosts.adapter = SliderPagerAdapter(requireContext(), sliders, this)
        pageIndex = 0
        // The earlier timer is cancelled first so that only one auto-turn runs at a time.
        secondaryTimer?.cancel()
        secondaryTimer = Timer().apply {
            schedule(app.home.FragmentPostTask(this@HomeFragment, androidx.activity.KindRunnable(14, this@HomeFragment)), sliderIntervalMs, sliderIntervalMs)
        }
        // Copied into a new list sorted by sort_order. sortedBy is stable, so equal values keep
        // their server order.
        shortcutMenus = ArrayList(result.shortcut_menu.sortedBy { it.sort_order })
        binding.rvFirstParentCategories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFirstParentCategories.adapter = ShortcutMenuAdapter(requireContext(), shortcutMenus, this)
    }

    /**
     * home.CommonDataObserver 0 (get-home-campaigns): page 1 replaces the sections, a later page adds
     * to them. Once every campaign is shown, the interest list ("more for you") is next to page in
     * (listType 1, HomeScrollListener).
     */
    fun showCampaigns(response: HomeCommonData?) {
        binding.headerLayout.visibility = View.GONE
        // The spinner is finished even when the response turns out to be null.
        if (isRefreshing) {
            isRefreshing = false
            binding.refreshLayout.finishRefresh()
        }
        val result = response?.result ?: return
        if (currentPage == 1) {
            commonData.clear()
        }
        commonData.addAll(result.data)
        // Example: with totalRecord 25 and 10 items a page, page 2 brings the size to 20 < 25, so
        // more pages follow; page 3 reaches 25 and paging stops. An empty page also stops it.
        hasMorePages = result.data.isNotEmpty() && commonData.size < result.totalRecord
        // The switch to the interest list happens only once, while listType is still 0; the token
        // "0" marks the first interest page as ready to fetch.
        if (!hasMorePages && listType == 0) {
            listType = 1
            nextPageToken = "0"
        }
        showSections()
    }

    /**
     * home.HomeListObserver 1 (get-home-interest-campaigns, page listType): the page is added below
     * the campaigns; an empty page ends the list.
     */
    fun showMoreList(response: HomeCommonData?) {
        binding.headerLayout.visibility = View.GONE
        val items = response?.result?.data ?: ArrayList()
        // An empty page ends interest paging: the token is cleared, shouldReload turns false, and
        // the list is left as it is.
        if (items.isEmpty()) {
            nextPageToken = ""
            shouldReload = false
            return
        }
        // The items go to secondCommonData and also to commonData, the adapter's list, which
        // places them below the campaigns.
        secondCommonData.addAll(items)
        commonData.addAll(items)
        // Example: after interest page 1 arrives, listType becomes 2, naming the next page.
        listType++
        nextPageToken = "0"
        shouldReload = true
        showSections()
    }

    /**
     * The first call creates the adapter over commonData, and later calls only report a full
     * change. This depends on commonData staying the same list instance.
     */
    private fun showSections() {
        val adapter = homeAdapter
        if (adapter == null) {
            homeAdapter = HomeListAdapter(requireContext(), commonData, this)
            binding.secondList.adapter = homeAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * home.CommonDataObserver 1 (GetCard, at once and then polled): the member's points under the
     * welcome, and the membership status that the scan and redeem screens check.
     */
    fun showCard(response: GetCardResponse?) {
        // A failed or missing response leaves the last points balance on screen.
        if (response == null || !response.success) {
            return
        }
        // The membership status code is stored encrypted through SecureEditor under
        // membershipStatusCode.
        securePrefs?.SecureEditor()?.apply {
            putEncryptedString("membershipStatusCode", response.result.membershipStatusCode)
            apply()
        }
        // Shows the formatPoints form of the balance, followed by the CMS label.
        binding.tvSecondTitle.text = "${formatPoints(response.result.totalPointsBalance)} ${cmsTextTwo.sfe}"
    }

    /** home.RefreshListener as the GetIU observer: the first activated IU and its vehicle are stored for the parking screens. */
    fun saveIu(response: GetIUResponse?) {
        if (response == null || !response.success) {
            return
        }
        // Takes the first entry with activate true. When none is active, both keys are written as
        // empty strings, which clears any earlier values.
        val active = response.result.iuLists.firstOrNull { it.activate }
        securePrefs?.SecureEditor()?.apply {
            putEncryptedString("iuNo", active?.iu ?: "")
            putEncryptedString("vehicleNo", active?.vehicleNo ?: "")
            apply()
        }
    }

    /** home.NotificationObserver (RetrieveInAppMessage): the bell's badge counts the unread messages. */
    fun showNotifications(response: NotificationListResponse?) {
        // A null response or item list counts as 0 unread. Example: 3 messages with 1 read shows
        // "2"; 0 hides the badge.
        val unread = response?.result?.items?.count { !it.readStatus } ?: 0
        binding.toolbarBinding.tvBadge.text = unread.toString()
        binding.toolbarBinding.tvBadge.visibility = if (unread > 0) View.VISIBLE else View.GONE
    }

    /** The top slider's auto-turn (KindRunnable 14, every sliderIntervalMs): the next slide, after the last the first. */
    override fun runKind(kind: Int) {
        // A tick is skipped when there are no slides or the view is gone. Example: with 4 slides
        // and pageIndex 3, (3 + 1) % 4 returns to slide 0.
        if (sliders.isNotEmpty() && view != null) {
            pageIndex = (pageIndex + 1) % sliders.size
            binding.vpPosts.currentItem = pageIndex
        }
    }

    /** home.ToolbarClickListener 1: the toolbar's search opens the catalogue search. */
    fun openSearch() {
        // Uses the same 1000 ms guard and shared lastClickTime as onItemClick.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        AnalyticsTracker.trackEvent("SFE-Core", "HomeTopNavigation-Search-Tap", "Tap", "Screen_Home")
        startActivity(Intent(requireContext(), CatalogueListActivity::class.java).putExtra("screen", "search"))
    }
}
