/*
 * Lists vouchers so several can be picked and sent on to a confirmation screen. onCreate inflates
 * the layout, starts the shimmer placeholder, asks the view model for the first load, and wires
 * click, refresh, tab, scroll and LiveData listeners, each handed this activity. Selection lives
 * in selectedVouchers: onVoucherSelected and onVoucherDeselected update it and switch between the
 * selection bar and the footer. The Next button passes that list to
 * UseVouchersConfirmationActivity through a launcher registered at construction. Item taps,
 * Previous and Next share one lastClickTime, so two of these actions within a second count as one.
 */
package com.bribemex.ui.useVouchers;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.VoucherListBindingBase;
import app.callback.ResultDispatcher;
import app.util3.Intrinsics;
import app.view.coroutines.ResponseDispatcher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.vouchers.VoucherAdapter;
import app.vouchers.VoucherScrollListener;
import app.vouchers.VoucherTabListener;
import app.vouchers.VouchersCallback;

import com.feo.bribemex.prd.R;
import com.google.firebase.components.TaggedCallbackDispatcher;
import com.google.firebase.components.ScreenCallbackDispatcher;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.useVoucherConfirmation.UseVouchersConfirmationActivity;
import com.bribemex.ui.vouchers.VoucherDetailActivity;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import listeners.OnItemClickListener;

