/*
 * Routes a row tap from one of several list adapters, picked by an integer type, to that adapter's
 * handling for the row position captured when the listener was made. Cases 0, 1 and 3 and the
 * default branch forward the tapped view and the position to the adapter's OnItemClickListener.
 * Case 2 builds a banner tap label and then hands the banner's redirection fields to
 * UtilsKt.handleRedirection. The adapter is held as Object and cast in each branch, so type and
 * target must match.
 */
package app.account;

import android.view.View;

import com.bribemex.utils.UtilsKt;

import app.activities.ActivitiesAdapter;
import app.home.BannerPagerAdapter;
import listeners.OnItemClickListener;
import app.payment.ui.PaymentMethodAdapter;
import app.vouchers.VoucherAdapter;

import app.util3.Intrinsics;

/**
 * Click listener shared by several adapters; {@code type} selects which adapter {@code target} is.
 */
public final class DispatchClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * Row index fixed at creation and not re-read from the adapter on click, so it reflects the
     * row as it was when the listener was built.
     */
    public final int position;

    /**
     * Arguments arrive as position, type, target, in a different order from the other click
     * listeners in this package; AccountMenuAdapter creates its type 0 instances this way.
     */
    public DispatchClickListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        int type = this.type;
        Object target = this.target;
        int position = this.position;
        switch (type) {
            case 0:
                Intrinsics.f("this$0", (AccountMenuAdapter) target);
                OnItemClickListener onItemClickListener = ((AccountMenuAdapter) target).itemClickListener;
                // A null listener makes the tap a no-op in cases 0, 1 and 3.
                if (onItemClickListener != null) {
                    Intrinsics.e("it", view);
                    onItemClickListener.onItemClick(view, position);
                    return;
                }
                return;
            case 1:
                Intrinsics.f("this$0", (ActivitiesAdapter) target);
                OnItemClickListener onItemClickListener2 = ((ActivitiesAdapter) target).listener;
                if (onItemClickListener2 != null) {
                    Intrinsics.e("it", view);
                    onItemClickListener2.onItemClick(view, position);
                    return;
                }
                return;
            case 2:
                BannerPagerAdapter bannerPagerAdapter = (BannerPagerAdapter) target;
                Intrinsics.f("this$0", bannerPagerAdapter);
                // Tap event label built from the banner label and its external link
                boolean labelEmpty = UtilsKt.isNullOrEmptyText(bannerPagerAdapter.getSectionTitle());
                // Four outcomes, traced with title "Deals" and link "promo": both present gives
                // "Tap=Deals-promo", title only gives "Tap=Deals", link only gives "Tap=promo",
                // and when isNullOrEmptyText reports both, eventLabel is "" and noEventLabel is
                // set.
                boolean noEventLabel = false;
                StringBuilder builder;
                String labelPart;
                String eventLabel;
                if (!labelEmpty) {
                    if (UtilsKt.isNullOrEmptyText(bannerPagerAdapter.getArrayList().get(position).getExternal_redirection_url())) {
                        builder = new StringBuilder("Tap=");
                        labelPart = bannerPagerAdapter.getSectionTitle();
                    } else {
                        builder = new StringBuilder("Tap=");
                        builder.append(bannerPagerAdapter.getSectionTitle());
                        builder.append('-');
                        labelPart = bannerPagerAdapter.getArrayList().get(position).getExternal_redirection_url();
                    }
                    eventLabel = builder.append(labelPart).toString();
                } else if (UtilsKt.isNullOrEmptyText(bannerPagerAdapter.getArrayList().get(position).getExternal_redirection_url())) {
                    noEventLabel = true;
                    eventLabel = "";
                } else {
                    builder = new StringBuilder("Tap=");
                    labelPart = bannerPagerAdapter.getArrayList().get(position).getExternal_redirection_url();
                    eventLabel = builder.append(labelPart).toString();
                }
                if (!noEventLabel) {
                    Intrinsics.f("event_label", eventLabel);
                }
                // Redirection runs whatever the label outcome. It passes the item's redirection
                // type, screen id, external URL, reference table id, slug and campaign group
                // title, each read again from getArrayList() at position, so the list must still
                // hold that index when the tap arrives.
                UtilsKt.handleRedirection(bannerPagerAdapter.getMContext(), bannerPagerAdapter.getArrayList().get(position).getRedirection_type(), bannerPagerAdapter.getArrayList().get(position).getScreen_id(), bannerPagerAdapter.getArrayList().get(position).getExternal_redirection_url(), bannerPagerAdapter.getArrayList().get(position).getRef_table_id(), bannerPagerAdapter.getArrayList().get(position).getRef_table_rec_slug(), bannerPagerAdapter.getArrayList().get(position).getCampaign_group_title());
                return;
            case 3:
                PaymentMethodAdapter paymentMethodAdapter = (PaymentMethodAdapter) target;
                Intrinsics.f("this$0", paymentMethodAdapter);
                OnItemClickListener onItemClickListener3 = paymentMethodAdapter.listener;
                if (onItemClickListener3 != null) {
                    Intrinsics.e("it", view);
                    onItemClickListener3.onItemClick(view, position);
                    return;
                }
                return;
            default:
                // Any type other than 0 to 3 lands here and is cast to VoucherAdapter; its
                // listener is called with no null branch, so it must be set before a row is
                // tapped.
                VoucherAdapter voucherAdapter = (VoucherAdapter) target;
                Intrinsics.f("this$0", voucherAdapter);
                OnItemClickListener onItemClickListener4 = voucherAdapter.listener;
                Intrinsics.e("it", view);
                onItemClickListener4.onItemClick(view, position);
        }
    }
}
