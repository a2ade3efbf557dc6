/*
 * Drives the catalogue list screen from two events: a page of results delivered to onChanged, and
 * a pull-to-refresh gesture delivered to onRefresh. The handler keeps no state of its own; both
 * methods read and write the activity's paging fields (page, pageCount), its products list, its
 * adapter and its view binding. onRefresh resets page to 1 and, unless a search screen has empty
 * text, asks the view model for that page. onChanged then clears products when page is 1, appends
 * the new data and advances page while records remain. Every access to a null binding ends in
 * throw null, which raises a NullPointerException.
 */
package app.catalogue.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CatalogueListBinding;
import app.refresh.RefreshListener;
import com.feo.bribemex.prd.R;

import com.bribemex.data.model.request.MyFavouritesListResponse;
import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.ui.catalogue.CatalogueListViewModel;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

/**
 * Implements both Observer and RefreshListener, so the results callback and the refresh callback
 * work through one reference to the same activity and its paging state.
 */
public final class CatalogueListHandler implements Observer<MyFavouritesListResponse>, RefreshListener {

    /**
     * Screen whose fields both callbacks change directly; set once in the constructor.
     */
    public final CatalogueListActivity activity;

    public CatalogueListHandler(CatalogueListActivity catalogueListActivity) {
        this.activity = catalogueListActivity;
    }

