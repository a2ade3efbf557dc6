/*
 * Shows the details of one mall. onCreate builds the binding by hand from the inflated layout and
 * shows a shimmer placeholder. When the launching intent carries a slug, it starts a CMS request
 * and points the repository's mallDetails at the view model LiveData that both observers watch.
 * The first observer fills the text rows, hides the rows whose phone or website is empty, merges
 * three CMS sections into an HTML template for the WebView, and then wires the row clicks. onClick
 * sends each row to a dial, map, contact, parking or web screen, using strings the observer stored
 * and a shared one-second tap guard.
 */
package com.bribemex.ui.malls

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.MallDetailsBinding
import app.login.AppLog
import app.login.AppLogger
import com.facebook.shimmer.ShimmerFrameLayout
import com.feo.bribemex.prd.R
import com.bribemex.data.model.MallDetailsResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.contactUs.ContactUsActivity
import com.bribemex.ui.web.WebActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.secureSharedPreferences
import androidx.viewbinding.ViewBindings

class MallDetailsActivity : BaseAppCompatActivity<MallDetailsViewModel>(), View.OnClickListener {

    /**
     * The mallDetails observer fills these fields and onClick reads them. Each one stays empty
     * until a response arrives, and orEmpty turns any missing value into an empty string.
     */
    var mallName = ""
    var parkingRatesDescription = ""
    var phoneNumber = ""
    var visitStoreLink = ""
    var mallAddressUrl = ""
    var visitMallWebsite = ""
    /**
     * Copied from the launching intent's "slug" extra and passed to getMallDetails. If the extra
     * is not a String, getStringExtra returns null and toString turns that into the text "null".
     */
    private var slug = ""

    /**
     * Read when the activity instance is constructed, before onCreate runs. The observer replaces
     * the markers {{VALUE1}}, {{VALUE2}} and {{VALUE3}} in this text, and orEmpty turns a missing
     * template into an empty page.
     */
    val htmlTemplate = secureSharedPreferences?.getString("htmlFormatTemplate", "")

    /**
     * Holders that live as long as the activity. The observer overwrites their fields on every
     * response and then asks each one for its section's HTML, so a new response replaces the
     * values of the previous one.
     */
    val cmsText = getCmsText()
    var cmsTextTwo = getCmsTextTwo()
    var cmsTextThree = getCmsTextThree()

    /**
     * Assigned in onCreate before any observer or click listener can read it. Because it is
     * lateinit, reading it earlier throws.
     */
    lateinit var mBinding: MallDetailsBinding

