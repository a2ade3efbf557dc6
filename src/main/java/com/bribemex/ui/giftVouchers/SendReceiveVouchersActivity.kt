/*
 * Runs a two-tab screen for gift vouchers: the send tab lists the user's vouchers for
 * multi-selection, and the receive tab takes a redemption PIN and redeems it. onCreate picks the
 * starting tab from the intent extras, builds that tab through updateModeView, and wires the list,
 * the buttons and the view-model LiveData to helper listeners that call back into this activity.
 * The activity owns the vouchers list that the adapter draws and the selectedVouchers list that
 * grows and shrinks with adapter callbacks. Next opens the gift design flow on the send tab and
 * posts a redeem request on the receive tab. lastClickTime is shared by the list taps, Back and
 * Next, so a tap on one blocks the others for a second.
 */
package com.bribemex.ui.giftVouchers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.vouchers.VoucherAdapter
import callbacks.CallbackDispatcher
import com.feo.bribemex.prd.R
import com.bribemex.data.model.ConfigResponse.Result.CmsText
import com.bribemex.data.model.ConfigResponse.Result.CmsTextThree
import com.bribemex.data.model.ConfigResponse.Result.CmsTextTwo
import com.bribemex.data.model.VouchersResponse.Result.ActiveVoucherLists
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.GiftVoucherRequest
import com.bribemex.data.request.RedeemGiftVoucherRequest
import com.bribemex.data.request.VoucherImagesRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.catalogue.CatalogueListActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.inAppReview.ReviewEventViewModel
import com.bribemex.ui.vouchers.VoucherDetailActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.formatPin
import com.bribemex.utils.setButtonEnabled
import app.binding.ScreenLayoutBinding
import app.view.coroutines.ResponseDispatcher
import handlers.ScrollChangedListener
import app.voucher.share.TabCheckListener
import app.voucher.share.VoucherListRefresher
import app.voucher.share.VoucherResultHandler
import listeners.OnItemClickListener
import listeners.ReturnHomeListener