    /**
     * Applies one page of results in this order: hide the keyboard and loading indicator, show the
     * sort bar and footer, merge the data into products, attach or refresh the adapter, update
     * paging and the load-more listener, then choose between the list and the empty view.
     */
    @Override
    public void onChanged(MyFavouritesListResponse myFavouritesListResponse) {
        CatalogueListActivity catalogueListActivity = this.activity;
        int i = CatalogueListActivity.defaultPosition;
        app.util3.Intrinsics.f("this$0", catalogueListActivity);
        UtilsKt.hideKeyboard(catalogueListActivity);
        catalogueListActivity.showLoading();
        CatalogueListBinding catalogueListBinding = catalogueListActivity.binding;
        if (catalogueListBinding != null) {
            // The sort bar and footer are shown again here because onRefresh hides them for a
            // search with empty text.
            catalogueListBinding.loadingIndicator.hide();
            CatalogueListBinding catalogueListBinding2 = catalogueListActivity.binding;
            if (catalogueListBinding2 != null) {
                catalogueListBinding2.sortBar.setVisibility(View.VISIBLE);
                CatalogueListBinding catalogueListBinding3 = catalogueListActivity.binding;
                if (catalogueListBinding3 != null) {
                    catalogueListBinding3.footer.setVisibility(View.VISIBLE);
                    // Page 1 marks a fresh load, since onRefresh sets page to 1 before fetching,
                    // so earlier results are dropped; on later pages the data is appended.
                    // Example: on page 2 with 20 products held, a response of 20 more leaves 40.
                    if (catalogueListActivity.page == 1) {
                        catalogueListActivity.products.clear();
                    }
                    ArrayList<MyFavouritesListResponse.Result.Data> arrayList = catalogueListActivity.products;
                    MyFavouritesListResponse.Result result = myFavouritesListResponse.getResult();
                    // products is changed in place rather than replaced, so it stays the same list
                    // object that is handed to the adapter when the adapter is first built.
                    arrayList.addAll(result.getData());
                    CatalogueListBinding catalogueListBinding4 = catalogueListActivity.binding;
                    if (catalogueListBinding4 == null) {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }
                    // Sets 24 pixels of top padding on the inner RecyclerView; setPadding takes
                    // raw pixels, so the visible gap varies with screen density.
                    catalogueListBinding4.productList.getRecyclerView().setPadding(0, 24, 0, 0);
                    // The adapter is built once, on the first result, and kept on the activity;
                    // every later result only calls notifyDataSetChanged, which redraws all rows
                    // from the grown products list.
                    RecyclerView.Adapter adapter = catalogueListActivity.adapter;
                    if (adapter == null) {
                        CatalogueListAdapter mAdapter = new CatalogueListAdapter(catalogueListActivity, catalogueListActivity.products, catalogueListActivity.noFilterId, catalogueListActivity);
                        catalogueListActivity.adapter = mAdapter;
                        CatalogueListBinding catalogueListBinding6 = catalogueListActivity.binding;
                        if (catalogueListBinding6 != null) {
                            catalogueListBinding6.productList.setAdapter(mAdapter);
                        } else {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    CatalogueListBinding catalogueListBinding5;
                    // pageCount receives getTotalRecord, so it holds the total number of records
                    // available, not a number of pages, and is compared with how many products are
                    // held.
                    catalogueListActivity.pageCount = myFavouritesListResponse.getResult().getTotalRecord();
                    // More records exist than are held, so page is advanced for the next request
                    // and the load-more listener stays attached. Example: a total of 45 with 40
                    // held after page 2 moves page to 3; a total of 40 with 40 held takes the else
                    // branch.
                    if (catalogueListActivity.pageCount > catalogueListActivity.products.size()) {
                        catalogueListActivity.page++;
                        catalogueListBinding5 = catalogueListActivity.binding;
                        if (catalogueListBinding5 != null) {
                            // clickHandler is registered as the load-more listener on every page
                            // that leaves records outstanding, with 2 passed as the threshold.
                            catalogueListBinding5.productList.setOnMoreListener(catalogueListActivity.clickHandler);
                            catalogueListBinding5.productList.setNumberBeforeMoreIsCalled(2);
                        } else {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                    } else {
                        catalogueListBinding5 = catalogueListActivity.binding;
                        if (catalogueListBinding5 == null) {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                        // All records are held, so the load-more listener is removed and reaching
                        // the end of the list asks for nothing further.
                        catalogueListBinding5.productList.removeMoreListener();
                    }
                    // Nothing is held after merging: the list is hidden and the empty view gets a
                    // title from cmsTextTwo and a message from cmsText.
                    if (catalogueListActivity.products.isEmpty()) {
                        catalogueListBinding5 = catalogueListActivity.binding;
                        if (catalogueListBinding5 == null) {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                        catalogueListBinding5.emptyView.setVisibility(View.VISIBLE);
                        CatalogueListBinding catalogueListBinding6 = catalogueListActivity.binding;
                        if (catalogueListBinding6 == null) {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                        catalogueListBinding6.productList.setVisibility(View.GONE);
                        CatalogueListBinding catalogueListBinding7 = catalogueListActivity.binding;
                        if (catalogueListBinding7 == null) {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                        ((TextView) catalogueListBinding7.emptyView.findViewById(R.id.tvEmptyErrorTitle)).setText(catalogueListActivity.cmsTextTwo.getNo_result_found());
                        CatalogueListBinding catalogueListBinding8 = catalogueListActivity.binding;
                        if (catalogueListBinding8 == null) {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                        ((TextView) catalogueListBinding8.emptyView.findViewById(R.id.tvEmptyErrorMsg)).setText(catalogueListActivity.cmsText.getEmpty_mall_list_message());
                    } else {
                        // Results exist, so any empty view left from an earlier query is hidden
                        // and the list is shown again.
                        catalogueListBinding5 = catalogueListActivity.binding;
                        if (catalogueListBinding5 == null) {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                        catalogueListBinding5.emptyView.setVisibility(View.GONE);
                        CatalogueListBinding catalogueListBinding6 = catalogueListActivity.binding;
                        if (catalogueListBinding6 == null) {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                        catalogueListBinding6.productList.setVisibility(View.VISIBLE);
                    }
                } else {
                    app.util3.Intrinsics.l("mBinding");
                    throw null;
                }
            } else {
                app.util3.Intrinsics.l("mBinding");
                throw null;
            }
        } else {
            // This else and the two above it cover a null binding at the first three accesses;
            // like every other null-binding branch in this class, they end in throw null.
            app.util3.Intrinsics.l("mBinding");
            throw null;
        }
    }

    /**
     * Restarts the list from page 1 and picks one of three layouts: browse mode, search mode with
     * text, or search mode with empty text. The last of these shows only the search container and
     * makes no request.
     */
    @Override
    public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        CatalogueListActivity catalogueListActivity = this.activity;
        int i = CatalogueListActivity.defaultPosition;
        app.util3.Intrinsics.f("this$0", catalogueListActivity);
        app.util3.Intrinsics.f("it", smartRefreshLayout);

        // Any exception inside, including the NullPointerException from a null binding, is caught
        // and dropped, so a failing refresh stops at the failing step and leaves earlier
        // visibility changes in place.
        try {
            // Reset before either fetch so that onChanged treats the response as a fresh load and
            // clears products first.
            catalogueListActivity.page = 1;
            // Search mode needs a screen extra equal to search; StringsKt.equals with false
            // compares case-sensitively, so a missing extra or any other value, such as Search,
            // takes browse mode.
            if (!catalogueListActivity.getIntent().hasExtra("screen") || !kotlin.text.StringsKt.equals(catalogueListActivity.getIntent().getStringExtra("screen"), "search", false)) {

                // Browse mode: the search container is hidden and the browse container, sort bar
                // and footer are shown, then the current page, sort type, query and filters are
                // requested.
                CatalogueListBinding catalogueListBinding = catalogueListActivity.binding;
                if (catalogueListBinding != null) {
                    catalogueListBinding.searchContainer.setVisibility(View.GONE);
                    CatalogueListBinding catalogueListBinding2 = catalogueListActivity.binding;
                    if (catalogueListBinding2 != null) {
                        catalogueListBinding2.browseContainer.setVisibility(View.VISIBLE);
                        CatalogueListBinding catalogueListBinding3 = catalogueListActivity.binding;
                        if (catalogueListBinding3 != null) {
                            catalogueListBinding3.sortBar.setVisibility(View.VISIBLE);
                            CatalogueListBinding catalogueListBinding4 = catalogueListActivity.binding;
                            if (catalogueListBinding4 != null) {
                                catalogueListBinding4.footer.setVisibility(View.VISIBLE);
                                CatalogueListViewModel viewModel = catalogueListActivity.getViewModel();
                                int i2 = catalogueListActivity.page;
                                String str = catalogueListActivity.sortType;
                                CatalogueListBinding catalogueListBinding5 = catalogueListActivity.binding;
                                if (catalogueListBinding5 != null) {
                                    // The search field's text is sent trimmed even in browse mode,
                                    // where the search container is hidden, so any text left in
                                    // the field still goes out as the query.
                                    CharSequence trim = kotlin.text.StringsKt.trim(catalogueListBinding5.searchInput.getText().toString());
                                    viewModel.fetchCatalogueList(catalogueListActivity, i2, str, trim.toString(), catalogueListActivity.campaignGroupSlug, catalogueListActivity.selectedFilterIds, catalogueListActivity.selectedPositions);
                                } else {
                                    app.util3.Intrinsics.l("mBinding");
                                    throw null;
                                }
                            } else {
                                app.util3.Intrinsics.l("mBinding");
                                throw null;
                            }
                        } else {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                    } else {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }

                } else {
                    app.util3.Intrinsics.l("mBinding");
                    throw null;
                }
            } else {
                // Search mode. The non-empty check runs on the untrimmed text, while the query
                // sent below is the trimmed text.
                CatalogueListBinding catalogueListBinding6 = catalogueListActivity.binding;
                if (catalogueListBinding6 == null) {
                    app.util3.Intrinsics.l("mBinding");
                    throw null;
                } else if (!UtilsKt.isNullOrEmptyText(catalogueListBinding6.searchInput.getText().toString())) {
                    UtilsKt.hideKeyboard(catalogueListActivity);
                    CatalogueListBinding catalogueListBinding7 = catalogueListActivity.binding;
                    if (catalogueListBinding7 != null) {
                        // Shows the search container and hides the browse container, then fetches
                        // with the same arguments as browse mode.
                        catalogueListBinding7.searchContainer.setVisibility(View.VISIBLE);
                        CatalogueListBinding catalogueListBinding8 = catalogueListActivity.binding;
                        if (catalogueListBinding8 != null) {
                            catalogueListBinding8.browseContainer.setVisibility(View.GONE);
                            CatalogueListBinding catalogueListBinding9 = catalogueListActivity.binding;
                            if (catalogueListBinding9 != null) {
                                catalogueListBinding9.sortBar.setVisibility(View.VISIBLE);
                                CatalogueListBinding catalogueListBinding10 = catalogueListActivity.binding;
                                if (catalogueListBinding10 != null) {
                                    catalogueListBinding10.footer.setVisibility(View.VISIBLE);
                                    CatalogueListViewModel viewModel2 = catalogueListActivity.getViewModel();
                                    int i3 = catalogueListActivity.page;
                                    String str2 = catalogueListActivity.sortType;
                                    CatalogueListBinding catalogueListBinding11 = catalogueListActivity.binding;
                                    if (catalogueListBinding11 != null) {
                                        CharSequence trim2 = kotlin.text.StringsKt.trim(catalogueListBinding11.searchInput.getText().toString());
                                        viewModel2.fetchCatalogueList(catalogueListActivity, i3, str2, trim2.toString(), catalogueListActivity.campaignGroupSlug, catalogueListActivity.selectedFilterIds, catalogueListActivity.selectedPositions);
                                        // Returns straight after the request so the empty-text
                                        // layout below is not applied.
                                        return;
                                    }
                                    app.util3.Intrinsics.l("mBinding");
                                    throw null;
                                } else {
                                    app.util3.Intrinsics.l("mBinding");
                                    throw null;
                                }
                            } else {
                                app.util3.Intrinsics.l("mBinding");
                                throw null;
                            }
                        } else {
                            app.util3.Intrinsics.l("mBinding");
                            throw null;
                        }
                    } else {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }
                } else {
                    // empty search text: stop refreshing and hide the result views
                    catalogueListActivity.showLoading();
                    CatalogueListBinding catalogueListBinding12 = catalogueListActivity.binding;
                    if (catalogueListBinding12 == null) {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }
                    catalogueListBinding12.loadingIndicator.hide();
                    CatalogueListBinding catalogueListBinding13 = catalogueListActivity.binding;
                    if (catalogueListBinding13 == null) {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }
                    // No request is made on this path, so products, pageCount and the load-more
                    // listener keep the state from the last result, while the sort bar, footer and
                    // empty view are all hidden.
                    catalogueListBinding13.searchContainer.setVisibility(View.VISIBLE);
                    CatalogueListBinding catalogueListBinding14 = catalogueListActivity.binding;
                    if (catalogueListBinding14 == null) {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }
                    catalogueListBinding14.browseContainer.setVisibility(View.GONE);
                    CatalogueListBinding catalogueListBinding15 = catalogueListActivity.binding;
                    if (catalogueListBinding15 == null) {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }
                    catalogueListBinding15.sortBar.setVisibility(View.GONE);
                    CatalogueListBinding catalogueListBinding16 = catalogueListActivity.binding;
                    if (catalogueListBinding16 == null) {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }
                    catalogueListBinding16.footer.setVisibility(View.GONE);
                    CatalogueListBinding catalogueListBinding17 = catalogueListActivity.binding;
                    if (catalogueListBinding17 == null) {
                        app.util3.Intrinsics.l("mBinding");
                        throw null;
                    }
                    catalogueListBinding17.emptyView.setVisibility(View.GONE);
                    return;
                }
            }
        } catch (Exception ignored) {

        }
    }

}
