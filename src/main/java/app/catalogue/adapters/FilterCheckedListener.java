/*
 * Routes a checkbox change from a filter row to the listener of the adapter that bound it, passing
 * the row position and the new checked state. One class serves both filter adapters, with kind
 * choosing which cast is made and which adapter's listener is called.
 */
package app.catalogue.adapters;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.voucher.FilterAdapter;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final RecyclerView.Adapter adapter;

    public final int kind;
    /**
     * Fixed at construction from the position the row was bound at, so the value reported is that
     * bind-time position.
     */
    public final int position;

    public FilterCheckedListener(final RecyclerView.Adapter adapter, final int position, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // kind 0 belongs to FilterListAdapter, every other kind to FilterAdapter
        switch (this.kind) {
            default: {
                // The cast must agree with kind: an adapter of the other type passed with this
                // kind fails here with ClassCastException when the box is toggled.
                final FilterAdapter filterAdapter = (FilterAdapter) this.adapter;
                final int position = this.position;
                app.util3.Intrinsics.f("this$0", filterAdapter);
                final FilterAdapter.OnFilterCheckedListener listener = filterAdapter.mListener;
                app.util3.Intrinsics.e("buttonView", compoundButton);
                listener.onFilterChecked(compoundButton, position, b);
                return;
            }
            case 0: {
                final FilterListAdapter filterListAdapter = (FilterListAdapter) this.adapter;
                final int position2 = this.position;
                app.util3.Intrinsics.f("this$0", filterListAdapter);
                final FilterListAdapter.FilterListener listener2 = filterListAdapter.listener;
                app.util3.Intrinsics.e("buttonView", compoundButton);
                listener2.onFilterChecked(compoundButton, position2, b);
                return;
            }
        }
    }
}
