/*
 * Shows the voucher wallet list and routes taps from it. onCreate inflates the layout, checks each
 * required child view, builds the binding and runs setupViews, which picks used or unused mode
 * from the isFrom extra, shows the shimmer and asks the view model for the first page. Observers
 * on the view model's live data hand list results to VouchersCallback and leave the shimmer when
 * CRM voucher data or images arrive. Filter, save and row taps share one 1000 ms debounce and open
 * other screens, whose results return through the two launchers.
 */
package com.bribemex.ui.vouchers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.GetCRMVoucherDataResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.blackList.BlackListActivity;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.useVouchers.UseVouchersActivity;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import binding.ActivityVoucherListBinding;

import listeners.OnItemClickListener;

import androidx.viewbinding.ViewBindings;

import app.voucher.VoucherListAdapter;
import app.voucher.VoucherResultCallback;
import app.voucher.VouchersCallback;

public final class VouchersListActivity extends BaseAppCompatActivity<VouchersViewModel> implements
        OnItemClickListener,
        View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    public ActivityVoucherListBinding mBinding;
    public VoucherListAdapter adapter;
    /**
     * 1 means unused vouchers and 2 used; setupViews sets it from source and sends it to
     * fetchVouchers as the string "1" or "2".
     */
    public int filterMode;
    public ArrayList<String> filterNames = new ArrayList<>();
    /**
     * Left at 0 here, so the first fetch in setupViews asks for page 0 with pageSize 10.
     */
    public int pageNumber;
    /**
     * Single debounce timestamp shared by the filter, save and row taps: a tap less than 1000 ms
     * after the last accepted tap of any kind is dropped. For example, a filter tap at 5000 ms
     * blocks a row tap at 5600 ms but not one at 6000 ms.
     */
    public long lastClickTime;
    /**
     * Row index last opened in the detail screen; onItemClick sets it and the detail result reads
     * it back, bounds-checked against items.
     */
    public int selectedPosition;
    public boolean flagOne;
    public boolean flagTwo;
    public LinearLayoutManager layoutManager;
    /**
     * onItemClick reads the tapped voucher from this list by position.
     */
    public ArrayList<VouchersResponse.Result.ActiveVoucherLists> activeVouchers = new ArrayList<>();
    public ArrayList<VouchersResponse.Result.ActiveVoucherLists> usedVouchers = new ArrayList<>();
    /**
     * Empty here, so the first fetch carries no search term.
     */
    public String searchKeyword = "";
    public String sortName = "";
    public String filterTypeName = "";
    public String filterLabel = "";
    public ArrayList<String> selectedTypes = new ArrayList<>();
    public ArrayList<String> filterTypes = new ArrayList<>();
    public ArrayList<String> unusedList = new ArrayList<>();
    public GetCRMVoucherDataResponse.Result.Item selectedItem = new GetCRMVoucherDataResponse.Result.Item();
    /**
     * CRM voucher items; the detail result picks selectedItem from this list by selectedPosition.
     */
    public ArrayList<GetCRMVoucherDataResponse.Result.Item> items = new ArrayList<>();
    public int pageSize = 10;
    public String source = "";
    /**
     * Read once when the activity is constructed: null if the secure preferences are unavailable
     * and empty if the key is missing. Only the exact value ACTIVE sends btnSave to
     * UseVouchersActivity.
     */
    public String membershipStatusCode = UtilsKt.getSecureSharedPreferences() != null
            ? UtilsKt.getSecureSharedPreferences().getString("membershipStatusCode", "")
            : null;
    /**
     * CMS texts are fetched once at construction; setupViews dereferences them, so a null here
     * lands in its catch block.
     */
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();
    public VouchersCallback listObserver = new VouchersCallback(this);
    /**
     * Launchers are created in field initialisers so they are registered before the activity
     * starts, which registerForActivityResult requires; only RESULT_OK results are acted on.
     */
    public ActivityResultLauncher<Intent> detailLauncher = (ActivityResultLauncher<Intent>) registerForResult(
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // finish runs before startActivity, so this list closes and the new instance's
                    // setupViews opens in used mode (filterMode 2) from the isFrom extra.
                    if (data != null && data.hasExtra("used")) {
                        // A voucher was used: reopen the list on the used vouchers
                        Intent intent = new Intent(this, VouchersListActivity.class);
                        intent.putExtra("isFrom", "usedVouchers");
                        finish();
                        startActivity(intent);
                    } else if (selectedPosition >= 0 && selectedPosition < items.size()) {
                        selectedItem = items.get(selectedPosition);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }, new ActivityResultContracts.StartActivityForResult());
    /**
     * Filter screen results, like pull-to-refresh in setupViews, go to a VoucherResultCallback
     * bound to this activity.
     */
    public ActivityResultLauncher<Intent> filterLauncher = (ActivityResultLauncher<Intent>) registerForResult(
            new VoucherResultCallback(this), new ActivityResultContracts.StartActivityForResult());

    @Override
    public final Class<VouchersViewModel> getViewModelClass() {
        return VouchersViewModel.class;
    }

    /**
     * Expects mBinding to be built first, as onCreate does before calling it.
     */
    public final void setupViews() {
        try {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mBinding.rvVouchers.setLayoutManager(layoutManager);
            mBinding.tvTitle.setText(cmsTextThree.getVouchers());
            // String.valueOf turns a null extra into the text null, which matches neither source
            // check and so falls to unused mode.
            if (getIntent() != null && getIntent().hasExtra("isFrom")) {
                source = String.valueOf(getIntent().getStringExtra("isFrom"));
            }
            // isFrom usedVouchers gives filterMode 2 and the used label; any other source,
            // including redeem or none, gives filterMode 1 and unused.
            if (Objects.equals(source, "usedVouchers")) {
                filterLabel = cmsTextTwo.getNo_filters();
                sortName = cmsTextThree.getUsed();
                // The label is the sort name, a middle dot, then the filter label; e.g. texts Used
                // and No filters give Used · No filters.
                mBinding.tvFilter.setText(sortName + " · " + filterLabel);
                filterMode = 2;
            } else {
                filterLabel = cmsTextTwo.getNo_filters();
                sortName = cmsTextThree.getUnused();
                mBinding.tvFilter.setText(sortName + " · " + filterLabel);
                filterMode = 1;
            }
            mBinding.ivBack.setOnClickListener(v -> {
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            });
            // The shimmer stays up until showContent runs, as the CRM data and image observers
            // registered in onCreate do.
            showLoading();
            getViewModel().fetchVouchers(this, String.valueOf(filterMode), searchKeyword, pageNumber, pageSize);
            mBinding.srlCatalogueList.refreshListener = new VoucherResultCallback(this);
            mBinding.llFilter.setOnClickListener(this);
            mBinding.btnSave.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            mBinding.ivBack.setOnClickListener(v -> {
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            });
            mBinding.llFilter.setOnClickListener(this);
            mBinding.btnSave.setOnClickListener(this);
            showContent();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A filter tap sends the current sort name, filter type name and filter type list to
        // VoucherFilterActivity; its answer comes back through filterLauncher.
        if (id == R.id.llFilter) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            getViewModel().trackScreen("Screen_VoucherWallet_ListControls");
            Intent inFilter = new Intent(this, VoucherFilterActivity.class);
            inFilter.putExtra("sortName", sortName);
            inFilter.putExtra("filterTypeName", filterTypeName);
            inFilter.putStringArrayListExtra("filterType", filterTypes);
            filterLauncher.launch(inFilter);
        } else if (id == R.id.btnSave) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Objects.equals lets a null status fall through to BlackListActivity instead of
            // throwing; any status other than ACTIVE does the same.
            if (Objects.equals(membershipStatusCode, "ACTIVE")) {
                startActivity(new Intent(this, UseVouchersActivity.class));
            } else {
                startActivity(new Intent(this, BlackListActivity.class));
            }
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Only taps whose view id is llMain open a voucher; taps on other views are ignored.
        if (view.getId() == R.id.llMain) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The position is checked against activeVouchers before indexing, so an out-of-range
            // position does nothing.
            if (position >= 0 && position < activeVouchers.size()) {
                try {
                    // Stored before launching so the detail result handler can find the row; the
                    // voucher goes as data and its type code as ids.
                    selectedPosition = position;
                    getViewModel().trackScreen("Screen_VoucherWallet_Detail");
                    Intent detail = new Intent(this, VoucherDetailActivity.class);
                    detail.putExtra("data", activeVouchers.get(position));
                    detail.putExtra("ids", activeVouchers.get(position).getVoucherTypeCode());
                    detailLauncher.launch(detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loading state shows the shimmer running and hides the refresh list; showContent is the exact
     * reverse.
     */
    public final void showLoading() {
        mBinding.sflCatalogue.startShimmer();
        mBinding.sflCatalogue.setVisibility(View.VISIBLE);
        mBinding.srlCatalogueList.setVisibility(View.GONE);
    }

    public final void showContent() {
        mBinding.sflCatalogue.setVisibility(View.GONE);
        mBinding.sflCatalogue.stopShimmer();
        mBinding.srlCatalogueList.setVisibility(View.VISIBLE);
    }

    /**
     * Back from the redeem or used-voucher entry points clears the task and opens HomeMainActivity
     * on the wallet tab with fromReceipt set, instead of returning through earlier screens. Other
     * sources use normal back, and returning true consumes the key either way.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Objects.equals(source, "redeem") || Objects.equals(source, "usedVouchers")) {
                Intent intent = new Intent(this, HomeMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("selected_tab", "tab_wallet");
                intent.putExtra("fromReceipt", true);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each required child is checked before the binding is built. id always holds the view being
     * looked up, so when one is missing the nested checks fall through to the throw naming it. For
     * example, a missing tvFilter gives "Missing required view with ID: " followed by its resource
     * name. llMain and toolbar are required but not kept.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_voucher_list, null, false);
        int id = R.id.btnSave;
        Button btnSave = (Button) ViewBindings.findChildViewById(view, R.id.btnSave);
        if (btnSave != null) {
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.emptyLayout);
            if (emptyLayout != null) {
                id = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                    id = R.id.llBtn;
                    LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtn);
                    if (llBtn != null) {
                        id = R.id.llFilter;
                        LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFilter);
                        if (llFilter != null) {
                            id = R.id.llMain;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llMain) != null) {
                                id = R.id.rvVouchers;
                                SuperRecyclerView rvVouchers = (SuperRecyclerView) ViewBindings.findChildViewById(view,
                                        R.id.rvVouchers);
                                if (rvVouchers != null) {
                                    id = R.id.sflCatalogue;
                                    ShimmerFrameLayout sflCatalogue = (ShimmerFrameLayout) ViewBindings
                                            .findChildViewById(view, R.id.sflCatalogue);
                                    if (sflCatalogue != null) {
                                        id = R.id.srlCatalogueList;
                                        SmartRefreshLayout srlCatalogueList = (SmartRefreshLayout) ViewBindings
                                                .findChildViewById(view, R.id.srlCatalogueList);
                                        if (srlCatalogueList != null) {
                                            id = R.id.toolbar;
                                            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                id = R.id.tvFilter;
                                                TextView tvFilter = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvFilter);
                                                if (tvFilter != null) {
                                                    id = R.id.tvTitle;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tvTitle);
                                                    if (tvTitle != null) {
                                                        LinearLayout root = (LinearLayout) view;
                                                        mBinding = new ActivityVoucherListBinding(root, btnSave,
                                                                emptyLayout, ivBack, llBtn, llFilter, rvVouchers,
                                                                sflCatalogue, srlCatalogueList, tvFilter, tvTitle);
                                                        binding = new app.voucher.VoucherListBinding(mBinding);
                                                        setContentView(root);
                                                        try {
                                                            // setupViews runs before the observers are attached,
                                                            // so the first fetch is already requested when they
                                                            // start listening; each live data below gets two
                                                            // observers.
                                                            setupViews();
                                                            getViewModel().vouchersLiveData
                                                                    .observe(this, new VouchersCallback(this));
                                                            // Voucher data arrived: leave the loading state
                                                            getViewModel().crmVoucherDataLiveData
                                                                    .observe(this, response -> showContent());
                                                            // Voucher images arrived: leave the loading state
                                                            getViewModel().voucherImagesLiveData
                                                                    .observe(this, response -> showContent());
                                                            getViewModel().crmVoucherDataLiveData
                                                                    .observe(this, new app.view.coroutines.ResponseDispatcher(26, this));
                                                            getViewModel().voucherImagesLiveData
                                                                    .observe(this, new com.google.firebase.components.TaggedCallbackDispatcher(26, this));
                                                        } catch (Exception e) {
                                                        }
                                                        // Reached only when every view was found; returning
                                                        // here skips the exception below.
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
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail or filter screen logs the list screen
        // again.
        getViewModel().trackScreen("Screen_VoucherWallet_List");
    }

    /**
     * Registers a result launcher with the callback given first, as the launchers above pass it;
     * it hands on to registerForActivityResult.
     */
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback,
            ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
    // The list views as app.voucher.VouchersCallback reads them; set with mBinding.
    public app.voucher.VoucherListBinding binding;
}
