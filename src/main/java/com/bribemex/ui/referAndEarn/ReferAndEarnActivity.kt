/*
 * Shows the refer-and-earn screen. onCreate binds each required view of the layout by hand and
 * fails with the missing view's name if one is absent. It then shows a shimmer, starts the
 * referAndEarnDetails request through NetworkClient into the view model's repository, and observes
 * the details, referral code and review-event LiveData. The listener callbacks from
 * CustomLoginEditTextNew and RetryListener are left empty here. Each resume records a screen view.
 */
package com.bribemex.ui.referAndEarn

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.binding.LoadingBinding
import callbacks.CallbackDispatcher
import com.facebook.shimmer.ShimmerFrameLayout
import com.feo.bribemex.prd.R
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.ui.inAppReview.ReviewEventViewModel
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.secureSharedPreferences
import listeners.RetryListener
import app.view.coroutines.ResponseDispatcher

class ReferAndEarnActivity : BaseAppCompatActivity<ReferViewModel>(), CustomLoginEditTextNew.ActionListener, RetryListener  {
    /**
     * Obtained in onCreate from an activity-scoped ViewModelProvider, so it survives configuration
     * changes.
     */
    lateinit var reviewEventViewModel: ReviewEventViewModel
    lateinit var binding: LoadingBinding
    @JvmField var referralCode: String = ""
    @JvmField var shareText: String = ""
    @JvmField var programTitle: String = ""
    @JvmField var programDescription: String = ""
    @JvmField var termsText: String = ""
    val htmlFormatTemplate: String? = secureSharedPreferences?.getString("htmlFormatTemplate", "")
    var cmsTextTwo: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()
    var cmsTextThree: ConfigResponse.Result.CmsTextThree = getCmsTextThree()
    var cmsText: ConfigResponse.Result.CmsText = getCmsText()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    @JvmField val shareLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), com.google.firebase.components.TaggedCallbackDispatcher(20, this))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_refer_and_earn, null, false)
        // The id being looked up is kept for the error message when a view is missing
        var id = R.id.ivBannerImage
        // Each lookup leaves the labeled block with null at the first missing view, while id still
        // holds that view's id. Example: if llEnded is absent, the exception names R.id.llEnded.
        val newBinding = run bind@{
            val ivBannerImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.ivShare
            val ivShare = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.llEnded
            val llEnded = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = R.id.llReferAndEarn
            val llReferAndEarn = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = R.id.llVisible
            val llVisible = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind null
            id = R.id.rlReferAndEarn
            val rlReferAndEarn = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.sflWallet
            val sflWallet = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@bind null
            id = R.id.tvProgramEnded
            val tvProgramEnded = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.tvReferAndEarn
            val tvReferAndEarn = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.tvReferralCode
            val tvReferralCode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.tvReferralCodeLabel
            val tvReferralCodeLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.wvDescription
            val wvDescription = ViewBindings.findChildViewById<WebView>(view, id) ?: return@bind null
            // The layout root must be a LinearLayout, or this cast throws.
            LoadingBinding(
                view as LinearLayout, ivBannerImage, ivShare, llEnded, llReferAndEarn, llVisible,
                rlReferAndEarn, sflWallet, tvProgramEnded, tvReferAndEarn, tvReferralCode,
                tvReferralCodeLabel, wvDescription
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = newBinding
        // The same inflated view is set as content, so the binding refers to the views on screen.
        setContentView(view)
        reviewEventViewModel = ViewModelProvider(this).get(ReviewEventViewModel::class.java)

        setupToolbar("")
        // The shimmer stays until hideShimmer reverses it.
        showShimmer()
        val model = viewModel
        val repository = model.repository
        val detailsLiveData = model.detailsLiveData
        // The call must not be null, or the !! throws before any request is made.
        val client = NetworkClient(this, false)
        val call = client.initCMSRetrofitClient().referAndEarnDetails()
        client.performCall(call!!, repository.detailsRequestId, repository)
        // The repository's detailsResponse is pointed at the view model's LiveData, which the
        // observer below watches.
        repository.detailsResponse = detailsLiveData
        viewModel.detailsLiveData.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(20, this))
        viewModel.referCodeLiveData.observe(this, CallbackDispatcher(22, this))
        reviewEventViewModel.reviewEventResponse.observe(this,
            ResponseDispatcher(17, this))
    }

    /**
     * Shows and animates shimmerLayout while hiding layoutRight.
     */
    fun showShimmer() {
        (binding.shimmerLayout as ShimmerFrameLayout).setVisibility(View.VISIBLE)
        (binding.shimmerLayout as ShimmerFrameLayout).startShimmer()
        (binding.layoutRight as LinearLayout).setVisibility(View.GONE)
    }

    /**
     * Reverses showShimmer by hiding and stopping the shimmer and showing layoutRight.
     */
    fun hideShimmer() {
        (binding.shimmerLayout as ShimmerFrameLayout).setVisibility(View.GONE)
        (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
        (binding.layoutRight as LinearLayout).setVisibility(View.VISIBLE)
    }


    /**
     * Edit-text actions have no effect on this screen.
     */
    override fun onViewClicked(viewId: Int) {}

    override fun onStateChanged() {}

    override fun getViewModelClass(): Class<ReferViewModel> {
        return ReferViewModel::class.java
    }

    /**
     * Retry taps do nothing here; the details request is only made in onCreate.
     */
    override fun onRetryClicked() {}

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * A screen view is recorded on every resume, including returns from the share flow.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreen("Screen_Referral")
    }
}
