/*
 * Shows one catalogue campaign from the id and slug passed in the intent. onCreate starts the
 * details request through NetworkClient and the view model's repository, then observes the view
 * model's LiveData so that bindCampaignDetails fills the screen when the response arrives.
 * bindCampaignDetails stores the result, builds the share link, rebuilds the item rows and the
 * related grid, and then, by campaign_type, either hides the action button or asks the view model
 * for voucher or purchase status. The shimmer placeholder stays until hideLoading runs, either
 * from a description WebView finishing its page or from a campaign type that has no action button.
 * setActionButtonEnabled and updateLimitState set the button from the result kept by the last
 * successful bind.
 */
package com.bribemex.ui.catalogueDetails

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.recyclerview.widget.GridLayoutManager

import com.feo.bribemex.prd.R
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bribemex.data.model.CatalogueDetailsResponse
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.MaintenanceResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.CatalogueDetailsRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.loginWall.LoginWallActivity
import com.bribemex.utils.formatDate
import com.bribemex.utils.formatPoints
import com.bribemex.utils.formatAmount
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.isNullOrEmptyText
import com.bribemex.utils.loadImage
import com.bribemex.utils.secureSharedPreferences

import app.ui.clicks.ClickListener

import app.binding.CatalogueDetailsBinding

import app.catalogue.CatalogueClickListener
import app.catalogue.RelatedDataAdapter
import app.catalogue.RemoteConfigClickListener
import app.catalogue.DynamicLinkListener as ShareLinkSuccessListener
import app.catalogue.TermsClickListener

import listeners.OnItemClickListener

import callbacks.CallbackDispatcher as VoucherDetailsObserver

import app.login.AppLog
import utils.SessionState

