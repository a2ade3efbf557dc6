/*
 * Runs once, 1500 ms after it starts, as the delay behind the activity's search text watcher,
 * which cancels and restarts it on each edit. On finishing it reads the trimmed search text and,
 * if that is not empty, shows the shimmer, resets the activity's page to 1 and fetches with the
 * activity's sort type, campaign slug and selected filters.
 */
package com.bribemex.ui.catalogue;

import android.os.CountDownTimer;

import com.bribemex.utils.UtilsKt;

import kotlin.text.StringsKt;

/* Starts the catalogue search once typing in the search field has paused. */
public final class SearchDebounceTimer extends CountDownTimer {
    public final CatalogueListActivity activity;

    @Override
    public void onTick(long j) {
    }

    public SearchDebounceTimer(CatalogueListActivity catalogueListActivity) {
        // A 1500 ms countdown with a 2000 ms tick interval longer than the whole countdown; onTick
        // does nothing, so only onFinish matters.
        super(1500, 2000);
        this.activity = catalogueListActivity;
    }

    @Override
    public void onFinish() {
        // Only blank input is skipped: "  shoes " is sent as "shoes", while "   " trims to an
        // empty string and fetches nothing.
        if (!UtilsKt.isNullOrEmptyText(StringsKt.trim(this.activity.binding.edtSearch.getText().toString()).toString())) {
            if (StringsKt.trim(this.activity.binding.edtSearch.getText().toString()).toString().length() > 0) {
                this.activity.showProducts();
                this.activity.page = 1;
                this.activity.getViewModel().fetchCatalogueList(this.activity, this.activity.page, this.activity.sortType, StringsKt.trim(this.activity.binding.edtSearch.getText().toString()).toString(), this.activity.campaignGroupSlug, this.activity.selectedFilterIds, this.activity.selectedPositions);
            }
        }
    }
}
