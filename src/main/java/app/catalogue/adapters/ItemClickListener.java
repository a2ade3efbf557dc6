/*
 * Sends a row or page tap to the listener held by the adapter or holder passed as obj, using the
 * position captured when the listener was built. The kind code picks both the cast of obj and the
 * listener method. Kinds 0 and 2 and the default call onItemClick with the view and the position,
 * while kind 1 calls onPageClick with the position only. Kinds 0 and 2 do nothing when the
 * listener is null.
 */
package app.catalogue.adapters;

import android.view.View;

import app.home.SliderPagerAdapter;
import listeners.OnItemClickListener;
import app.voucher.VoucherListAdapter;
import app.webclients.OfferViewHolder;

/**
 * One click listener shared by several adapters. id picks the target: 0 is SortFilterAdapter, 1 is
 * SliderPagerAdapter, 2 is OfferViewHolder, and any other value is VoucherListAdapter. obj
 * must match id, or the cast throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and not looked up again at click time, so an item that has since moved
     * still reports its old index.
     */
    public final int position;
    public final Object obj;
    // Selects which adapter the click is dispatched to
    public final int id;

    public ItemClickListener(int position, int id, Object obj) {
        this.id = id;
        this.obj = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Each case reads the listener field at click time, so a listener set on the target after
        // binding is still used.
        switch (id) {
            case 0: {
                SortFilterAdapter sortFilterAdapter = (SortFilterAdapter) obj;
                int position = this.position;
                OnItemClickListener onItemClickListener = sortFilterAdapter.listener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                    return;
                }
                return;
            }
            case 1: {
                SliderPagerAdapter sliderPagerAdapter = (SliderPagerAdapter) obj;
                int position = this.position;
                sliderPagerAdapter.listener.onPageClick(position);
                return;
            }
            case 2: {
                OfferViewHolder webClientListAdapter = (OfferViewHolder) obj;
                int position = this.position;
                OnItemClickListener onItemClickListener = webClientListAdapter.listener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                    return;
                }
                return;
            }
            default: {
                VoucherListAdapter voucherListAdapter = (VoucherListAdapter) obj;
                int pos = this.position;
                OnItemClickListener onItemClickListener = voucherListAdapter.listener;
                onItemClickListener.onItemClick(view, pos);
                return;
            }
        }
    }
}
