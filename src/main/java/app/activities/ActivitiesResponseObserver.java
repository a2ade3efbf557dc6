/*
 * Acts on the activities fragment both as the observer of transaction responses and as its
 * load-more callback. sourceType 0 hands a response to ActivitiesFragment.handleReceiptResponse.
 * Any other value runs the payment path: it appends the response items to fragment.transactions,
 * rewrites items that have a slug as PAYMENT entries, and sorts the whole list. It then toggles
 * the empty view, creates or refreshes the adapter, and attaches or clears load-more by comparing
 * totalCount with the list size. onLoadMore reads the same fragment fields, transactions and
 * totalCount, to decide whether to request another page.
 */
package app.activities;

import android.view.View;

import androidx.lifecycle.Observer;

import databinding.FragmentActivitiesBinding;
import app.login.AppLog;
import app.recycler.OnLoadMoreListener;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.bribemex.data.model.CustomTransactionResponse;
import com.bribemex.ui.activities.ActivitiesFragment;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import voucher.types.VoucherCategory;

import app.util3.Intrinsics;

public final class ActivitiesResponseObserver implements Observer<CustomTransactionResponse>, OnLoadMoreListener {

    /**
     * 0 selects the receipt path in onChanged; every other value selects the payment path.
     */
    public final int sourceType;
    public final ActivitiesFragment fragment;

    @Override
    public void onChanged(CustomTransactionResponse t) {
        switch (sourceType) {
            case 0 : {
                ActivitiesFragment.handleReceiptResponse(fragment, t);
                break;
            }
            default: {

                ActivitiesFragment activitiesFragment = fragment;
                CustomTransactionResponse response = t;
                String fragmentTag = ActivitiesFragment.TAG;
                Intrinsics.f("this$0", activitiesFragment);

                try {
                    activitiesFragment.stopShimmer();
                    ((FragmentActivitiesBinding) activitiesFragment.getBinding()).sflWallet.hideShimmer();

                    // Items are appended, not replacing earlier ones, so each page adds to the
                    // list. The loop below then revisits every item, older ones included.
                    activitiesFragment.transactions.addAll(response.getResult().getItems());
                    for (int i = 0, count = activitiesFragment.transactions.size(); i < count; i++) {
                        // Only items with a non-empty slug are rewritten: type PAYMENT, label1 the
                        // order status, label2 the amount and payment status, label3 the formatted
                        // date-time, and date the formatted date.
                        if (!UtilsKt.isNullOrEmptyText(activitiesFragment.transactions.get(i).getSlug())) {

                            activitiesFragment.transactions.get(i).setType(VoucherCategory.PAYMENT);
                            activitiesFragment.transactions.get(i).setLabel1(activitiesFragment.transactions.get(i).getOrder_status_text());
                            // Total "12.5" with status "Paid" gives "S$ " + formatAmount(12.5) + "
                            // · Paid". A non-numeric total is shown as given.
                            String amountText;
                            try {
                                amountText = String.valueOf(UtilsKt.formatAmount(
                                        Double.parseDouble(activitiesFragment.transactions.get(i).getTotal_amount())));
                            } catch (NumberFormatException nfe) {
                                amountText = activitiesFragment.transactions.get(i).getTotal_amount();
                            }
                            activitiesFragment.transactions.get(i).setLabel2(
                                    "S$ " + amountText + " \u00b7 " + activitiesFragment.transactions.get(i).getPayment_status_text());
                            activitiesFragment.transactions.get(i)
                                    .setLabel3(String.valueOf(UtilsKt.formatDateTime(activitiesFragment.transactions.get(i).getOrder_datetime())));
                            activitiesFragment.transactions.get(i).setDate(String.valueOf(UtilsKt.formatDate(activitiesFragment.transactions.get(i).getOrder_datetime())));
                        }
                    }

                    String tag = ActivitiesFragment.TAG;
                    AppLog.logDebug(tag, "observePaymentTransactionResponse : filterId Payment => " + activitiesFragment.filterId);
                    AppLog.logDebug(tag, "observePaymentTransactionResponse : List Size => " + activitiesFragment.transactions.size());
                    ArrayList list = activitiesFragment.transactions;
                    // The whole combined list is re-sorted with ActivityDateComparatorThree, so
                    // appended items take their sorted place instead of staying at the end.
                    if (list.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(list, new ActivityDateComparatorThree(activitiesFragment));
                    }

                    if (activitiesFragment.transactions.size() == 0) {
                        ((FragmentActivitiesBinding) activitiesFragment.getBinding()).llNoData.setVisibility(View.VISIBLE);
                        ((FragmentActivitiesBinding) activitiesFragment.getBinding()).rvActivities.setVisibility(View.GONE);
                    } else {
                        ((FragmentActivitiesBinding) activitiesFragment.getBinding()).llNoData.setVisibility(View.GONE);
                        ((FragmentActivitiesBinding) activitiesFragment.getBinding()).rvActivities.setVisibility(View.VISIBLE);
                    }

                    // The first response creates the adapter over this same transactions list;
                    // later responses only notify it, since the adapter already reads that list.
                    if (activitiesFragment.adapter == null) {
                        activitiesFragment.adapter = new ActivitiesAdapter(activitiesFragment.getActivityContext(), activitiesFragment.transactions, activitiesFragment);
                        ((FragmentActivitiesBinding) activitiesFragment.getBinding()).rvActivities.setAdapter(activitiesFragment.adapter);
                    } else {
                        activitiesFragment.adapter.notifyDataSetChanged();
                    }

                    // When isLastPage is set, totalCount is not refreshed and control falls
                    // through to clearing the load-more listener.
                    if (activitiesFragment.isLastPage) {
                        AppLog.logDebug("total_count_isFirstTym", "" + activitiesFragment.paymentPage);
                    } else {
                        activitiesFragment.totalCount = response.getResult().getTotalCount();
                        AppLog.logDebug("total_count_arraylist", "" + activitiesFragment.transactions.size());
                        AppLog.logDebug("total_count", "" + activitiesFragment.totalCount);
                        // Example: totalCount 25 with 20 items loaded moves paymentPage from 1 to
                        // 2 and keeps load-more attached; with 25 of 25 loaded, the listener is
                        // cleared below.
                        if (activitiesFragment.totalCount > activitiesFragment.transactions.size()) {
                            int page = activitiesFragment.paymentPage;
                            activitiesFragment.paymentPage = page + 1;
                            AppLog.logDebug("total_count_page", "" + activitiesFragment.paymentPage);
                            // More pages remain: attach the load-more listener.
                            SuperRecyclerView recyclerView = ((FragmentActivitiesBinding) activitiesFragment.getBinding()).rvActivities;
                            recyclerView.setOnMoreListener(activitiesFragment.loadMoreListener);
                            recyclerView.setNumberBeforeMoreIsCalled(2);
                            return;
                        }
                    }

                    ((FragmentActivitiesBinding) activitiesFragment.getBinding()).rvActivities.setOnMoreListener(null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
        }
    }

    public ActivitiesResponseObserver(ActivitiesFragment fragment, int srcType) {
        super();
        this.sourceType = srcType;
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ActivitiesFragment activitiesFragment = fragment;
        String fragmentTag = ActivitiesFragment.TAG;
        Intrinsics.f("this$0", activitiesFragment);
        // Asks for the next page only while the reported total exceeds what is loaded. paymentPage
        // has already been advanced in onChanged.
        if (activitiesFragment.totalCount > activitiesFragment.transactions.size()) {
            activitiesFragment.loadFilteredTransactions();
        }
    }
}
