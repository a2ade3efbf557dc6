/*
 * Handles taps on a home campaign card. It shares a per-bind LongRef with HomeListAdapter to drop
 * rapid repeat taps, and otherwise starts CatalogueDetailsActivity from the adapter's Context with
 * the entry's reference table id and record slug.
 */
package app.home;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.bribemex.data.model.HomeCommonData;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;

import app.util3.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click listener for a vertical home-list item. Opens the catalogue details,
 * ignoring taps that follow the previous one within a second.
 */
public final class RowClickListener implements View.OnClickListener {

    public final HomeListAdapter adapter;
    public final HomeCommonData.Result.Data item;
    public final Ref.LongRef lastClick;

    public RowClickListener(HomeListAdapter adapter, HomeCommonData.Result.Data item, Ref.LongRef lastClick) {
        this.adapter = adapter;
        this.item = item;
        this.lastClick = lastClick;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.f("this$0", adapter);
        Intrinsics.f("$rowObject", item);
        Intrinsics.f("$lastClickTime", lastClick);
        Intrinsics.f("event_label", "Tap=You might like..-" + item.getCampaign_title());
        // Example: the last accepted tap was at 5000 ms since boot. A tap at 5600 ms gives 600 and
        // is dropped; one at 6100 ms gives 1100, opens the details and becomes the new baseline.
        // Dropped taps never move the baseline.
        if (SystemClock.elapsedRealtime() - lastClick.element >= 1000) {
            // The time is stored before the launch, so a second tap that arrives while the
            // activity is starting is dropped.
            lastClick.element = SystemClock.elapsedRealtime();
            Intent intent = new Intent(adapter.context, CatalogueDetailsActivity.class);
            intent.putExtra("refTableID", item.getRef_table_id());
            intent.putExtra("refTableRecSlug", item.getRef_table_rec_slug());
            adapter.context.startActivity(intent);
        }
    }
}
