/*
 * Handles completion of a config fetch on the payment landing screen. On success it stores the
 * "prompt_appmaintenance_forced" string in orderType, logs it and, when non-empty, parses it into
 * maintenanceResponse. If the prompt is enabled, a dialog shows its description and title;
 * otherwise the order item's voucher type code is added to selectedVoucherCodes and the whole list
 * is submitted. A failed task leaves the screen as it was.
 */
package app.payment.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.MaintenanceResponse
import com.bribemex.ui.purchase.PaymentLandingActivity
import app.login.AppLog
import app.login.AppLogger
import app.login.DialogHelper

class PaymentLandingMaintenanceListener(
    private val paymentLandingActivity: PaymentLandingActivity
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            paymentLandingActivity.orderType = String.format("%s", paymentLandingActivity.remoteConfig?.getString("prompt_appmaintenance_forced"))
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            val logger = AppLog.logger as AppLogger
            logger.info("prompt_appmaintenance_forced :: ", paymentLandingActivity.orderType)
            // Empty text keeps the earlier maintenanceResponse, which then picks the branch below.
            if (paymentLandingActivity.orderType.isNotEmpty()) {
                paymentLandingActivity.maintenanceResponse = Gson().fromJson(paymentLandingActivity.orderType, object : TypeToken<MaintenanceResponse>() {}.type)
            }
            if (paymentLandingActivity.maintenanceResponse.prompt_enabled) {
                DialogHelper.showPrompt(paymentLandingActivity, paymentLandingActivity.maintenanceResponse.prompt_description, paymentLandingActivity.maintenanceResponse.prompt_title)
            } else {
                paymentLandingActivity.selectedVoucherCodes.add(paymentLandingActivity.orderResult.getItem().getVoucher_type_code())
                paymentLandingActivity.viewModel.submitVoucherCodes(paymentLandingActivity, paymentLandingActivity.selectedVoucherCodes)
            }
        }
    }
}