class SendReceiveVouchersActivity : BaseAppCompatActivity<GiftVouchersViewModel>(),
    OnItemClickListener, VoucherAdapter.VoucherSelectionListener,
    View.OnClickListener, CustomLoginEditTextNew.ActionListener, ReturnHomeListener {

    lateinit var mBinding: ScreenLayoutBinding
    lateinit var adapter: VoucherAdapter
    /**
     * Page index passed to loadVouchers; it is reset to defaultValue whenever the send tab finds
     * an empty list.
     */
    var currentPage = defaultValue
    private lateinit var layoutManager: LinearLayoutManager
    var selectionCount = defaultValue
    /**
     * Elapsed-realtime stamp of the last accepted tap, read by onItemClick and onClick alike.
     */
    private var lastClickTime: Long = 0
    /**
     * Set to the tapped row when that voucher has no image URL yet and its image is being fetched.
     */
    var pendingPosition: Int = 0
    /**
     * When non-null it goes to the gift design screen under the "data" extra.
     */
    var giftRequest: GiftVoucherRequest? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var reviewEventViewModel: ReviewEventViewModel

    /**
     * The same instance is handed to VoucherAdapter, so it is filled and redrawn in place rather
     * than replaced.
     */
    var vouchers: ArrayList<ActiveVoucherLists> = ArrayList()
    val selectedVouchers = arrayListOf<ActiveVoucherLists>()

    /**
     * Read once when the activity is constructed; the labels set in onCreate come from these three
     * objects.
     */
    var cmsText: CmsText = getCmsText()
    var cmsTextTwo: CmsTextTwo = getCmsTextTwo()
    var cmsTextThree: CmsTextThree = getCmsTextThree()

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstances: Bundle?) {
        super.onCreate(savedInstances)
        mBinding = ScreenLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        reviewEventViewModel = ViewModelProvider(this)[ReviewEventViewModel::class.java]

        hideTopBanner()

        mBinding.tvFifth.text = cmsTextThree.send_voucher_as_gift
        mBinding.rbSecond.text = cmsTextThree.send_vouchers
        mBinding.rbFirst.text = cmsTextThree.receive_vouchers
        mBinding.tvFirst.text = cmsTextTwo.no_result_found
        mBinding.tvSecond.text = cmsTextThree.no_vouchers_to_send
        mBinding.btnThird.text = cmsTextThree.purchase_vouchers_to_gift
        mBinding.btnSecond.text = cmsTextThree.purchase_vouchers_to_gift
        mBinding.tvFourth.text = cmsTextThree.enter_redemption_pin
        mBinding.edtInput.editText?.hint = cmsTextThree.redemption_pin
        mBinding.edtInput.setListenerLocal(this)
        mBinding.edtInput.error = cmsTextThree.redemption_pin_empty_error
        // A single rule that shows the empty-PIN message.
        mBinding.edtInput.setRules(intArrayOf(1), arrayOf<String?>(
            cmsTextThree.redemption_pin_empty_error))

        // A missing "tab" extra makes t null, and the null-safe equals returns false, so the send
        // tab opens; the match is case-sensitive because ignoreCase is false.
        val t = intent.getStringExtra("tab")
        val redemptionPin = intent.getStringExtra("redemptionPin")

        if (t.equals("receive", false)) {
            mBinding.rbFirst.isChecked = true

            // A PIN passed by the caller is pre-filled in its formatted form, but only on the
            // receive tab.
            if (!redemptionPin.isNullOrEmpty()) {
                mBinding.edtInput.editText?.setText(redemptionPin.formatPin())
            }
        } else {
            mBinding.rbSecond.isChecked = true
        }

        // The radio button is checked before the group listener is attached further down, so the
        // first mode is built here once rather than through TabCheckListener.
        updateModeView()

        layoutManager = LinearLayoutManager(this)
        mBinding.rvList.layoutManager = layoutManager

        mBinding.btnSecond.setOnClickListener(this)
        mBinding.btnThird.setOnClickListener(this)
        mBinding.ivImage.setOnClickListener(this)

        mBinding.btnNext.setOnClickListener(this)

        // The adapter reports taps and selection changes back through this activity's listener
        // interfaces.
        adapter = VoucherAdapter(this, vouchers, this, this)

        mBinding.rvList.adapter = adapter

        mBinding.refreshLayout.setOnRefreshListener (VoucherListRefresher(this))
        mBinding.rgGroup.setOnCheckedChangeListener(TabCheckListener(this))
        mBinding.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangedListener(this))

        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VoucherResultHandler(this)
        )

        // The same listener type serves both as the pull-to-refresh handler and as the observer of
        // the voucher list.
        getViewModel().vouchersLiveData.observe(this, VoucherListRefresher(this))
        getViewModel().crmVoucherDataLiveData.observe(this, CallbackDispatcher(17, this))
        // Delivers fetched voucher images after an onItemClick request.
        getViewModel().voucherImagesLiveData.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(11, this))
        getViewModel().redeemVoucherLiveData.observe(this, VoucherResultHandler(this))

        reviewEventViewModel.reviewEventResponse.observe(this, ResponseDispatcher(10, this))
    }

    override fun onResume() {
        super.onResume()
        getViewModel().trackScreen("Screen_UseVouchers_List")
    }

    override fun getViewModelClass() = GiftVouchersViewModel::class.java

    fun hideTopBanner() {
        mBinding.flFrame.visibility = View.GONE
    }

    /**
     * Builds the checked tab's layout. On the send tab with nothing loaded it shows the shimmer,
     * starts page 0, clears the selection and shows a disabled "0 selected" button. With vouchers
     * already loaded it keeps them and the selection, and enables Next when at least one is
     * picked. The receive tab turns off pull-to-refresh and the shimmer and enables Redeem only if
     * the PIN field has text.
     */
    private fun updateModeView() {
        if (mBinding.rbSecond.isChecked) {
            mBinding.llThird.visibility = View.VISIBLE
            mBinding.llSecond.visibility = View.GONE

            mBinding.refreshLayout.setEnableRefresh(true)
            if (vouchers.isEmpty()) {
                mBinding.shimmerLayout.visibility = View.VISIBLE
                mBinding.shimmerLayout.shimmer()

                currentPage = defaultValue
                getViewModel().loadVouchers(currentPage, this)

                mBinding.rlRoot.visibility = View.GONE
                selectedVouchers.clear()
                mBinding.btnNext.text = "${selectedVouchers.size} ${cmsTextTwo.selected}"
                mBinding.btnNext.setButtonEnabled(false)
            } else {
                mBinding.btnNext.text = "${selectedVouchers.size} ${cmsTextTwo.selected}"
                mBinding.btnNext.setButtonEnabled(selectedVouchers.size > 0)
                mBinding.llFirst.visibility = View.GONE
                mBinding.rlRoot.visibility = View.VISIBLE
                mBinding.tvThird.visibility = View.VISIBLE
            }
        } else {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.setEnableRefresh(false)

            hideLoadingIndicator()

            mBinding.btnNext.text = cmsTextThree.egift_btn_redeem
            mBinding.edtInput.hint = cmsTextThree.redemption_pin

            // Elvis binds tighter than the comparison, so this reads (length ?: 0) > 0. A missing
            // edit text gives 0 > 0, which is false, and Next stays disabled.
            mBinding.btnNext.setButtonEnabled(mBinding.edtInput.editText?.length() ?: 0 > 0)

            mBinding.llThird.visibility = View.GONE
            mBinding.llSecond.visibility = View.VISIBLE

            mBinding.llFirst.visibility = View.GONE
            mBinding.rlRoot.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps tvThird's space in the layout.
            mBinding.tvThird.visibility = View.INVISIBLE
        }
    }

    override fun onStateChanged() {
        // Called as the PIN field changes, so Redeem follows whether any text is visible.
        mBinding.btnNext.setButtonEnabled(mBinding.edtInput.hasVisibleText())
    }

    override fun onViewClicked(from: Int) {

    }

    /**
     * The result is set before finish so the caller receives RESULT_OK. The home tab switch runs
     * only if a HomeMainActivity instance is held.
     */
    override fun onReturnToHome() {
        setResult(Activity.RESULT_OK)
        finish()

        HomeMainActivity.instance?.openTab("tab_activities")
    }

    override fun onItemClick(view: View, position: Int) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()

        // A voucher with no image URL yet gets its image requested instead of opening details. The
        // request carries that single voucher number through the CMS client, and the repository's
        // image LiveData is pointed at the one observed in onCreate.
        if (vouchers[position].imageUrl.isEmpty()) {
            pendingPosition = position
            val viewModel = getViewModel()
            val voucherNumbers = arrayListOf(vouchers[position].voucherNo)
            val repository = viewModel.repository
            val voucherImagesLiveData = viewModel.voucherImagesLiveData
            val client = NetworkClient(this, true)
            val call = client.initCMSRetrofitClient().getVoucherImages(VoucherImagesRequest(voucherNumbers))
            client.performCall(call!!, repository.requestVoucherImages, repository)
            repository.voucherImagesLiveData = voucherImagesLiveData
        } else {
            getViewModel().trackScreen("Screen_UseVouchers_Detail")

            val intent = Intent(this, VoucherDetailActivity::class.java)
            // The whole voucher goes under "data" and its type code under "ids" for
            // VoucherDetailActivity.
            intent.putExtra("data", vouchers[position])
            intent.putExtra("ids", vouchers[position].voucherTypeCode)
            startActivity(intent)
        }
    }

    /**
     * Next is enabled on every selection. Vouchers count as duplicates when their voucherNo
     * matches, so picking one already held leaves the count unchanged.
     */
    override fun onVoucherSelected(voucher: ActiveVoucherLists) {
        mBinding.btnNext.setButtonEnabled(true)

        var isDuplicate = false
        if(selectedVouchers.size > 0) {
            selectedVouchers.forEach {
                if (voucher.voucherNo == it.voucherNo) {
                    isDuplicate = true
                    // return@forEach only skips to the next element; the loop still visits the
                    // rest, and isDuplicate stays true once set.
                    return@forEach
                }
            }
        }
        if (!isDuplicate) selectedVouchers.add(voucher)
        mBinding.btnNext.text = "${selectedVouchers.size} ${cmsTextTwo.selected}"
    }

    override fun onVoucherDeselected(voucher: ActiveVoucherLists) {
        // remove drops the first element equal to the voucher; if none matches, the list and the
        // count stay as they are.
        selectedVouchers.remove(voucher)
        mBinding.btnNext.text = "${selectedVouchers.size} ${cmsTextTwo.selected}"
        // Example: deselecting the last of one selected voucher gives size 0, so the button shows
        // "0 selected" and is disabled.
        if( selectedVouchers.size > 0) {
            mBinding.btnNext.setButtonEnabled(true)
        } else {
            mBinding.btnNext.setButtonEnabled(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()

                finish()
            }
            R.id.btnNext -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()

                // The checked radio button decides what Next does: it sends the selection to gift
                // design, or it redeems the typed PIN.
                if (mBinding.rbSecond.isChecked) {
                    val intent = Intent(this, ChooseGiftDesignActivity::class.java)
                    // The launcher routes the design screen's result to VoucherResultHandler.
                    intent.putExtra("voucherList", selectedVouchers)
                    giftRequest?.let { intent.putExtra("data", it) }
                    activityResultLauncher.launch(intent)
                } else {
                    val viewModel = getViewModel()
                    val request = RedeemGiftVoucherRequest(mBinding.edtInput.editText?.text.toString())
                    val repository = viewModel.repository
                    val redeemGiftVoucherResponse = viewModel.redeemVoucherLiveData
                    val client = NetworkClient(this, true)
                    val call = client.initRetrofitClient().redeemGiftVoucher(request)
                    // If no call object is built, no request is sent, but the repository's redeem
                    // LiveData is still pointed at the observed one.
                    if (call != null) {
                        client.performCall(call, repository.requestRedeemGiftVoucher, repository)
                    }
                    repository.redeemGiftVoucherLiveData = redeemGiftVoucherResponse
                }

            }
            R.id.btnPurchaseToGift, R.id.btnPurchaseToGiftEmpty -> {
                val intent = Intent(this, CatalogueListActivity::class.java)
                // Opens the catalogue with the type value this screen passes for buying vouchers
                // to gift.
                intent.putExtra("catalogueType", "8.0")
                startActivity(intent)
            }

        }
    }

    /** The voucher list changed under the adapter (CallbackDispatcher 17): redraw it. */
    fun refreshVoucherList() {
        adapter.notifyDataSetChanged()
    }

    /** The loaded list is shown: the shimmer goes and the list root comes back. */
    fun showLoading() {
        hideLoadingIndicator()
        mBinding.rlRoot.visibility = View.VISIBLE
    }

    /**
     * Hides the shimmer and stops its animation; the receive tab and showLoading both use it.
     */
    fun hideLoadingIndicator() {
        mBinding.shimmerLayout.visibility = View.GONE
        mBinding.shimmerLayout.unShimmer()
    }

    /** The send/receive tab changed (TabCheckListener): the checked tab's mode is built. */
    fun onTabChanged() {
        updateModeView()
    }
}

// The PIN field's error text, read and set as a property (CustomLoginEditTextNew writes it as
// getError/setError).
private var CustomLoginEditTextNew.error: String
    get() = getError()
    set(value) = setError(value)

// The list's loading shimmer, started and stopped under the names used above.
private fun com.facebook.shimmer.ShimmerFrameLayout.shimmer() = startShimmer()

private fun com.facebook.shimmer.ShimmerFrameLayout.unShimmer() = stopShimmer()
