/*
 * Shows the user's favourites as a two-column grid, with a shimmer placeholder while loading.
 * onCreate binds each required child view and fails with the missing view's name if one is absent.
 * It then sets the toolbar and the sort and filter label, attaches the adapter over favouriteItems
 * and asks the view model for the first page. Replies arrive through the favouritesResponse
 * observer, and pull-to-refresh goes through refreshLayout's listener. Tapping an item's main area
 * launches CatalogueDetailsActivity through detailsLauncher, passing that item's reference id and
 * slug. Both result launchers are registered in field initializers, before onCreate runs.
 */
package com.bribemex.ui.myFavourites;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.request.MyFavouritesListResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.utils.UtilsKt;

import app.binding.EmptyErrorBinding;
import app.binding.RecyclerScreenBinding;
import app.callback.ResultDispatcher;
import app.customtabs.ClickListener;
import app.favourites.FavouritesAdapter;
import app.view.coroutines.ResponseDispatcher;
import callbacks.CallbackDispatcher;

import com.google.firebase.components.TaggedCallbackDispatcher;
import com.google.firebase.components.ScreenCallbackDispatcher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import listeners.OnItemClickListener;

import java.util.ArrayList;

/**
 * Implements OnItemClickListener so that onItemClick below handles taps on list items.
 */
public final class MyFavouritesActivity extends BaseAppCompatActivity<MyFavouriteViewModel> implements OnItemClickListener {
    public RecyclerScreenBinding binding;

    public FavouritesAdapter adapter;
    /**
     * Time of the last accepted item tap, from SystemClock.elapsedRealtime. Starting at 0 lets the
     * first tap through, since time since boot is normally well over a second.
     */
    public long lastClickTime = 0;
    /**
     * Set on each accepted tap to the tapped position, before the details screen opens.
     */
    public int clickedPosition = 0;
    /**
     * Both CMS text holders are read once, when the activity is constructed; cmsTextTwo supplies
     * the toolbar title and the no-filters label.
     */
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    /**
     * page, pageSize and totalRecords start at 0; page is the value sent in the first fetch from
     * onCreate.
     */
    public int page;
    public int pageSize;
    public int totalRecords;
    /**
     * sortLabel and filterLabel are joined into the title text in onCreate.
     */
    public String sortLabel = "";
    public String filterLabel = "";
    public ArrayList<String> idList = new ArrayList<>();
    public ArrayList<String> nameList = new ArrayList<>();
    /** Names picked on the filter screen, handed back to it (TaggedCallbackDispatcher kind 16). */
    public ArrayList<String> selectedTypeNames = new ArrayList<>();
    public ArrayList<String> selectedMallNames = new ArrayList<>();
    public ArrayList<String> filterIds = new ArrayList<>();
    public ArrayList<String> sortValues = new ArrayList<>();
    /**
     * Item list handed to FavouritesAdapter; onItemClick indexes it by the tapped position, so a
     * position past its end throws IndexOutOfBoundsException.
     */
    public ArrayList<MyFavouritesListResponse.Result.Data> favouriteItems = new ArrayList<>();
    /**
     * Category sent with the fetch; "0" is the value used when the screen opens.
     */
    public String categoryId = "0";

