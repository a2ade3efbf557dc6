/*
 * Shows the user's transaction history as a paged list that can be filtered by category, and opens
 * a detail screen when a row is tapped. loadFilteredTransactions picks one view-model load call
 * from filterId. The results come back through the LiveData observers registered in onViewCreated:
 * handleTransactionResponse handles the all-transactions stream, and helper observer classes built
 * with this fragment handle the other streams. handleTransactionResponse appends rows to
 * transactions, the list the adapter is bound to, then either re-arms scroll paging through
 * loadMoreListener and offset or fetches the next page itself when too few rows stay visible. For
 * the ALL filter, the first all-transactions response instead chains one voucher-transactions
 * load, gated by isVoucherApiCall. initView must run before any load, because it sets the lateinit
 * dates and registers the result launchers.
 */
package com.bribemex.ui.activities

import app.activities.ActivitiesAdapter
import app.activities.ActivitiesCallbacks
import app.activities.ActivitiesResponseObserver
import app.activities.CarparkTransactionObserver
import app.activities.ReceiptTransactionObserver
import app.account.ViewClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.upload2.BaseFragment
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.malinskiy.superrecyclerview.OnMoreListener
import com.bribemex.data.model.ActivitiesFilterData
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.CustomTransactionResponse
import com.bribemex.ui.activitiesDetails.CarparkTransactionDetailActivity
import com.bribemex.ui.activitiesDetails.PointsTransactionDetailActivity
import com.bribemex.ui.activitiesDetails.ReceiptTransactionDetailActivity
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.bribemex.ui.giftVouchers.GiftVoucherDetailsActivity
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.purchase.PaymentLandingActivity
import com.bribemex.utils.*
import databinding.FragmentActivitiesBinding
import listeners.OnItemClickListener
import app.login.AppLogger
import callbacks.CallbackDispatcher
import app.login.AppLog as Log
import voucher.types.VoucherCategory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivitiesFragment :
    BaseFragment<FragmentActivitiesBinding, ActivitiesViewModel>(), OnItemClickListener {
    /**
     * Item offset passed to loadAllTransactions. Only the ALL branch of loadFilteredTransactions
     * resets it to 0, and handleTransactionResponse advances it by pageSize after each page that
     * leaves items unread.
     */
    @JvmField
    var offset = 0
    /**
     * Page index for loadVoucherTransactions, both for the USED_VOUCHERS filter and for the
     * voucher load chained after an ALL response; reset to 0 only by the ALL branch.
     */
    @JvmField
    var voucherPage = 0
    /**
     * Page index for loadCarparkTransactions; reset to 0 only by the ALL branch.
     */
    @JvmField
    var parkingPage = 0
    /**
     * Page index for loadReceiptTransactions; reset to 0 only by the ALL branch.
     */
    @JvmField
    var receiptPage = 0
    /**
     * SystemClock.elapsedRealtime of the last accepted row tap; onItemClick ignores taps within
     * 1000 ms of it.
     */
    @JvmField var lastClickTime: Long = 0
    /**
     * Set true only when totalCount exceeds allTransactions.size. loadMoreListener fetches only
     * while it is true, and onPause/onStop clear it.
     */
    var isNextPageAvailable = false
    /**
     * Decides whether a short page shows the list (true) or keeps the shimmer running (false, when
     * no rows remain).
     */
    var isSfeDisplayFlag = false
    /**
     * Registered in initView; its results go to ActivitiesCallbacks.onActivityResult.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Registered in initView and launched for gift-voucher rows, so their result goes to
     * ReceiptTransactionObserver.onActivityResult.
     */
    lateinit var mActivityResultGiftVoucher: ActivityResultLauncher<Intent>
    @JvmField
    var adapter: ActivitiesAdapter? = null
    /**
     * The 30-day pair is used by the ALL load and the chained voucher load.
     */
    lateinit var startDate30days: String
    lateinit var endDate30days: String
    /**
     * startDate and endDate serve every other filter and every follow-up page. loadMoreListener
     * reads them, so initView must have assigned them first.
     */
    lateinit var endDate: String
    lateinit var startDate: String
    /**
     * Read once when the fragment is constructed; 0 if the key is absent, null if
     * secureSharedPreferences is null.
     */
    var isSfeParkEnabled =
        secureSharedPreferences?.getInt("is_SFEPark_enable", 0)
    /**
     * The pending flags are all set true by the ALL branch of loadFilteredTransactions and false
     * by every other branch. onPause/onStop keep each one only if the filter is still ALL.
     */
    var isAllPending = true
    @JvmField
    var isSfePending = true
    /**
     * While true, handleTransactionResponse skips rendering and instead issues the single voucher
     * load, then clears this flag.
     */
    var isVoucherApiCall = true
    var isReceiptPending = true
    @JvmField
    var isVoucherIssuePending = true
    /**
     * The rows actually displayed. Each response's items are appended, then zero-point and voided
     * ones are removed, so it can be shorter than allTransactions.
     */
    @JvmField
    var transactions = ArrayList<CustomTransactionResponse.Result.Item>()
    /**
     * Every received item, dropped ones included. It is cleared only when offset is 0, and its
     * size is compared with totalCount to decide whether more pages exist.
     */
    var allTransactions = ArrayList<CustomTransactionResponse.Result.Item>()
    /**
     * Server-reported total, overwritten by each successful response.
     */
    @JvmField
    var totalCount = 0
    /**
     * Compared against VoucherCategory values to choose the load call, the tracked screen name and
     * the flag handling.
     */
    @JvmField
    var filterId = VoucherCategory.ALL.value
    val SORT_TYPE_KEY: String = "sort_type"
    var filterList = ArrayList<ActivitiesFilterData>()
    /**
     * Replaced in onResume from the saved filter JSON when it is non-empty.
     */
    var filterByTypeDefaultList = ArrayList<ActivitiesFilterData>()
    /**
     * offset moves by pageSize, while requests ask for apiPageSize items. With both at 10, offsets
     * run 0, 10, 20, and so on.
     */
    @JvmField
    var pageSize = 10
    var apiPageSize = 10
    /**
     * Page number for loadPaymentTransaction; it starts at 1, unlike the other page counters.
     */
    @JvmField
    var paymentPage = 1
    /**
     * While true, handleTransactionResponse removes the scroll listener and loadMoreListener does
     * nothing. The ALL branch sets it because it fetches everything in one request; other filters
     * and onPause/onStop set it false.
     */
    @JvmField
    var isLastPage = true
    /**
     * The CMS text objects are read once, at construction; cmsTextTwo.sfe is the unit appended to
     * each points label.
     */
    @JvmField
    var cmsText: ConfigResponse.Result.CmsText = getCmsText()
    @JvmField
    var cmsTextTwo = getCmsTextTwo()
    @JvmField
    var cmsTextThree = getCmsTextThree()
    /**
     * Read once at construction, so onResume parses the same stored value on every resume for the
     * lifetime of this instance.
     */
    val savedFilterJson: String? =
        secureSharedPreferences?.getString("activitiesFilter", "")
    /**
     * Scroll-triggered paging. handleTransactionResponse has already advanced offset to the next
     * unread item, so this just requests apiPageSize items from there over the startDate..endDate
     * range.
     */
    @JvmField
    var loadMoreListener = OnMoreListener { _, _, _ ->
        if (!isLastPage) {
            if (isNextPageAvailable) {
                Log.debug(TAG, "loadMoreListener : offset = $offset")
                Log.debug(TAG, "loadMoreListener : isNextPageAvailable = $isNextPageAvailable")
                Log.debug(TAG, "loadMoreListener : startDate = $startDate")
                Log.debug(TAG, "loadMoreListener : endDate = $endDate")
                viewModel.loadAllTransactions(requireContext(), startDate, endDate, offset, apiPageSize)
            }
        } else {
            Log.debug(TAG, "Paging is last Page")
        }
    }

    override fun getViewModelClass(): Class<ActivitiesViewModel> {
        return ActivitiesViewModel::class.java
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentActivitiesBinding {
        return FragmentActivitiesBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        val selectedTabIndex = HomeMainActivity.selectedTabIndex
        // The TypeToken keeps the generic List type for Gson. An empty string, the getString
        // default, leaves the current list unchanged.
        if (savedFilterJson != null && !savedFilterJson.isEmpty()) {
            filterByTypeDefaultList = Gson().fromJson(
                savedFilterJson,
                object : TypeToken<List<ActivitiesFilterData>>() {}.type
            )
        }
        // Screen tracking happens only when HomeMainActivity reports tab index 4. Each filter maps
        // to its own screen name, and SEND_RECEIVE_VOUCHERS or any other value records nothing.
        if (selectedTabIndex == 4) {
            if (filterId == VoucherCategory.ALL.value) viewModel.trackScreen("Screen_Activities_List")
            else if (filterId == VoucherCategory.SFE_DOLLAR.value) viewModel.trackScreen("Screen_Activities_List_LoyaltyPointsWallet")
            else if (filterId == VoucherCategory.USED_VOUCHERS.value) viewModel.trackScreen("Screen_Activities_List_VoucherWallet")
            else if (filterId == VoucherCategory.RECEIPTS.value) viewModel.trackScreen("Screen_Activities_List_Receipts")
            else if (filterId == VoucherCategory.SFE_PARK_DOLLAR.value) viewModel.trackScreen("Screen_Activities_List_ParkingWallet")
            else if (filterId == VoucherCategory.PAYMENT.value) viewModel.trackScreen("Screen_Activities_List_OrderPayments")
        }
        val filterListText = filterByTypeDefaultList.toString()
        // The logger is created on demand before the cast; the cast throws ClassCastException if
        // Log.logger was set to something that is not a Log.LogInterface.
        if (Log.logger == null) {
            Log.logger = AppLogger()
        }
        (Log.logger as Log.LogInterface).d("onResume :: mFilterByTypeDefaultlist ::", filterListText)
    }

    /**
     * Observers use the view lifecycle owner, so they stay tied to this view rather than to the
     * hosting activity.
     */
    override fun onViewCreated(view: View) {
        try {
            // Assigned before the observers so the companion's instance reflects the newest view.
            instance = this
            initView()
            // Only the all-transactions stream is handled inline. Receipts and payments share
            // ActivitiesResponseObserver, told apart by the second argument 0 or 1.
            viewModel.allTransactions.observe(viewLifecycleOwner) { handleTransactionResponse(it) }
            viewModel.voucherTransactions.observe(viewLifecycleOwner, ActivitiesCallbacks(this))
            viewModel.giftedVoucherHistory.observe(viewLifecycleOwner, CallbackDispatcher(8, this))
            viewModel.carparkTransactions.observe(viewLifecycleOwner, CarparkTransactionObserver(this))
            viewModel.receiptTransactions.observe(viewLifecycleOwner, ActivitiesResponseObserver(this, 0))
            viewModel.paymentTransaction.observe(viewLifecycleOwner, ActivitiesResponseObserver(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Cleared only if it still points here, so a newer fragment that set instance afterwards
        // keeps its reference.
        if (instance === this) {
            instance = null
        }
        super.onDestroyView()
    }

    /**
     * Initialize the View
     */
    private fun initView() {
        try {
            if (Log.logger == null) {
                Log.logger = AppLogger()
            }
            (Log.logger as Log.LogInterface).d(TAG, "initView")
            binding.rvActivities.setLayoutManager(LinearLayoutManager(requireContext()))
            // These padding values are raw pixels, not dp.
            binding.rvActivities.recyclerView.setPadding(0, 20, 0, 250)
            // Assigning the lateinit dates here ensures loadMoreListener and
            // handleTransactionResponse never read them uninitialised; loadFilteredTransactions
            // recomputes them on every filter load.
            startDate30days = getStartDate30Days()
            endDate30days = getEndDate()
            endDate = getEndDate()
            startDate = getStartDate()
            // Pull-to-refresh on the wallet layout is handled by CarparkTransactionObserver.
            binding.srlWallet.refreshListener = CarparkTransactionObserver(this)
            binding.llFilter.setOnClickListener(ViewClickListener(1, this))
            // AndroidX rejects activity-result registration once a fragment is past CREATED, so
            // both launchers have to be registered in this view-creation path rather than at click
            // time.
            activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { ActivitiesCallbacks(this).onActivityResult(it) }
            mActivityResultGiftVoucher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { ReceiptTransactionObserver(this).onActivityResult(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides both the refresh layout and the activities container while the placeholder animates;
     * stopShimmer restores them.
     */
    fun startShimmer() {
        if (Log.logger == null) {
            Log.logger = AppLogger()
        }
        (Log.logger as Log.LogInterface).d(TAG, "startShimmer")
        binding.sflWallet.startShimmer()
        binding.sflWallet.visibility = View.VISIBLE
        binding.srlWallet.visibility = View.GONE
        binding.llActivities.visibility = View.GONE
    }

    fun stopShimmer() {
        binding.sflWallet.visibility = View.GONE
        binding.sflWallet.stopShimmer()
        binding.srlWallet.visibility = View.VISIBLE
        binding.llActivities.visibility = View.VISIBLE
        if (Log.logger == null) {
            Log.logger = AppLogger()
        }
        (Log.logger as Log.LogInterface).d(TAG, "stopShimmer")
    }

    override fun onItemClick(view: View, i: Int) {
        // Taps on an empty list are ignored.
        if (transactions.size > 0) {
            // Rows are matched on the VoucherCategory constant itself, while filterId holds its
            // .value. Every branch applies the same 1000 ms debounce: a tap at 5000 ms followed by
            // one at 5600 ms opens one screen, and one at 6200 ms opens another.
            if (transactions[i].type == VoucherCategory.SFE_PARK_DOLLAR) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val transactionDetails = Intent(requireContext(), CarparkTransactionDetailActivity::class.java)
                transactionDetails.putExtra("data", transactions[i])
                startActivity(transactionDetails)
            } else if (transactions[i].type == VoucherCategory.SFE_DOLLAR || transactions[i].type == VoucherCategory.USED_VOUCHERS) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val transactionDetails = Intent(requireContext(), PointsTransactionDetailActivity::class.java)
                transactionDetails.putExtra("list", transactions[i].itemCodeList)
                transactionDetails.putExtra("data", transactions[i])
                startActivity(transactionDetails)
            } else if (transactions[i].type == VoucherCategory.SEND_RECEIVE_VOUCHERS) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val transactionDetails = Intent(requireContext(), GiftVoucherDetailsActivity::class.java)
                transactionDetails.putExtra("data", transactions[i].giftedVouchersData)
                transactionDetails.putExtra("type", transactions[i].ref1)
                // Gift-voucher details are launched for a result, unlike the other detail screens.
                mActivityResultGiftVoucher.launch(transactionDetails)
            } else if (transactions[i].type == VoucherCategory.RECEIPTS) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val transactionDetails = Intent(requireContext(), ReceiptTransactionDetailActivity::class.java)
                transactionDetails.putExtra("data", transactions[i])
                startActivity(transactionDetails)
            } else if (transactions[i].type == VoucherCategory.PAYMENT) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val homeintent = Intent(requireContext(), PaymentLandingActivity::class.java)
                // A payment row opens the payment landing screen with its slug as orderId and its
                // itemCode as voucherCode.
                homeintent.putExtra("orderId", transactions[i].slug)
                homeintent.putExtra("voucherCode", transactions[i].itemCode)
                homeintent.putExtra("isFrom", "activities")
                startActivity(homeintent)
            } else {
                // An unmatched type opens nothing and skips the transition below.
                return
            }
            // Runs only after a detail screen was actually started.
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Cleanup on Stop
     */
    override fun onStop() {
        // Each pending flag survives only if the filter is ALL and the flag was already set; any
        // other filter forces it false.
        isAllPending = filterId == VoucherCategory.ALL.value && isAllPending
        isSfePending = filterId == VoucherCategory.ALL.value && isSfePending
        isVoucherApiCall = filterId == VoucherCategory.ALL.value && isVoucherApiCall
        isReceiptPending = filterId == VoucherCategory.ALL.value && isReceiptPending
        isVoucherIssuePending = filterId == VoucherCategory.ALL.value && isVoucherIssuePending
        // With both flags false, loadMoreListener does nothing until the next response
        // re-evaluates paging.
        isNextPageAvailable = false
        isLastPage = false
        super.onStop()
    }

    /**
     * Identical to onStop, so the flags, apart from a pending ALL chain, are already
     * cleared when the fragment is only paused.
     */
    override fun onPause() {
        isAllPending = filterId == VoucherCategory.ALL.value && isAllPending
        isSfePending = filterId == VoucherCategory.ALL.value && isSfePending
        isVoucherApiCall = filterId == VoucherCategory.ALL.value && isVoucherApiCall
        isReceiptPending = filterId == VoucherCategory.ALL.value && isReceiptPending
        isVoucherIssuePending = filterId == VoucherCategory.ALL.value && isVoucherIssuePending
        isNextPageAvailable = false
        isLastPage = false
        super.onPause()
    }

    /**
     * Recomputes the date ranges, sets the pending and paging flags for the chosen filter, and
     * issues exactly one view-model load. A filterId matching no branch loads nothing.
     */
    fun loadFilteredTransactions() {
        startDate30days = getStartDate30Days()
        endDate30days = getEndDate()
        endDate = getEndDate()
        startDate = getStartDate()
        Log.debug(TAG, "filterId => $filterId")
        Log.debug(TAG, "Start 30 Days => $startDate30days")
        Log.debug(TAG, "end 30 Days => $endDate30days")
        Log.debug(TAG, "startDate => $startDate")
        Log.debug(TAG, "endDate => $endDate")
        when {
            // ALL fetches the whole 30-day window in one request of 99999 items. isLastPage then
            // disables scroll paging, and isVoucherApiCall makes the response chain the voucher
            // load.
            filterId == VoucherCategory.ALL.value -> {
                offset = 0
                voucherPage = 0
                parkingPage = 0
                receiptPage = 0
                isAllPending = true
                isSfePending = true
                isVoucherApiCall = true
                isReceiptPending = true
                isVoucherIssuePending = true
                isLastPage = true
                Log.debug(TAG, "filterLoadAPI : All => getAllTransactions")
                viewModel.loadAllTransactions(requireContext(), startDate30days, endDate30days, offset, 99999)
            }

            // Uses the current offset, which this branch does not reset, with apiPageSize over
            // startDate..endDate. isLastPage false allows scroll paging.
            filterId == VoucherCategory.SFE_DOLLAR.value -> {
                isAllPending = false
                isSfePending = false
                isVoucherApiCall = false
                isReceiptPending = false
                isVoucherIssuePending = false
                isLastPage = false
                Log.debug(TAG, "filterLoadAPI : SFE\$ => getAllTransactions")

                viewModel.loadAllTransactions(requireContext(), startDate, endDate, offset, apiPageSize)
            }

            filterId == VoucherCategory.USED_VOUCHERS.value -> {
                isAllPending = false
                isSfePending = false
                isVoucherApiCall = false
                isReceiptPending = false
                isVoucherIssuePending = false
                isLastPage = false
                viewModel.loadVoucherTransactions(requireContext(), startDate, endDate, voucherPage, apiPageSize)
            }

            // Gifted-voucher history takes no dates or paging values.
            filterId == VoucherCategory.SEND_RECEIVE_VOUCHERS.value -> {
                isAllPending = false
                isSfePending = false
                isVoucherApiCall = false
                isReceiptPending = false
                isVoucherIssuePending = false
                isLastPage = false
                viewModel.loadGiftedVoucherHistory(requireContext())
            }

            filterId == VoucherCategory.RECEIPTS.value -> {
                isAllPending = false
                isSfePending = false
                isVoucherApiCall = false
                isReceiptPending = false
                isVoucherIssuePending = false
                isLastPage = false
                viewModel.loadReceiptTransactions(requireContext(), startDate, endDate, receiptPage, apiPageSize)
            }

            filterId == VoucherCategory.SFE_PARK_DOLLAR.value -> {
                isAllPending = false
                isSfePending = false
                isVoucherApiCall = false
                isReceiptPending = false
                isVoucherIssuePending = false
                isLastPage = false
                viewModel.loadCarparkTransactions(requireContext(), startDate, endDate, parkingPage, apiPageSize)
            }

            filterId == VoucherCategory.PAYMENT.value -> {
                isAllPending = false
                isSfePending = false
                isVoucherApiCall = false
                isReceiptPending = false
                isVoucherIssuePending = false
                isLastPage = false
                // Paged by paymentPage, with a fixed string as the third argument.
                viewModel.loadPaymentTransaction(paymentPage, requireContext(), "2")
            }
        }
    }

    /**
     * Processes one all-transactions response. It appends and filters rows, relabels points rows,
     * then either renders and sets up paging, or, while the ALL chain is pending, issues the
     * voucher load instead. Parse failures anywhere end up in the outer catch and stop processing
     * of the rest of this response.
     */
    private fun handleTransactionResponse(response: CustomTransactionResponse) {
        var salesRelatedTotal: Double
        try {
            if (response.success) {
                // Only allTransactions is reset on the first page. transactions keeps whatever it
                // already held (a refresh or a filter empties it first); new items are appended.
                if (offset == 0) {
                    allTransactions.clear()
                }
                val list = response.result.items
                allTransactions.addAll(response.result.items)
                // totalCount stays in step with allTransactions, which also holds dropped rows, so
                // paging counts every received item.
                totalCount = response.result.totalCount
                transactions.addAll(list)
                // Drop zero-point and voided entries
                for (i in list.indices) {
                    // The sign is stripped before parsing, so "-0.00" becomes 0.0 and is dropped,
                    // while "-15" becomes 15.0 and is kept. Rows are removed by equality from
                    // transactions only.
                    var pts = if (list[i].points.startsWith("-")) list[i].points
                        .substring(1) else list[i].points
                    val isZero = pts.toDouble() == 0.0
                    if (isZero || !isNullOrEmptyText(list[i].voidBy)) transactions.remove(list[i])
                }
                // The loop walks the whole list, earlier pages included, so previously built
                // labels are rebuilt on each response. Rows with an empty transactType or "VOUCHER
                // REDEMPTION" keep their existing type and labels.
                for (i in transactions.indices) {
                    if ((!isNullOrEmptyText(transactions[i].transactType)) && (transactions[i].transactType != "VOUCHER REDEMPTION")
                    ) {
                        var typeName: String
                        var symbol: String
                        // Maps the transaction type to its caption and display sign; an unknown
                        // type gets an empty caption and no sign.
                        when {
                            transactions[i].transactType == "SALES" || transactions[i].transactType == "RECEIPT" -> {
                                typeName = "Earned from approved receipt"
                                symbol = "+"
                            }

                            transactions[i].transactType == "VOUCHER ISSUANCE WITH POINTS" -> {
                                typeName = "Used for reward redemption"
                                symbol = "-"
                            }

                            transactions[i].transactType == "POINTS REDEMPTION" -> {
                                typeName = "Used for parking redemption"
                                symbol = "-"
                            }

                            transactions[i].transactType == "POINTS EXPIRY" -> {
                                typeName = "Expired"
                                symbol = "-"
                            }

                            transactions[i].transactType == "PLUS ADJUSTMENT" -> {
                                typeName = "Adjusted"
                                symbol = "+"
                            }

                            transactions[i].transactType == "MINUS ADJUSTMENT" -> {
                                typeName = "Adjusted"
                                symbol = "-"
                            }

                            transactions[i].transactType == "ADDITIONAL REWARDS" -> {
                                typeName = "Earned from bonus"
                                symbol = "+"
                            }

                            else -> {
                                typeName = ""
                                symbol = ""
                            }
                        }
                        // The label shows the magnitude with the sign from symbol. A "POINTS
                        // EXPIRY" row with points "-120" therefore reads "-" followed by
                        // formatPoints(120.0).
                        var pts = if (transactions[i].points.startsWith("-")) transactions[i].points
                            .substring(1) else transactions[i].points
                        // Related rows are added with their own signs, and unparsable values count
                        // as 0. A main value of 100 with related "20" and "-5" totals 115.
                        salesRelatedTotal = pts.toDouble()
                        if (transactions[i].salesRelatedTransactionList.size > 0) {
                            for (j in transactions[i].salesRelatedTransactionList.indices) {
                                val salesRelatedTransaction =
                                    transactions[i].salesRelatedTransactionList[j]
                                salesRelatedTotal += salesRelatedTransaction.points.toDoubleOrNull() ?: 0.0
                            }
                        }

                        // Every relabelled row becomes SFE_DOLLAR, so onItemClick opens the points
                        // detail screen for it.
                        transactions[i].type = VoucherCategory.SFE_DOLLAR
                        transactions[i].label1 =
                            symbol + formatPoints(salesRelatedTotal) + " " + cmsTextTwo.sfe
                        transactions[i].label2 = typeName

                        // Related rows get captions from the same mapping but no sign.
                        if (transactions[i].salesRelatedTransactionList.size > 0) {
                            for (j in transactions[i].salesRelatedTransactionList.indices) {
                                val salesRelatedTransaction =
                                    transactions[i].salesRelatedTransactionList[j]
                                when {
                                    salesRelatedTransaction.transactType == "SALES" || salesRelatedTransaction.transactType == "RECEIPT" -> {
                                        salesRelatedTransaction.typeName = "Earned from approved receipt"
                                    }

                                    salesRelatedTransaction.transactType == "VOUCHER ISSUANCE WITH POINTS" -> {
                                        salesRelatedTransaction.typeName = "Used for reward redemption"
                                    }

                                    salesRelatedTransaction.transactType == "POINTS REDEMPTION" -> {
                                        salesRelatedTransaction.typeName = "Used for parking redemption"
                                    }

                                    salesRelatedTransaction.transactType == "POINTS EXPIRY" -> {
                                        salesRelatedTransaction.typeName = "Expired"
                                    }

                                    salesRelatedTransaction.transactType == "PLUS ADJUSTMENT" -> {
                                        salesRelatedTransaction.typeName = "Adjusted"
                                    }

                                    salesRelatedTransaction.transactType == "MINUS ADJUSTMENT" -> {
                                        salesRelatedTransaction.typeName = "Adjusted"
                                    }

                                    salesRelatedTransaction.transactType == "ADDITIONAL REWARDS" -> {
                                        salesRelatedTransaction.typeName = "Earned from bonus"
                                    }

                                    else -> {
                                        salesRelatedTransaction.typeName = ""
                                    }
                                }
                            }
                        }

                        val transactDate = transactions[i].transactDate
                        val transactTime = transactions[i].transactTime
                        // The converted date is joined with "T", the time and a fixed +08:00
                        // offset, so time "14:30:00" yields the converted date followed by
                        // "T14:30:00+08:00", which formatDateTime then formats.
                        val asiaTransactDate = convertTransactDate(transactDate)
                        val d = "T"
                        val gmtFormatTransact = "$asiaTransactDate$d$transactTime+08:00"
                        transactions[i].labelDate = formatDateTime(gmtFormatTransact).toString()
                        // The spend is appended only when it is not exactly 0.0, as " · $"
                        // followed by the formatted amount.
                        if (transactions[i].spendingAmt == 0.0) {
                            transactions[i].label3 = formatDateTime(gmtFormatTransact).toString()
                        } else {
                            transactions[i].label3 = (formatDateTime(gmtFormatTransact).toString()
                                    + " \u00B7 \$" + formatAmount(transactions[i].spendingAmt))
                        }
                        transactions[i].label4 = transactions[i].transactOutletName
                        // The sort below parses date with toDate, so formatDateTime's text must
                        // match the pattern "dd MMM yyyy · hh:mma" in the default locale.
                        transactions[i].date = formatDateTime(gmtFormatTransact).toString()
                    }
                }

                Log.debug(TAG, "observeAllTransactionResponse => isVoucherAPICall = $isVoucherApiCall")

                // The rendering path runs only once the voucher chain is no longer pending. The
                // sort parses each date text with toDate, which throws on text that does not match
                // its pattern, and that sends control to the outer catch.
                if (!isVoucherApiCall) {
                    // Newest first
                    transactions.sortByDescending { it.date.toDate() }

                    binding.llNoData.visibility = View.GONE
                    binding.rvActivities.visibility = View.VISIBLE

                    // For ALL, this handler never creates or refreshes the adapter.
                    if (filterId != VoucherCategory.ALL.value) {
                        if (adapter == null) {
                            adapter = ActivitiesAdapter(requireContext(), transactions, this)
                            binding.rvActivities.adapter = adapter
                        } else {
                            adapter!!.notifyDataSetChanged()
                        }
                        stopShimmer()
                    }

                    // Paging example: totalCount 35 with 10 items received moves offset from 0 to
                    // 10 and arms the listener with a threshold of 2. This repeats until 35 items
                    // are held, when paging stops and the loader is hidden.
                    if (isLastPage) {
                        binding.rvActivities.removeMoreListener()
                    } else if (totalCount > allTransactions.size) {
                        isNextPageAvailable = true
                        offset += pageSize
                        binding.rvActivities.setupMoreListener(loadMoreListener, 2)
                    } else {
                        isNextPageAvailable = false
                        binding.rvActivities.removeMoreListener()
                        binding.aviLoaderScreen.visibility = View.GONE
                        Log.debug(TAG, "observeAllTransactionResponse => aviLoaderScreen = Gone")
                    }

                    Log.debug(TAG, "observeAllTransactionResponse => isNextPageAvailable = $isNextPageAvailable")

                    // With fewer than 10 visible rows and more pages left, the next page is
                    // fetched at once instead of waiting for a scroll. For example, a page of 10
                    // with 8 dropped leaves 2 rows: the scroll listener is removed, the loader is
                    // shown and the fetch continues. With 3 to 9 rows the listener is re-armed,
                    // and with 0 rows the shimmer keeps running.
                    if (isNextPageAvailable && (transactions.size == 0 || transactions.size < 10)) {
                        isAllPending = false
                        isSfePending = false
                        isVoucherApiCall = false
                        isReceiptPending = false
                        isVoucherIssuePending = false
                        isLastPage = false

                        if (transactions.size == 0) {
                            isSfeDisplayFlag = false
                        } else {
                            if (transactions.size <= 2) {
                                binding.rvActivities.removeMoreListener()
                                binding.aviLoaderScreen.visibility = View.VISIBLE
                                Log.debug(TAG, "observeAllTransactionResponse => aviLoaderScreen = VISIBLE")
                            } else {
                                binding.aviLoaderScreen.visibility = View.GONE
                                Log.debug(TAG, "observeAllTransactionResponse => aviLoaderScreen = GONE")
                                binding.rvActivities.setupMoreListener(loadMoreListener, 2)
                            }
                            isSfeDisplayFlag = true
                            binding.rvActivities.visibility = View.VISIBLE
                        }

                        Log.debug(TAG, "observeAllTransactionResponse => isSFEDisplayFlag = $isSfeDisplayFlag")

                        if (isSfeDisplayFlag) stopShimmer() else startShimmer()

                        // Both dates are recomputed before the immediate follow-up fetch.
                        endDate = getEndDate()
                        startDate = getStartDate()

                        Log.debug(TAG, "observeAllTransactionResponse => getAllTransactions")

                        viewModel.loadAllTransactions(requireContext(), startDate, endDate, offset, apiPageSize)
                    }

                    Log.debug(TAG, "List Size => observeAllTransactionResponse : ${transactions.size}")

                    // The empty state applies only to non-ALL filters.
                    if (filterId != VoucherCategory.ALL.value && transactions.size == 0) {
                        binding.llNoData.visibility = View.VISIBLE
                        binding.rvActivities.visibility = View.GONE
                        stopShimmer()
                    }
                    // Returning here keeps the voucher load below from running on the rendering
                    // path.
                    return
                }
            } else {
                // A failed response still triggers the voucher load while the ALL chain is
                // pending; otherwise it is ignored.
                if (!isVoucherApiCall) return
            }

            // One 99999-item voucher load over the 30-day window. The flag is cleared afterwards,
            // so each ALL load issues it once.
            viewModel.loadVoucherTransactions(
                requireContext(),
                startDate30days,
                endDate30days,
                voucherPage,
                99999
            )
            isVoucherApiCall = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The pattern, including the middle dot, and the device's default locale must match
     * formatDateTime's output. SimpleDateFormat.parse throws ParseException on text that does not
     * match.
     */
    fun String.toDate(): Date? {
        return SimpleDateFormat("dd MMM yyyy \u00B7 hh:mma", Locale.getDefault()).parse(this)
    }

    /** The context the payment observer (ActivitiesResponseObserver) builds its adapter with. */
    fun getActivityContext(): Context = requireContext()

    companion object {
        // The simple class name, used as the log tag.
        @JvmField
        val TAG: String = ActivitiesFragment::class.java.simpleName

        /**
         * Holds a static reference to the fragment whose view was created most recently; null
         * once that view is destroyed.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: ActivitiesFragment? = null

        /**
         * The sort key of the date comparators (ActivityDateComparator*): a row's date text, with
         * or without the time ("dd MMM yyyy · hh:mma" or "dd MMM yyyy"), as a Date; null when it
         * can't be read.
         */
        @JvmStatic
        fun parseDate(date: String?): Date? = com.bribemex.utils.parseDate(date)

        /** ActivitiesResponseObserver (source 0) hands receipt responses on to their handler. */
        @JvmStatic
        fun handleReceiptResponse(fragment: ActivitiesFragment, response: CustomTransactionResponse) =
            ReceiptTransactionObserver(fragment).onChanged(response)
    }
}
