/*
 * Handles two events for a WalletFragment: an activity result and a new VouchersResponse from an
 * observed LiveData. A RESULT_OK result reloads the wallet data. A successful response refreshes
 * the voucher views, rebuilds the fragment's vouchers list from the giftable active vouchers, and
 * starts a CRM voucher-data request for their distinct type codes.
 */
package app.ui.wallet

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.binding.VouchersBinding
import com.bribemex.data.model.GetCRMVoucherDataRequest
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.wallet.WalletViewModel

class VoucherCallbacks(val fragment: WalletFragment) : ActivityResultCallback<ActivityResult>, Observer<VouchersResponse> {


    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.loadWalletData(fragment.requireContext())
        }
    }


    override fun onChanged(response: VouchersResponse) {
        // The unused count shown uses every active voucher, before the gift filters below are
        // applied.
        if (response.success) {
            (fragment.binding as VouchersBinding).loadingView.hideShimmer()
            (fragment.binding as VouchersBinding).unusedVoucherCount.text = response.result.activeVoucherLists.size.toString() + " " + fragment.cmsTextThree.unused_vouchers
            fragment.vouchers.clear()
            // Keeps vouchers whose ref4 contains "gift" and whose taggingRef3 does not start with
            // "gifted", ignoring case in both checks.
            fragment.vouchers.addAll(response.result.activeVoucherLists.filter { it.ref4.contains("gift", ignoreCase = true) }.filter { !it.taggingRef3.startsWith("gifted", ignoreCase = true) })
            // distinctBy keeps the first voucher for each voucherNo, so two entries numbered "A1"
            // leave only the earlier one; clear and addAll then put the result back into the same
            // list.
            val distinctVouchers = fragment.vouchers.distinctBy { it.voucherNo }
            fragment.vouchers.clear()
            fragment.vouchers.addAll(distinctVouchers)


            val voucherDistinctTypeCodeList = fragment.vouchers.map { it.voucherTypeCode }.distinct()
            // With no giftable vouchers, no request is made and the giftable count is set straight
            // to 0.
            if (voucherDistinctTypeCodeList.isNotEmpty()) {
                val viewModel = fragment.viewModel as WalletViewModel
                val repository = viewModel.repository
                val crmVoucherData = viewModel.crmVoucherDataResponse
                val client = NetworkClient(fragment.requireActivity(), false)
                val call = client.initCMSRetrofitClient().getCRMVoucherData(
                    GetCRMVoucherDataRequest("MobileAppPurchase", 999, 2, "true", voucherDistinctTypeCodeList)
                )
                if (call != null) {
                    // The request only runs when the client returns a call; a null call skips it
                    // but still runs the assignment below.
                    client.performCall(call, repository.crmVoucherDataTag, repository)
                }
                // This assignment runs after the request has been started.
                repository.crmVoucherDataLiveData = crmVoucherData
            } else {
                (fragment.binding as VouchersBinding).giftableCount.text = "0 ${fragment.cmsTextTwo.giftable}"
            }
        }
        (fragment.viewModel as WalletViewModel).fetchGame(fragment.requireContext())
    }
}
