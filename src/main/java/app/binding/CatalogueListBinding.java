/*
 * Holds the catalogue list screen's views, handed in ready-made through the public constructor.
 * Nothing here inflates them or looks them up, and no argument is checked for null. The second
 * group of fields are aliases of the first, and some views have two: emptyView and
 * emptyResultsView are both emptyLayout, footer and catalogueView are both llMain, and productList
 * and searchResultsView are both rvCatalogueList. A change made through any of these names, such
 * as visibility, shows under every other name for that view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/** View holder for the views CatalogueListActivity looks up in its layout. */
public final class CatalogueListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText edtSearch;
    public final LinearLayout emptyLayout;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final LinearLayout llMain;
    public final LinearLayout llSearch;
    public final LinearLayout llToolbar;
    public final LinearLayout rlCatalogueFilter;
    public final SuperRecyclerView rvCatalogueList;
    public final ShimmerFrameLayout sflCatalogue;
    public final SmartRefreshLayout srlWallet;
    public final TextView tvCatalogueFilter;
    // The views above under the names the list handler, the search action and the clear click read.
    public final EditText searchInput;
    public final LinearLayout emptyView;
    public final LinearLayout emptyResultsView;
    public final LinearLayout searchContainer;
    public final LinearLayout browseContainer;
    public final LinearLayout sortBar;
    public final LinearLayout footer;
    public final LinearLayout catalogueView;
    public final ImageView clearSearchView;
    public final SuperRecyclerView productList;
    public final SuperRecyclerView searchResultsView;
    public final SmartRefreshLayout loadingIndicator;

    /**
     * rootView, emptyLayout, llMain, llSearch, llToolbar and rlCatalogueFilter are all
     * LinearLayout, so swapping two of them in a call compiles and binds the wrong views.
     */
    public CatalogueListBinding(LinearLayout rootView, EditText edtSearch, LinearLayout emptyLayout, ImageView ivBack, ImageView ivClose, LinearLayout llMain, LinearLayout llSearch, LinearLayout llToolbar, LinearLayout rlCatalogueFilter, SuperRecyclerView rvCatalogueList, ShimmerFrameLayout sflCatalogue, SmartRefreshLayout srlWallet, TextView tvCatalogueFilter) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.llMain = llMain;
        this.llSearch = llSearch;
        this.llToolbar = llToolbar;
        this.rlCatalogueFilter = rlCatalogueFilter;
        this.rvCatalogueList = rvCatalogueList;
        this.sflCatalogue = sflCatalogue;
        this.srlWallet = srlWallet;
        this.tvCatalogueFilter = tvCatalogueFilter;
        // Aliases are set from the parameters, so a null argument leaves the field and all its
        // aliases null.
        this.searchInput = edtSearch;
        this.emptyView = emptyLayout;
        this.emptyResultsView = emptyLayout;
        this.searchContainer = llSearch;
        this.browseContainer = llToolbar;
        this.sortBar = rlCatalogueFilter;
        this.footer = llMain;
        this.catalogueView = llMain;
        this.clearSearchView = ivClose;
        this.productList = rvCatalogueList;
        this.searchResultsView = rvCatalogueList;
        // loadingIndicator is the refresh layout srlWallet, not the shimmer sflCatalogue. ivBack,
        // sflCatalogue and tvCatalogueFilter have no alias.
        this.loadingIndicator = srlWallet;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