class CatalogueDetailsActivity : BaseAppCompatActivity<CatalogueDetailsViewModel>(), View.OnClickListener,
    OnItemClickListener {

    /**
     * Set in onCreate before any other view access; bindCampaignDetails reaches the views through
     * it.
     */
    lateinit var mBinding: CatalogueDetailsBinding

    /**
     * Elapsed-realtime stamp of the last accepted home or favourite tap; both buttons share it, so
     * any accepted tap blocks both for 1000 ms.
     */
    @JvmField
    var lastClickTime: Long = 0
    /**
     * Campaign id from the intent extra "refTableID", or DEFAULT_VALUE when the extra is absent;
     * used in the details request, in the favourite call and in the share link.
     */
    var refTableId = DEFAULT_VALUE
    /**
     * Becomes the text "null" when the intent lacks the extra, because toString is called on the
     * nullable result.
     */
    var refTableRecSlug = ""
    /**
     * Replaced only when a response carries a non-empty campaign_title, so after an empty response
     * it keeps the earlier value, which is the default Result() on a first load.
     */
    var result = CatalogueDetailsResponse.Result()
    private var title = ""
    /** The forced-maintenance prompt as remote config holds it (TaskCompleteListener). */
    var maintenanceJson = ""
    var maintenance = MaintenanceResponse()
    /**
     * Read by updateLimitState for the issuance period shown on a disabled button.
     */
    var votItem = GetCRMVoucherDataResponse.Result.Item()
    var campaignThumbImage = ""
    var socialMetaTitle = ""
    var shareText = ""
    var socialMetaDescription = ""
    var statusName  = ""
    /**
     * Read once, when the activity instance is constructed; when non-empty it wraps the main
     * description and every item description.
     */
    val htmlFormatTemplate = secureSharedPreferences?.getString("htmlFormatTemplate", "")
    var membershipStatusCode = secureSharedPreferences?.getString("membershipStatusCode", "")
    /**
     * The CMS text objects are fetched once at construction and supply the labels and button texts
     * below.
     */
    val cmsText = getCmsText()
    var cmsTextTwo: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()
    var cmsTextThree: ConfigResponse.Result.CmsTextThree = getCmsTextThree()
    /**
     * Backing list handed to RelatedDataAdapter; it is cleared and refilled on each bind, not
     * replaced, so the adapter keeps the same list.
     */
    var relatedItems = ArrayList<CatalogueDetailsResponse.Result.RelatedData>()
    @JvmField
    var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Returned to the caller in the result intent when the home button closes the screen.
     */
    var isFavourites: Boolean = true
    /**
     * Type codes sent with the voucher or purchase status request; each bind appends one, and this
     * class never clears the list.
     */
    var typeCode = arrayListOf<String>()


    override fun getViewModelClass(): Class<CatalogueDetailsViewModel> {
        return CatalogueDetailsViewModel::class.java
    }


    /**
     * Order matters: the binding is inflated and set before any view is touched, the intent extras
     * are read before the request is built, and the observers are attached at the end.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        mBinding = CatalogueDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        SessionState.value = ""
        remoteConfig = FirebaseRemoteConfig.getInstance()

        mBinding.tvTitle.text = ""
        // get refTableId from the intent extra
        if (intent != null) {
            // Both extras feed the CatalogueDetailsRequest below, so they must be read before it
            // is built.
            refTableId = intent.getIntExtra("refTableID", DEFAULT_VALUE)
            refTableRecSlug = intent.getStringExtra("refTableRecSlug").toString()
        }
        AppLog.i("ref_table_id :: ", refTableId.toString())
        AppLog.i("ref_table_rec_slug :: ", refTableRecSlug)

        // Removes the stored reference id and slug keys after the intent has been read.
        sharedPreferences?.edit {
            remove("ref_table_id")
        }
        sharedPreferences?.edit {
            remove("ref_slug")
        }

        mBinding.tvLabelTNC.text = cmsTextThree.terms_and_conditions
        mBinding.tvLabelLocation.text = cmsTextTwo.location
        mBinding.ivFavourite.setOnClickListener(this)
        mBinding.ivHome.setOnClickListener(this)
        // The shimmer shows and the details layout stays hidden until hideLoading swaps them.
        mBinding.sflCatalogueDetails.visibility = View.VISIBLE
        mBinding.sflCatalogueDetails.startShimmer()
        mBinding.llDetails.visibility = View.GONE

        var viewModel: CatalogueDetailsViewModel = getViewModel()
        // Request the campaign details through the repository
        val repository = viewModel.repository
        val catalogueDetailsLiveData = viewModel.catalogueDetails
        // The request is only performed when the Retrofit call is non-null; the repository
        // receives the result under its catalogueDetailsCode.
        val networkClient = NetworkClient(this, false)
        val catalogueDetailsCall = networkClient.initCMSRetrofitClient()
            .getCatalogueDetails(CatalogueDetailsRequest(refTableId, refTableRecSlug))
        if (catalogueDetailsCall != null) {
            networkClient.performCall(catalogueDetailsCall, repository.catalogueDetailsCode, repository)
        }
        // Points the repository at the view model's LiveData, which the observer below watches.
        repository.catalogueDetailsResult = catalogueDetailsLiveData

        mBinding.ivShare.setOnClickListener(CatalogueClickListener(this, 0))
        // Each emission rebinds the whole screen, so a second response replaces the views built by
        // the first.
        getViewModel().catalogueDetails
            .observe(this) { data ->
                bindCampaignDetails(this, data)
            }
        getViewModel().favourite
            .observe(this, com.google.firebase.components.TaggedCallbackDispatcher(7, this))
        getViewModel().crmVoucherData
            .observe(this, VoucherDetailsObserver(12, this))
        // The action button's click goes to RemoteConfigClickListener with index 0; the location
        // row uses index 1 of the same listener.
        mBinding.btnSave.setOnClickListener(RemoteConfigClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, not only on first creation.
        getViewModel().trackScreen("Screen_Catalogue_Campaign_Detail")

    }

    /**
     * The activity parameter is always this same screen, passed in by the observer. The method
     * sets visibility for the data and no-data layouts, fills every section from the stored
     * result, and ends by choosing the action area by campaign_type; several branches return
     * early.
     */
    fun bindCampaignDetails(activity: CatalogueDetailsActivity, result: CatalogueDetailsResponse) {
        val b = activity.mBinding
        // A non-empty campaign_title is the only test for a usable response; only then is the
        // result stored and the main layout, favourite and share icons shown.
        if (!isNullOrEmptyText(result.result.campaign_title)) {
            activity.result = result.result

            b.llNoData.visibility = View.GONE
            b.llMain.visibility = View.VISIBLE
            b.ivFavourite.visibility = View.VISIBLE
            b.ivShare.visibility = View.VISIBLE
        } else {
            b.llNoData.visibility = View.VISIBLE
            b.llMain.visibility = View.GONE
            b.ivFavourite.visibility = View.GONE
            b.ivShare.visibility = View.GONE

            // The message "no_data" shows the two fixed no-data texts; any other message is shown
            // as it stands in tvNoData.
            if (result.message == "no_data") {
                b.tvNoData.visibility = View.GONE
                b.tvNoData1.visibility = View.VISIBLE
                b.tvNoData2.visibility = View.VISIBLE

            } else {
                b.tvNoData.visibility = View.VISIBLE
                b.tvNoData1.visibility = View.GONE
                b.tvNoData2.visibility = View.GONE
                b.tvNoData.text = result.message
                // For a guest (is_guest "1") a runnable is posted on the main looper to run after
                // 2000 ms.
                if (activity.sharedPreferences?.getString("is_guest", "").equals("1")) {
                    Handler(Looper.getMainLooper()).postDelayed(androidx.activity.KindRunnable(11, activity), 2000L)
                }
            }
        }
        // These fields must be set before createShareLink, which reads them to build the link.
        activity.socialMetaTitle = result.result.social_meta_title
        activity.socialMetaDescription = result.result.social_meta_description
        // For a campaign titled "Spring Sale" this gives "Check out Spring Sale. View it on
        // StoreApp now!".
        activity.shareText = "Check out " + result.result.campaign_title + ". View it on StoreApp now!"
        activity.campaignThumbImage = result.result.campaign_thumb_image
        activity.createShareLink()
        activity.loadImage(
            activity.result.campaign_image,
            R.drawable.ic_general_landscape,
            b.ivBanner
        )
        // The icon chosen here is what onClick later compares against to decide whether the
        // favourite call sends 1 or 0.
        if (activity.result.is_favourite == 1) {
            b.ivFavourite.setImageResource(2131165461)
        } else {
            b.ivFavourite.setImageResource(2131165550)
        }
        b.tvStatus.text = activity.cmsTextTwo.new
        // Both flags set gives "new · giftable" joined by a middle dot; one flag gives its own
        // label; neither hides the status row.
        if (activity.result.is_new == 1 && activity.result.is_giftable == 1) {
            b.tvStatus.text = activity.cmsTextTwo.new + " · " + activity.cmsTextTwo.giftable
            b.rlStatus.visibility = View.VISIBLE
        } else if (activity.result.is_new == 1) {
            b.tvStatus.text = activity.cmsTextTwo.new
            b.rlStatus.visibility = View.VISIBLE
        } else if (activity.result.is_giftable == 1) {
            b.tvStatus.text = activity.cmsTextTwo.giftable
            b.rlStatus.visibility = View.VISIBLE
        } else {
            b.rlStatus.visibility = View.GONE
        }

        if (activity.result.overlay_isvisible == 1) {
            b.ivOverlay.visibility = View.VISIBLE
            b.tvOverlayText.visibility = View.VISIBLE
            b.tvOverlayText.text = activity.result.overlay_title
        } else {
            b.ivOverlay.visibility = View.GONE
            b.tvOverlayText.visibility = View.GONE
        }

        b.tvCampaignTitle.text = activity.result.campaign_title
        // Without a template the raw description is loaded; with one, the description is placed
        // into the template.
        var campaignDesc: String? = activity.result.campaign_description
        // Wrap the description in the HTML template, if one is set
        if (!activity.htmlFormatTemplate.isNullOrEmpty()) {
            // the template marks the place of the description with @@@
            campaignDesc = activity.htmlFormatTemplate.replace("@@@", activity.result.campaign_description)
        }
        // campaignDesc can only be null here when no template is set and the description itself is
        // null; then nothing is loaded.
        if (campaignDesc != null) {
            b.wvDescription.settings.javaScriptEnabled = true
            b.wvDescription.loadDataWithBaseURL(
                "",
                campaignDesc,
                "text/html",
                "UTF-8",
                ""
            )
        }
        // Every link tapped in the description is handed to openUri and the method returns true,
        // so the WebView never navigates itself; onPageFinished ends the shimmer.
        b.wvDescription.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                AppLog.d("SFEParkActivity :", url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                activity.hideLoading()
                super.onPageFinished(view, url)
            }

            // Any SSL error cancels that load and shows a short toast; the page is never loaded
            // over the failed connection.
            override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler, error: SslError
            ) {
                val message = activity.getString(R.string.ssl_error_found)
                error.primaryError
                handler.cancel()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                openUri(activity, uri)
                return true
            }

        }

        // location_type 1 hides the location row; 2 labels several locations with the all_malls
        // text; any other value shows a count, e.g. three locations give "3 " followed by the
        // locations word. In both visible cases a single location shows its mall name and an empty
        // list hides the row.
        when (activity.result.location_type) {
            2 -> {
                b.llLocation.visibility = View.VISIBLE
                b.lineLocation.visibility = View.VISIBLE
                if (activity.result.locations!!.size > 0) {
                    if (activity.result.locations!!.size > 1) {
                        b.tvLabelLocation.text = activity.cmsText.all_malls
                    } else {
                        b.tvLabelLocation.text = activity.result.locations!![0].mall_name
                    }
                } else {
                    b.llLocation.visibility = View.GONE
                    b.lineLocation.visibility = View.GONE
                }
            }

            1 -> {
                b.llLocation.visibility = View.GONE
                b.lineLocation.visibility = View.GONE
            }

            else -> {
                b.llLocation.visibility = View.VISIBLE
                b.lineLocation.visibility = View.VISIBLE
                if (activity.result.locations!!.size > 0) {
                    if (activity.result.locations!!.size > 1) {
                        b.tvLabelLocation.text =
                            activity.result.locations!!.size.toString() + " " + activity.cmsTextTwo.locations
                    } else {
                        b.tvLabelLocation.text = activity.result.locations!![0].mall_name
                    }
                } else {
                    b.llLocation.visibility = View.GONE
                    b.lineLocation.visibility = View.GONE
                }
            }
        }

        // The terms row is shown only when the campaign has non-empty terms text; its click goes
        // to TermsClickListener.
        if (isNullOrEmptyText(activity.result.campaign_terms_conditions)) {
            b.lineTerms.visibility = View.GONE
            b.llTNC.visibility = View.GONE
        } else {
            b.lineTerms.visibility = View.VISIBLE
            b.llTNC.visibility = View.VISIBLE
        }
        b.llTNC.setOnClickListener(TermsClickListener(activity, 0))
        b.llLocation.setOnClickListener(RemoteConfigClickListener(activity, 1))
        // Related items fill a two-column grid; with none, the label and the grid are hidden.
        if (activity.result.relatedData.isNotEmpty()) {
            b.tvLabelRelated.text = activity.cmsTextTwo.related
            activity.relatedItems.clear()
            activity.relatedItems.addAll(activity.result.relatedData)
            b.rvRelated.layoutManager = GridLayoutManager(activity, 2)
            b.rvRelated.adapter = RelatedDataAdapter(activity, activity.relatedItems, activity)
        } else {
            b.tvLabelRelated.visibility = View.GONE
            b.rvRelated.visibility = View.GONE
        }

        val campaignType = activity.result.campaign_type
        // The group title is drawn as an underlined, bold span in btnColor across its whole
        // length; the span's onClick does nothing, and the tap is handled by the click listener
        // set on tvLabel4 further down.
        if (!activity.result.campaign_group_title.isNullOrEmpty()) {
            b.ivLabel4.setImageResource(2131165433)
            b.tvLabel4.text = activity.result.campaign_group_title

            val ss = SpannableString(activity.result.campaign_group_title)

            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = true
                    ds.color = ContextCompat.getColor(activity, R.color.btnColor)
                }

                override fun onClick(widget: View) {}
            }
            ss.setSpan(clickableSpan, 0, activity.result.campaign_group_title!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            b.tvLabel4.text = ss
            b.tvLabel4.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps the span from showing a colored background while
            // pressed.
            b.tvLabel4.highlightColor = Color.TRANSPARENT
        } else {
            b.llLabel4.visibility = View.GONE
        }
        // Existing rows are removed first so that a rebind does not stack a second set of item
        // rows.
        b.llItems.removeAllViews()
        if (activity.result.items.size > 0) {
            var i = 0
            while (i < activity.result.items.size) {
                // One row_detail_items view is inflated per item and added to llItems in list
                // order.
                val inflater = LayoutInflater.from(activity)
                val view = inflater.inflate(R.layout.row_detail_items, b.llItems, false)
                val ivBanner = view.findViewById<ImageView>(R.id.sivBanner)
                val description = view.findViewById<WebView>(R.id.wvDescription)

                var campaignDesc = activity.result.items[i].description
                // Wrap the description in the HTML template, if one is set
                if (!activity.htmlFormatTemplate.isNullOrEmpty()) {
                    // the template marks the place of the description with @@@
                    campaignDesc = activity.htmlFormatTemplate.replace("@@@", activity.result.items[i].description)
                }
                // Each item row gets its own WebView client with the same behavior as the main
                // description: links go to openUri, SSL errors cancel, and page finish calls
                // hideLoading.
                description.settings.javaScriptEnabled = true
                description.loadDataWithBaseURL(
                    "",
                    campaignDesc,
                    "text/html",
                    "UTF-8",
                    ""

                )
                description.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        AppLog.d("SFEParkActivity :", url)
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                            activity.hideLoading()
                            super.onPageFinished(view, url)
                    }

                    override fun onReceivedSslError(
                        view: WebView, handler: SslErrorHandler, error: SslError
                    ) {
                        val message = activity.getString(R.string.ssl_error_found)
                        error.primaryError
                        handler.cancel()
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        val uri = Uri.parse(url)
                        openUri(activity, uri)
                        return true
                    }

                }

                activity.loadImage(
                    activity.result.items[i].campaign_image,
                    R.drawable.ic_general_landscape,
                    ivBanner
                )
                b.llItems.addView(view)
                i++
            }
        }

        // The view-more row appears only with more than 10 related items; e.g. 11 show it, 10 hide
        // it.
        if (activity.result.relatedData.size > 10) {
            b.llViewMore.visibility = View.VISIBLE
        } else {
            b.llViewMore.visibility = View.GONE
        }
        b.tvLabel4.setOnClickListener(ClickListener(2, activity))
        b.llViewMore.setOnClickListener(CatalogueClickListener(activity, 1))
        // Types 2 and 3 keep the action button and return early after asking for status or
        // enabling it, so they set tvLabel3 themselves; 4 and unknown types also return; 1, 5 and
        // 6 fall through to the organisation name line at the end.
        when (campaignType) {
            2 -> {
                b.ivLabel1.setImageResource(2131165556)
                b.tvLabel1.text = activity.cmsText.download_to_wallet
                b.llLabel1.visibility = View.VISIBLE
                b.ivLabel2.setImageResource(2131165424)
                // The date row is shown when any of start date, end date or validity is non-empty.
                if (!activity.result.start_date.isNullOrEmpty() || !activity.result.end_date.isNullOrEmpty()
                    || !activity.result.voucher_validity.isNullOrEmpty()
                ) {
                    b.llLabel2.visibility = View.VISIBLE
                }
                // Both dates give "start - end"; only a start date gives that date; once these
                // fail the start date is empty, so the third test hides the date text when the end
                // is empty too, and an end date alone reaches the last branch and is shown alone.
                if (!isNullOrEmptyText(activity.result.start_date) && !isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel2.text =
                        formatDate(activity.result.start_date) + " - " + formatDate(activity.result.end_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) && isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel2.text = formatDate(activity.result.start_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) || isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel2.visibility = View.GONE
                } else {
                    b.tvLabel2.text = formatDate(activity.result.end_date)
                }
                if (!isNullOrEmptyText(activity.result.voucher_validity)) {
                    b.tvLabel21.text = activity.result.voucher_validity
                    b.tvLabel21.visibility = View.VISIBLE
                } else {
                    b.tvLabel21.visibility = View.GONE
                }
                b.ivLabel3.setImageResource(2131165517)
                b.tvLabel3.text = activity.result.campaign_organisation_name

                // A signed-in member (is_guest "0") gets the voucher status request; anyone else
                // gets the button enabled straight away.
                activity.typeCode.add(activity.result.type_code)
                if(activity.sharedPreferences?.getString("is_guest","").equals("0")) {
                    activity.getViewModel().getVoucherStatus(activity, activity.typeCode)
                }
                else{
                    activity.setActionButtonEnabled(true)
                }
                // Returning here skips the organisation name line at the end, which this branch
                // already set.
                return
            }
            3 -> {
                b.tvLabel11.visibility = View.VISIBLE
                b.ivLabel1.setImageResource(2131165556)
                // acquisition_type 2 labels the cost as a price; any other value labels it in
                // points with the sfe text.
                if (activity.result.acquisition_type == 2) {
                    // With a cost of 12.5 this reads "Purchase with S$ " followed by
                    // formatAmount's result.
                    val purchaseText = "Purchase with S$ " + formatAmount(activity.result.acquisition_cost)
                    val ss = SpannableString(purchaseText)
                    val clickableSpan = object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.isFakeBoldText = true
                            ds.color = ContextCompat.getColor(activity, R.color.btnColor)
                        }

                        override fun onClick(widget: View) {}
                    }
                    // Offset 14 is the length of "Purchase with ", so only the "S$" and amount
                    // part is styled bold in btnColor.
                    ss.setSpan(clickableSpan, 14, purchaseText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    b.tvLabel1.text = ss
                    b.tvLabel1.movementMethod = LinkMovementMethod.getInstance()
                    b.tvLabel1.highlightColor = Color.TRANSPARENT
                    // The usual cost is shown only when above 0.0; otherwise its text is hidden.
                    if (activity.result.acquisition_usual_cost > 0.0) {
                        b.tvLabel11.text = "S$ " + formatAmount(activity.result.acquisition_usual_cost)
                    } else {
                        b.tvLabel11.visibility = View.GONE
                    }
                } else {
                    val redeemText = "Redeem with " + formatPoints(activity.result.acquisition_cost) +
                            " " + activity.cmsTextTwo.sfe
                    val ss = SpannableString(redeemText)
                    val clickableSpan = object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.isFakeBoldText = true
                            ds.color = ContextCompat.getColor(activity, R.color.btnColor)
                        }

                        override fun onClick(widget: View) {}
                    }
                    // Offset 12 is the length of "Redeem with ", so only the points value and unit
                    // are styled.
                    ss.setSpan(clickableSpan, 12, redeemText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    b.tvLabel1.text = ss
                    b.tvLabel1.movementMethod = LinkMovementMethod.getInstance()
                    b.tvLabel1.highlightColor = Color.TRANSPARENT
                    if (activity.result.acquisition_usual_cost > 0.0) {
                        b.tvLabel11.text = formatPoints(activity.result.acquisition_usual_cost) + " PTS$"
                    } else {
                        b.tvLabel11.visibility = View.GONE
                    }
                }
                // strike through the usual cost
                b.tvLabel11.paintFlags = b.tvLabel11.paintFlags or 0x10
                // Same date and validity rules as for type 2, with the date icon set only when the
                // row is shown.
                if (!activity.result.start_date.isNullOrEmpty() || !activity.result.end_date.isNullOrEmpty()
                    || !activity.result.voucher_validity.isNullOrEmpty()
                ) {
                    b.llLabel2.visibility = View.VISIBLE
                    b.ivLabel2.setImageResource(2131165424)
                }
                if (!isNullOrEmptyText(activity.result.start_date) && !isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel2.text =
                        formatDate(activity.result.start_date) + " - " + formatDate(activity.result.end_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) && isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel2.text = formatDate(activity.result.start_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) || isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel2.visibility = View.GONE
                } else {
                    b.tvLabel2.text = formatDate(activity.result.end_date)
                }
                if (!isNullOrEmptyText(activity.result.voucher_validity)) {
                    b.tvLabel21.text = activity.result.voucher_validity
                    b.tvLabel21.visibility = View.VISIBLE
                } else {
                    b.tvLabel21.visibility = View.GONE
                }
                b.ivLabel3.setImageResource(2131165517)
                b.tvLabel3.text = activity.result.campaign_organisation_name
                // A purchase asks for purchase status and a redemption asks for voucher status;
                // guests skip the request in both cases and get the button enabled.
                if(activity.result.acquisition_type == 2){
                    activity.typeCode.add(activity.result.type_code)
                    if(activity.sharedPreferences?.getString("is_guest","").equals("0")) {
                        activity.getViewModel().getPurchaseStatus(activity, activity.typeCode)
                        return
                    }
                    activity.setActionButtonEnabled(true)
                    return
                }
                activity.typeCode.add(activity.result.type_code)
                if(activity.sharedPreferences?.getString("is_guest","").equals("0")) {
                    activity.getViewModel().getVoucherStatus(activity, activity.typeCode)
                    return
                }
                activity.setActionButtonEnabled(true)
                return
            }
            // Types 6 and 5 have no action button, so the shimmer ends here and the date takes the
            // first label row with the same date rules as above.
            6 -> {
                b.llBtn.visibility = View.GONE
                activity.hideLoading()
                b.ivLabel1.setImageResource(2131165424)
                if (!isNullOrEmptyText(activity.result.start_date) && !isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel1.text =
                        formatDate(activity.result.start_date) + " - " + formatDate(activity.result.end_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) && isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel1.text = formatDate(activity.result.start_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) || isNullOrEmptyText(activity.result.end_date)) {
                    b.llLabel1.visibility = View.GONE
                } else {
                    b.tvLabel1.text = formatDate(activity.result.end_date)
                }
                b.ivLabel3.setImageResource(2131165517)
            }
            // Type 1 has no action button and no first label; the dates take the second row and
            // the validity text is always hidden.
            1 -> {
                b.llBtn.visibility = View.GONE
                activity.hideLoading()
                b.llLabel1.visibility = View.GONE
                if (!activity.result.start_date.isNullOrEmpty() || !activity.result.end_date.isNullOrEmpty()
                    || !activity.result.voucher_validity.isNullOrEmpty()
                ) {
                    b.llLabel2.visibility = View.VISIBLE
                    b.ivLabel2.setImageResource(2131165424)
                }
                if (!isNullOrEmptyText(activity.result.start_date) && !isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel2.text =
                        formatDate(activity.result.start_date) + " - " + formatDate(activity.result.end_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) && isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel2.text = formatDate(activity.result.start_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) || isNullOrEmptyText(activity.result.end_date)) {
                    b.llLabel2.visibility = View.GONE
                } else {
                    b.tvLabel2.text = formatDate(activity.result.end_date)
                }
                b.tvLabel21.visibility = View.GONE
                b.ivLabel3.setImageResource(2131165517)
            }
            // Type 4 shows no labels at all beyond the shared sections above.
            4 -> {
                b.llBtn.visibility = View.GONE
                activity.hideLoading()
                return
            }
            5 -> {
                b.llBtn.visibility = View.GONE
                activity.hideLoading()
                b.ivLabel1.setImageResource(2131165424)
                if (!isNullOrEmptyText(activity.result.start_date) && !isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel1.text =
                        formatDate(activity.result.start_date) + " - " + formatDate(activity.result.end_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) && isNullOrEmptyText(activity.result.end_date)) {
                    b.tvLabel1.text = formatDate(activity.result.start_date)
                } else if (!isNullOrEmptyText(activity.result.start_date) || isNullOrEmptyText(activity.result.end_date)) {
                    b.llLabel1.visibility = View.GONE
                } else {
                    b.tvLabel1.text = formatDate(activity.result.end_date)
                }
                b.ivLabel3.setImageResource(2131165517)
            }

            else -> return
        }
        // Reached only by types 1, 5 and 6.
        b.tvLabel3.text = activity.result.campaign_organisation_name
    }

    /**
     * Handles the click events on views
     * @param view
     */
    override fun onClick(view: View?) {
        // Each handled button ignores a tap within 1000 ms of the last accepted one.
        when (view?.id) {
            R.id.ivHome -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val i = Intent()
                // Sends the favourites flag back to the caller before closing.
                i.putExtra("is_favourites", isFavourites)
                setResult(RESULT_OK, i)
                finish()
            }

            R.id.ivFavourite -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Only a signed-in member (is_guest exactly "0") can toggle; anyone else is sent
                // to the login wall.
                if (sharedPreferences?.getString("is_guest", "")
                        .equals("0", ignoreCase = false)
                ) {

                    // Matches the icon shown when the campaign is not a favourite, so that state
                    // sends 1 to add it and any other icon sends 0 to remove it.
                    if (mBinding.ivFavourite.drawable.constantState == resources.getDrawable(2131165550).constantState) {
                        getViewModel().setFavourite(
                            refTableId,
                            1,
                            this,
                            refTableRecSlug
                        )
                    } else {
                        getViewModel().setFavourite(
                            refTableId,
                            0,
                            this,
                            refTableRecSlug
                        )
                    }
                } else {
                    startActivity(Intent(this, LoginWallActivity::class.java))
                }
            }

        }
    }

    /**
     * Opens the link in a matching app: mail, dialer or viewer
     * @param uri
     */
    fun openUri(activity: CatalogueDetailsActivity, uri: Uri) {
        // Chooses the intent from the link's scheme prefix: "mailto:" opens a compose screen,
        // "tel:" opens the dialer with the number filled in, and anything else is viewed.
        val intent: Intent
        if (uri.toString().startsWith("mailto:")) {
            intent = Intent(Intent.ACTION_SENDTO, uri)
        } else if (uri.toString().startsWith("tel:")) {
            intent = Intent(Intent.ACTION_DIAL, uri)
        } else {
            intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector leaves the action, data and BROWSABLE category to
            // decide which app opens the link.
            intent.component = null
            intent.selector = null
        }
        activity.startActivity(intent)

    }

    override fun onItemClick(view: View, position: Int) {}


    /**
     * Builds a short dynamic link from the campaign id, slug and social meta fields; the success
     * listener receives the short link, and failure is ignored.
     */
    fun createShareLink() {
        Firebase.dynamicLinks
            .shortLinkAsync {
                // Title and description are URI-encoded before going into the query; the thumbnail
                // URL is appended as it stands.
                longLink = Uri.parse("https://app.example/?link=https://www.mall.example/en/Catalogue/"+refTableId+"/"+ refTableRecSlug +"&apn=com.example.storeapp&afl=https://play.google.com/store/apps/details?id=com.example.storeapp&ibi=com.example.storeapp&ifl=https://apps.apple.com/us/app/storeapp/id0000000000&ofl=https://www.mall.example/en/Rewards&st="+ Uri.encode(socialMetaTitle) +"&sd="+ Uri.encode(socialMetaDescription) +"&si="+ campaignThumbImage)
                AppLog.d("longLink ==>", longLink.toString())
            }
            .addOnSuccessListener(ShareLinkSuccessListener(this))
            .addOnFailureListener { }
    }


    /**
     * The button is disabled with the "finished for the" text and the voucher's period type when
     * the limit is reached, e.g. a limit of 3 with 3 purchased leaves 0; otherwise the button is
     * enabled.
     */
    fun updateLimitState(isLimited: Boolean, usageLimit: Int, purchasedCount: Int) {
        if (isLimited && (usageLimit - purchasedCount <= 0)) {
            mBinding.llBtn.visibility = View.VISIBLE
            mBinding.btnSave.isEnabled = false
            mBinding.btnSave.text = "${cmsText.finished_for_the} ${votItem.issuanceLimitPeriodType}"
        } else {
            setActionButtonEnabled(true)
        }
    }


    /**
     * Always shows the button row; the label depends on the stored result, so a bind must have run
     * first for it to match the campaign.
     */
    fun setActionButtonEnabled(enabled : Boolean){
        mBinding.llBtn.visibility = View.VISIBLE
        mBinding.btnSave.isEnabled = enabled
        // campaign_type 2 is checked first, so a type 2 campaign reads download-to-wallet whatever
        // its acquisition_type; otherwise acquisition_type 2 reads purchase now, and any other
        // value reads redeem now.
        mBinding.btnSave.text = when {
            result.campaign_type == 2 -> cmsText.download_to_wallet
            result.acquisition_type == 2 -> cmsTextTwo.purchase_now
            else -> cmsTextTwo.redeem_now
        }
    }


    /**
     * Can run several times, once per WebView page finish and from the branches without a button;
     * repeating it leaves the same state.
     */
    fun hideLoading() {
        mBinding.sflCatalogueDetails.visibility = View.GONE
        mBinding.sflCatalogueDetails.stopShimmer()
        mBinding.llDetails.visibility =
            View.VISIBLE
    }

    companion object {
        /**
         * Fallback campaign id used when the intent has no "refTableID" extra.
         */
        const val DEFAULT_VALUE = 0
    }
}
