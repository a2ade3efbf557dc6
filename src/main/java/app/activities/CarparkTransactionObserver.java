/*
 * Turns a parking-credit transaction response into list rows for the activities fragment and
 * handles pull-to-refresh. onChanged appends the response items to the fragment's shared
 * transactions list and fills display labels on each item that has a mode. It then either starts
 * the receipt load in the chain, when isSfePending is set, or sorts the list, shows it or the
 * empty view, and arms paging. onRefresh resets every page counter and clears the list before
 * loadFilteredTransactions, so the next responses arrive into an empty list. All state it reads
 * and writes lives on the fragment.
 */
package app.activities;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentActivitiesBinding;
import kotlin.collections.CollectionsKt;
import app.login.AppLog;
import app.refresh.RefreshListener;
import com.bribemex.data.model.CustomTransactionResponse;
import com.bribemex.ui.activities.ActivitiesFragment;
import com.bribemex.ui.activities.ActivitiesViewModel;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.utils.UtilsKt;

import voucher.types.VoucherCategory;

public final class CarparkTransactionObserver implements RefreshListener, Observer {
    public final ActivitiesFragment fragment;

    public CarparkTransactionObserver(ActivitiesFragment activitiesFragment) {
        this.fragment = activitiesFragment;
    }

    @Override
    public final void onChanged(Object t) {
        ActivitiesFragment this$0 = fragment;
        CustomTransactionResponse customTransactionResponse = (CustomTransactionResponse) t;
        String str = ActivitiesFragment.TAG;
        try {
            // This response ends the pull-to-refresh indicator only when the park-dollar filter is
            // active.
            if (this$0.filterId == VoucherCategory.SFE_PARK_DOLLAR.getValue()) {
                ((FragmentActivitiesBinding) this$0.getBinding()).srlWallet.finishRefresh();
            }
            // Failed responses add nothing to the list. Their only effect is the payment load in
            // the else branch below.
            if (customTransactionResponse.getSuccess()) {
                this$0.transactions.addAll(customTransactionResponse.getResult().getItems());
                int size = this$0.transactions.size();
                // The loop walks the whole list, including items kept from earlier pages or other
                // loads, so every item with a non-empty mode is relabelled as parking credit here.
                for (int i = 0; i < size; i++) {
                    if (!UtilsKt.isNullOrEmptyText(this$0.transactions.get(i).getMode())) {
                        String string;
                        String mode;
                        // Modes EARNED, IN and PLUS ADJ get sign "+", while MINUS ADJ, TRANSFER
                        // and REDEEMED get "-". Any other mode gets an empty sign and an empty
                        // description.
                        if (this$0.transactions.get(i).getMode().equals("EARNED")) {
                            mode = "Earned parking credit";
                            string = "+";
                        } else if (this$0.transactions.get(i).getMode().equals("IN")) {
                            mode = "Received parking credit";
                            string = "+";
                        } else if (this$0.transactions.get(i).getMode().equals("PLUS ADJ")) {
                            string = "+";
                            mode = "Adjusted parking credit";
                        } else {
                            if (!this$0.transactions.get(i).getMode().equals("MINUS ADJ")) {
                                if (this$0.transactions.get(i).getMode().equals("TRANSFER")) {
                                    string = "-";
                                    mode = "Transferred parking credit";
                                } else {
                                    if (this$0.transactions.get(i).getMode().equals("REDEEMED")) {
                                        string = "-";
                                        mode = "Used parking credit";
                                    } else {
                                        string = "";
                                        mode = "";
                                    }
                                }
                            } else {
                                string = "-";
                                mode = "Adjusted parking credit";
                            }
                        }
                        // If the value's text already starts with a sign, the label uses the
                        // formatted amount alone. Otherwise the mode's sign is prefixed: value 5
                        // with mode REDEEMED gives "-", the formatted 5, a space and the park-unit
                        // text. If the value's text is empty, substring throws and the catch below
                        // drops the rest of this update.
                        String substring = String.valueOf(this$0.transactions.get(i).getValue()).substring(0, 1);
                        if (substring.equals("+")) {
                            CustomTransactionResponse.Result.Item item = this$0.transactions.get(i);
                            StringBuilder sb = new StringBuilder();
                            sb.append(UtilsKt.formatAmount(Double.valueOf(this$0.transactions.get(i).getValue())));
                            sb.append(' ');
                            sb.append(this$0.cmsTextTwo.getSfe_park());
                            item.setLabel1(sb.toString());
                        } else {
                            String substring2 = String.valueOf(this$0.transactions.get(i).getValue()).substring(0, 1);
                            if (substring2.equals("-")) {
                                CustomTransactionResponse.Result.Item item2 = this$0.transactions.get(i);
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(UtilsKt.formatAmount(Double.valueOf(this$0.transactions.get(i).getValue())));
                                sb2.append(' ');
                                sb2.append(this$0.cmsTextTwo.getSfe_park());
                                item2.setLabel1(sb2.toString());
                            } else {
                                CustomTransactionResponse.Result.Item item3 = this$0.transactions.get(i);
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append(string);
                                sb3.append(UtilsKt.formatAmount(Double.valueOf(this$0.transactions.get(i).getValue())));
                                sb3.append(' ');
                                sb3.append(this$0.cmsTextTwo.getSfe_park());
                                item3.setLabel1(sb3.toString());
                            }
                        }
                        this$0.transactions.get(i).setType(VoucherCategory.SFE_PARK_DOLLAR);
                        this$0.transactions.get(i).setLabel2(mode);
                        this$0.transactions.get(i).setLabel3(String.valueOf(UtilsKt.formatDate(this$0.transactions.get(i).getTransactDateTime())));
                        this$0.transactions.get(i).setLabel4(this$0.transactions.get(i).getLocation());
                        // The date field gets the same formatted date as label3, and
                        // ActivityDateComparator parses this field, so formatDate's output must be
                        // readable by parseDate.
                        this$0.transactions.get(i).setDate(String.valueOf(UtilsKt.formatDate(this$0.transactions.get(i).getTransactDateTime())));
                    }
                }
                String str2 = ActivitiesFragment.TAG;
                AppLog.logDebug(str2, "List Size => observeCarparkTransactionResponse : " + this$0.transactions.size());
                // In a chained load the parking items stay in the list and receipts for the last
                // 30 days are requested with size 99999. Sorting and showing the list are left to
                // the receipt observer. The flag is cleared so the next response takes the display
                // path.
                if (this$0.isSfePending) {
                    this$0.startDate30days = UtilsKt.getStartDate30Days();
                    this$0.endDate30days = UtilsKt.getEndDate();
                    ActivitiesViewModel viewModel = (ActivitiesViewModel) this$0.getViewModel();
                    Context requireContext = this$0.requireContext();
                    viewModel.loadReceiptTransactions(requireContext, this$0.startDate30days, this$0.endDate30days, this$0.receiptPage, 99999);
                    this$0.isSfePending = false;
                } else {
                    this$0.stopShimmer();
                    // A single-item or empty list needs no sort.
                    if (this$0.transactions.size() > 1) {
                        CollectionsKt.sortWith(this$0.transactions, new ActivityDateComparator(this$0));
                    }
                    AppLog.logDebug(str2, "List Size => observeCarparkTransactionResponse - end : " + this$0.transactions.size());
                    // 0 and 8 are View.VISIBLE and View.GONE, so either the empty view or the list
                    // is shown, never both.
                    if (this$0.transactions.size() == 0) {
                        ((FragmentActivitiesBinding) this$0.getBinding()).llNoData.setVisibility(0);
                        ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setVisibility(8);
                    } else {
                        ((FragmentActivitiesBinding) this$0.getBinding()).llNoData.setVisibility(8);
                        ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setVisibility(0);
                    }
                    // Under the all-categories filter the adapter is neither attached nor
                    // refreshed here.
                    if (this$0.filterId != VoucherCategory.ALL.getValue()) {
                        RecyclerView.Adapter<?> adapter = this$0.adapter;
                        if (adapter == null) {
                            Context requireContext2 = this$0.requireContext();
                            this$0.adapter = new ActivitiesAdapter(requireContext2, this$0.transactions, this$0);
                            ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setAdapter(this$0.adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // On the last page, load-more is switched off. The return also skips the
                    // totalCount update, and unlike the receipt observer this code leaves
                    // isLastPage set.
                    if (this$0.isLastPage) {
                        ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setOnMoreListener(null);
                        return;
                    }
                    this$0.totalCount = customTransactionResponse.getResult().getTotalCount();
                    // The total is compared against the size of the whole combined list.
                    // parkingPage moves forward by pageSize as an offset. For example, with
                    // totalCount 45, 20 items and pageSize 20, parkingPage goes from 0 to 20 and
                    // more loads two rows before the end.
                    if (this$0.totalCount > this$0.transactions.size()) {
                        this$0.parkingPage += this$0.pageSize;
                        ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setOnMoreListener(this$0.loadMoreListener);
                        ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setNumberBeforeMoreIsCalled(2);
                        return;
                    }
                    ((FragmentActivitiesBinding) this$0.getBinding()).rvActivities.setOnMoreListener(null);
                }
            } else if (this$0.isVoucherIssuePending) {
                ActivitiesViewModel viewModel2 = (ActivitiesViewModel) this$0.getViewModel();
                Context requireContext3 = this$0.requireContext();
                viewModel2.loadPaymentTransaction(this$0.paymentPage, requireContext3, "1");
                this$0.isVoucherIssuePending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        ActivitiesFragment this$0 = fragment;
        String str = ActivitiesFragment.TAG;
        // paymentPage restarts at 1 while the other counters restart at 0, matching the values the
        // receipt observer resets to.
        this$0.offset = 0;
        this$0.voucherPage = 0;
        this$0.parkingPage = 0;
        this$0.receiptPage = 0;
        this$0.paymentPage = 1;
        this$0.transactions.clear();
        ((FragmentActivitiesBinding) this$0.getBinding()).srlWallet.finishRefresh();
        this$0.startShimmer();
        this$0.loadFilteredTransactions();
    }
}
