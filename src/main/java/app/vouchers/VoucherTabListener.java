/*
 * Switches the voucher screen between its two tabs when a radio button is picked. Either tab first
 * drops the current selection, clears the selected flags on its list and resets the counter text
 * to zero. It then shows that tab's cached list in a fresh VoucherAdapter, or, when the cache is
 * empty, asks the activity's view model for page 0. All state lives in the activity's fields. An
 * id matching neither tab leaves the screen unchanged.
 */
package app.vouchers;

import android.widget.RadioGroup;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.useVouchers.UseVouchersActivity;

import androidx.core.content.ContextCompat;

public final class VoucherTabListener implements RadioGroup.OnCheckedChangeListener {
    public final UseVouchersActivity activity;

    public VoucherTabListener(UseVouchersActivity useVouchersActivity) {
        this.activity = useVouchersActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        UseVouchersActivity useVouchersActivity = this.activity;
        int state = UseVouchersActivity.DEFAULT_STATE;
        // Active deals tab: the selected flags of pendingVouchers are cleared and its emptiness
        // picks the branch. The adapter shows availableVouchers, the pending vouchers whose
        // overlay text is empty.
        if (checkedId == R.id.rbActiveDeals) {
            useVouchersActivity.selectedVouchers.clear();
            int size = useVouchersActivity.pendingVouchers.size();
            for (int i = 0; i < size; i++) {
                useVouchersActivity.pendingVouchers.get(i).setSelected(false);
            }
            // 8 and 0 are View.GONE and View.VISIBLE: the selection panel hides and the footer
            // shows, with a count of 0 because the selection was just cleared.
            useVouchersActivity.mBinding.listContainer.setVisibility(8);
            useVouchersActivity.mBinding.footerLayout.setVisibility(0);
            useVouchersActivity.mBinding.subtitleView.setText("0 " + useVouchersActivity.cmsTextTwo.getSelected());
            useVouchersActivity.mBinding.secondRadio.setTextColor(ContextCompat.getColor(useVouchersActivity, R.color.white));
            useVouchersActivity.mBinding.firstRadio.setTextColor(ContextCompat.getColor(useVouchersActivity, R.color.colorAccent));
            // With cached deals, the loader is hidden and the list is shown at once, and the
            // method returns before any fetch.
            if (useVouchersActivity.pendingVouchers != null && !useVouchersActivity.pendingVouchers.isEmpty()) {
                VoucherAdapter voucherAdapter = new VoucherAdapter(useVouchersActivity, useVouchersActivity.availableVouchers, useVouchersActivity, useVouchersActivity);
                useVouchersActivity.selectedVouchersAdapter = voucherAdapter;
                useVouchersActivity.mBinding.recyclerView.setAdapter(voucherAdapter);
                useVouchersActivity.mBinding.loaderLayout.setVisibility(8);
                useVouchersActivity.mBinding.contentLayout.setVisibility(0);
                useVouchersActivity.mBinding.recyclerView.setVisibility(0);
                return;
            }
            // With no cached deals, the empty view is shown, pageIndex is reset and page 0 is
            // requested, with the content and list hidden until the response arrives.
            useVouchersActivity.mBinding.emptyLayout.setVisibility(0);
            useVouchersActivity.pageIndex = 0;
            useVouchersActivity.getViewModel().fetchActiveDeals(useVouchersActivity.pageIndex, useVouchersActivity);
            useVouchersActivity.mBinding.loaderLayout.setVisibility(8);
            useVouchersActivity.mBinding.contentLayout.setVisibility(8);
            useVouchersActivity.mBinding.recyclerView.setVisibility(8);
        } else if (checkedId == R.id.rbVouchers) {
            useVouchersActivity.selectedVouchers.clear();
            int size = useVouchersActivity.displayedVouchers.size();
            for (int i = 0; i < size; i++) {
                useVouchersActivity.displayedVouchers.get(i).setSelected(false);
            }
            useVouchersActivity.mBinding.listContainer.setVisibility(8);
            useVouchersActivity.mBinding.footerLayout.setVisibility(0);
            useVouchersActivity.mBinding.subtitleView.setText("0 " + useVouchersActivity.cmsTextTwo.getSelected());
            // 17 is View.FOCUS_LEFT, which scrolls the tab strip back to its start.
            useVouchersActivity.mBinding.horizontalScroller.fullScroll(17);
            useVouchersActivity.mBinding.secondRadio.setTextColor(ContextCompat.getColor(useVouchersActivity, R.color.colorAccent));
            useVouchersActivity.mBinding.firstRadio.setTextColor(ContextCompat.getColor(useVouchersActivity, R.color.white));
            if (useVouchersActivity.displayedVouchers != null && !useVouchersActivity.displayedVouchers.isEmpty()) {
                VoucherAdapter voucherAdapter = new VoucherAdapter(useVouchersActivity, useVouchersActivity.displayedVouchers, useVouchersActivity, useVouchersActivity);
                useVouchersActivity.activeVouchersAdapter = voucherAdapter;
                useVouchersActivity.mBinding.recyclerView.setAdapter(voucherAdapter);
                useVouchersActivity.mBinding.loaderLayout.setVisibility(8);
                useVouchersActivity.mBinding.contentLayout.setVisibility(0);
                useVouchersActivity.mBinding.recyclerView.setVisibility(0);
                return;
            }
            // Unlike the deals tab, an empty cache shows the loader rather than the empty view
            // while page 0 of the vouchers is fetched, here with true as the last argument.
            useVouchersActivity.requestId = 0;
            useVouchersActivity.getViewModel().fetchVouchers(useVouchersActivity.requestId, useVouchersActivity, true);
            useVouchersActivity.mBinding.loaderLayout.setVisibility(0);
            useVouchersActivity.mBinding.contentLayout.setVisibility(8);
            useVouchersActivity.mBinding.recyclerView.setVisibility(8);
        }
    }
}
