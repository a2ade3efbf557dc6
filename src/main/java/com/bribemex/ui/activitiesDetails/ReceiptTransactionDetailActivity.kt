/*
 * Shows the receipts of one transaction. It starts with a shimmer placeholder, requests the
 * receipt items for the transaction passed in the "data" extra, and swaps the placeholder for a
 * list once a successful response is observed. The outlet-detail live data fills the header and
 * info bindings. Tapping a row opens that receipt's first image, with taps throttled to one per
 * second, and `receipts` backs those taps by position.
 */
package com.bribemex.ui.activitiesDetails

import app.adapter.ReceiptAdapter
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShimmerDetailBinding
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.CustomTransactionResponse
import com.bribemex.data.model.ReceiptItemsResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import listeners.OnItemClickListener

class ReceiptTransactionDetailActivity :
    BaseAppCompatActivity<ReceiptDetailViewModel>(), OnItemClickListener {

    /**
     * Time of the last accepted tap on the elapsedRealtime clock; starting at 0 lets the first tap
     * through.
     */
    private var lastClickTime: Long = 0
    lateinit var mBinding: ShimmerDetailBinding
    var adapter: ReceiptAdapter? = null
    var selectedItem: CustomTransactionResponse.Result.Item = CustomTransactionResponse.Result.Item()
    /**
     * Looked up by the clicked row position, so its order must match the adapter's rows; every
     * successful response appends to it.
     */
    var receipts = ArrayList<ReceiptItemsResponse.Result.Receipt>()
    var cmsText: ConfigResponse.Result.CmsText = getCmsText()
    var cmsTextTwo: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()
    var cmsTextThree: ConfigResponse.Result.CmsTextThree = getCmsTextThree()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ShimmerDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupToolbar("")
        // The launching intent must carry a CustomTransactionResponse.Result.Item under "data"; if
        // the extra is missing, the cast throws.
        selectedItem = intent.getSerializableExtra("data") as CustomTransactionResponse.Result.Item
        showLoading()

        // Request the receipt details; the repository posts the response into the items live data
        val model = getViewModel()
        val repository = model.repository
        val configResponse = model.receiptItemsLiveData
        val client = NetworkClient(this, false)
        // The request is only performed when the client returns a call object, and its result goes
        // to the repository tagged with receiptItemsRequestCode.
        val receiptDetailTransactions =
            client.initRetrofitClient().getReceiptDetailTransactions(selectedItem.id)
        if (receiptDetailTransactions != null) {
            client.performCall(receiptDetailTransactions, repository.receiptItemsRequestCode, repository)
        }
        repository.receiptItemsLiveData = configResponse

        // ✅ Observe API response
        getViewModel().receiptItemsLiveData.observe(this, Observer { itemsResponse ->

            if (itemsResponse.success) {

                // The list is only built and the placeholder only hidden on a successful response;
                // a failed one leaves the shimmer showing.
                runOnUiThread {
                    showContent()
                    adapter = ReceiptAdapter(
                        this,
                        itemsResponse.result.receipts,
                        this
                    )
                    // The adapter gets the transaction details from the same response as its
                    // receipt rows.
                    adapter?.transactionDetails = itemsResponse.result.transactionDetails
                    receipts.addAll(itemsResponse.result.receipts)
                    mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
                    mBinding.recyclerView.adapter = adapter
                }
            }
        })

        // The transaction type goes to the header binding and the whole outlet result goes to the
        // info binding.
        getViewModel().outletDetailLiveData.observe(this) { output ->
            mBinding.headerValue = output.result.txnType
            mBinding.infoValue = output.result
        }
        // The detail texts and one outlet lookup per receipt; each outlet's name goes to its receipts.
        getViewModel().receiptItemsLiveData.observe(this, callbacks.CallbackDispatcher(9, this))
        getViewModel().outletDetailLiveData.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(3, this))
    }

    override fun getViewModelClass(): Class<ReceiptDetailViewModel> =
        ReceiptDetailViewModel::class.java

    override fun onItemClick(view: View, position: Int) {
        // Example: if a tap was accepted at 4500 ms, a tap at 5000 ms (500 < 1000) is dropped and
        // a tap at 5600 ms is accepted. The time is stored before the image check, so tapping a
        // receipt with no image still starts a new one-second window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return // Ignore if clicked within 1 second
        }
        lastClickTime = SystemClock.elapsedRealtime()
        val intent = Intent(this, ReceiptImageActivity::class.java)
        // Only the first image URL is opened; a receipt with no image URLs opens nothing.
        val imageUrl = receipts[position].imageUrls.firstOrNull() ?: return
        intent.putExtra("image_url", imageUrl)
        startActivity(intent)
    }

    /**
     * Hides the scroll content while the placeholder animates, until showContent reverses both.
     */
    fun showLoading() {
        mBinding.shimmerLayout.startShimmer()
        mBinding.shimmerLayout.visibility = View.VISIBLE
        mBinding.scrollView.visibility = View.GONE
    }

    fun showContent() {
        mBinding.shimmerLayout.visibility = View.GONE
        mBinding.shimmerLayout.stopShimmer()
        mBinding.scrollView.visibility = View.VISIBLE
    }
}
