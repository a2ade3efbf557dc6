/*
 * Collects a gift design choice and recipient details for a set of vouchers, then hands them to a
 * confirmation screen. onCreate reads the voucher list and an optional partly filled
 * GiftVoucherRequest from the intent, pre-fills the fields from that request, and observes the
 * view model's designs, which are copied into designList, the list the adapter shows. Next writes
 * the selected design and the field text into giftVoucherRequest and launches
 * GiftVoucherConfirmationActivity through the result launcher, whose RESULT_OK result replaces the
 * stored request. Back, Previous and the system back button write the field text into the request
 * and return it as this screen's result. Item clicks and field state changes recompute whether
 * Next is enabled.
 */
package com.bribemex.ui.giftVouchers

import app.voucher.share.GiftDesignAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.RecipientFormBinding as ActivityChooseGiftDesignBinding
import com.feo.bribemex.prd.R
import com.bribemex.data.model.GiftDesignResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.request.GiftVoucherRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import app.login.GridSpacingItemDecoration
import listeners.OnItemClickListener

class ChooseGiftDesignActivity : BaseAppCompatActivity<GiftVouchersViewModel>(),
    View.OnClickListener, OnItemClickListener, CustomLoginEditTextNew.ActionListener {
    lateinit var mBinding: ActivityChooseGiftDesignBinding
    override fun getViewModelClass(): Class<GiftVouchersViewModel> =
        GiftVouchersViewModel::class.java

    /**
     * The adapter is built over designList itself, so changes to that list show after a notify
     * call; a selectedPosition of -1 is read as no design chosen.
     */
    var adapter: GiftDesignAdapter? = null

    /**
     * One timestamp is shared by Back, Previous and Next, so a tap on any of them within 1000 ms
     * of the last accepted tap is ignored. For example, Next at 5000 ms and Previous at 5600 ms
     * gives 600 < 1000, so Previous does nothing.
     */
    private var lastClickTime: Long = 0

    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>
    private var voucherList: ArrayList<VouchersResponse.Result.ActiveVoucherLists> = arrayListOf()
    /**
     * This list is cleared and refilled in place rather than reassigned, so the adapter keeps
     * working on the same instance.
     */
    var designList: ArrayList<GiftDesignResponse.Result> = arrayListOf()
    var cmsTextTwo = getCmsTextTwo()
    var cmsTextThree = getCmsTextThree()

    private var giftVoucherRequest = GiftVoucherRequest()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityChooseGiftDesignBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        voucherList =
            intent.getSerializableExtra("voucherList") as ArrayList<VouchersResponse.Result.ActiveVoucherLists>
        // The default empty request is replaced only when the caller passed one, so a first visit
        // starts with blank fields.
        if (intent.hasExtra("data")) {
            giftVoucherRequest = intent.getSerializableExtra("data") as GiftVoucherRequest
        }
        showLoadingState()
        mBinding.tvPrevious.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        mBinding.cetRecipientEmail.setErrorGone(true)
        mBinding.apply {
            tvScreenTitle.text = cmsTextThree.select_design
            tvChooseDesign.text = cmsTextThree.choose_a_design
            tvWhatIsFor.text = cmsTextThree.whos_it_for
            cetRecipientName.editText?.hint = "${cmsTextThree.recipient_name}*"
            cetRecipientMobileNo.editText?.hint = "${cmsTextThree.recipient_mobile_number}*"
            cetRecipientEmail.editText?.hint = "${cmsTextThree.recipient_email_address}*"
            tvFillInYourOwnEmail.text = cmsTextThree.fill_in_with_your_own_email
            tvMessageForRecipient.text = cmsTextThree.message_for_recipient
            cetMessage.hint = cmsTextThree.add_a_personalized_message_optional
            tvPrevious.text = cmsTextThree.previous
            btnNext.text = cmsTextTwo.next

        }

        mBinding.cetRecipientName.apply {
            setListenerLocal(this@ChooseGiftDesignActivity)
            // Each call passes a rule-code array and a message array of equal length, one message
            // per code.
            setRules(intArrayOf(1), arrayOf(getString(R.string.recipient_name_error)))
        }
        mBinding.cetRecipientMobileNo.apply {
            setListenerLocal(this@ChooseGiftDesignActivity)
            setRules(intArrayOf(1, 3), arrayOf(
                getString(R.string.recipient_mobile_number_error),
                cmsTextTwo.pleaseEnterValidMobile
            ))
            // The prefix is stripped when the number is read back, so "+65 91234567" is stored as
            // "91234567".
            setPreFillTextLocal("+65 ")
        }
        mBinding.cetRecipientEmail.apply {
            setListenerLocal(this@ChooseGiftDesignActivity)
            setRules(intArrayOf(1, 2), arrayOf(
                getString(R.string.recipient_email_address_error),
                cmsTextTwo.pleaseEnterValidEmail
            ))
        }
        mBinding.cetMessage.apply {
            setListenerLocal(this@ChooseGiftDesignActivity)
            setRules(
                intArrayOf(11), arrayOf(cmsTextThree.gift_message_too_long)
            )
        }
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvPrevious.setOnClickListener(this)
        mBinding.btnNext.setOnClickListener(this)
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                resources.getDimension(R.dimen.margin_10)
                    .toInt(), resources.getDimension(R.dimen.margin_20).toInt()
            )
        )
        adapter = GiftDesignAdapter(this, designList, this@ChooseGiftDesignActivity)
        mBinding.recyclerView.adapter = adapter
        // Pull-to-refresh only stops the spinner; it does not reload the designs.
        mBinding.refreshLayout.setOnRefreshListener {
            mBinding.refreshLayout.isRefreshing = false
        }
        // The callback only swaps in the returned request. It does not re-run the field pre-fill
        // below, which happens once in onCreate.
        mActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    giftVoucherRequest =
                        it.getSerializableExtra("data") as GiftVoucherRequest
                }
            }
        }
        mBinding.apply {
            cetRecipientName.editText?.setText(giftVoucherRequest.recipientName)
            cetRecipientEmail.editText?.setText(giftVoucherRequest.recipientEmail)
            // The stored number has no prefix, so it is added back here. An empty number is
            // skipped and the field keeps the text from setPreFillTextLocal.
            if (!giftVoucherRequest.recipientMobileNo.isNullOrEmpty()) {
                cetRecipientMobileNo.editText?.setText("+65 ${giftVoucherRequest.recipientMobileNo}")
            }
            cetMessage.editText?.setText(giftVoucherRequest.messageForRecipient)
        }
        // A null response or a null or empty result shows the empty view. Otherwise the designs
        // replace the old list, and the whole adapter is refreshed because every row may have
        // changed.
        viewModel.giftDesignLiveData.observe(this) { response ->
            mBinding.progressShimmer.visibility = View.GONE
            designList.clear()
            val result = response?.result
            if (result.isNullOrEmpty()) {
                mBinding.containerLayout.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
            } else {
                mBinding.containerLayout.visibility = View.VISIBLE
                mBinding.emptyView.visibility = View.GONE
                designList.addAll(result)
            }
            adapter?.notifyDataSetChanged()
        }
        // The observer is registered before the load starts, so the response is not missed.
        viewModel.loadGiftDesign(this)
        showLoadingState()
    }

    override fun onClick(view: View?) {
        // Any exception thrown while handling a click is printed and the click is dropped.
        try {
            when (view?.id) {
                R.id.ivBack, R.id.tvPrevious -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    saveAndFinish()
                }

                R.id.btnNext -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    giftVoucherRequest.apply {
                        // The design image and its thumbnail both come from the row the adapter
                        // marks as selected.
                        backgroundImage = designList[adapter?.selectedPosition!!].templateImageUrl
                        backgroundImageThumb =
                            designList[adapter?.selectedPosition!!].templateThumbImageUrl
                        recipientName = mBinding.cetRecipientName.editText?.text.toString()
                        recipientMobileNo =
                            mBinding.cetRecipientMobileNo.editText?.text.toString().replace("+65 ", "")
                        recipientEmail = mBinding.cetRecipientEmail.editText?.text.toString()
                        messageForRecipient = mBinding.cetMessage.editText?.text.toString()
                        // Only the voucher numbers go into the request; the full voucher list
                        // travels separately as its own extra.
                        vouchersNo = ArrayList(voucherList.map { it.voucherNo })
                    }
                    val intent = Intent(
                        this@ChooseGiftDesignActivity, GiftVoucherConfirmationActivity::class.java
                    )
                    intent.putExtra("voucherList", voucherList)
                    intent.putExtra("data", giftVoucherRequest)
                    mActivityResultLauncher.launch(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The selection itself is tracked by the adapter, so this only re-evaluates the Next button.
     */
    override fun onItemClick(view: View, position: Int) {
        updateNextButtonState()
    }

    override fun onViewClicked(integer: Int) {
    }

    /**
     * Called by the recipient and message fields; the button state depends only on the three
     * recipient fields, not on the message.
     */
    override fun onStateChanged() {
        updateNextButtonState()
        return
    }

    private fun updateNextButtonState() {
        // Enabled only when a design is selected and the name, mobile and email fields all have
        // visible text. Validity is not checked here.
        mBinding.btnNext.isEnabled = !(adapter?.selectedPosition == -1) &&
                mBinding.cetRecipientName.hasVisibleText() &&
                mBinding.cetRecipientMobileNo.hasVisibleText() &&
                mBinding.cetRecipientEmail.hasVisibleText()
    }


    /**
     * System back saves and returns the request just like Back and Previous.
     */
    override fun onBackPressed() {
        saveAndFinish()
    }

    /**
     * Only the four text fields are written; the background image fields and voucher numbers stay
     * as they were last set. The result is always RESULT_OK, so the previous screen can restore
     * the entered text.
     */
    private fun saveAndFinish() {
        giftVoucherRequest.apply {
            recipientName = mBinding.cetRecipientName.editText?.text.toString()
            recipientMobileNo =
                mBinding.cetRecipientMobileNo.editText?.text.toString().replace("+65 ", "")
            recipientEmail = mBinding.cetRecipientEmail.editText?.text.toString()
            messageForRecipient = mBinding.cetMessage.editText?.text.toString()
        }
        val intent = Intent()
        intent.putExtra("data", giftVoucherRequest)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Hides both the content and the empty view so only the shimmer shows until the observer
     * decides which one to reveal.
     */
    private fun showLoadingState() {
        mBinding.progressShimmer.show()
        mBinding.progressShimmer.visibility = View.VISIBLE
        mBinding.containerLayout.visibility = View.GONE
        mBinding.emptyView.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

}
