/*
 * Lets the user pick malls to filter by, from a list stored as JSON in secure shared preferences,
 * and returns the chosen mall ids to the caller. The constructor reads the JSON string; onCreate
 * checks the views, parses that string into mallList, pre-checks the malls whose ids arrived under
 * the intent key "filterHomeMall", and hands the list to a MallFilterAdapter, or shows an empty
 * state when there are no malls. The adapter reports checkbox changes to onItemChecked, which
 * updates is_checked on the shared list objects and keeps selectedCount and the Apply button state
 * in step. onClick either returns the ids of the checked malls as "MallFilterList" with RESULT_OK
 * and finishes, or clears every check, each action ignoring taps within a second of the last.
 */
package com.bribemex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.request.MallListResponseNew;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import app.util.AndroidUtilsKt;

import app.login.SecureSharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.binding.HomeFilterActivityBinding;
import app.binding.EmptyErrorBinding;
import app.binding.ToolbarBinding;

import app.home.MallFilterAdapter;

import app.util3.MiscUtils;

import app.util3.Intrinsics;

import listeners.OnFilterTypeCheckedListener;

import com.bribemex.utils.HtmlHelper;

/**
 * This activity used for display all the mall list.
 * {@link MallFilterAdapter} used for display list
 * If user change something any listener from here send data {@link HomeMallFilterActivity#onItemChecked} and perform that operation
 */
public final class HomeMallFilterActivity extends BaseAppCompatActivity<EmptyViewModel> implements OnFilterTypeCheckedListener, View.OnClickListener {
    /**
     * Built only when mallList is non-empty, so it stays null on the empty-state path and the
     * Clear handler checks for that.
     */
    public MallFilterAdapter mallAdapter;
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public HomeFilterActivityBinding binding;

    /**
     * Read once at construction: null when no secure preferences object is available, and the
     * default "" when the "mallList" key is absent.
     */
    public final String mallListJson;
    /**
     * Running count of checked malls, seeded from the number of incoming filter ids and moved by
     * onItemChecked; it decides whether Apply is enabled.
     */
    public int selectedCount;

    /**
     * The same list instance is handed to the adapter, so is_checked flags set here are what the
     * rows show after a refresh.
     */
    public ArrayList<MallListResponseNew.Result> mallList;
    /**
     * Filled by the Apply handler with the checked mall ids and sent back in the result intent.
     */
    public final ArrayList<Integer> selectedMallIds;
    /**
     * Ids the caller had already selected; starts empty and is replaced from the intent in
     * onCreate.
     */
    public ArrayList<Integer> filterMallIds;

    /**
     * Runs before onCreate, so the mall JSON reflects the preferences at the moment the activity
     * object is created.
     */
    public HomeMallFilterActivity() {
        super();
        new LinkedHashMap();
        UtilsKt.getSecureSharedPreferences();
        SecureSharedPreferences secureSharedPreferences = UtilsKt.getSecureSharedPreferences();
        // Only a missing preferences object yields null; onCreate treats null and the empty string
        // alike, leaving mallList empty.
        this.mallListJson = secureSharedPreferences != null ? secureSharedPreferences.getString("mallList", "") : null;
        this.mallList = new ArrayList();
        this.selectedMallIds = new ArrayList();
        this.filterMallIds = new ArrayList();
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent; the root is later cast to RelativeLayout for the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_home_filter, null, false);
        // id of the view being looked up, reported if it is missing
        int i = R.id.btnApply;

