/*
 * Routes a click on a list row at a fixed position. Kind 0 opens mall details for the location at
 * that position, debounced by the activity's lastClickTime. Kinds 1 and 2, and any other value,
 * forward the view and position to the item callback of a catalogue view holder, an offer view
 * holder or a sort adapter. The constructor takes position, kind, owner, which is not the order
 * the fields are declared in.
 */
package app.catalogue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.bribemex.ui.catalogueDetails.LocationsActivity;
import com.bribemex.ui.malls.MallDetailsActivity;

import app.catalogue.adapters.CatalogueListAdapter.CatalogueViewHolder;

import app.voucher.SortAdapter;

import app.webclients.OfferViewHolder;

import listeners.OnItemClickListener;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * Captured when the listener is made, then used as an index into the current list at click
     * time.
     */
    public final int position;

    public ItemClickListener(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                LocationsActivity screen = (LocationsActivity) owner;
                int i = LocationsActivity.DEFAULT_POSITION;
                // Taps within one second are ignored. For example, a last accepted click at 5000
                // ms ignores a tap at 5600 (gap 600) and accepts one at 6000.
                if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 1000L) {
                    // The time is updated only on an accepted tap, so ignored taps do not extend
                    // the window.
                    screen.lastClickTime = SystemClock.elapsedRealtime();

                    Intent intent = new Intent(screen, MallDetailsActivity.class);
                    // An index outside the current locations list throws
                    // IndexOutOfBoundsException.
                    String slug = screen.locations.get(position).getSlug();
                    intent.putExtra("slug", slug);
                    screen.startActivity(intent);
                }
                break;
            }
            case 1: {
                CatalogueViewHolder holder = (CatalogueViewHolder) owner;
                OnItemClickListener itemInterface = holder.itemClickListener;
                // A holder with no callback set ignores the click.
                if (itemInterface != null) {
                    itemInterface.onItemClick(view, position);
                }
                break;
            }
            case 2: {
                OfferViewHolder offr = (OfferViewHolder) owner;
                OnItemClickListener adapterCallbackOffers = offr.itemClickListener;
                if (adapterCallbackOffers != null) {
                    adapterCallbackOffers.onItemClick(view, position);
                }
                break;
            }
            default: {
                SortAdapter adapt = (SortAdapter) owner;
                OnItemClickListener adapterCallback = adapt.itemClickListener;
                if (adapterCallback != null) {
                    adapterCallback.onItemClick(view, position);
                }
                break;
            }
        }
    }
}
