/*
 * Shows a confirmation screen for sending gift vouchers and sends the request when the user
 * confirms. onCreate reads the voucher list and a prepared GiftVoucherRequest from the launching
 * intent, then fills the labels, recipient details, optional message, background image and voucher
 * list. onClick then either closes the screen or sends that same request object through
 * NetworkClient, both behind a shared one-second double-tap guard. Responses come back through the
 * view model's giftVoucherLiveData, which onCreate observes and forwards to a dispatcher.
 */
package com.bribemex.ui.giftVouchers

import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.ListScreenBinding
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.GiftVoucherRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.inAppReview.ReviewEventViewModel
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import adapters.VoucherListAdapter
import listeners.ActivitiesTabListener
import retrofit2.Call

class GiftVoucherConfirmationActivity : BaseAppCompatActivity<GiftVouchersViewModel>(),
    View.OnClickListener, ActivitiesTabListener {

    /**
     * Replaced in onCreate by the intent's "voucherList" extra; its size drives the quantity text
     * and it backs the list adapter.
     */
    var voucherList: ArrayList<VouchersResponse.Result.ActiveVoucherLists> = ArrayList()
    /**
     * Shared by every onClick branch, so a tap on any handled view within a second of another
     * handled tap is ignored.
     */
    var lastClickTime: Long = 0
    /**
     * Replaced in onCreate by the intent's "data" extra; the same instance is shown on screen and
     * sent by the btnNext branch.
     */
    var giftVoucherRequest: GiftVoucherRequest = GiftVoucherRequest()
    @JvmField var emptyText = ""
    var cmsTextOne: ConfigResponse.Result.CmsText = getCmsText()
    var cmsTextTwo: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()
    @JvmField var cmsTextThree: ConfigResponse.Result.CmsTextThree = getCmsTextThree()
    lateinit var reviewEventViewModel: ReviewEventViewModel

    /**
     * this is the viewmodel class reference
     **/
    override fun getViewModelClass(): Class<GiftVouchersViewModel> {
// return the viewmodel class reference
        return GiftVouchersViewModel::class.java
    }

    /**
     * Sets RESULT_OK and finishes, then asks the home activity to open "tab_activities" only when
     * its static instance exists.
     */
    override fun returnToActivitiesTab() {
        setResult(RESULT_OK)
        this@GiftVoucherConfirmationActivity.finish()
        if (HomeMainActivity.Companion.instance != null) {
            HomeMainActivity.Companion.instance?.openTab("tab_activities")
        }
    }

    /**
     * below is the defaultCode
     **/
    companion object {
        const val defaultCode = 0
    }

    /**
     * this is the layout binding
     **/
    lateinit var mBinding: ListScreenBinding

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack, R.id.tvPrevious -> {
                // preventing double click functionality
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                finish()
            }

            R.id.btnNext -> {
                //here we will send the gift voucher request
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val giftVouchersRepository = viewModel.repository
                val sendGiftVouchersResponse = viewModel.giftVoucherLiveData
                // A null Call means nothing is sent, but the live-data assignment below still
                // runs.
                val networkClient = NetworkClient(this, true)
                val call: Call<Any>? =
                    networkClient.initRetrofitClient().sendGiftVoucher(giftVoucherRequest)
                if (call != null) {
                    networkClient.performCall(
                        call,
                        giftVouchersRepository.requestGiftVoucher,
                        giftVouchersRepository
                    )
                }
                // Points the repository's live data at the view model's instance that onCreate
                // observes, so the result of this request reaches that observer.
                giftVouchersRepository.giftVoucherLiveData = sendGiftVouchersResponse
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //layout will be initialized with binding class
        mBinding = ListScreenBinding.inflate(layoutInflater)
        val view = mBinding.root
        setContentView(view)
        reviewEventViewModel = ViewModelProvider(this).get(ReviewEventViewModel::class.java)

        // Both casts require the launching intent to carry these extras; a missing one is null,
        // and casting null to these non-null types throws.
        voucherList =
            intent.getSerializableExtra("voucherList") as ArrayList<VouchersResponse.Result.ActiveVoucherLists>
        giftVoucherRequest =
            intent.getSerializableExtra("data") as GiftVoucherRequest
        mBinding.tvValue.paintFlags = mBinding.tvValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvNote.text = cmsTextThree.check_your_gift_recipient_before_sending
        mBinding.tvDate.text = cmsTextTwo.message
        mBinding.tvPrice.text = cmsTextTwo.name
        mBinding.tvSubtitle.text = cmsTextOne.email
        mBinding.tvMobile.text = cmsTextThree.mobile

        // Replaces every "1" in the text, not only the first; e.g. "x1 Qty" with 3 vouchers
        // becomes "x3 Qty".
        mBinding.tvQuantity.text =
            cmsTextThree.x1_qty.replace("1", "${voucherList.size}")
        mBinding.tvName.text = cmsTextThree.total_vouchers
        mBinding.btnAction.text = cmsTextThree.egift_btn_send
        // A null or empty message hides the message block and its divider instead of showing an
        // empty row.
        if (giftVoucherRequest.messageForRecipient.isNullOrEmpty()) {
            mBinding.llContent.visibility = View.GONE
            mBinding.divider.visibility = View.GONE
        } else {
            mBinding.llContent.visibility = View.VISIBLE
            mBinding.divider.visibility = View.VISIBLE
            mBinding.tvDescription.text = giftVoucherRequest.messageForRecipient
        }
        mBinding.tvLabel.text = giftVoucherRequest.recipientName
        mBinding.tvTitle.text = giftVoucherRequest.recipientEmail

        mBinding.tvCategory.text = giftVoucherRequest.recipientMobileNo
        // The same drawable is shown while loading and if the image fails or the URL is null.
        Glide.with(this@GiftVoucherConfirmationActivity).asDrawable()
            .load(giftVoucherRequest.backgroundImage)
            .placeholder(R.drawable.ic_general_landscape)
            .error(R.drawable.ic_general_landscape)
            .into(mBinding.ivFirst)

        val giftVoucherListAdapter = VoucherListAdapter(
             this@GiftVoucherConfirmationActivity,voucherList)
        mBinding.rvList.adapter = giftVoucherListAdapter

        mBinding.tvValue.setOnClickListener(this)
        mBinding.ivSecond.setOnClickListener(this)
        mBinding.btnAction.setOnClickListener(this)
        //will call the observer here
        viewModel.giftVoucherLiveData.observe(this) { response ->
            if (response != null) {
                callbacks.CallbackDispatcher(16, this).onChanged(response)
            }
        }
        reviewEventViewModel.reviewEventResponse.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(9, this))

    }
}

// The mobile label (tvLblMobile) is held by ListScreenBinding as tvTime; its tvCategory is the
// number itself (tvMobile in the layout).
private val ListScreenBinding.tvMobile: android.widget.TextView get() = tvTime
