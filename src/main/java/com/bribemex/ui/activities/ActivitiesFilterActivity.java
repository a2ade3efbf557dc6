/*
 * Shows a single-choice list of activity filters. onCreate loads the options from cached JSON, may
 * drop the SFE park category, restores selection flags from the incoming intent and attaches a
 * FilterAdapter. onFilterSelected and refreshAdapter keep the selection flags in the list, which
 * the adapter shows. The apply button returns the whole list under sort_type as the result.
 */
package com.bribemex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;
import com.google.gson.Gson;
import com.bribemex.data.model.ActivitiesFilterData;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.utils.UtilsKt;

import app.login.SecureSharedPreferences;

import app.activities.FilterAdapter;

import app.binding.ListBinding;

import voucher.types.VoucherCategory;

import java.util.ArrayList;
import java.util.Objects;

public final class ActivitiesFilterActivity extends AppCompatActivity implements View.OnClickListener, FilterAdapter.OnFilterClickListener {

    /**
     * Time of the last accepted click, used by onClick to debounce.
     */
    public long lastClickTime = 0L;
    /**
     * The same key names the incoming selection extra and the outgoing result extra.
     */
    public final String sortTypeKey = "sort_type";
    public FilterAdapter adapter;
    public ListBinding binding;
    public ArrayList<ActivitiesFilterData> activities = new ArrayList<>();
    /**
     * Selection restored from the intent; its flags are copied onto activities by index, not by
     * id.
     */
    public ArrayList<ActivitiesFilterData> selectedFilters;
    public ConfigResponse.Result.CmsText cmsText;
    public Integer sfeParkEnable;

    /**
     * Member constructor. Initializes the Member variables.
     */
    public ActivitiesFilterActivity() {
        this.selectedFilters = new ArrayList<>();
        final SecureSharedPreferences sharedPreferences = UtilsKt.getSecureSharedPreferences();
        // Null when secure preferences are unavailable; only a stored value of exactly 1 keeps the
        // SFE park category.
        this.sfeParkEnable = sharedPreferences != null ? sharedPreferences.getInt("is_SFEPark_enable", 0) : null;
        this.cmsText = UtilsKt.getCmsText();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Function to execute based on user clicks on the screen.
     */
    @Override
    public void onClick(View view) {
        // Clicks within 1000 ms of the last accepted one are ignored. With an accepted click at
        // 5000 ms, one at 5600 ms is dropped and one at 6000 ms is accepted.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
            return;
        }
        // Updated before the id check, so even a click on an unhandled view starts a new 1000 ms
        // window.
        this.lastClickTime = SystemClock.elapsedRealtime();
        String sortTypeKey;
        final int id = view.getId();
        if (id != R.id.btnApplyFilter) {
            if (id != R.id.ivHomeFilter) {
                return;
            }
        } else {
            final Intent value = new Intent();
            sortTypeKey = this.sortTypeKey;
            // The full list is returned, unselected entries included, with each entry's flag; -1
            // is RESULT_OK.
            value.putParcelableArrayListExtra(sortTypeKey, this.activities);
            this.setResult(-1, value);
        }
        this.finish();
    }

    /**
     * Function performing Initialization of components based on the cached data.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListBinding binding = (ListBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_activities_filter, null, false);
        this.binding = binding;
        this.setContentView(binding.getRoot());
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // If the extra is present but cannot be read as a parcelable list, requireNonNull throws
        // instead of leaving a null selection.
        if (this.getIntent().hasExtra(this.sortTypeKey)) {
            final ArrayList<ActivitiesFilterData> filters = this.getIntent().getParcelableArrayListExtra(this.sortTypeKey);
            this.selectedFilters = Objects.requireNonNull(filters);
        }
        this.binding.titleView.setText(this.cmsText.getActivity_type());
        this.binding.backButton.setOnClickListener(this);
        this.binding.imageView.setOnClickListener(this);
        final SecureSharedPreferences sharedPreferences = UtilsKt.getSecureSharedPreferences();
        final String activitiesFilter = sharedPreferences != null ? sharedPreferences.getString("activitiesFilter", "") : null;
        // Options are replaced only for non-empty JSON; otherwise activities stays the empty list
        // from its initializer.
        if (!(activitiesFilter == null || activitiesFilter.length() == 0)) {
            final Object json = new Gson().fromJson(activitiesFilter, new ActivitiesFilterActivity$initView$1().getType());
            this.activities = (ArrayList<ActivitiesFilterData>) json;
        }
        if (sfeParkEnable == null || sfeParkEnable != 1) {
            for (int i = 0, size = activities.size(); i < size; ++i) {
                if (activities.get(i).getId() == VoucherCategory.SFE_PARK_DOLLAR.getValue()) {
                    // The break stops the scan right after removal, so the shortened list is never
                    // indexed with the old size.
                    activities.remove(activities.get(i));
                    break;
                }
                this.activities.get(0).setSelected(true);
                for (int j = 0, selectedSize = selectedFilters.size(); j < selectedSize; ++j) {
                    activities.get(j).setSelected(selectedFilters.get(j).isSelected());
                }

                // Attaching the adapter to the list
                adapter = new FilterAdapter(activities, this);
                this.binding.recyclerView.setAdapter(adapter);
            }
        } else {
            // The first entry is selected by default, then overwritten by the restored flags.
            // selectedFilters must not be longer than activities, or get(i) throws
            // IndexOutOfBoundsException.
            this.activities.get(0).setSelected(true);
            for (int i = 0, selectedSize = selectedFilters.size(); i < selectedSize; ++i) {
                activities.get(i).setSelected(selectedFilters.get(i).isSelected());
            }

            // Attaching the adapter to the list
            adapter = new FilterAdapter(activities, this);
            this.binding.recyclerView.setAdapter(adapter);
        }
        refreshAdapter();
    }

    /**
     * Function loading data based on whether the user selects/deselect the filter option.
     */
    public final void refreshAdapter() {
        // Requires at least one option, since get(0) throws on an empty list.
        final boolean firstSelected = activities.get(0).isSelected();

        // Selecting the first item clears all the others
        if (firstSelected) {
            // A selected first entry clears every other entry, so [true, true, false] becomes
            // [true, false, false].
            for (int i = 1, size = activities.size(); i < size; i++) {
                activities.get(i).setSelected(false);
            }
        }
        FilterAdapter filterAdapter = this.adapter;
        // Notifies only when an adapter has been created; the flags in the list are still updated.
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        // Enabling the BackButton in the Activity
        this.binding.backButton.setEnabled(true);
    }

    @Override
    public final void onFilterSelected(int n) {
        // Checking whether data exists in the activities
        if (activities.size() > 0) {
            // Selecting only the clicked item
            for (int i = 0, size = activities.size(); i < size; i++) {
                // Makes the selection single-choice: n = 2 in four options gives [false, false,
                // true, false]. An out-of-range n clears every entry.
                activities.get(i).setSelected(i == n);
            }
            refreshAdapter();
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }
}
