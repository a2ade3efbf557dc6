/*
 * Handles two events on the voucher screen. When a launched activity returns a success result, it
 * clears the selection and the checked tab's list, then fetches that tab again from page 0. When
 * voucher data arrives, it works out an overlay text for each item from its redemption limits and
 * counts, and copies it onto pending vouchers with the same voucher type code. It then rebuilds
 * availableVouchers from the entries with empty overlay text and refreshes the list. Finally it
 * asks the view model to sync and sets isLoading from totalCount.
 */
package app.vouchers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bribemex.data.model.GetCRMVoucherDataResponse;
import com.bribemex.data.model.TempData;
import com.bribemex.ui.useVouchers.UseVouchersActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VouchersCallback implements Observer, ActivityResultCallback {
    public final UseVouchersActivity activity;

    public VouchersCallback(UseVouchersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        UseVouchersActivity useVouchersActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) result;
        int state = UseVouchersActivity.DEFAULT_STATE;
        // On success, reset the selection and reload the checked tab from its first page.
        if (activityResult.getResultCode() == -1) {
            // The vouchers tab clears displayedVouchers before refetching, so page 0 replaces the
            // old list instead of extending it. This fetch passes false, while the tab listener
            // passes true.
            if (useVouchersActivity.mBinding.secondRadio.isChecked()) {
                useVouchersActivity.selectedVouchers.clear();
                int size = useVouchersActivity.displayedVouchers.size();
                for (int i = 0; i < size; i++) {
                    useVouchersActivity.displayedVouchers.get(i).setSelected(false);
                }
                useVouchersActivity.mBinding.listContainer.setVisibility(8);
                useVouchersActivity.mBinding.footerLayout.setVisibility(0);
                useVouchersActivity.mBinding.subtitleView.setText("0 " + useVouchersActivity.cmsTextTwo.getSelected());
                useVouchersActivity.requestId = 0;
                useVouchersActivity.displayedVouchers.clear();
                useVouchersActivity.getViewModel().fetchVouchers(useVouchersActivity.requestId, useVouchersActivity, false);
            } else if (useVouchersActivity.mBinding.firstRadio.isChecked()) {
                useVouchersActivity.selectedVouchers.clear();
                int size = useVouchersActivity.pendingVouchers.size();
                for (int i = 0; i < size; i++) {
                    useVouchersActivity.pendingVouchers.get(i).setSelected(false);
                }
                useVouchersActivity.mBinding.listContainer.setVisibility(8);
                useVouchersActivity.mBinding.footerLayout.setVisibility(0);
                useVouchersActivity.mBinding.subtitleView.setText("0 " + useVouchersActivity.cmsTextTwo.getSelected());
                useVouchersActivity.pageIndex = 0;
                useVouchersActivity.pendingVouchers.clear();
                useVouchersActivity.getViewModel().fetchActiveDeals(useVouchersActivity.pageIndex, useVouchersActivity);
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        GetCRMVoucherDataResponse response = (GetCRMVoucherDataResponse) value;
        UseVouchersActivity useVouchersActivity = this.activity;
        int state = UseVouchersActivity.DEFAULT_STATE;
        useVouchersActivity.hideShimmerLoading();
        useVouchersActivity.hideProgress();
        useVouchersActivity.mBinding.emptyLayout.setVisibility(8);
        List<GetCRMVoucherDataResponse.Result.Item> items = response.getResult().getItems();
        // Holds one TempData per item, pairing its code with its overlay text; an empty string
        // marks a voucher that stays listed.
        ArrayList tempDataList = new ArrayList();
        if (items.size() > 0) {
            String str = "";
            int size = items.size();
            int i = 0;
            while (i < size) {
                if (items.size() > 0) {
                    int redemptionLimit = items.get(i).getRedemptionLimit();
                    int lifeTimeRedemptionLimit = items.get(i).getLifeTimeRedemptionLimit();
                    int currentRedeemedCount = items.get(i).getCurrentRedeemedCount();
                    int lifetimeRedeemedCount = items.get(i).getLifetimeRedeemedCount();
                    String redemptionLimitPeriodType = items.get(i).getRedemptionLimitPeriodType();
                    // A limit counts only when it is positive, so 0 or a negative value means no
                    // limit of that kind.
                    boolean hasLimit = redemptionLimit > 0;
                    boolean hasLifetimeLimit = lifeTimeRedemptionLimit > 0;
                    // The overlay text marks vouchers that reached their period or lifetime redemption limit.
                    if (!hasLimit || hasLifetimeLimit) {
                        // Lifetime limit only: the voucher is no longer available once lifetime
                        // redemptions reach the limit. For example, a limit of 5 with 5 redeemed
                        // gives 5 - 5 = 0, so the no-longer-available text is used.
                        if (!hasLimit && hasLifetimeLimit) {
                            if (lifeTimeRedemptionLimit - lifetimeRedeemedCount > 0) {
                                str = "";
                            } else {
                                str = useVouchersActivity.cmsTextTwo.getNo_longer_available();
                            }
                        } else if (!hasLimit || !hasLifetimeLimit) {
                            // Neither limit is set, so nothing blocks the voucher.
                            str = "";
                        } else if (lifeTimeRedemptionLimit - lifetimeRedeemedCount > 0) {
                            if (redemptionLimit - currentRedeemedCount <= 0) {
                                str = useVouchersActivity.cmsText.getFinished_for_the() + ' ' + redemptionLimitPeriodType;
                            } else {
                                str = "";
                            }
                        } else {
                            str = useVouchersActivity.cmsTextTwo.getNo_longer_available();
                        }
                    } else if (redemptionLimit - currentRedeemedCount <= 0) {
                        // Period limit only: once current redemptions reach it, the text is the
                        // CMS finished phrase, a space, then the period type.
                        str = useVouchersActivity.cmsText.getFinished_for_the() + ' ' + redemptionLimitPeriodType;
                    } else {
                        str = "";
                    }
                }
                // str is assigned in every branch above, so no text carries over from the previous
                // item.
                tempDataList.add(new TempData(items.get(i).getCode(), str));
                i++;
            }
        }
        // Each pending voucher takes the overlay text of every TempData with the same code, so
        // with duplicate codes the last item wins. Pending vouchers with no match keep their
        // earlier overlay text.
        if (tempDataList.size() > 0) {
            int pendingSize = useVouchersActivity.pendingVouchers.size();
            for (int i = 0; i < pendingSize; i++) {
                int tempSize = tempDataList.size();
                for (int j = 0; j < tempSize; j++) {
                    if (Intrinsics.areEqual(((TempData) tempDataList.get(j)).getVoucherTypeCode(), useVouchersActivity.pendingVouchers.get(i).getVoucherTypeCode())) {
                        useVouchersActivity.pendingVouchers.get(i).setOverlayText(((TempData) tempDataList.get(j)).getOverlayText());
                    }
                }
            }
        }
        // availableVouchers is rebuilt on each response. Intrinsics.areEqual compares null-safely,
        // so only vouchers whose overlay text equals the empty string are kept.
        useVouchersActivity.availableVouchers.clear();
        int pendingSize = useVouchersActivity.pendingVouchers.size();
        for (int i = 0; i < pendingSize; i++) {
            if (Intrinsics.areEqual(useVouchersActivity.pendingVouchers.get(i).getOverlayText(), "")) {
                useVouchersActivity.availableVouchers.add(useVouchersActivity.pendingVouchers.get(i));
            }
        }
        // Page 0 gets a new adapter over availableVouchers; later pages only notify the existing
        // selectedVouchersAdapter, if one is set, to redraw.
        if (useVouchersActivity.pageIndex == 0) {
            VoucherAdapter voucherAdapter = new VoucherAdapter(useVouchersActivity, useVouchersActivity.availableVouchers, useVouchersActivity, useVouchersActivity);
            useVouchersActivity.selectedVouchersAdapter = voucherAdapter;
            useVouchersActivity.mBinding.recyclerView.setAdapter(voucherAdapter);
        } else {
            RecyclerView.Adapter<?> selectedVouchersAdapter = useVouchersActivity.selectedVouchersAdapter;
            if (selectedVouchersAdapter != null) {
                selectedVouchersAdapter.notifyDataSetChanged();
            }
        }
        useVouchersActivity.getViewModel().syncVouchers(useVouchersActivity, useVouchersActivity.syncParams);
        // isLoading is true while totalCount exceeds the count of available vouchers; for example,
        // 25 against 10 gives true and 10 against 10 gives false.
        useVouchersActivity.isLoading = useVouchersActivity.totalCount > useVouchersActivity.availableVouchers.size();
    }
}
