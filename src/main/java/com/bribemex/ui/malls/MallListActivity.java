/*
 * Lists malls, lets the user open a filter screen and opens the details of a tapped mall. onCreate
 * binds the views and derives the initial filter from an optional "filter" intent extra. It then
 * shows a shimmer placeholder, asks the SplashViewModel for the mall list with searchText and
 * selectedFilters, and observes mallListLiveData through a ResponseDispatcher. Filter taps launch
 * MallFilterActivity through filterLauncher, whose result goes to a ResultDispatcher built with
 * this activity. onClick and onItemClick share lastClickTime, so a tap of either kind within a
 * second of the last accepted one is ignored.
 */
package com.bribemex.ui.malls;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.MallListResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.ui.splash.SplashViewModel;
import com.bribemex.utils.UtilsKt;

import app.upload2.AnalyticsTracker;
import app.callback.ResultDispatcher;
import app.binding.LoginFormBinding;
import app.view.coroutines.ResponseDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import listeners.OnItemClickListener;

import androidx.viewbinding.ViewBindings;
import app.util3.Intrinsics;

public final class MallListActivity extends BaseAppCompatActivity<SplashViewModel> implements OnItemClickListener, View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreate before any method here reads it.
     */
    public LoginFormBinding binding;
    public long lastClickTime;
    /**
     * Read by position in onItemClick, so it must hold the rows the list shows in the same order;
     * otherwise a tap picks the wrong mall or throws.
     */
    public ArrayList<MallListResponse.Result> malls = new ArrayList<>();
    /**
     * Second half of the header text: after onCreate it holds the "filter" extra or the CMS
     * no-filters text.
     */
    public String filterLabel = "";
    /**
     * First half of the header text. onCreate sets it to the A-to-Z CMS text, and it is sent to
     * the filter screen as SortName.
     */
    public String sortName = "";
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    /**
     * Passed as the search text to fetchMallList in onCreate.
     */
    public String searchText = "";
    /**
     * Filter ids sent to fetchMallList: ["1"] when a filter extra is given, empty otherwise.
     */
    public ArrayList<String> selectedFilters = new ArrayList<>();
    /**
     * Parking types sent to the filter screen as ParkingType; holds the filter extra when one is
     * given.
     */
    public ArrayList<String> parkingTypes = new ArrayList<>();
    public androidx.activity.result.ActivityResultLauncher filterLauncher;

    public MallListActivity() {
        new LinkedHashMap();
        // Registered in the constructor because AndroidX requires registerForActivityResult to be
        // called before the activity reaches STARTED; registering later, such as in a click
        // handler, throws.
        StartActivityForResult contract = new StartActivityForResult();
        filterLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(contract, (ActivityResultCallback) new ResultDispatcher(15, this));
    }

    /**
     * Shows the loading placeholder. Visibility 0 is View.VISIBLE for the shimmer and 8 is
     * View.GONE for the content layout, and the shimmer animation is started between the two.
     */
    public final void showShimmerLoading() {
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((ShimmerFrameLayout) binding.shimmerLayout).setVisibility(0);
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((ShimmerFrameLayout) binding.shimmerLayout).startShimmer();
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((LinearLayout) binding.llSecond).setVisibility(8);
    }

    @Override
    public final Class<SplashViewModel> getViewModelClass() {
        return SplashViewModel.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Stays false unless the intent carries a non-empty "filter" extra.
        boolean hasFilter = false;
        View view = layoutInflater.inflate(com.feo.bribemex.prd.R.layout.activity_mall_list, null, false);
        // Tracks which required view is being looked up, for the error message
        int missingId = com.feo.bribemex.prd.R.id.ivFilter;
        // Each lookup runs only if the previous view was found, and missingId is updated first. A
        // failed lookup therefore leaves the nesting with missingId naming the missing view, which
        // the exception reports.
        ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.ivFilter);
        if (ivFilter != null) {
            missingId = com.feo.bribemex.prd.R.id.llEmpty;
            LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.llEmpty);
            if (llEmpty != null) {
                missingId = com.feo.bribemex.prd.R.id.llMalls;
                LinearLayout llMalls = (LinearLayout) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.llMalls);
                if (llMalls != null) {
                    missingId = com.feo.bribemex.prd.R.id.rlFilter;
                    RelativeLayout rlFilter = (RelativeLayout) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.rlFilter);
                    if (rlFilter != null) {
                        missingId = com.feo.bribemex.prd.R.id.rvMallsList;
                        RecyclerView rvMallsList = (RecyclerView) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.rvMallsList);
                        if (rvMallsList != null) {
                            missingId = com.feo.bribemex.prd.R.id.sflMalls;
                            ShimmerFrameLayout sflMalls = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                    com.feo.bribemex.prd.R.id.sflMalls);
                            if (sflMalls != null) {
                                missingId = com.feo.bribemex.prd.R.id.srlMallList;
                                SmartRefreshLayout srlMallList = (SmartRefreshLayout) ViewBindings.findChildViewById(view,
                                        com.feo.bribemex.prd.R.id.srlMallList);
                                if (srlMallList != null) {
                                    missingId = com.feo.bribemex.prd.R.id.tvEmptyErrorMsg;
                                    TextView tvEmptyErrorMsg = (TextView) ViewBindings.findChildViewById(view,
                                            com.feo.bribemex.prd.R.id.tvEmptyErrorMsg);
                                    if (tvEmptyErrorMsg != null) {
                                        missingId = com.feo.bribemex.prd.R.id.tvEmptyErrorTitle;
                                        TextView tvEmptyErrorTitle = (TextView) ViewBindings.findChildViewById(view,
                                                com.feo.bribemex.prd.R.id.tvEmptyErrorTitle);
                                        if (tvEmptyErrorTitle != null) {
                                            missingId = com.feo.bribemex.prd.R.id.tvFilter;
                                            TextView tvFilter = (TextView) ViewBindings.findChildViewById(view,
                                                    com.feo.bribemex.prd.R.id.tvFilter);
                                            if (tvFilter != null) {
                                                // The layout's root must be a LinearLayout for this
                                                // cast; it is both the binding's root and the
                                                // content view.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new LoginFormBinding(root, ivFilter, llEmpty, llMalls,
                                                        rlFilter, rvMallsList, sflMalls, srlMallList, tvEmptyErrorMsg,
                                                        tvEmptyErrorTitle, tvFilter);
                                                setContentView(root);
                                                // The toolbar title comes from
                                                // cmsText.getFar_east_malls().
                                                setupToolbar(this.cmsText.getFar_east_malls());
                                                if (getIntent() != null) {
                                                    Intent intent = getIntent();
                                                    if (intent != null) {
                                                        // hasFilter is true only for a present, non-empty
                                                        // extra; a missing extra and "" both fall to the
                                                        // no-filters branch.
                                                        String stringExtra = intent.getStringExtra("filter");
                                                        if (stringExtra != null && stringExtra.length() > 0) {
                                                            hasFilter = true;
                                                        }
                                                    }
                                                    if (hasFilter) {
                                                        Intent intent2 = getIntent();
                                                        // The extra is read again; it was checked non-null
                                                        // above, so String.valueOf returns it unchanged.
                                                        this.filterLabel = String.valueOf(intent2 != null
                                                                ? intent2.getStringExtra("filter") : null);
                                                        // Example: with extra "Covered", selectedFilters
                                                        // becomes ["1"], parkingTypes becomes ["Covered"],
                                                        // and the header ends with " · Covered".
                                                        this.selectedFilters.clear();
                                                        this.selectedFilters.addAll(CollectionsKt.listOf("1"));
                                                        this.parkingTypes.clear();
                                                        this.parkingTypes.addAll(CollectionsKt.listOf(this.filterLabel));
                                                    } else {
                                                        // parkingTypes is left as it is in this branch; only
                                                        // selectedFilters and the label are reset.
                                                        this.selectedFilters.clear();
                                                        this.filterLabel = this.cmsTextTwo.getNo_filters();
                                                    }
                                                } else {
                                                    // Without an intent, the same no-filters state is
                                                    // used.
                                                    this.selectedFilters.clear();
                                                    this.filterLabel = this.cmsTextTwo.getNo_filters();
                                                }
                                                // The placeholder is shown before the request, so it
                                                // is visible while fetchMallList runs.
                                                showShimmerLoading();
                                                // The filter state must be settled above before this
                                                // call, because it passes selectedFilters.
                                                getViewModel().fetchMallList(this, this.searchText, this.selectedFilters);
                                                // Pull-to-refresh is handled by a
                                                // TaggedCallbackDispatcher built with this activity,
                                                // assigned directly to the refresh layout's
                                                // refreshListener field.
                                                LoginFormBinding loginFormBinding = this.binding;
                                                if (loginFormBinding == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                ((SmartRefreshLayout) loginFormBinding.refreshLayout).refreshListener =
                                                        new com.google.firebase.components.TaggedCallbackDispatcher(15, this);
                                                // onClick acts only on the view whose id is
                                                // rlFilter, so this listener opens the filter screen
                                                // only when rlRoot is that view.
                                                loginFormBinding.rlRoot.setOnClickListener(this);
                                                // The sort name is set after the filter label, so
                                                // both parts of the header are ready for the text
                                                // below.
                                                this.sortName = this.cmsText.getA_to_z();
                                                if (this.binding == null) {
                                                    Intrinsics.l("mBinding");
                                                    throw null;
                                                }
                                                ((TextView) this.binding.tvThird).setText(this.sortName + " \u00b7 " + this.filterLabel);
                                                // The list result arrives through this observer,
                                                // which is tied to this activity's lifecycle.
                                                getViewModel().mallListLiveData.observe(this, new ResponseDispatcher(12, this));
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
        }
        // Reached only when a lookup returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Ids other than rlFilter and a null view are ignored without touching lastClickTime; a filter
     * tap within a second of the last accepted tap is also ignored.
     */
    public void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == com.feo.bribemex.prd.R.id.rlFilter) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(this, MallFilterActivity.class);
            // Sends the current sort name and parking types as the extras SortName and
            // ParkingType.
            intent.putExtra("SortName", this.sortName);
            intent.putStringArrayListExtra("ParkingType", this.parkingTypes);
            // Launching through filterLauncher routes the filter screen's result to the
            // ResultDispatcher registered in the constructor.
            this.filterLauncher.launch(intent);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        String slug = null;
        Intrinsics.f("view", view);
        // Same one-second rule: with the last accepted tap at 20000 ms, an item tap at 20900 ms
        // returns before any tracking or navigation.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        SplashViewModel splashViewModel = getViewModel();
        // The label is "Tap=" plus the mall name; a null result or name is appended as the text
        // "null", giving "Tap=null".
        StringBuilder sb = new StringBuilder("Tap=");
        ArrayList<MallListResponse.Result> arrayList = this.malls;
        // get throws IndexOutOfBoundsException when position is outside malls, so the adapter's
        // positions must match this list.
        MallListResponse.Result result = arrayList != null ? arrayList.get(position) : null;
        AnalyticsTracker.trackEvent("SFE-Engagement", "CatalogueDirectory-Tap", sb.append(result != null ? result.getMall_name() : null).toString(), "Screen_Catalogue_Directory_List");
        Intent intent = new Intent(this, MallDetailsActivity.class);
        ArrayList<MallListResponse.Result> arrayList2 = this.malls;
        if (arrayList2 != null) {
            MallListResponse.Result result2 = arrayList2.get(position);
            slug = result2 != null ? result2.getSlug() : null;
        }
        // A null slug is still put into the extra; MallDetailsActivity receives whatever the row
        // holds.
        intent.putExtra("slug", slug);
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reported on every resume, including the return from the filter or details screen.
        getViewModel().trackScreen("Screen_Catalogue_Directory_List");
    }
}
