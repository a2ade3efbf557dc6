/*
 * Passes every checked change in a radio group to the activity's onTabChanged, whichever button
 * was checked. checkedId is not passed on, so onTabChanged receives no id from this listener.
 */
package app.voucher.share;

import android.widget.RadioGroup;

import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SendReceiveVouchersActivity activity;

    public TabCheckListener(SendReceiveVouchersActivity sendReceiveVouchersActivity) {
        this.activity = sendReceiveVouchersActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SendReceiveVouchersActivity activity = this.activity;
        int defaultValue = SendReceiveVouchersActivity.defaultValue;
        app.util3.Intrinsics.f("this$0", activity);
        activity.onTabChanged();
    }
}
