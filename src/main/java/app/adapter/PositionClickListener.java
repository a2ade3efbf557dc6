/*
 * Forwards a click on a bound row to the item listener of the adapter that bound it, passing the
 * row position captured when this listener was made. ReceiptAdapter creates it with mode 0 for
 * each bound row, and any other mode treats the adapter as a FilterAdapter.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;

import app.notifications.ui.FilterAdapter;

import app.util3.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Chooses the branch in onClick. With 0 the adapter must be a ReceiptAdapter, and with any
     * other value a FilterAdapter, or the cast there throws ClassCastException.
     */
    public final int mode;

    public PositionClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final ReceiptAdapter receiptAdapter = (ReceiptAdapter) this.adapter;
                int i = this.position;
                Intrinsics.checkParameter("this$0", receiptAdapter);
                OnItemClickListener onItemClickListener = receiptAdapter.mListener;
                // A receipt adapter with no listener set ignores the click.
                if (onItemClickListener != null) {
                    Intrinsics.checkExpression("it", view);
                    onItemClickListener.onItemClick(view, i);
                    return;
                }
                return;
            }
            default: {
                final FilterAdapter filterAdapter = (FilterAdapter) this.adapter;
                int i = this.position;
                Intrinsics.checkParameter("this$0", filterAdapter);
                OnItemClickListener onItemClickListener = filterAdapter.listener;
                Intrinsics.checkExpression("it", view);
                onItemClickListener.onItemClick(view, i);
            }
        }
    }
}
