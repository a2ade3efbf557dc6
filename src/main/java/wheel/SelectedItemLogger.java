/*
 * Reports the wheel's current selection. It reads selectedPosition, treats the view's listener as
 * a GenderDropdownPopup.ItemListener, logs the position together with that listener's item at the
 * same index, and stores the position in the popup's selectedIndex.
 */
package wheel;

import android.util.Log;

import com.bribemex.ui.common.TimeWheel.LoopView;

import popup.GenderDropdownPopup;

public final class SelectedItemLogger implements Runnable {
    public final LoopView loopView;

    public SelectedItemLogger(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void run() {
        LoopView loopView1 = loopView;
        OnItemSelectedListener listener = loopView1.listener;
        int position = loopView1.selectedPosition;
        loopView1.items.get(position);
        GenderDropdownPopup.ItemListener itemListener = (GenderDropdownPopup.ItemListener) listener;
        itemListener.getClass();
        Log.d(GenderDropdownPopup.TAG, util.HashCodeHelper.newBuilder("LoopView:-> selectedIndex: ", position, ", item: ").append((String) itemListener.items.get(position)).toString());
        // The popup learns the selection through this field; nothing is returned to the wheel.
        itemListener.popup.selectedIndex = position;
    }
}
