/*
 * Shows catalogue products in a two-column grid, requested page by page through
 * CatalogueListViewModel with the sort type, search text, campaign slug and selected filters held
 * in public fields. onCreate builds the view binding by hand. Then initView decodes the stored
 * filter types and reads the intent extras to set the filter bar text and pick a mode: search mode
 * waits for typing, while list mode fetches at once. SearchDebounceTimer reads and updates those
 * same fields to fetch once typing pauses. Responses reach the observer registered at the end of
 * onCreate.
 */
package com.bribemex.ui.catalogue;

import androidx.activity.result.ActivityResultCallback;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.CatalogueListBinding;
import callbacks.CallbackDispatcher;
import app.catalogue.adapters.CatalogueListAdapter;
import app.catalogue.adapters.CatalogueListHandler;
import app.catalogue.adapters.SearchEditorActionListener;
import app.ui.clicks.ClickListener;
import app.account.ViewClickListener;
import app.ui.listeners.ClickDispatcher;
import listeners.OnItemClickListener;
import app.callback.ResultDispatcher;
import app.login.SecureSharedPreferences;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.request.MyFavouritesListResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.utils.UtilsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class CatalogueListActivity
  extends BaseAppCompatActivity<CatalogueListViewModel>
  implements OnItemClickListener
{
  public static final int defaultPosition = 0;
  
  public long lastRequestTime;
  
  public int pageCount;
  
  /**
   * Assigned in onCreate before initView runs; initView, the show methods and
   * SearchDebounceTimer.onFinish all reach views through it, so none of them may run earlier.
   */
  public CatalogueListBinding binding;
  
  public CatalogueListAdapter adapter;
  
  public ArrayList<MyFavouritesListResponse.Result.Data> products = new ArrayList();
  
  public String sortLabel = "";
  
  public String catalogueName = "";
  
  public String filterLabel = "";
  
  public String campaignGroupSlug = "";
  
  public String sortType = "";
  
  public ArrayList<String> filterLabels = new ArrayList();
  
  public ArrayList<String> filterTitles = new ArrayList();
  
  /**
   * Filled in initView with the ids of filter types matched against the catalogueType extra, then
   * sent with selectedPositions on every fetchCatalogueList call from this activity and from the
   * debounce timer.
   */
  public ArrayList<String> selectedFilterIds = new ArrayList();
  
  public ArrayList<Integer> selectedPositions = new ArrayList();
  
  /**
   * One-based page number; the debounce timer puts it back to 1 before each search fetch so a new
   * query starts from the first page.
   */
  public int page = 1;
  
  /**
   * Replaced in initView by the list decoded from the mallFilterByType preference; it stays empty
   * when preferences are unavailable, the stored string is empty, or decoding fails.
   */
  public ArrayList<ConfigResponse.Result.FilterByType> filterTypes = new ArrayList();
  
  public String noFilterId = "0.0";
  
  /**
   * Two items per row, attached to rvCatalogueList at the start of initView.
   */
  public final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
  
  public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
  
  /**
   * Fetched once when the activity is constructed; initView takes the newest-first sort label and
   * the no-filters label from it.
   */
  public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
  
  public androidx.activity.result.ActivityResultLauncher resultLauncher;
  
  public ResultDispatcher clickHandler = new ResultDispatcher(8, this);

    public final void initView() {
        binding.rvCatalogueList.setLayoutManager(gridLayoutManager);

        this.binding.edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Every edit cancels any pending SearchDebounceTimer and starts a fresh one, so only the
        // last timer of a burst reaches onFinish: typing "abc" quickly starts three timers,
        // cancels two, and fetches once about 1500 ms after the "c".
        this.binding.edtSearch.addTextChangedListener(new TextWatcher() {
            private CountDownTimer searchTimer;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i5, int i6) {
                // The clear icon is shown (0, View.VISIBLE) whenever the field holds at least one
                // character, spaces included, and hidden (8, View.GONE) once it is emptied.
                ImageView imageView = CatalogueListActivity.this.binding.ivClose;
                boolean z = true;
                if (CatalogueListActivity.this.binding.edtSearch.getText().toString().length() <= 0) {
                    z = false;
                }
                imageView.setVisibility(z ? 0 : 8);
                if (searchTimer != null) {
                    CountDownTimer countDownTimer = this.searchTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                this.searchTimer = new SearchDebounceTimer(CatalogueListActivity.this).start();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i5, int i6) {
            }
        });

        this.binding.ivBack.setOnClickListener(new ViewClickListener(2, this));
        this.binding.ivClose.setOnClickListener(new ClickDispatcher(3, this));

        SecureSharedPreferences prefs = UtilsKt.getSecureSharedPreferences();
        // A null preferences object is handled like an empty stored list.
        String filterList = prefs != null ? prefs.getString("mallFilterByType", "") : null;
        if (filterList != null) {
            if (filterList.length() > 0) {
                // The anonymous TypeToken keeps the generic element type, which erasure would
                // otherwise lose, so Gson builds FilterByType objects rather than maps.
                // A malformed or null stored list is reported and leaves filterTypes empty.
                try {
                    Object fromJson = new Gson().fromJson(
                            filterList,
                            new TypeToken<List<? extends ConfigResponse.Result.FilterByType>>() {
                            }.getType()
                    );
                    if (fromJson != null) {
                        // The raw cast relies on Gson building an ArrayList for a List target
                        // type.
                        this.filterTypes = (ArrayList) fromJson;
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }

        this.sortLabel = cmsTextTwo.getNewest_first();
        // The newest-first label and sort type "1" are set together as the starting sort sent with
        // the first fetch.
        this.sortType = "1";
        if (this.getIntent().hasExtra("campaignGroupSlug")) {
            // String.valueOf turns a null extra value into the text "null", so this field never
            // becomes null even when the key exists without a string.
            this.campaignGroupSlug = String.valueOf(this.getIntent().getStringExtra("campaignGroupSlug"));
        }

        // A catalogueType extra passing Intrinsics.areEqual against "0.0" selects the no-filters label.
        // Otherwise every filter type whose id passes the same check is selected. Nothing breaks
        // the loop, so with several matches the last name becomes the label and all their ids are
        // added.
        if (this.getIntent().hasExtra("catalogueType") && app.util3.Intrinsics.a(this.getIntent().getStringExtra("catalogueType"), "0.0")) {
            this.filterLabel = cmsTextTwo.getNo_filters();
        } else {
            int i = 0;
            for (var terms = this.filterTypes.size(); i < terms; ++i) {
                if (app.util3.Intrinsics.a(this.filterTypes.get(i).getId(), this.getIntent().getStringExtra("catalogueType"))) {
                    this.catalogueName = this.filterTypes.get(i).getName();
                    this.filterLabel = this.catalogueName;
                    this.selectedFilterIds.add(this.filterTypes.get(i).getId());
                }
            }
        }
        // For example, a sort label "Newest" and a filter label "Shoes" give "Newest · Shoes";
        // when no filter type matched and the no-filters branch was not taken, filterLabel stays
        // "" and the text ends with " · ".
        binding.tvCatalogueFilter.setText(sortLabel + " · " + filterLabel);
        binding.rlCatalogueFilter.setOnClickListener(new ClickListener(1, this));
        // ignoreCase is false, so only the exact lowercase value "search" opens search mode, where
        // nothing is fetched until the debounce timer fires after typing.
        if (this.getIntent().hasExtra("screen") && StringsKt.equals(this.getIntent().getStringExtra("screen"), "search", false)) {
            // Hides the shimmer placeholder and shows the refresh layout, while the toolbar,
            // filter bar and main area are swapped for the search bar below.
            this.showLoading();
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.llToolbar.setVisibility(View.GONE);
            binding.rlCatalogueFilter.setVisibility(View.GONE);
            binding.llMain.setVisibility(View.GONE);
            UtilsKt.showKeyboard(this, binding.edtSearch);
        } else {
            // Shows the running shimmer placeholder in place of the refresh layout while the first
            // page is requested.
            this.showProducts();
            CatalogueListViewModel mViewModel = getViewModel();
            int page = this.page;
            String sortType = this.sortType;
            // Trimmed the same way as in SearchDebounceTimer.onFinish, so both fetch paths send
            // the search text in the same form.
            String obj = StringsKt.trim(binding.edtSearch.getText().toString()).toString();
            String str3 = this.campaignGroupSlug;
            mViewModel.fetchCatalogueList(this, page, sortType, obj, str3, this.selectedFilterIds, this.selectedPositions);
            binding.llSearch.setVisibility(View.GONE);
            binding.llToolbar.setVisibility(View.VISIBLE);
            binding.rlCatalogueFilter.setVisibility(View.VISIBLE);
            binding.llMain.setVisibility(View.VISIBLE);
        }
        // The same handler class serves here for pull-to-refresh and in onCreate as the response
        // observer, each built with this activity.
        binding.srlWallet.refreshListener = new CatalogueListHandler(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false; the root is later cast to LinearLayout,
        // so the layout's root element must be one.
        View inflate = getLayoutInflater().inflate((int) R.layout.activity_catalogue_list, (ViewGroup) null, false);
        // i is set to each id just before its lookup, so when any lookup returns null, control
        // falls out of the nested checks to the exception below, which names that view; a missing
        // ivClose, for instance, reports the resource name of R.id.ivClose.
        int i = R.id.edtSearch;
        EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.edtSearch);
        if (editText != null) {
            i = R.id.emptyLayout;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.emptyLayout);
            if (linearLayout != null) {
                i = R.id.ivBack;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivBack);
                if (imageView != null) {
                    i = R.id.ivClose;
                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivClose);
                    if (imageView2 != null) {
                        i = R.id.ivFilter;
                        // ivFilter must be present, but it is not kept in the binding.
                        if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivFilter) != null) {
                            i = R.id.llMain;
                            LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llMain);
                            if (linearLayout2 != null) {
                                i = R.id.llSearch;
                                LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llSearch);
                                if (linearLayout3 != null) {
                                    i = R.id.llToolbar;
                                    LinearLayout linearLayout4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llToolbar);
                                    if (linearLayout4 != null) {
                                        i = R.id.rlCatalogueFilter;
                                        LinearLayout linearLayout5 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rlCatalogueFilter);
                                        if (linearLayout5 != null) {
                                            i = R.id.rvCatalogueList;
                                            SuperRecyclerView superRecyclerView = (SuperRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rvCatalogueList);
                                            if (superRecyclerView != null) {
                                                i = R.id.sflCatalogue;
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.sflCatalogue);
                                                if (shimmerFrameLayout != null) {
                                                    i = R.id.srlWallet;
                                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.srlWallet);
                                                    if (smartRefreshLayout != null) {
                                                        i = R.id.tvCatalogueFilter;
                                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvCatalogueFilter);
                                                        if (textView != null) {
                                                            LinearLayout linearLayout6 = (LinearLayout) inflate;
                                                            this.binding = new CatalogueListBinding(linearLayout6, editText, linearLayout, imageView, imageView2, linearLayout2, linearLayout3, linearLayout4, linearLayout5, superRecyclerView, shimmerFrameLayout, smartRefreshLayout, textView);
                                                            setContentView(linearLayout6);
                                                            // The title extra is optional; without it the
                                                            // toolbar gets an empty title.
                                                            setupToolbar(getIntent().hasExtra("campaignGroupTitle") ? getIntent().getStringExtra("campaignGroupTitle") : "");
                                                            // Any exception from initView is reported, and the
                                                            // registration below still runs.
                                                            try {
                                                                initView();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Observing with this activity as lifecycle owner
                                                            // delivers updates only while it is started and
                                                            // removes the observer when it is destroyed.
                                                            getViewModel().catalogueListResponse.observe(this, new CatalogueListHandler(this));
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
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public CatalogueListActivity() {
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // Registration happens in the constructor because AndroidX throws if
        // registerForActivityResult is called once the activity is started; the returned launcher
        // is kept in resultLauncher.
        this.resultLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(contract, (ActivityResultCallback) new CallbackDispatcher(11, this));
    }

    @Override
    public final void onItemClick(View view, int i) {
    }

    @Override
    public final Class<CatalogueListViewModel> getViewModelClass() {
        return CatalogueListViewModel.class;
    }

    /**
     * Starts the shimmer and shows it while hiding the refresh layout; called before every fetch,
     * here and in SearchDebounceTimer.onFinish.
     */
    public final void showProducts() {
        binding.sflCatalogue.startShimmer();
        binding.sflCatalogue.setVisibility(View.VISIBLE);
        binding.srlWallet.setVisibility(View.GONE);
    }

    /**
     * The reverse of showProducts: hides and stops the shimmer and shows the refresh layout.
     */
    public final void showLoading() {
        binding.sflCatalogue.setVisibility(View.GONE);
        binding.sflCatalogue.stopShimmer();
        binding.srlWallet.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A screen extra that fails Intrinsics.areEqual against "search" tracks nothing. Only a missing extra
        // tracks the campaign list.
        if (getIntent().hasExtra("screen")) {
            if (!app.util3.Intrinsics.a(getIntent().getStringExtra("screen"), "search")) {
                return;
            }
            // onResume runs on every return to the foreground, so each return to the search screen
            // reports it again.
            getViewModel().trackScreen("Screen_Search");
        } else {
            getViewModel().trackScreen("Screen_Catalogue_Campaign_List");
        }
    }
}
