/*
 * Feeds the gift-voucher list on the send/receive screen. onRefresh resets selection and paging
 * and requests offset 0. onChanged takes each loaded page and keeps only gift vouchers not yet
 * gifted. It then either asks for the next page, shows the empty state, or merges the page and
 * starts the voucher-type data fetch. currentPage, vouchers and selectionCount live on the
 * activity and are shared by both methods, so a refresh resets them before loading.
 */
package app.voucher.share

import android.view.View
import androidx.lifecycle.Observer
import app.refresh.RefreshListener
import com.bribemex.data.model.VouchersResponse
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity
import com.bribemex.utils.setButtonEnabled
import app.login.AppLog
import app.login.AppLogger

class VoucherListRefresher(private val activity: SendReceiveVouchersActivity) : Observer<VouchersResponse>, RefreshListener {

    override fun onRefresh(it: SmartRefreshLayout) {
        // A pull to refresh does nothing unless the second radio option is checked.
        if (activity.mBinding.rbSecond.isChecked) {
            activity.selectedVouchers.clear()
            for (i in 0 until activity.vouchers.size) activity.vouchers[i].isSelected = false
            // The button label goes back to a count of zero and the button is disabled to match
            // the empty selection.
            activity.mBinding.btnNext.text = "${"0"} ${activity.cmsTextTwo.selected}"
            activity.mBinding.btnNext.setButtonEnabled(false)
            activity.currentPage = 0
            activity.vouchers.clear()
            activity.viewModel.loadVouchers(activity.currentPage, activity)
        }
    }

    override fun onChanged(it: VouchersResponse) {
        activity.selectionCount = it.result.totalActiveVoucherCount
        var vouchersList: List<VouchersResponse.Result.ActiveVoucherLists>
        // Offset 0 means a fresh list, so earlier items are dropped before this page is merged.
        if (activity.currentPage == 0) activity.vouchers.clear()
        // Both tests ignore case: ref4 must contain "gift" anywhere, and taggingRef3 must not
        // equal "gifted".
        it.result.activeVoucherLists.filter {
            it.ref4.contains(
                "gift",
                true
            )
        }.filter {
            !it.taggingRef3.equals(
                "gifted",
                true
            )
        }.let {
            vouchersList = it
        }
        if (vouchersList.isNullOrEmpty()) {
            // Keep paging until gift vouchers turn up or every voucher has been fetched
            if (activity.currentPage < activity.selectionCount) {
                activity.currentPage += 10
                activity.viewModel.loadVouchers(activity.currentPage, activity)
            } else {
                activity.hideLoadingIndicator()
                activity.hideTopBanner()
                activity.mBinding.refreshLayout.finishRefresh()
                // The empty-state layout appears only when earlier pages collected nothing either.
                if (activity.vouchers.size == 0 && activity.mBinding.rbSecond.isChecked) {
                    activity.mBinding.llFirst.visibility = View.VISIBLE
                    activity.mBinding.rlRoot.visibility = View.GONE
                    activity.mBinding.rvList.visibility = View.GONE
                    activity.mBinding.btnSecond.visibility = View.GONE
                }
            }
        } else {
            activity.vouchers.addAll(vouchersList)
            // distinctBy keeps the first item for each voucherNo, so a voucher repeated across
            // pages stays at its earlier position.
            val result = (activity.vouchers).distinctBy { it.voucherNo }
            activity.vouchers.clear()
            activity.vouchers.addAll(result)
            // Each distinct type code is requested once, and the results go to the view model's
            // crmVoucherDataLiveData rather than back through this observer.
            val voucherTypes = activity.vouchers.map { it.voucherTypeCode }.distinct()
            if (voucherTypes.isNotEmpty()) {
                val model = activity.viewModel
                model.catalogueRepository.fetchCrmVoucherData(activity, voucherTypes, model.crmVoucherDataLiveData)
            } else {
                // Create the shared logger on first use
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                val logger = AppLog.logger as AppLogger
                logger.d("ImageUtils", "No vouchers to send")
                activity.hideLoadingIndicator()
                activity.hideTopBanner()
                activity.mBinding.refreshLayout.finishRefresh()
                if (activity.mBinding.rbSecond.isChecked) {
                    activity.mBinding.llFirst.visibility = View.VISIBLE
                    activity.mBinding.rlRoot.visibility = View.GONE
                    activity.mBinding.rvList.visibility = View.GONE
                    activity.mBinding.btnSecond.visibility = View.GONE
                }
            }
        }
    }
}