public final class UseVouchersActivity extends BaseAppCompatActivity<UseVouchersViewModel>
        implements OnItemClickListener, VoucherAdapter.VoucherSelectionListener, View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    /**
     * onItemClick reads this list when the second tab radio is checked, using the tapped position
     * as the index.
     */
    public ArrayList<VouchersResponse.Result.ActiveVoucherLists> displayedVouchers = new ArrayList();

    public int requestId;

    public ArrayList<VouchersResponse.Result.ActiveVoucherLists> pendingVouchers = new ArrayList();

    public LinearLayoutManager layoutManager;

    public VoucherAdapter selectedVouchersAdapter;
    public VoucherAdapter activeVouchersAdapter;

    /**
     * onItemClick reads this list when the second radio is not checked.
     */
    public ArrayList<VouchersResponse.Result.ActiveVoucherLists> availableVouchers = new ArrayList();

    /**
     * The vouchers chosen for use. Adds through onVoucherSelected keep one entry per voucher
     * number, and the whole list goes out as the data extra on Next.
     */
    public final ArrayList<VouchersResponse.Result.ActiveVoucherLists> selectedVouchers = new ArrayList<>();

    /**
     * Elapsed milliseconds since boot at the last accepted tap; starting at 0 lets the first tap
     * through once the device has been up for more than a second.
     */
    public long lastClickTime = 0L;

    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    /**
     * Set in the constructor, because the activity result API requires registration before the
     * activity is started; results go to a VouchersCallback.
     */
    public androidx.activity.result.ActivityResultLauncher confirmLauncher;

    public boolean isLoading = false;

    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();

    public VoucherListBindingBase binding;

    public ArrayList<String> selectedIds = new ArrayList<>();

    public ArrayList<String> selectedNames = new ArrayList<>();

    public int pageIndex;
    public int scrollOffset;
    public int totalCount;
    public int totalActiveCount;
    /**
     * The same list object is also exposed as syncParams, so a change made through either name is
     * seen through both.
     */
    public ArrayList<String> voucherTypeCodes = new ArrayList<>();

    public int previousScrollOffset;

    public int selectedCount;

    public UseVouchersActivity() {
        new LinkedHashMap();
        StartActivityForResult contract = new StartActivityForResult();
        // Registration happens at construction, so the launcher already exists when onClick first
        // needs it.
        confirmLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(contract, new VouchersCallback(this));
    }

    @Override
    public final Class<UseVouchersViewModel> getViewModelClass() {
        return UseVouchersViewModel.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VoucherListBindingBase inflatedBinding = (VoucherListBindingBase) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_use_vouchers, null, false);
        Intrinsics.e("inflate(layoutInflater)", inflatedBinding);
        binding = inflatedBinding;
        // mBinding gets the same object for the helper classes that read that field; both must be
        // set before any of the listeners attached below can fire.
        mBinding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());

        VoucherListBindingBase voucherListBindingBase = binding;
        if (voucherListBindingBase == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        // The shimmer runs until hideShimmerLoading stops and hides it, and the separate progress
        // view is hidden at once so only the shimmer shows.
        voucherListBindingBase.shimmerView.startShimmer();
        hideProgress();


        // Orientation 1 is vertical, and false keeps the items in normal, not reversed, order.
        layoutManager = new LinearLayoutManager(this, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);


        // requestId still holds its default 0 here. The observers are attached after this call,
        // and LiveData hands an already set value to an observer once it becomes active.
        getViewModel().loadVouchers(requestId, this, false);

        VoucherListBindingBase voucherListBindingBase2 = binding;
        if (voucherListBindingBase2 == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        // Both views send taps to onClick, which acts only on the ivPrevious and btnNext ids.
        voucherListBindingBase2.bannerView.setOnClickListener(this);
        voucherListBindingBase2.listContainer.setOnClickListener(this);


        voucherListBindingBase2.refreshLayout.refreshListener = new TaggedCallbackDispatcher(24, this);
        voucherListBindingBase2.rgGtCampaign.setOnCheckedChangeListener(new VoucherTabListener(this));
        // Every listener and observer from here on gets this activity, and each one's tag picks
        // what it does.
        voucherListBindingBase2.scrollContainer.getViewTreeObserver()
                .addOnScrollChangedListener(new VoucherScrollListener(this));
        ((UseVouchersViewModel) getViewModel()).cashVouchers.observe(this, new ResultDispatcher(21, this));
        ((UseVouchersViewModel) getViewModel()).dealsAndRewardsVouchers.observe(this, new ResponseDispatcher(24, this));
        ((UseVouchersViewModel) getViewModel()).voucherImages.observe(this, new ScreenCallbackDispatcher(27, this));
        ((UseVouchersViewModel) getViewModel()).crmVoucherData.observe(this, new VouchersCallback(this));
    }

    /**
     * Called from onCreate and updateLoadMore; like the other binding users, it throws if the
     * binding has not been set.
     */
    public final void hideProgress() {
        VoucherListBindingBase voucherListBindingBase = binding;
        if (voucherListBindingBase != null) {
            voucherListBindingBase.progressBinding.progressView.setVisibility(View.GONE);
        } else {
            Intrinsics.l("mBinding");
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither branch, so the tap is ignored.
        Integer viewId;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // Previous finishes the screen only when a second has passed since the last accepted tap;
        // Next opens confirmation under the same one-second rule.
        if (viewId == null || viewId.intValue() != R.id.ivPrevious) {
            if (viewId != null && viewId.intValue() == R.id.btnNext) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                // The stamp is taken before launching, so a second tap during the transition is
                // dropped.
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(this, UseVouchersConfirmationActivity.class);
                // ArrayList goes in as a Serializable extra, so every voucher object in it must be
                // serializable too.
                intent.putExtra("data", selectedVouchers);
                confirmLauncher.launch(intent);
            }
        } else if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            lastClickTime = SystemClock.elapsedRealtime();
            finish();
        }
    }

    @Override
    public final void onVoucherDeselected(VouchersResponse.Result.ActiveVoucherLists activeVoucher) {
        // Removes the first entry equal to the argument, using equals, unlike the voucher-number
        // check on selection; a voucher that is not in the list leaves it unchanged.
        selectedVouchers.remove(activeVoucher);

        // While any vouchers remain, the selection bar stays and titleView shows the count, for
        // example "2 " plus the CMS selected word; at zero the bar hides, the footer returns, and
        // the count ("0 …") goes to subtitleView instead.
        if (selectedVouchers.size() > 0) {
            VoucherListBindingBase binding = this.binding;
            if (binding != null) {
                binding.listContainer.setVisibility(View.VISIBLE);
                VoucherListBindingBase binding2 = this.binding;
                if (binding2 != null) {
                    binding2.footerLayout.setVisibility(View.GONE);
                    VoucherListBindingBase binding3 = this.binding;
                    if (binding3 != null) {
                        binding3.titleView.setText("" + ((Object) selectedVouchers.size()) + ' ' + cmsTextTwo.getSelected());
                        return;
                    }
                    Intrinsics.l("mBinding");
                    throw null;
                }
                Intrinsics.l("mBinding");
                throw null;
            }
            Intrinsics.l("mBinding");
            throw null;
        }
        VoucherListBindingBase binding4 = this.binding;
        if (binding4 != null) {
            binding4.listContainer.setVisibility(View.GONE);
            VoucherListBindingBase binding5 = this.binding;
            if (binding5 != null) {
                binding5.footerLayout.setVisibility(View.VISIBLE);
                VoucherListBindingBase binding6 = this.binding;
                if (binding6 != null) {
                    TextView textView = binding6.subtitleView;
                    textView.setText("" + ((Object) selectedVouchers.size()) + ' ' + cmsTextTwo.getSelected());
                    return;
                }
                Intrinsics.l("mBinding");
                throw null;
            }
            Intrinsics.l("mBinding");
            throw null;
        }
        Intrinsics.l("mBinding");
        throw null;
    }

    @Override
    public final void onVoucherSelected(VouchersResponse.Result.ActiveVoucherLists activeVoucher) {
        boolean alreadySelected;

        VoucherListBindingBase voucherListBindingBase = binding;
        if (voucherListBindingBase != null) {
            // The selection bar is shown before the duplicate check, so it appears even when the
            // voucher was already selected.
            voucherListBindingBase.listContainer.setVisibility(View.VISIBLE);
            VoucherListBindingBase voucherListBindingBase2 = binding;
            if (voucherListBindingBase2 != null) {
                voucherListBindingBase2.footerLayout.setVisibility(View.GONE);
                if (selectedVouchers.size() <= 0) {
                    alreadySelected = false;
                } else {
                    int size = selectedVouchers.size();
                    alreadySelected = false;
                    // Each selected entry's voucher number is paired with the incoming voucher's
                    // number, and the first passing pair stops the loop and marks the voucher as
                    // already selected.
                    for (int index = 0; index < size; index++) {
                        if (Intrinsics.a(activeVoucher.getVoucherNo(), selectedVouchers.get(index).getVoucherNo())) {
                            alreadySelected = true;
                            break;
                        }
                    }
                }
                if (!alreadySelected) {
                    selectedVouchers.add(activeVoucher);
                }
                VoucherListBindingBase voucherListBindingBase3 = binding;
                if (voucherListBindingBase3 != null) {
                    TextView textView = voucherListBindingBase3.titleView;
                    // The count is refreshed either way, so selecting a voucher that is already in
                    // the list leaves the number unchanged, for example "3 " plus the selected
                    // word stays "3".
                    textView.setText("" + ((Object) selectedVouchers.size()) + ' ' + cmsTextTwo.getSelected());
                    return;
                }
                Intrinsics.l("mBinding");
                throw null;
            }
            Intrinsics.l("mBinding");
            throw null;
        }
        Intrinsics.l("mBinding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().trackScreen("Screen_UseVouchers_List");
    }

    @Override
    public final void onItemClick(View view, int position) {
        Intrinsics.f("view", view);
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Recorded after the debounce check passes but before the tab check, so both tabs log the
        // same detail screen name.
        getViewModel().trackScreen("Screen_UseVouchers_Detail");

        VoucherListBindingBase binding = this.binding;
        if (binding != null) {
            // The checked radio decides which list the position indexes into. The position must be
            // below that list's size, or get throws IndexOutOfBoundsException.
            if (binding.secondRadio.isChecked()) {
                Intent intent = new Intent(this, VoucherDetailActivity.class);
                intent.putExtra("data", displayedVouchers.get(position));
                // The ids extra carries only the tapped voucher's type code, not the whole list.
                intent.putExtra("ids", displayedVouchers.get(position).getVoucherTypeCode());
                startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(this, VoucherDetailActivity.class);
            intent2.putExtra("data", availableVouchers.get(position));
            intent2.putExtra("ids", availableVouchers.get(position).getVoucherTypeCode());
            startActivity(intent2);
            return;
        }
        Intrinsics.l("mBinding");
        throw null;
    }

    /**
     * A page has arrived (ResultDispatcher 21): the bottom page loader goes; isLoading says
     * whether more pages remain.
     */
    public final void updateLoadMore() {
        hideProgress();
    }

    /**
     * Hides the placeholder and also stops its animation, undoing the start made in onCreate.
     */
    public final void hideShimmerLoading() {
        VoucherListBindingBase binding = this.binding;
        if (binding != null) {
            binding.shimmerView.setVisibility(View.GONE);
            VoucherListBindingBase binding2 = this.binding;
            if (binding2 != null) {
                binding2.shimmerView.stopShimmer();
            } else {
                Intrinsics.l("mBinding");
                throw null;
            }
        } else {
            Intrinsics.l("mBinding");
            throw null;
        }
    }

    // The binding as app.vouchers.VoucherTabListener and VouchersCallback read it; set with binding.
    public VoucherListBindingBase mBinding;

    // The voucher type codes as app.vouchers.VouchersCallback hands them to syncVouchers.
    public ArrayList<String> syncParams = voucherTypeCodes;
}
