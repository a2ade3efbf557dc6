package app.ui.checks;

import android.widget.CompoundButton;

import app.home.MallFilterAdapter;
import listeners.OnFilterTypeCheckedListener;

/**
 * Check box change of a filter row, handed on to the adapter's listener with the row's position.
 * kind 1 is MallFilterAdapter, the only adapter that makes it; the adapter must match kind.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object adapter;
    // Fixed when the row is bound.
    public final int position;
    public final int kind;

    public CheckedChangeListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind != 1) {
            return;
        }
        OnFilterTypeCheckedListener listener = ((MallFilterAdapter) adapter).listener;
        // The adapter's listener is optional; when it is null the change is ignored.
        if (listener != null) {
            listener.onItemChecked(buttonView, position, isChecked);
        }
    }
}
