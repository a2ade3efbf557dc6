/*
 * Handles two results for the send/receive screen. A redeem-gift-voucher response shows a popup
 * with the received count when it succeeds. A launched activity's result either hands back a
 * GiftVoucherRequest or closes the screen.
 */
package app.voucher.share

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.bribemex.data.model.RedeemGiftVoucherResponse
import com.bribemex.data.request.GiftVoucherRequest
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity
import app.login.DialogHelper
import app.customtabs.ClickListener

class VoucherResultHandler(
    private val activity: SendReceiveVouchersActivity
) : Observer<RedeemGiftVoucherResponse?>, ActivityResultCallback<ActivityResult> {

    override fun onChanged(it: RedeemGiftVoucherResponse?) {
        // A null response, or a success value that is false or null, shows nothing.
        if (it != null && it.success == true)
            DialogHelper.showPrimaryPopup(
                activity, ClickListener(
                    8,
                    activity
                ),
                activity.cmsTextThree.you_have_receive_x_vouchers.replace(
                    "@@@@",
                    it.result?.totalVoucherCount.toString()
                ),
                activity.cmsTextThree.receive_vouchers_success_msg,
                activity.cmsText.close
            )
    }

    override fun onActivityResult(it: ActivityResult) {
        val data = it.data
        // Any result code other than RESULT_OK is ignored and leaves the screen open.
        if (it.resultCode == Activity.RESULT_OK) {
            // An OK result without a "data" extra finishes the activity; with one, the extra is
            // cast to GiftVoucherRequest, which throws if it holds another type.
            if (data != null && data.hasExtra("data")) {
                val obj = data.getSerializableExtra("data")
                activity.giftRequest = obj as GiftVoucherRequest
            } else activity.finish()
        }
    }
}