    companion object {
        /**
         * The index passed to result.get. The get extension at the end of this file ignores it and
         * returns the single Result.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * One timestamp shared by every row, so a tap on any row within 1000 ms of the last accepted
     * tap is dropped. elapsedRealtime keeps counting during deep sleep and is not affected by
     * wall-clock changes.
     */
    private var lastClickTime: Long = 0

    /**
     * Routes a tap by view id; a null view or an unknown id matches no branch and does nothing.
     * Each branch checks the guard and then restamps lastClickTime before acting. For example,
     * taps at 5000 ms and 5600 ms: the second sees 600 < 1000 and returns, while a tap at 6100 ms
     * sees 1100 and is accepted.
     */
    @SuppressLint("IntentReset")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMallAddress -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // If no installed app can handle the parsed map URI, startActivity throws. The
                // catch logs the error, and the slide transition is then never applied.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mallAddressUrl))
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Creates the shared logger on first use before logging through it.
                    if (AppLog.logger == null) {
                        AppLog.logger = AppLogger()
                    }
                    (AppLog.logger as AppLogger).d("Mall Redirection ::", e.toString())
                }
            }
            R.id.rlContactUs -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // A user counts as a guest only when "is_guest" equals "1". A missing key or null
                // preferences is treated as logged in. The two intents differ only in their isFrom
                // extra.
                val isGuest = sharedPreferences?.getString("is_guest", "") == "1"
                val intent = if (isGuest) {
                    Intent(this, ContactUsActivity::class.java).apply {
                        putExtra("isFrom", "isWithoutLogin")
                    }
                } else {
                    Intent(this, ContactUsActivity::class.java).apply {
                        putExtra("isFrom", "isLogin")
                    }
                }
                // Added after the branch so both variants carry the mall flag and the name the
                // observer stored. The name is empty if no response has arrived yet.
                intent.putExtra("isFromMall", true)
                intent.putExtra("mallName", mallName)
                startActivity(intent)
            }
            R.id.rlMobileNo -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. The observer hides this row when phoneNumber is empty.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phoneNumber")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.rlParkingRates -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Passes the parking description as received under the parkingRatesDes key. It is
                // empty when the response had none.
                val intent = Intent(this, ParkingRatesActivity::class.java)
                intent.putExtra("parkingRatesDes", parkingRatesDescription)
                startActivity(intent)
            }
            R.id.rlVisitMall -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The observer hides this row when visitMallWebsite is empty, so a tap here
                // normally carries a non-empty link.
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("link", visitMallWebsite)
                startActivity(intent)
            }
            R.id.rlVisitStore -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The first observer never hides this row, so visitStoreLink is sent even when it
                // is empty.
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("link", visitStoreLink)
                startActivity(intent)
            }
        }
    }

    /**
     * Returns the class the base activity uses for the viewModel property read in onCreate.
     */
    override fun getViewModelClass(): Class<MallDetailsViewModel> {
        return MallDetailsViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. The root is later cast to LinearLayout, so the layout's top
        // element must be one or onCreate throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_mall_details, null, false)

        // Looks up a required child view in layout order; the first missing one aborts inflation
        fun <T : View> requiredView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        // Looked up only to confirm they exist; these check-only views are not passed to the
        // binding.
        requiredView<ImageView>(R.id.ivContactUsArrow)
        requiredView<ImageView>(R.id.ivMNoArrow)
        val ivMallCover = requiredView<ImageView>(R.id.ivMallCover)
        requiredView<ImageView>(R.id.ivParkingRatesArrow)
        requiredView<ImageView>(R.id.ivVisitMallWebsiteArrow)
        requiredView<ImageView>(R.id.ivVisitStoreArrow)
        val llAcceptSFE = requiredView<LinearLayout>(R.id.llAcceptSFE)
        val llMallDetails = requiredView<LinearLayout>(R.id.llMallDetails)
        val llParkingLots = requiredView<LinearLayout>(R.id.llParkingLots)
        val rlContactUs = requiredView<RelativeLayout>(R.id.rlContactUs)
        val rlMobileNo = requiredView<RelativeLayout>(R.id.rlMobileNo)
        val rlParkingRates = requiredView<RelativeLayout>(R.id.rlParkingRates)
        val rlVisitMall = requiredView<RelativeLayout>(R.id.rlVisitMall)
        val rlVisitStore = requiredView<RelativeLayout>(R.id.rlVisitStore)
        val sflMallDetails = requiredView<ShimmerFrameLayout>(R.id.sflMallDetails)
        val tvContactUs = requiredView<TextView>(R.id.tvContactUs)
        val tvMallAddress = requiredView<TextView>(R.id.tvMallAddress)
        val tvMallName = requiredView<TextView>(R.id.tvMallName)
        val tvMobileNo = requiredView<TextView>(R.id.tvMobileNo)
        val tvParkingDollar = requiredView<TextView>(R.id.tvParkingDollar)
        val tvParkingLots = requiredView<TextView>(R.id.tvParkingLots)
        val tvParkingRates = requiredView<TextView>(R.id.tvParkingRates)
        val tvStoreDirectory = requiredView<TextView>(R.id.tvStoreDirectory)
        val tvVisitMallWebsite = requiredView<TextView>(R.id.tvVisitMallWebsite)
        requiredView<View>(R.id.viewContactUs)
        val viewMobileNo = requiredView<View>(R.id.viewMobileNo)
        val viewParkingRates = requiredView<View>(R.id.viewParkingRates)
        val viewVisitMall = requiredView<View>(R.id.viewVisitMall)
        val viewVisitStore = requiredView<View>(R.id.viewVisitStore)
        val wvDescription = requiredView<WebView>(R.id.wvDescription)
        val root = view as LinearLayout
        // The arguments are positional, so their order must match the MallDetailsBinding
        // constructor exactly.
        mBinding = MallDetailsBinding(
            root, ivMallCover, llAcceptSFE, llMallDetails, llParkingLots,
            rlContactUs, rlMobileNo, rlParkingRates, rlVisitMall, rlVisitStore,
            sflMallDetails, tvContactUs, tvMallAddress, tvMallName, tvMobileNo,
            tvParkingDollar, tvParkingLots, tvParkingRates, tvStoreDirectory,
            tvVisitMallWebsite, viewMobileNo, viewParkingRates, viewVisitMall,
            viewVisitStore, wvDescription
        )
        setContentView(root)
        setupToolbar("")
        // The shimmer shows and the details stay hidden until the first observer runs. That
        // observer hides the shimmer whether or not the response has a result.
        mBinding.sflMallDetails.visibility = View.VISIBLE
        mBinding.sflMallDetails.startShimmer()

        mBinding.llMallDetails.visibility = View.GONE
        // Without a slug no request is made, so the shimmer keeps running unless mallDetails
        // already holds a value.
        if (intent != null) {
            if (intent.hasExtra("slug")) {
                slug = intent.getStringExtra("slug").toString()
                val model = viewModel
                val repository = model.repository
                val mallDetailsResponse = model.mallDetails
                // Builds the call from the slug and hands it to performCall with the repository
                // and its requestId. A null call is skipped without any feedback to the user.
                val client = NetworkClient(this, false)
                val mallDetailsCall = client.initCMSRetrofitClient().getMallDetails(slug)
                if (mallDetailsCall != null) {
                    client.performCall(mallDetailsCall, repository.requestId, repository)
                }
                // Gives the repository the same LiveData object the view model exposes, which is
                // the one both observers below watch.
                repository.mallDetails = mallDetailsResponse
            }
        }

        // Runs on registration if mallDetails already holds a value, and again for each later
        // value. Click listeners are attached at the end of every run, including runs with an
        // empty result, so rows ignore taps until the first value arrives.
        viewModel.mallDetails.observe(this) {
            mBinding.sflMallDetails.visibility = View.GONE
            // This isNullOrEmpty is the extension at the end of this file. It is true for a null
            // result or for one equal to a Result built with no arguments.
            if (!it?.result.isNullOrEmpty()) {
                mBinding.llMallDetails.visibility = View.VISIBLE
                mallName = it?.result?.get(DEFAULT_FLAG)?.mallName.orEmpty()
                mBinding.tvMallName.text = mallName
                mBinding.tvMallAddress.text =
                    it?.result?.get(DEFAULT_FLAG)?.mallAddress
                mallAddressUrl =
                    it?.result?.get(DEFAULT_FLAG)?.addressUrl.orEmpty()
                phoneNumber =
                    it?.result?.get(DEFAULT_FLAG)?.mobileNumber.orEmpty()
                // An empty phone hides the phone row, the parking lots block and the dividers of
                // the phone and parking rows; a non-empty phone shows all four. The explicit
                // VISIBLE branch matters because a later response can undo an earlier hide.
                if (phoneNumber.isEmpty()) {
                    mBinding.rlMobileNo.visibility = View.GONE
                    mBinding.llParkingLots.visibility = View.GONE
                    mBinding.viewParkingRates.visibility = View.GONE
                    mBinding.viewMobileNo.visibility = View.GONE
                } else {
                    mBinding.rlMobileNo.visibility = View.VISIBLE
                    mBinding.llParkingLots.visibility = View.VISIBLE
                    mBinding.viewParkingRates.visibility = View.VISIBLE
                    mBinding.viewMobileNo.visibility = View.VISIBLE
                }
                mBinding.tvMobileNo.text = phoneNumber
                parkingRatesDescription = it?.result?.get(DEFAULT_FLAG)?.parkingDescription.orEmpty()
                visitMallWebsite = it?.result?.get(DEFAULT_FLAG)?.visitMallUrl.orEmpty()
                // The mall website row and its divider follow the same show-or-hide rule as the
                // phone row.
                if (visitMallWebsite.isEmpty()) {
                    mBinding.rlVisitMall.visibility = View.GONE
                    mBinding.viewVisitMall.visibility = View.GONE
                } else {
                    mBinding.rlVisitMall.visibility = View.VISIBLE
                    mBinding.viewVisitMall.visibility = View.VISIBLE
                }
                visitStoreLink = it?.result?.get(DEFAULT_FLAG)?.visitStoreUrl.orEmpty()
                // The three sections are filled one after another. Each heading is copied as is,
                // each details and description text gets a "- " prefix, and an empty or null
                // source gives "". For example, details "Open daily" become "- Open daily" while
                // an empty heading stays "". Each section's HTML then replaces its own marker in
                // turn, VALUE1 first.
                val template = htmlTemplate.orEmpty()
                cmsText.heading =
                    if (it?.result?.get(DEFAULT_FLAG)?.storeDetail?.heading.isNullOrEmpty()) "" else it?.result?.get(
                        DEFAULT_FLAG
                    )?.storeDetail?.heading
                cmsText.details =
                    if (it?.result?.get(DEFAULT_FLAG)?.storeDetail?.details.isNullOrEmpty()) "" else "- " + it?.result?.get(
                        DEFAULT_FLAG
                    )?.storeDetail?.details
                cmsText.cmsDescription =
                    if (it?.result?.get(DEFAULT_FLAG)?.storeDetail?.cmsDescription.isNullOrEmpty()) "" else "- " + it?.result?.get(
                        DEFAULT_FLAG
                    )?.storeDetail?.cmsDescription
                // replace swaps every occurrence of the marker and leaves the text unchanged when
                // the marker is absent. The final page therefore holds a section only if the
                // template contains that section's marker.
                val temp = template.replace(
                    "{{VALUE1}}",
                    cmsText.printHTMLString(cmsText)
                )
                cmsTextTwo.headingTwo =
                    if (it?.result?.get(DEFAULT_FLAG)?.category?.heading.isNullOrEmpty()) "" else it?.result?.get(
                        DEFAULT_FLAG
                    )?.category?.heading
                cmsTextTwo.detailsTwo =
                    if (it?.result?.get(DEFAULT_FLAG)?.category?.details.isNullOrEmpty()) "" else "- " + it?.result?.get(
                        DEFAULT_FLAG
                    )?.category?.details
                cmsTextTwo.cmsDescriptionTwo =
                    if (it?.result?.get(DEFAULT_FLAG)?.category?.cmsDescription.isNullOrEmpty()) "" else "- " + it?.result?.get(
                        DEFAULT_FLAG
                    )?.category?.cmsDescription
                val temp2 = temp.replace(
                    "{{VALUE2}}",
                    cmsTextTwo.printHTMLStringTwo(cmsTextTwo)
                )
                cmsTextThree.headingThree =
                    if (it?.result?.get(DEFAULT_FLAG)?.entertainment?.heading.isNullOrEmpty()) "" else it?.result?.get(
                        DEFAULT_FLAG
                    )?.entertainment?.heading
                cmsTextThree.detailsThree =
                    if (it?.result?.get(DEFAULT_FLAG)?.entertainment?.details.isNullOrEmpty()) "" else "- " + it?.result?.get(
                        DEFAULT_FLAG
                    )?.entertainment?.details
                cmsTextThree.cmsDescriptionThree =
                    if (it?.result?.get(DEFAULT_FLAG)?.entertainment?.cmsDescription.isNullOrEmpty()) "" else "- " + it?.result?.get(
                        DEFAULT_FLAG
                    )?.entertainment?.cmsDescription
                val finalText = temp2.replace(
                    "{{VALUE3}}",
                    cmsTextThree.printHTMLStringThree(cmsTextThree)
                )
                // The settings and client are set again on each run before loading, so the
                // page-finished handler below belongs to the latest page.
                mBinding.wvDescription.settings.defaultFontSize = 14
                mBinding.wvDescription.webViewClient =
                    object : WebViewClient() {
                        override fun onPageFinished(
                            view: WebView?,
                            url: String?
                        ) {
                            super.onPageFinished(view, url)
                            // After loading, the WebView is disabled and its minimum height is set
                            // to the content height in pixels. contentHeight is in CSS pixels, so
                            // 300 at a density of 2.75 gives 825.
                            mBinding.wvDescription.isEnabled = false
                            val webViewHeight =
                                mBinding.wvDescription.contentHeight * resources.displayMetrics.density
                            mBinding.wvDescription.minimumHeight = webViewHeight.toInt()
                        }

                        @Suppress("DEPRECATION")
                        @Deprecated("Deprecated in framework")
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            // A tapped link loads inside this same WebView, and returning true
                            // stops the default handling from also running.
                            view?.loadUrl(url!!)
                            return true
                        }
                    }
                // With a null base URL, relative links in the HTML have nothing to resolve
                // against.
                mBinding.wvDescription.loadDataWithBaseURL(
                    null,
                    finalText,
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                // Keeps the details hidden. With the shimmer already gone, an empty answer leaves
                // the screen without content.
                mBinding.llMallDetails.visibility = View.GONE
            }

            mBinding.rlContactUs.setOnClickListener(this)
            mBinding.rlMobileNo.setOnClickListener(this)
            mBinding.rlParkingRates.setOnClickListener(this)
            mBinding.rlVisitMall.setOnClickListener(this)
            mBinding.rlVisitStore.setOnClickListener(this)
            mBinding.tvMallAddress.setOnClickListener(this)
        }
        // ScreenCallbackDispatcher 14 renders the whole answer after the observer above: the rows' captions, parking
        // lots and SFE Park by parking_in_mall and isSupportParkingCredit, the description in the
        // template.
        viewModel.mallDetails.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(14, this))

    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including when the user returns from a screen this activity
        // opened.
        viewModel.trackScreen("Screen_Catalogue_Directory_Detail")
    }
}

