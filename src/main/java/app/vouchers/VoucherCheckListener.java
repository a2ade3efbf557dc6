/*
 * Handles one row's check-box change: it stores the new checked state on the row's voucher with
 * setSelected. It then tells the adapter's VoucherSelectionListener whether that voucher was
 * selected or deselected.
 */
package app.vouchers;

import android.widget.CompoundButton;

import com.bribemex.data.model.VouchersResponse;

public final class VoucherCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VouchersResponse.Result.ActiveVoucherLists currentItem;
    public final VouchersResponse.Result.ActiveVoucherLists rowObject;
    public final VoucherAdapter adapter;

    public VoucherCheckListener(VouchersResponse.Result.ActiveVoucherLists rowObject, VoucherAdapter adapter, VouchersResponse.Result.ActiveVoucherLists currentItem) {
        this.rowObject = rowObject;
        this.adapter = adapter;
        this.currentItem = currentItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VouchersResponse.Result.ActiveVoucherLists rowObject = this.rowObject;
        VoucherAdapter adapter = this.adapter;
        VouchersResponse.Result.ActiveVoucherLists currentItem = this.currentItem;
        // The flag is written before the callback runs, so the listener already sees the voucher's
        // new state. adapter.onItemClick is read at event time, not captured when the listener is
        // built.
        rowObject.setSelected(isChecked);
        VoucherAdapter.VoucherSelectionListener voucherSelectionListener = adapter.onItemClick;
        if (isChecked) {
            voucherSelectionListener.onVoucherSelected(currentItem);
        } else {
            voucherSelectionListener.onVoucherDeselected(currentItem);
        }
    }
}