        // Each view is looked up in a fixed order and i is set to its id first, so the throw at
        // the end names the first missing one; for example, a missing rvMallFilter leaves i
        // holding that id.
        Button button = (Button) MiscUtils.findViewByIdDeep(inflate, R.id.btnApply);
        if (button != null) {
            i = R.id.emptyLayout;
            View emptyLayoutView = MiscUtils.findViewByIdDeep(inflate, R.id.emptyLayout);
            if (emptyLayoutView != null) {
                // The included empty-state layout is bound separately; its views are reached later
                // through emptyLayout.llEmpty, tvEmptyTitle and tvEmptyMessage.
                EmptyErrorBinding emptyErrorBinding = EmptyErrorBinding.bind(emptyLayoutView);
                i = R.id.llButton;
                LinearLayout llButton = (LinearLayout) MiscUtils.findViewByIdDeep(inflate, R.id.llButton);
                if (llButton != null) {
                    i = R.id.llMain;
                    LinearLayout llMain = (LinearLayout) MiscUtils.findViewByIdDeep(inflate, R.id.llMain);
                    if (llMain != null) {
                        i = R.id.rvMallFilter;
                        RecyclerView recyclerView = (RecyclerView) MiscUtils.findViewByIdDeep(inflate, R.id.rvMallFilter);
                        if (recyclerView != null) {
                            i = R.id.toolbar;
                            View toolbarView = MiscUtils.findViewByIdDeep(inflate, R.id.toolbar);
                            if (toolbarView != null) {
                                ToolbarBinding.bind(toolbarView);
                                i = R.id.tvClear;
                                TextView tvClear = (TextView) MiscUtils.findViewByIdDeep(inflate, R.id.tvClear);
                                if (tvClear != null) {
                                    i = R.id.tvFilterByMall;
                                    TextView tvFilterByMall = (TextView) MiscUtils.findViewByIdDeep(inflate, R.id.tvFilterByMall);
                                    if (tvFilterByMall != null) {
                                        i = R.id.tvFilterMallMessage;
                                        TextView tvFilterMallMessage = (TextView) MiscUtils.findViewByIdDeep(inflate, R.id.tvFilterMallMessage);
                                        if (tvFilterMallMessage != null) {
                                            // The root of activity_home_filter must be a
                                            // RelativeLayout, or this cast throws
                                            // ClassCastException.
                                            this.binding = new HomeFilterActivityBinding((RelativeLayout) inflate, button, emptyErrorBinding, llButton, llMain, recyclerView, tvClear, tvFilterByMall, tvFilterMallMessage);
                                            setContentView(inflate);
                                            setupToolbar("");

                                            // Each of these binding checks ends in throw null;
                                            // binding was assigned just above, so on this path the
                                            // check passes.
                                            HomeFilterActivityBinding binding = this.binding;
                                            if (binding == null) {
                                                Intrinsics.l("mBinding");
                                                throw null;
                                            }
                                            binding.tvFilterMallMessage.setText(cmsTextTwo.getHome_mall_filter_info());

                                            HomeFilterActivityBinding binding2 = this.binding;
                                            if (binding2 == null) {
                                                Intrinsics.l("mBinding");
                                                throw null;
                                            }
                                            binding2.tvFilterByMall.setText(cmsText.getFilter_by_mall());

                                            // The caller's current mall ids, under
                                            // "filterHomeMall", replace the empty default and
                                            // decide which rows start checked.
                                            if (getIntent() != null) {
                                                    ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra("filterHomeMall");
                                                    Intrinsics.c(integerArrayListExtra);
                                                    this.filterMallIds = integerArrayListExtra;
                                            }
                                            HomeFilterActivityBinding binding3 = this.binding;
                                            if (binding3 == null) {
                                                Intrinsics.l("mBinding");
                                                throw null;
                                            }
                                            // The label is wrapped in underline markup before
                                            // being passed to HtmlHelper.fromHtml. A label of "Clear" becomes
                                            // "<u>Clear</u>".
                                            binding3.tvClear.setText(HtmlHelper.fromHtml(new StringBuilder("<u>").append(cmsText.getClear()).append("</u>").toString()));

                                            HomeFilterActivityBinding binding4 = this.binding;
                                            if (binding4 == null) {
                                                Intrinsics.l("mBinding");
                                                throw null;
                                            }
                                            binding4.btnApply.setText(cmsText.getApply());

                                            HomeFilterActivityBinding binding5 = this.binding;
                                            if (binding5 == null) {
                                                Intrinsics.l("mBinding");
                                                throw null;
                                            }
                                            binding5.btnApply.setOnClickListener(this);

                                            HomeFilterActivityBinding binding6 = this.binding;
                                            if (binding6 == null) {
                                                Intrinsics.l("mBinding");
                                                throw null;
                                            }
                                            binding6.tvClear.setOnClickListener(this);


                                            // Parsed only when the string is non-null and
                                            // non-empty; otherwise mallList stays the empty list
                                            // from the constructor and the empty state is shown.
                                            String json = this.mallListJson;

                                            if (json != null && json.length() > 0) {
                                                // The anonymous TypeToken subclass keeps the generic
                                                // type ArrayList<MallListResponseNew.Result>, so
                                                // Gson builds Result objects for the elements
                                                // instead of generic maps.
                                                this.mallList = (ArrayList) new Gson().fromJson(this.mallListJson,new TypeToken<ArrayList<MallListResponseNew.Result>>() {}.getType());
                                            }

                                            ArrayList<MallListResponseNew.Result> malls = this.mallList;
                                            Intrinsics.c(malls);
                                            // No malls: the list and the button row are hidden
                                            // with 8 (View.GONE) and the empty layout is shown
                                            // with 0 (View.VISIBLE), filled with the CMS no-result
                                            // title and empty-mall-list message.
                                            if (malls.size() <= 0) {
                                                HomeFilterActivityBinding binding7 = this.binding;
                                                if (binding7 == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                binding7.llMain.setVisibility(8);
                                                HomeFilterActivityBinding binding8 = this.binding;
                                                if (binding8 == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                binding8.llButton.setVisibility(8);
                                                HomeFilterActivityBinding binding9 = this.binding;
                                                if (binding9 == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                ((LinearLayout) binding9.emptyLayout.llEmpty).setVisibility(0);
                                                HomeFilterActivityBinding binding10 = this.binding;
                                                if (binding10 == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                TextView tvEmptyTitle = (TextView) binding10.emptyLayout.tvEmptyTitle;
                                                tvEmptyTitle.setText(cmsTextTwo.getNo_result_found());

                                                HomeFilterActivityBinding binding11 = this.binding;
                                                if (binding11 == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                TextView tvEmptyMessage = (TextView) binding11.emptyLayout.tvEmptyMessage;
                                                tvEmptyMessage.setText(cmsText.getEmpty_mall_list_message());
                                            } else {
                                                ArrayList<MallListResponseNew.Result> allMalls = this.mallList;
                                                Intrinsics.c(allMalls);
                                                int size = allMalls.size();
                                                // mark the malls that were already selected as filters
                                                for (int mallIndex = 0; mallIndex < size; mallIndex++) {
                                                    // Compares every mall id with every incoming filter
                                                    // id; for mall ids [3, 7, 9] and filter ids [7],
                                                    // only the second mall is checked. Filter ids with
                                                    // no matching mall, and null entries, check nothing.
                                                    int filterSize = this.filterMallIds.size();
                                                    for (int filterIndex = 0; filterIndex < filterSize; filterIndex++) {
                                                        ArrayList<MallListResponseNew.Result> comparedMalls = this.mallList;
                                                        Intrinsics.c(comparedMalls);
                                                        int mallId = comparedMalls.get(mallIndex).getMall_id();
                                                        Integer filterMallId = this.filterMallIds.get(filterIndex);
                                                        if (filterMallId != null && mallId == filterMallId.intValue()) {
                                                            ArrayList<MallListResponseNew.Result> matchedMalls = this.mallList;
                                                            Intrinsics.c(matchedMalls);
                                                            matchedMalls.get(mallIndex).set_checked(true);
                                                        }
                                                    }
                                                    // Set from the number of incoming ids rather than
                                                    // from matched malls, and repeated with the same
                                                    // value on each outer pass; filter ids [7, 42] with
                                                    // no mall 42 give a count of 2. With no incoming ids
                                                    // the count is 0 and Apply starts disabled.
                                                    this.selectedCount = this.filterMallIds.size();
                                                    HomeFilterActivityBinding binding12 = this.binding;
                                                    if (binding12 == null) {
                                                        Intrinsics.l("mBinding");
                                                        throw null;
                                                    }
                                                    binding12.btnApply.setEnabled(this.selectedCount >= 1);
                                                }
                                                HomeFilterActivityBinding binding13 = this.binding;
                                                if (binding13 == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                // 1 is vertical orientation, and false keeps the
                                                // normal item order.
                                                binding13.rvMallFilter.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                                ArrayList<MallListResponseNew.Result> adapterMalls = this.mallList;
                                                // The activity is passed twice, once as an activity
                                                // and once as the OnFilterTypeCheckedListener that
                                                // receives checkbox changes through onItemChecked.
                                                MallFilterAdapter mallFilterAdapter = adapterMalls != null ? new MallFilterAdapter(this, adapterMalls, this) : null;
                                                Intrinsics.c(mallFilterAdapter);
                                                this.mallAdapter = mallFilterAdapter;

                                                HomeFilterActivityBinding binding14 = this.binding;
                                                if (binding14 == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                binding14.rvMallFilter.setAdapter(mallFilterAdapter);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Called for checkbox changes, with i as the position in mallList and b as the new checked
     * state; views other than chkMall are ignored.
     */
    @Override
    public final void onItemChecked(View view, int i, boolean b) {
        Intrinsics.f("view", view);
        int id = view.getId();

        if (id == R.id.chkMall) {
            // Checking marks the mall, raises the count and enables Apply, since the count is then
            // at least 1.
            if (b) {
                ArrayList<MallListResponseNew.Result> malls = this.mallList;
                MallListResponseNew.Result result = malls != null ? malls.get(i) : null;
                if (result != null) {
                    result.set_checked(b);
                }
                this.selectedCount++;
                HomeFilterActivityBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                binding.btnApply.setEnabled(this.selectedCount >= 1);
            } else {
                // Unchecking clears the flag and lowers the count, but Apply stays enabled even at
                // 0; pressing it then returns an empty id list.
                ArrayList<MallListResponseNew.Result> malls = this.mallList;
                Intrinsics.c(malls);
                malls.get(i).set_checked(false);
                this.selectedCount--;

                HomeFilterActivityBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                binding2.btnApply.setEnabled(true);
            }
        }
    }

    /**
     * Shared by Apply and Clear, so a tap on either button blocks both for 1000 ms.
     */
    public long lastClickTime;

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btnApply) {
            // ignore taps within a second of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // Apply gathers the ids of the checked malls in list order; with malls [3, 7, 9] and 3
            // and 9 checked, the result holds [3, 9].
            ArrayList<MallListResponseNew.Result> malls = this.mallList;
            Intrinsics.c(malls);

            int size = malls.size();
            for (int index = 0; index < size; index++) {
                ArrayList<MallListResponseNew.Result> checkedMalls = this.mallList;
                Intrinsics.c(checkedMalls);
                if (checkedMalls.get(index).is_checked()) {
                    ArrayList<MallListResponseNew.Result> selectedMalls = this.mallList;
                    MallListResponseNew.Result result = selectedMalls != null ? selectedMalls.get(index) : null;
                    if (result != null) {
                        this.selectedMallIds.addAll(AndroidUtilsKt.singletonListOf(Integer.valueOf(result.getMall_id())));
                    }
                }
            }

            Intent intent = new Intent();
            intent.putIntegerArrayListExtra("MallFilterList", this.selectedMallIds);
            // -1 is Activity.RESULT_OK; the caller reads the chosen ids under "MallFilterList".
            setResult(-1, intent);
            finish();
            return;
        }

        // Clear unchecks every mall, resets the count to 0 and enables Apply, so the user can
        // apply an empty selection.
        if (viewId != null && viewId.intValue() == R.id.tvClear) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            this.selectedCount = 0;

            HomeFilterActivityBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            binding.btnApply.setEnabled(true);

            ArrayList<MallListResponseNew.Result> malls = this.mallList;
            Intrinsics.c(malls);

            int mallCount = malls.size();
            for (int index = 0; index < mallCount; index++) {
                ArrayList<MallListResponseNew.Result> clearedMalls = this.mallList;
                Intrinsics.c(clearedMalls);
                clearedMalls.get(index).set_checked(false);
                this.selectedMallIds.clear();
            }
            // Null when the list was empty and no adapter was built, in which case there are no
            // rows to refresh.
            MallFilterAdapter mallFilterAdapter = this.mallAdapter;
            if (mallFilterAdapter != null) {
                mallFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes "Screen_HomeControls" to the view model's trackScreen on every resume, so returning
     * to this screen is reported again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().trackScreen("Screen_HomeControls");
    }

}
