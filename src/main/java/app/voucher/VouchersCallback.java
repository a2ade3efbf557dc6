/*
 * Receives voucher results for VouchersListActivity and acts as its load-more listener, sharing
 * the activity's paging fields. onChanged ignores unsuccessful responses. Otherwise it resets the
 * lists on the first page, appends the voucher list chosen by filterMode, and builds or refreshes
 * the adapter. It then decides whether another page may exist, toggles the empty view, and asks
 * the view model for type filters and names. onLoadMore fetches the next page only when the last
 * page was full and flagOne is set. It clears flagOne so repeated calls do nothing until onChanged
 * sets it again.
 */
package app.voucher;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import app.recycler.OnLoadMoreListener;
import com.feo.bribemex.prd.R;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.vouchers.VouchersListActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class VouchersCallback implements OnLoadMoreListener, Observer {
  public final VouchersListActivity activity;

  public VouchersCallback(VouchersListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    VouchersListActivity vouchersListActivity = this.activity;
    VouchersResponse vouchersResponse = (VouchersResponse) obj;
    // An unsuccessful response changes nothing, including flagOne. If onLoadMore had cleared it,
    // further load-more calls stay blocked.
    if (!vouchersResponse.getSuccess()) {
      return;
    }
    // Any exception below is swallowed, and the remaining steps are skipped. flagOne may already
    // be true at that point.
    try {
      // Re-enables onLoadMore now that this response is being handled.
      vouchersListActivity.flagOne = true;
      VoucherListBinding voucherListBinding = vouchersListActivity.binding;
      voucherListBinding.loadingView.hideShimmer();
      vouchersListActivity.showContent();
      // pageNumber 0 means a fresh first page. The accumulated list is cleared and the adapter
      // dropped, so a new one is built below.
      if (vouchersListActivity.pageNumber == 0) {
        vouchersListActivity.activeVouchers.clear();
        vouchersListActivity.adapter = null;
      }
      // usedVouchers holds only this response's items and is used for the full-page test further
      // down.
      vouchersListActivity.usedVouchers.clear();
      // Mode 2 selects redeemed vouchers, and 4 selects expired ones. Mode 1 and every other value
      // select active vouchers.
      int i = vouchersListActivity.filterMode;
      if (i == 1) {
        vouchersListActivity.activeVouchers.addAll(vouchersResponse.getResult().getActiveVoucherLists());
        vouchersListActivity.usedVouchers.addAll(vouchersResponse.getResult().getActiveVoucherLists());
      } else if (i == 2) {
        vouchersListActivity.activeVouchers.addAll(vouchersResponse.getResult().getRedeemedVoucherLists());
        vouchersListActivity.usedVouchers.addAll(vouchersResponse.getResult().getRedeemedVoucherLists());
      } else if (i != 4) {
        vouchersListActivity.activeVouchers.addAll(vouchersResponse.getResult().getActiveVoucherLists());
        vouchersListActivity.usedVouchers.addAll(vouchersResponse.getResult().getActiveVoucherLists());
      } else {
        vouchersListActivity.activeVouchers.addAll(vouchersResponse.getResult().getExpiredVoucherLists());
        vouchersListActivity.usedVouchers.addAll(vouchersResponse.getResult().getExpiredVoucherLists());
      }
      // A null adapter here means either the first page or no earlier adapter. Otherwise the
      // existing adapter is told the shared list grew.
      if (vouchersListActivity.adapter == null) {
        VouchersListActivity vouchersListActivity2 = vouchersListActivity;
        VoucherListAdapter voucherListAdapter = vouchersListActivity2.adapter = new VoucherListAdapter(vouchersListActivity2, vouchersListActivity2.activeVouchers, vouchersListActivity2, vouchersListActivity2.filterMode);
        VoucherListBinding voucherListBinding2 = vouchersListActivity2.binding;
        voucherListBinding2.rvVouchers.setAdapter(voucherListAdapter);
      } else {
        ((RecyclerView.Adapter) vouchersListActivity.adapter).notifyDataSetChanged();
      }
      try {
        // Restores a saved scroll position. onLoadMore clears flagTwo, so appended pages don't
        // jump back.
        if (vouchersListActivity.flagTwo && vouchersListActivity.selectedPosition > 0) {
          LinearLayoutManager linearLayoutManager = vouchersListActivity.layoutManager;
          linearLayoutManager.scrollToPosition(vouchersListActivity.selectedPosition);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // A full page means more may exist. pageNumber becomes an item offset equal to the total
      // loaded. With pageSize 10, a first response of 10 sets pageNumber to 10. A following
      // response of 4 detaches the more-listener.
      if (vouchersListActivity.usedVouchers.size() == vouchersListActivity.pageSize) {
        vouchersListActivity.pageNumber = vouchersListActivity.activeVouchers.size();
        voucherListBinding = vouchersListActivity.binding;
        SuperRecyclerView superRecyclerView = voucherListBinding.rvVouchers;
        superRecyclerView.setOnMoreListener(vouchersListActivity.listObserver);
        // The more-listener fires when the list is within 2 items of its end.
        superRecyclerView.setNumberBeforeMoreIsCalled(2);
      } else {
        VoucherListBinding voucherListBinding3 = vouchersListActivity.binding;
        voucherListBinding3.rvVouchers.setOnMoreListener(null);
      }
      // 8 and 0 are View.GONE and View.VISIBLE: the list shows when anything is loaded, otherwise
      // the empty view with CMS texts.
      if (vouchersListActivity.activeVouchers.size() > 0) {
        VoucherListBinding voucherListBinding4 = vouchersListActivity.binding;
        voucherListBinding4.emptyView.setVisibility(8);
        VoucherListBinding voucherListBinding5 = vouchersListActivity.binding;
        voucherListBinding5.rvVouchers.setVisibility(0);
      } else {
        VoucherListBinding voucherListBinding6 = vouchersListActivity.binding;
        voucherListBinding6.emptyView.setVisibility(0);
        VoucherListBinding voucherListBinding7 = vouchersListActivity.binding;
        voucherListBinding7.rvVouchers.setVisibility(8);
        VoucherListBinding voucherListBinding8 = vouchersListActivity.binding;
        ((TextView) voucherListBinding8.emptyView.findViewById(R.id.tvEmptyErrorTitle)).setText(vouchersListActivity.cmsTextTwo.getNo_result_found());
        VoucherListBinding voucherListBinding9 = vouchersListActivity.binding;
        ((TextView) voucherListBinding9.emptyView.findViewById(R.id.tvEmptyErrorMsg)).setText(vouchersListActivity.cmsText.getEmpty_mall_list_message());
      }
      // filterNames is not cleared here, so type codes from earlier responses remain and repeats
      // accumulate. unusedList below removes duplicates.
      int size = vouchersListActivity.activeVouchers.size();
      for (int index = 0; index < size; index++) {
        vouchersListActivity.filterNames.add(vouchersListActivity.activeVouchers.get(index).getVoucherTypeCode());
      }
      ArrayList<String> arraylist = vouchersListActivity.filterNames;
      // distinct type codes, in first-seen order
      vouchersListActivity.unusedList = new ArrayList<>(CollectionsKt.toList(new LinkedHashSet(arraylist)));
      ArrayList<String> list = vouchersListActivity.filterNames;
      // Both view-model calls receive the full filterNames list, duplicates included.
      vouchersListActivity.getViewModel().loadVoucherTypeFilters(vouchersListActivity, list);
      ArrayList<String> list2 = vouchersListActivity.filterNames;
      vouchersListActivity.getViewModel().loadVoucherTypeNames(vouchersListActivity, list2);
    } catch (Exception unused) {
    }
  }

  @Override
  public final void onLoadMore() {
    VouchersListActivity vouchersListActivity = this.activity;
    // Requires a full last page and a handled previous response. Clearing flagOne stops duplicate
    // fetches while this one is pending.
    if (vouchersListActivity.usedVouchers.size() == vouchersListActivity.pageSize && vouchersListActivity.flagOne) {
      vouchersListActivity.flagOne = false;
      vouchersListActivity.flagTwo = false;
      // Passes filterMode as a string along with the keyword, the item offset in pageNumber and
      // the page size.
      vouchersListActivity.getViewModel().fetchVouchers(vouchersListActivity, String.valueOf(vouchersListActivity.filterMode), vouchersListActivity.searchKeyword, vouchersListActivity.pageNumber, vouchersListActivity.pageSize);
    }
  }
}