    @Override
    public final Class<MyFavouriteViewModel> getViewModelClass() {
        return MyFavouriteViewModel.class;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the returned view is the layout root
        // that setContentView receives below.
        View view = getLayoutInflater().inflate(R.layout.activity_my_favourites, null, false);
        // id of the child view being looked up, reported if it is missing
        int id = R.id.emptyLayout;
        // If this lookup or any later one returns null, the chain falls through with id still
        // naming that view; e.g. a missing llEmpty leaves id at R.id.llEmpty for the message.
        View emptyView = ViewBindings.findChildViewById(view, R.id.emptyLayout);
        if (emptyView != null) {
            EmptyErrorBinding emptyBinding = EmptyErrorBinding.bind(emptyView);
            id = R.id.ivFilter;
            ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFilter);
            if (ivFilter != null) {
                id = R.id.llEmpty;
                LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
                if (llEmpty != null) {
                    id = R.id.llMain;
                    LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMain);
                    if (llMain != null) {
                        id = R.id.rlFavourites;
                        RelativeLayout rlFavourites = (RelativeLayout) ViewBindings.findChildViewById(view,
                                R.id.rlFavourites);
                        if (rlFavourites != null) {
                            id = R.id.rvFavourites;
                            SuperRecyclerView rvFavourites = (SuperRecyclerView) ViewBindings.findChildViewById(view,
                                    R.id.rvFavourites);
                            if (rvFavourites != null) {
                                id = R.id.sflMyFavorites;
                                ShimmerFrameLayout sflMyFavorites = (ShimmerFrameLayout) ViewBindings.findChildViewById(
                                        view, R.id.sflMyFavorites);
                                if (sflMyFavorites != null) {
                                    id = R.id.swipelayout;
                                    SmartRefreshLayout swipeLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(
                                            view, R.id.swipelayout);
                                    if (swipeLayout != null) {
                                        id = R.id.tvFilter;
                                        TextView tvFilter = (TextView) ViewBindings.findChildViewById(view, R.id.tvFilter);
                                        if (tvFilter != null) {
                                            // The layout's root must be a LinearLayout, or this
                                            // cast throws ClassCastException.
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new RecyclerScreenBinding(root, emptyBinding, ivFilter, llEmpty,
                                                    llMain, rlFavourites, rvFavourites, sflMyFavorites, swipeLayout,
                                                    tvFilter);
                                            setContentView(root);
                                            setupToolbar(cmsTextTwo.getMy_favourites());
                                            // The shimmer is shown before the adapter and the
                                            // fetch are set up, so the grid and footer start
                                            // hidden while the first page loads.
                                            showLoading();
                                            // Two items per row.
                                            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                                            ((SuperRecyclerView) this.binding.recyclerView).setLayoutManager(layoutManager);
                                            sortLabel = "Recently added";
                                            filterLabel = cmsTextTwo.getNo_filters();
                                            // With the labels set above, the title reads "Recently
                                            // added · " followed by the CMS no-filters text.
                                            this.binding.titleText.setText(sortLabel + " \u00b7 " + filterLabel);
                                            // On this first call adapter is still null, so
                                            // refreshAdapter creates the adapter and attaches it
                                            // to the grid.
                                            refreshAdapter();
                                            // The filter row (rlFavourites, its text and icon) opens the filter.
                                            this.binding.rvPayments.setOnClickListener(new ClickListener(9, this));
                                            // First request: page is 0, categoryId is "0", and
                                            // filterIds and sortValues are still empty.
                                            getViewModel().fetchFavourites(this, page, categoryId, filterIds, sortValues);

                                            ((MyFavouriteViewModel) getViewModel()).favouritesResponse.observe(this,
                                                    new ResultDispatcher(16, this));
                                            ((SmartRefreshLayout) binding.refreshLayout).refreshListener =
                                                    new CallbackDispatcher(19, this);
                                            // Returning here skips the throw below; execution only
                                            // gets this far when every view was found.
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
        // Reached only when a lookup returned null; getResourceName turns id into the view's
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Creates the adapter on the first call and attaches it to the grid. Later calls only notify
     * it that the whole data set changed, so they belong after favouriteItems has been updated.
     */
    public final void refreshAdapter() {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            FavouritesAdapter favouritesAdapter = new FavouritesAdapter(this, this.favouriteItems, this);
            this.adapter = favouritesAdapter;
            ((SuperRecyclerView) this.binding.recyclerView).setAdapter(favouritesAdapter);
        }
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. The shimmer placeholder is shown and
     * animated, while the footer layout and the refresh layout are taken out of the layout.
     */
    public final void showLoading() {
        ((ShimmerFrameLayout) this.binding.shimmerView).setVisibility(0);
        ((ShimmerFrameLayout) this.binding.shimmerView).startShimmer();
        ((LinearLayout) this.binding.footerLayout).setVisibility(8);
        ((SmartRefreshLayout) this.binding.refreshLayout).setVisibility(8);
    }

    /**
     * Created when the activity is constructed, with tag 15 and this activity.
     */
    public ScreenCallbackDispatcher filterClickHandler = new ScreenCallbackDispatcher(15, this);

    /**
     * Registered in a field initializer, that is during construction. This meets the Activity
     * Result API rule that launchers are registered before the activity is started; results go to
     * the dispatcher tagged 16.
     */
    public ActivityResultLauncher loginLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new TaggedCallbackDispatcher(16, this));

    @Override
    public final void onItemClick(View view, int position) {
        // Only taps on an item's llMain view open details; taps on other child views are ignored
        // here.
        if (view.getId() == R.id.llMain) {
            // ignore repeated taps within one second
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // E.g. taps at 5000 ms and 5600 ms: the second gives 600 < 1000 and returns, while a
            // tap at 6100 ms gives 1100 and goes through. lastClickTime moves only on accepted
            // taps.
            if (elapsedRealtime - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.clickedPosition = position;
            // The details screen identifies the item by its ref table id and slug, both read from
            // favouriteItems at the tapped position.
            Intent intent = new Intent(this, CatalogueDetailsActivity.class);
            intent.putExtra("refTableID", this.favouriteItems.get(position).getRef_table_id());
            intent.putExtra("refTableRecSlug", this.favouriteItems.get(position).getRef_table_rec_slug());
            // detailsLauncher is declared below but is already set here, since field initializers
            // run at construction, before any tap can arrive.
            this.detailsLauncher.launch(intent);
        }
    }

    /**
     * Registered at construction for the same reason as loginLauncher; the details screen's result
     * goes to the dispatcher tagged 13.
     */
    public ActivityResultLauncher detailsLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new ResponseDispatcher(13, this));

    public static final int defaultIndex = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, so returning from the details screen counts as another view of
        // this screen.
        getViewModel().trackScreen("Screen_MyFavourites_List");
    }
}
