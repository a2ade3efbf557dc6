/*
 * Handles a tap on one gift design row, using the adapter, the position the row had when it was
 * bound, and its holder. It moves the adapter's single selection to this row and then notifies the
 * adapter's listener.
 */
package app.voucher.share;

import android.view.View;
import android.widget.FrameLayout;

import listeners.OnItemClickListener;

public final class GiftDesignClickListener implements View.OnClickListener {
    public final GiftDesignAdapter.GiftDesignViewHolder holder;
    public final GiftDesignAdapter adapter;
    public final int position;

    public GiftDesignClickListener(GiftDesignAdapter adapter, int position, GiftDesignAdapter.GiftDesignViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GiftDesignAdapter adapter = this.adapter;
        int position = this.position;
        GiftDesignAdapter.GiftDesignViewHolder holder = this.holder;
        app.util3.Intrinsics.f("this$0", adapter);
        app.util3.Intrinsics.f("$holder", holder);
        // Tapping the row that is already selected does nothing: the row stays selected and no
        // callback fires.
        if (adapter.selectedPosition != position) {
            ((FrameLayout) holder.binding.frame).setSelected(true);
            // The new frame is highlighted before the old one is cleared. selectedView is null
            // when no row has been selected yet.
            View previous = adapter.selectedView;
            if (previous != null) {
                previous.setSelected(false);
            }
            adapter.selectedPosition = position;
            FrameLayout selectedFrame = (FrameLayout) holder.binding.frame;
            adapter.selectedView = selectedFrame;
            OnItemClickListener listener = adapter.listener;
            app.util3.Intrinsics.e("it", view);
            // The listener receives the clicked root view and the position fixed when the row was
            // bound.
            listener.onItemClick(view, position);
        }
    }
}