// get-mall-details answers one mall as an object (MallDetailsResponse.result, as ScreenCallbackDispatcher reads it);
// the observer above reads it as the entry DEFAULT_FLAG of a list, and under the names below.
private fun MallDetailsResponse.Result?.isNullOrEmpty(): Boolean =
    this == null || this == MallDetailsResponse.Result()

/**
 * Returns the receiver whatever the index, so result.get(DEFAULT_FLAG) is the one Result. The
 * suppression covers the unused index parameter.
 */
@Suppress("UNUSED_PARAMETER")
private fun MallDetailsResponse.Result.get(index: Int): MallDetailsResponse.Result = this

/**
 * Read-only aliases that give the observer's names to the response's fields, one alias per field.
 * Each returns its field unchanged.
 */
private val MallDetailsResponse.Result.mallName: String get() = mall_name
private val MallDetailsResponse.Result.mallAddress: String get() = address
private val MallDetailsResponse.Result.addressUrl: String get() = map_url
private val MallDetailsResponse.Result.mobileNumber: String get() = phone
private val MallDetailsResponse.Result.parkingDescription: String get() = parking_description
private val MallDetailsResponse.Result.visitMallUrl: String get() = mall_web_site_url
private val MallDetailsResponse.Result.visitStoreUrl: String get() = mall_store_directory_url
