/*
 * Handles two asynchronous results for the activities screen: a filter choice returned from
 * another activity, and pages of transactions delivered through an observed stream. An accepted
 * filter result replaces the fragment's filter list, saves it as JSON, empties the shown
 * transactions, adopts the first selected filter, resets every page counter and asks for a reload.
 * Each response page is appended to the same list, has voided entries dropped and voucher
 * redemptions relabelled, and is then sorted, shown and wired for loading more. All state lives on
 * the fragment, so the two callbacks cooperate through its fields.
 */
package app.activities

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.bribemex.data.model.CustomTransactionResponse
import com.bribemex.ui.activities.ActivitiesFragment
import com.bribemex.utils.formatAmount
import com.bribemex.utils.convertTransactDate
import com.bribemex.utils.isNullOrEmptyText
import com.bribemex.utils.formatDateTime
import com.bribemex.utils.secureSharedPreferences
import app.login.AppLog
import voucher.types.VoucherCategory

/**
 * Keeps no state of its own; both callbacks use fragment.binding and requireContext(), so they
 * depend on the fragment still having its view and context when they run.
 */
class ActivitiesCallbacks(private val fragment: com.bribemex.ui.activities.ActivitiesFragment) :
        ActivityResultCallback<ActivityResult>, Observer<CustomTransactionResponse> {

    /**
     * Any result code other than RESULT_OK leaves the filters, list and paging exactly as they
     * were.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.binding.shimmerLayout.hideShimmer()
            // Clearing before addAll makes the list equal to the returned extra rather than a
            // merge with older filters.
            fragment.filterList.clear()
            fragment.filterList.addAll(
                    result.data?.getParcelableArrayListExtra(fragment.SORT_TYPE_KEY)!!
            )
            // The secure editor encrypts the value before storing it
            secureSharedPreferences
                    ?.SecureEditor()
                    ?.putString(
                            "selectedFilterArray",
                            Gson().toJson(fragment.filterList)
                    )
                    ?.apply()
            // Emptied here because onChanged only appends, so without this the reloaded results
            // would follow the rows of the previous filter.
            fragment.transactions.clear()
            fragment.adapter?.notifyDataSetChanged()

            // The first selected entry wins; if none is selected, the title and filterId keep
            // their previous values.
            for (i in 0 until fragment.filterList.size) {
                if (fragment.filterList[i].isSelected) {
                    fragment.binding.titleText.setText(fragment.filterList[i].label)
                    fragment.filterId = fragment.filterList[i].id
                    break
                }
            }

            fragment.startShimmer()
            // A fresh layout manager scrolled to position 0 makes the reloaded list start from the
            // top.
            val layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.recyclerView.setLayoutManager(layoutManager)
            layoutManager.scrollToPosition(0)
            // Page counters are reset ahead of the reload; paymentPage restarts at 1 while the
            // others restart at 0.
            fragment.offset = 0
            fragment.voucherPage = 0
            fragment.parkingPage = 0
            fragment.receiptPage = 0
            fragment.paymentPage = 1
            fragment.loadFilteredTransactions()
        }
    }

    override fun onChanged(response: CustomTransactionResponse) {
        try {
            // For the used-vouchers filter the shimmer is hidden on every response, successful or
            // not.
            if (fragment.filterId == VoucherCategory.USED_VOUCHERS.value) {
                fragment.binding.shimmerLayout.hideShimmer()
            }

            if (response.success) {
                val items = response.result.items
                // The whole page is appended first, then each item with a non-empty voidBy is
                // removed again by equality.
                fragment.transactions.addAll(response.result.items)
                val responseSize = items.size
                // Voided transactions are not shown
                for (i in 0 until responseSize) {
                    if (!isNullOrEmptyText(items[i].voidBy)) {
                        fragment.transactions.remove(items[i])
                    }
                }
                // Walks the entire accumulated list, not just the new page, so rows from earlier
                // pages are relabelled on every response.
                for (i in 0 until fragment.transactions.size) {
                    var voucherTransaction: String = ""

                    // Only an exact, case-sensitive match of this type string is treated as a
                    // voucher redemption; other rows keep their labels.
                    if (!isNullOrEmptyText(fragment.transactions[i].transactType) &&
                                    fragment.transactions[i].transactType.equals(
                                            "VOUCHER REDEMPTION"
                                    )
                    ) {

                        fragment.transactions[i].type = VoucherCategory.USED_VOUCHERS
                        fragment.transactions[i].label1 =
                                fragment.cmsTextThree.used_vouchers
                        // Builds "<formatted date>T<time>+08:00", an ISO-8601-style timestamp with
                        // a fixed offset for formatDateTime.
                        voucherTransaction =
                                convertTransactDate(fragment.transactions[i].transactDate).toString() +
                                        "T" +
                                        fragment.transactions[i].transactTime +
                                        "+08:00"
                        // A zero amount leaves label3 as the date alone; 12.5 gives the date
                        // followed by " · $" and formatAmount(12.5).
                        val parsedSpending = fragment.transactions[i].spendingAmt != 0.0

                        fragment.transactions[i].labelDate =
                                formatDateTime(voucherTransaction).toString()

                        fragment.transactions[i].label3 =
                                if (parsedSpending) {
                                    formatDateTime(voucherTransaction).toString() +
                                            " · $" +
                                            formatAmount(fragment.transactions[i].spendingAmt)
                                } else {
                                    formatDateTime(voucherTransaction).toString()
                                }

                        fragment.transactions[i].label4 =
                                fragment.transactions[i].transactOutletName

                        fragment.transactions[i].date =
                                formatDateTime(voucherTransaction).toString()
                    }
                }
                AppLog.d(
                        ActivitiesFragment.Companion.TAG,
                        logText = "List Size => observeVoucherTransactionResponse : ${fragment.transactions.size}"
                )

                // While a receipt load is pending, rendering is skipped and the gifted voucher
                // history is requested instead, and the flag is cleared so the next response is
                // shown.
                if (!fragment.isReceiptPending) {
                    fragment.stopShimmer()
                    // Sorting runs only when there are at least two rows to order.
                    if (fragment.transactions.size > 1)
                            fragment.transactions.sortWith(ActivityDateComparatorFive<Any>(fragment))
                    if (fragment.transactions.size == 0) {
                        fragment.binding.emptyView.setVisibility(View.VISIBLE)
                        fragment.binding.recyclerView.setVisibility(View.GONE)
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE)
                        fragment.binding.recyclerView.setVisibility(View.VISIBLE)
                    }
                    // The adapter is created or refreshed here only for filters other than ALL.
                    if (fragment.filterId != VoucherCategory.ALL.value) {
                        if (fragment.adapter == null) {
                            fragment.adapter =
                                    ActivitiesAdapter(
                                            fragment.requireContext(),
                                            fragment.transactions,
                                            fragment
                                    )
                            fragment.binding.recyclerView.setAdapter(fragment.adapter)
                        } else {
                            fragment.adapter?.notifyDataSetChanged()
                        }
                    }
                    if (fragment.isLastPage) {
                        fragment.binding.recyclerView.setOnMoreListener(null)
                    } else {
                        // With totalCount 45, 20 rows held and pageSize 20, voucherPage advances
                        // by 20 and load-more stays on; once 45 rows are held the listener is
                        // removed.
                        fragment.totalCount = response.result.totalCount
                        if (fragment.totalCount <= fragment.transactions.size) {
                            fragment.binding.recyclerView.setOnMoreListener(null)
                        } else {
                            fragment.voucherPage += fragment.pageSize
                            fragment.binding.recyclerView.setOnMoreListener(fragment.loadMoreListener)
                            // Passes 2 as the threshold for the list's load-more trigger.
                            fragment.binding.recyclerView.setNumberBeforeMoreIsCalled(2)
                        }
                    }
                } else {
                    fragment.viewModel.loadGiftedVoucherHistory(fragment.requireContext())
                    fragment.isReceiptPending = false
                }
            } else {
                // A failed response still advances to the gifted voucher history when a receipt
                // load is pending, so that request is still made.
                if (fragment.isReceiptPending) {
                    fragment.viewModel.loadGiftedVoucherHistory(fragment.requireContext())
                    fragment.isReceiptPending = false
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, leaving the list and views as they were when
            // it was thrown.
            e.printStackTrace()
        }
    }
}
