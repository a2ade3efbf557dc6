/*
 * Passes a mall row's checkbox change, with the position captured when the row was bound, to the
 * adapter's OnFilterTypeCheckedListener. The listener is read from the adapter at each change, so
 * a replaced listener takes effect and a null one turns the change into a no-op.
 */
package app.catalogue.adapters;

import android.widget.CompoundButton;

import listeners.OnFilterTypeCheckedListener;

public final class MallCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MallListAdapter adapter;

    public final int position;

    public MallCheckedListener(MallListAdapter mallListAdapter, int i) {
        this.adapter = mallListAdapter;
        this.position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MallListAdapter mallListAdapter = adapter;
        int i = position;
        app.util3.Intrinsics.f("this$0", mallListAdapter);
        OnFilterTypeCheckedListener onFilterTypeCheckedListener = mallListAdapter.listener;
        if (onFilterTypeCheckedListener != null) {
            app.util3.Intrinsics.e("buttonView", compoundButton);
            onFilterTypeCheckedListener.onItemChecked(compoundButton, i, z);
        }
    }
}
