package app.click;

import android.view.View;

import app.favourites.FavouritesAdapter;
import app.notifications.ui.NotificationAdapter;
import listeners.OnItemClickListener;

/**
 * Row tap of a list adapter, handed on to that adapter's item listener with the row's position.
 * kind picks the adapter: 1 FavouritesAdapter, 2 NotificationAdapter; the adapter must match kind,
 * or the cast throws ClassCastException.
 */
public final class FavouriteClickAction implements View.OnClickListener {
    public final Object adapter;
    // Fixed when the row is bound.
    public final int position;
    public final int kind;

    public FavouriteClickAction(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OnItemClickListener listener;
        switch (kind) {
            case 1:
                listener = ((FavouritesAdapter) adapter).listener;
                break;
            case 2:
                listener = ((NotificationAdapter) adapter).listener;
                break;
            default:
                return;
        }
        // With no listener set, the tap does nothing.
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }
}
