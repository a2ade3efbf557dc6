package app.voucher;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.ui.vouchers.VouchersListActivity;

import java.util.ArrayList;

import app.refresh.RefreshListener;

/**
 * The voucher wallet's two reloads. The filter screen's answer (VoucherFilterActivity: the sort
 * option picked, which is the list mode, 1 unused and 2 used, and the voucher types ticked) sets
 * the mode, the type filter and the "sort · filter" line, and reloads the list from its first
 * page. Pulling the list down reloads it from its first page with the same mode and filter.
 */
public final class VoucherResultCallback implements ActivityResultCallback<ActivityResult>, RefreshListener {
    public final VouchersListActivity activity;

    public VoucherResultCallback(VouchersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        int sortId = data.getIntExtra("catalogueFilterBySortID", 0);
        String sortName = data.getStringExtra("catalogueFilterBySortName");
        ArrayList<String> typeNames = data.getStringArrayListExtra("catalogueFilterByTypeName");
        ArrayList<String> typeIds = data.getStringArrayListExtra("catalogueFilterByTypeID");
        // No sort picked (id 0, empty name) keeps the current mode and its name.
        if (sortId > 0) {
            activity.filterMode = sortId;
        }
        if (sortName != null && !sortName.isEmpty()) {
            activity.sortName = sortName;
        }
        activity.filterTypes.clear();
        activity.selectedTypes.clear();
        if (typeNames != null) {
            activity.filterTypes.addAll(typeNames);
        }
        if (typeIds != null) {
            activity.selectedTypes.addAll(typeIds);
        }
        // The types go to the server comma-separated; none means all types.
        activity.searchKeyword = TextUtils.join(",", activity.selectedTypes);
        int count = activity.filterTypes.size();
        if (count == 0) {
            activity.filterLabel = activity.cmsTextTwo.getNo_filters();
            activity.filterTypeName = "";
        } else if (count == 1) {
            activity.filterLabel = activity.filterTypes.get(0);
            activity.filterTypeName = activity.filterTypes.get(0);
        } else {
            activity.filterLabel = count + " " + activity.cmsText.getFilters();
            activity.filterTypeName = "";
        }
        activity.mBinding.tvFilter.setText(activity.sortName + " \u00b7 " + activity.filterLabel);
        activity.showLoading();
        reload();
    }

    @Override
    public void onRefresh(SmartRefreshLayout layout) {
        reload();
    }

    /** Asks for the first page again; its answer replaces the list (VouchersCallback). */
    private void reload() {
        activity.pageNumber = 0;
        activity.pageSize = 10;
        activity.flagTwo = false;
        activity.getViewModel().fetchVouchers(activity, String.valueOf(activity.filterMode), activity.searchKeyword,
                activity.pageNumber, activity.pageSize);
    }
}
