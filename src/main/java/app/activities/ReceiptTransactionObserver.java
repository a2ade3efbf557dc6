/*
 * Turns receipt transaction responses into list rows and reloads the list after a launched
 * activity returns. onActivityResult, on RESULT_OK, clears the fragment's shared transactions
 * list, resets all page counters and starts loadFilteredTransactions again. onChanged appends the
 * response items and labels each item that has a processing status. It then either starts the
 * payment load when isVoucherIssuePending is set, or sorts, shows the list or empty view, attaches
 * the adapter and arms paging. The parking observer can start this load, in which case the receipt
 * items join the parking items already in the list.
 */
package app.activities;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentActivitiesBinding;
import kotlin.collections.CollectionsKt;
import app.login.AppLog;
import com.bribemex.data.model.CustomTransactionResponse;
import com.bribemex.ui.activities.ActivitiesFragment;
import com.bribemex.ui.activities.ActivitiesViewModel;
import com.bribemex.utils.UtilsKt;

import voucher.types.VoucherCategory;

public final class ReceiptTransactionObserver implements ActivityResultCallback, Observer {
    public final ActivitiesFragment fragment;

    public ReceiptTransactionObserver(ActivitiesFragment activitiesFragment) {
        this.fragment = activitiesFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivitiesFragment this$0 = fragment;
        ActivityResult result = (ActivityResult) obj;
        String str = ActivitiesFragment.TAG;
        // -1 is Activity.RESULT_OK. Any other result code leaves the list as it is.
        if (result.getResultCode() == -1) {
            this$0.transactions.clear();
            RecyclerView.Adapter<?> adapter = this$0.adapter;
            // The adapter is told the list is now empty before the reload, so it does not keep
            // rows for removed items.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this$0.offset = 0;
            this$0.voucherPage = 0;
            this$0.parkingPage = 0;
            this$0.receiptPage = 0;
            this$0.paymentPage = 1;
            this$0.startShimmer();
            this$0.loadFilteredTransactions();
        }
    }

    @Override
    public final void onChanged(Object t) {
        ActivitiesFragment this$0 = fragment;
        CustomTransactionResponse customTransactionResponse = (CustomTransactionResponse) t;
        String str = ActivitiesFragment.TAG;
        try {
            if (this$0.filterId == VoucherCategory.RECEIPTS.getValue()) {
                ((FragmentActivitiesBinding) this$0.getBinding()).srlWallet.finishRefresh();
            }
            // There is no success check here. If reading the result throws, the catch refreshes
            // the adapter and stops the shimmer.
            this$0.transactions.addAll(customTransactionResponse.getResult().getItems());
            int size = this$0.transactions.size();
            for (int i = 0; i < size; i++) {
                if (!UtilsKt.isNullOrEmptyText(this$0.transactions.get(i).getProcessingStatus())) {
                    String processingStatus = this$0.transactions.get(i).getProcessingStatus();
                    String str2 = "2.0";
                    String str3 = "";
                    // Status "0.0" maps to pending, "1.0" to approved (read from cmsText, not
                    // cmsTextTwo) and "2.0" to rejected. Any other status leaves the suffix empty,
                    // so label1 becomes the receipt text followed by a lone space.
                    if (processingStatus.equals("0.0")) {
                        str3 = this$0.cmsTextTwo.getPending();
                    } else if (this$0.transactions.get(i).getProcessingStatus().equals("1.0")) {
                        str3 = this$0.cmsText.getApproved();
                    } else if (this$0.transactions.get(i).getProcessingStatus().equals(str2)) {
                        str3 = this$0.cmsTextTwo.getRejected();
                    }
                    this$0.transactions.get(i).setType(VoucherCategory.RECEIPTS);
                    this$0.transactions.get(i).setLabel1(this$0.cmsTextTwo.getReceipt() + " " + str3);
                    this$0.transactions.get(i).setLabel2("S$ " + UtilsKt.formatAmount(this$0.transactions.get(i).getDeclaredAmount()));
                    this$0.transactions.get(i).setLabel3(this$0.cmsTextThree.getSubmitted() + ": " + UtilsKt.formatDateTime(this$0.transactions.get(i).getSubmissionDateTime()));
                    // This date uses formatDate, and it is the value the sort comparator
                    // parses.
                    this$0.transactions.get(i).setDate(String.valueOf(UtilsKt.formatDate(this$0.transactions.get(i).getSubmissionDateTime())));
                }
            }
            String str4 = ActivitiesFragment.TAG;
            AppLog.logDebug(str4, "List Size => observeReceiptTransactionResponse : " + this$0.transactions.size());
            // In a chained load, the payment request starts and the method returns before sorting,
            // display or paging.
            if (this$0.isVoucherIssuePending) {
                ActivitiesViewModel viewModel = (ActivitiesViewModel) this$0.getViewModel();
                Context requireContext = this$0.requireContext();
                viewModel.loadPaymentTransaction(this$0.paymentPage, requireContext, "1");
                this$0.isVoucherIssuePending = false;
                return;
            }
            if (this$0.transactions.size() > 1) {
                CollectionsKt.sortWith(this$0.transactions, new ActivityDateComparatorFour(this$0));
            }
            AppLog.logDebug(str4, "List Size => observeReceiptTransactionResponse - end : " + this$0.transactions.size());
            if (this$0.transactions.size() == 0) {
                ((FragmentActivitiesBinding) this$0.getBinding()).llNoData.setVisibility(0);
                ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setVisibility(8);
            } else {
                ((FragmentActivitiesBinding) this$0.getBinding()).llNoData.setVisibility(8);
                ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setVisibility(0);
            }
            // Unlike the parking observer, the adapter is attached or refreshed whatever filter is
            // active.
            RecyclerView.Adapter<?> adapter = this$0.adapter;
            if (adapter == null) {
                Context requireContext2 = this$0.requireContext();
                this$0.adapter = new ActivitiesAdapter(requireContext2, this$0.transactions, this$0);
                ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setAdapter(this$0.adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (this$0.isLastPage) {
                // isLastPage is reset here, so the next receipt response pages normally again.
                this$0.isLastPage = false;
                ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setOnMoreListener(null);
            } else {
                this$0.totalCount = customTransactionResponse.getResult().getTotalCount();
                if (this$0.totalCount > this$0.transactions.size()) {
                    // receiptPage moves forward by pageSize as an offset: 50 total, 20 listed and
                    // pageSize 20 turn receiptPage from 0 to 20.
                    this$0.receiptPage += this$0.pageSize;
                    ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setOnMoreListener(this$0.loadMoreListener);
                    ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setNumberBeforeMoreIsCalled(2);
                } else {
                    ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setOnMoreListener(null);
                }
            }
            // Skipped when the payment chain returned early; the catch below also stops it.
            this$0.stopShimmer();
        } catch (Exception e) {
            e.printStackTrace();
            // After an error, the adapter is still refreshed with whatever items were added before
            // the failure, and the shimmer is stopped.
            RecyclerView.Adapter<?> adapter = this$0.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this$0.stopShimmer();
        }
    }
}
