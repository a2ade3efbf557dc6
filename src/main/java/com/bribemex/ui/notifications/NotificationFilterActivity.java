/*
 * Lets the user pick one notification filter from a list stored as JSON in secure preferences and
 * returns the choice to the caller. onCreate parses the list, marks the entry whose name equals
 * the notificationFilterValue extra as checked and shows all entries through FilterAdapter.
 * onItemClick moves the check to the tapped row, and the Apply button copies the checked entry's
 * id and name into the launching intent and finishes with RESULT_OK. The filters list is the
 * shared state: its is_checked flags are set by onCreate and onItemClick and read by onClick.
 */
package com.bribemex.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import app.login.SecureSharedPreferences;

import app.binding.CheckboxSelectionBinding;
import app.binding.ToolbarBinding;

import listeners.OnItemClickListener;

import app.notifications.ui.FilterAdapter;

import androidx.viewbinding.ViewBindings;
import app.util3.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class NotificationFilterActivity extends BaseAppCompatActivity<EmptyViewModel> implements View.OnClickListener, OnItemClickListener {
    public CheckboxSelectionBinding binding;
    public long lastClickTime;
    public FilterAdapter adapter;
    public ArrayList<ConfigResponse.Result.NotificationFilter> filters = new ArrayList<>();
    public final String filtersJson;
    public ConfigResponse.Result.CmsText cmsText;
    public String selectedFilterValue;

    public NotificationFilterActivity() {
        SecureSharedPreferences preferences = UtilsKt.getSecureSharedPreferences();
        // Filter JSON and CMS texts are captured at construction; a null preferences object leaves
        // filtersJson null, which onCreate treats like an empty string, keeping the empty list.
        this.filtersJson = preferences != null ? preferences.getString("notificationFilter", "") : null;
      ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();

        this.cmsText = cmsText;
        this.selectedFilterValue = "";
    }
    /**
     * Builds the binding from four required views, with v tracking which lookup failed so the
     * throw at the end can name it.
     */
    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflateView = getLayoutInflater().inflate(R.layout.activity_notification_filter, null, false);
        int v = R.id.btnApply;
      Button btnApply = (Button)ViewBindings.findChildViewById(inflateView, R.id.btnApply);
        if(btnApply != null) {
            RecyclerView rvNotificationFilter = (RecyclerView)ViewBindings.findChildViewById(inflateView, R.id.rvNotificationFilter);
            if(rvNotificationFilter != null) {
                View tbToolbar = ViewBindings.findChildViewById(inflateView, R.id.toolbar);
                if(tbToolbar != null) {
                  ToolbarBinding toolbar = ToolbarBinding.bind(tbToolbar);
                    TextView tvLabelSort = (TextView)ViewBindings.findChildViewById(inflateView, R.id.tvLabelSort);
                    if(tvLabelSort != null) {
                      // The root is cast to RelativeLayout, so the layout's top-level view must be
                      // one.
                      binding = new CheckboxSelectionBinding(((RelativeLayout)inflateView), btnApply, rvNotificationFilter, toolbar, tvLabelSort, 1);

                        setContentView(binding.getRootView());
                        setupToolbar("");
                        if(getIntent() != null) {
                            Intent intent = getIntent();
                            String selectedFilter = intent.getStringExtra("notificationFilterValue");
                            // The caller must supply notificationFilterValue; a missing extra
                            // makes checkNotNull throw here.
                            Intrinsics.checkNotNull(selectedFilter);
                            this.selectedFilterValue = selectedFilter;
                        }

                        ((TextView) this.binding.labelText).setText(this.cmsText.getDate_range());

                        ((Button) this.binding.actionButton).setText(this.cmsText.getApply());

                        String json = this.filtersJson;
                        boolean z = json != null && json.length() > 0;

                        if(z) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<ConfigResponse.Result.NotificationFilter>>() {
                            }.getType();
                            // If the stored JSON is the literal null, Gson yields null, filters
                            // becomes null and the checkNotNull after the size lookup throws.
                            this.filters = (ArrayList)gson.fromJson(this.filtersJson, type);
                        }

                        ArrayList<ConfigResponse.Result.NotificationFilter> result = this.filters;
                        Integer filterSize = null;
                        if(result != null) {
                            filterSize = result.size();
                        }
                        Intrinsics.checkNotNull(filterSize);
                        // With no filters, no layout manager or adapter is set and the list shows
                        // nothing, but Apply is still wired below and returns RESULT_OK with no
                        // filter extras.
                        if(filterSize.intValue() > 0) {
                            int i = 0;
                            Integer anInt = null;
                            ArrayList<ConfigResponse.Result.NotificationFilter> textFiltersInt = this.filters;
                            if(textFiltersInt != null) {
                                anInt = textFiltersInt.size();
                            }
                            Intrinsics.checkNotNull(anInt);
                          ConfigResponse.Result.NotificationFilter textFilters = null;

                            // Every entry whose name equals selectedFilterValue is checked and
                            // every other one unchecked: for entries A, B, C with B selected only
                            // B is checked, and if nothing matches, none is.
                            for(int count = anInt.intValue(); i < count; ++i) {
                                ArrayList<ConfigResponse.Result.NotificationFilter> filterList = this.filters;
                                Intrinsics.checkNotNull(filterList);

                                if (Intrinsics.areEqual(filterList.get(i).getName(), this.selectedFilterValue))
                                {
                                    filterList = this.filters;
                                    Intrinsics.checkNotNull(filterList);
                                    textFilters = filterList.get(i);

                                    textFilters.set_checked(true);
                                }
                                else
                                {
                                    filterList = this.filters;
                                    Intrinsics.checkNotNull(filterList);
                                    String txtName = filterList.get(i).getName();
                                    if (!Intrinsics.areEqual(txtName, this.selectedFilterValue)) {
                                        filterList = this.filters;
                                        Intrinsics.checkNotNull(filterList);
                                        textFilters = filterList.get(i);
                                    } else {
                                        filterList = this.filters;
                                        Intrinsics.checkNotNull(filterList);
                                        textFilters = filterList.get(0);
                                    }

                                    textFilters.set_checked(false);
                                }
                            }

                            ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                          ArrayList<ConfigResponse.Result.NotificationFilter> textMore = this.filters;

                          FilterAdapter adapter = null;
                          if (textMore != null) {
                              // The adapter is given the same list instance, so flag changes made
                              // later in onItemClick appear once it is notified.
                              adapter = new FilterAdapter(this, textMore, this);
                          }
                          Intrinsics.checkNotNull(adapter);

                            this.adapter = adapter;

                            ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);
                        }

                        ((Button) this.binding.actionButton).setOnClickListener(this);
                        return;
                    }
                    v = R.id.tvLabelSort;
                }
                else {
                    v = R.id.toolbar;
                }
            }
            else {
                v = R.id.rvNotificationFilter;
            }
        }
        else {
            v = R.id.btnApply;
        }

        // v names the resource of the first missing view in the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(v)));
    }

  /**
   * Only the Apply button is handled; any other view, or a null view, does nothing.
   */
  public void onClick(View v) {
        Integer id;
        label42: {
          if (v != null) {
            id = Integer.valueOf(v.getId());
          } else {
            id = null;
          }

          if (id != null && id.intValue() == R.id.btnApply) {

            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
              break label42;
            }

            // Only accepted taps update lastClickTime, measured on the monotonic boot clock: after
            // a tap accepted at 1000 ms, one at 1500 ms is dropped (500 < 1000) and one at 2000 ms
            // passes.
            this.lastClickTime = SystemClock.elapsedRealtime();
            ArrayList<ConfigResponse.Result.NotificationFilter> size = this.filters;
            Intrinsics.checkNotNull(size);

            int filterSize = size.size();
            int i = 0;
            // Scans every entry; if several were checked the last one's id and name would be the
            // ones left in the intent, and if none is checked no extras are added yet the result
            // is still RESULT_OK.
            for (; i < filterSize; ++i) {

              ArrayList<ConfigResponse.Result.NotificationFilter> textFilters = this.filters;
              Intrinsics.checkNotNull(textFilters);

              if (textFilters.get(i).is_checked()) {

                // The launching intent itself is returned as result data, so its original extras,
                // including notificationFilterValue, come back alongside mallFilterID and
                // mallFilterName.
                Intent intent = this.getIntent();
               ArrayList<ConfigResponse.Result.NotificationFilter> text = this.filters;
                Intrinsics.checkNotNull(text);

                intent.putExtra("mallFilterID", text.get(i).getId());
                intent = this.getIntent();
                text = this.filters;
                Intrinsics.checkNotNull(text);

                intent.putExtra("mallFilterName", text.get(i).getName());
              }

            }

            this.setResult(-1, this.getIntent());
            this.finish();
          }
        }
      }
      @Override

    public final void onResume() {
        super.onResume();
        // Reports this screen under a fixed tracking name whenever the activity resumes.
        getViewModel().trackScreen("Screen_Notifications_ListControls");
    }
    @Override
    public final void onItemClick(View view, int position) {
        // Only taps on a row's rlCheckbox view change the selection; other views are ignored.
        if(view.getId() == R.id.rlCheckbox) {
            ArrayList<ConfigResponse.Result.NotificationFilter> arrayList = this.filters;
            Intrinsics.checkNotNull(arrayList);

            if(arrayList.size() > 0) {
                int i = 0;
                ArrayList<ConfigResponse.Result.NotificationFilter> arrayList1 = this.filters;
                Intrinsics.checkNotNull(arrayList1);
                int size = arrayList1.size();
                // Sets each flag to whether its index equals position, so tapping index 2 of four
                // entries leaves only index 2 checked and keeps a single selection for onClick.
                while(i < size) {
                    ArrayList<ConfigResponse.Result.NotificationFilter> arrayList2 = this.filters;
                    Intrinsics.checkNotNull(arrayList2);

                    // Only the tapped entry stays checked
                    arrayList2.get(i).set_checked(i == position);

                    ++i;
                }

                RecyclerView.Adapter adapter = this.adapter;

                // The adapter exists here because onCreate created it under the same non-empty
                // condition and filters is not reassigned afterwards; a full refresh redraws every
                // row, since any of them may have lost its check.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }
}
