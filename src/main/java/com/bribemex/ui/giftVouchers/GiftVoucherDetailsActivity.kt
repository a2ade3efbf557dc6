/*
 * Shows one gifted voucher whose details arrive in the launching Intent, with a heading chosen by
 * whether the gift was sent or received. onCreate fills the labels from three CMS text objects and
 * the gift's fields, loads the background image with Glide, and shows the cancel button only for
 * gifts still awaiting acceptance. All clicks go to onClick, which drops repeats using one shared
 * timestamp. Cancelling sends the redemption pin through a NetworkClient call, and the result
 * reaches the view model's redeemGiftVoucherLiveData, which onCreate already observes.
 */
package com.bribemex.ui.giftVouchers

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.GiftedVoucherHistoryResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.RedeemGiftVoucherRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.formatDate
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import app.binding.DetailBinding
import app.login.DialogHelper
import app.voucher.share.VoucherHistoryAdapter

class GiftVoucherDetailsActivity : BaseAppCompatActivity<GiftVouchersViewModel>(),
    View.OnClickListener {
    private lateinit var mBinding: DetailBinding
    /**
     * Shared by every click action, so an accepted click on one view also blocks a click on
     * another for the next 1000 ms; compared against SystemClock.elapsedRealtime().
     */
    private var lastClickTime: Long = 0
    /**
     * Set once in onCreate; the cast there needs the Intent to carry a GiftsDetails under "data",
     * because casting a missing extra to the non-null type throws.
     */
    private var giftDetails: GiftedVoucherHistoryResponse.Result.GiftsDetails? = null

    /**
     * Only the exact value "sent" selects the sent heading; any other value, or a missing extra
     * (read as empty), selects the received heading.
     */
    private var listType = ""
    /**
     * These CMS text objects are read by field initializers when the activity is constructed,
     * before onCreate runs.
     */
    var cmsText: ConfigResponse.Result.CmsText = getCmsText()
    var cmsTextTwo: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()
    private var cmsTextThree: ConfigResponse.Result.CmsTextThree = getCmsTextThree()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getViewModelClass(): Class<GiftVouchersViewModel> {
        return GiftVouchersViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        giftDetails =
            intent.getSerializableExtra("data") as GiftedVoucherHistoryResponse.Result.GiftsDetails
        listType = intent.getStringExtra("type") ?: ""

        // ORs in the underline flag so the view's existing paint flags are kept.
        mBinding.labelView1.paintFlags = mBinding.labelView1.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The heading is the CMS heading, a newline, then the status, for example
        // "<sent_vouchers>\nPending Acceptance"; a null status is appended as the text "null".
        val stringBuilder = StringBuilder()
        if (listType == "sent") {
            stringBuilder.append(cmsTextThree.sent_vouchers).append("\n")
        } else {
            stringBuilder.append(cmsTextThree.received_vouchers).append("\n")
        }
        mBinding.labelView11.text = stringBuilder.append(giftDetails?.status).toString()
        mBinding.labelView3.text = cmsTextTwo.message
        mBinding.labelView4.text = cmsTextThree.recipient
        mBinding.labelView6.text = cmsTextThree.sender
        mBinding.labelView7.text = cmsTextThree.sent_on
        mBinding.labelView5.text = cmsTextThree.redemption_pin
        mBinding.labelView1.text = cmsText.copy
        mBinding.labelView2.text = cmsTextTwo.items_s
        mBinding.button.text = cmsTextThree.cancel_gift_return_to_wallet

        // The message row and its divider are shown or hidden together, and both are hidden for a
        // null or empty message.
        if (giftDetails?.messageForRecipient.isNullOrEmpty()) {
            mBinding.containerLayout.visibility = View.GONE
            mBinding.dividerView.visibility = View.GONE
        } else {
            mBinding.containerLayout.visibility = View.VISIBLE
            mBinding.dividerView.visibility = View.VISIBLE
            mBinding.labelView8.text = giftDetails?.messageForRecipient
        }

        mBinding.labelView8.text = giftDetails?.messageForRecipient
        // Null fields are concatenated as "null", so a missing mobile gives "name · null\nemail".
        mBinding.labelView9.text =
            giftDetails?.recipientName + " · " + giftDetails?.recipientMobile + "\n" + giftDetails?.recipientEmail
        mBinding.valueView1.text =
            giftDetails?.senderName + " · " + giftDetails?.senderMobile + "\n" + giftDetails?.senderEmail
        // A null result from formatDate leaves the date label empty.
        mBinding.valueView2.text = formatDate(
            giftDetails?.addedOn
        ) ?: ""
        mBinding.labelView10.text = giftDetails?.redemptionPin

        // The same drawable serves as the placeholder while loading and as the image on error.
        Glide.with(this@GiftVoucherDetailsActivity)
            .load(giftDetails?.backgroundImage)
            .placeholder(R.drawable.ic_general_landscape)
            .error(R.drawable.ic_general_landscape)
            .into(mBinding.imageView)

        // The comparison ignores case, and a null status compares unequal, so the cancel button
        // stays hidden.
        if (giftDetails?.status.equals("Pending Acceptance", true)) {
            mBinding.buttonLayout.visibility = View.VISIBLE
        } else {
            mBinding.buttonLayout.visibility = View.GONE
        }

        // When the list is null, no adapter is attached and the list shows nothing.
        giftDetails?.giftVoucherLists?.let {
            val adapter = VoucherHistoryAdapter(this@GiftVoucherDetailsActivity, it)
            mBinding.recyclerView.adapter = adapter
        }

        // The activity is the single listener for all three views, and onClick tells them apart by
        // id.
        mBinding.labelView1.setOnClickListener(this)
        mBinding.closeImageView.setOnClickListener(this)
        mBinding.button.setOnClickListener(this)

        // A successful cancel shows the returned-to-wallet dialog, whose button closes with RESULT_OK.
        viewModel.redeemGiftVoucherLiveData.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(10, this))
    }

    override fun onClick(view: View?) {
        // Each action ignores clicks that come within a second of the previous one
        when (view?.id) {
            R.id.ivBack -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                // The timestamp is updated only after the check passes, so the quiet period is
                // counted from the last accepted click.
                lastClickTime = SystemClock.elapsedRealtime()
                finish()
            }
            R.id.tvCopy -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()
                // Puts the redemption pin on the system clipboard as plain text, then confirms
                // with a toast.
                val clipboard =
                    applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText("Voucher Redemption Pin", giftDetails?.redemptionPin)
                clipboard.setPrimaryClip(clip)

                DialogHelper.showToast(
                    this,
                    cmsTextThree.pin_copied,
                    R.drawable.ic_done
                )

            }
            R.id.btnCancel -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()
                // The pin checked here is the one the cancel request carries.
                if (!giftDetails?.redemptionPin.isNullOrEmpty()) {
                    val model = viewModel
                    val request = RedeemGiftVoucherRequest(giftDetails?.redemptionPin!!)
                    val repository = model.repository
                    val redeemGiftVoucherResponse = model.redeemGiftVoucherLiveData
                    val client = NetworkClient(this, true)
                    val call = client.initRetrofitClient().cancelGiftVoucher(request)
                    // When no call is created, nothing is sent, but the LiveData is still handed
                    // to the repository below.
                    if (call != null) {
                        client.performCall(call, repository.requestRedeemGiftVoucherSecond, repository)
                    }
                    // Gives the repository the LiveData observed in onCreate.
                    repository.redeemGiftVoucherSecondLiveData = redeemGiftVoucherResponse
                }
            }
        }
    }
}
