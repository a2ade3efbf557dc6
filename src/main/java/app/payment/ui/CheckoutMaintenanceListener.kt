/*
 * Handles completion of a config fetch on the checkout confirmation screen. When the task
 * succeeded, it reads the "prompt_appmaintenance_forced" string and parses it as a
 * MaintenanceResponse, then either shows the maintenance prompt or submits the voucher code. A
 * failed task does nothing, so neither the prompt nor the submission happens.
 */
package app.payment.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.MaintenanceResponse
import com.bribemex.ui.purchase.CheckoutConfirmationActivity
import app.login.AppLog
import app.login.AppLogger
import app.login.DialogHelper

class CheckoutMaintenanceListener(
    private val checkoutActivity: CheckoutConfirmationActivity
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            checkoutActivity.extraText = String.format("%s", checkoutActivity.remoteConfig?.getString("prompt_appmaintenance_forced"))
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            val logger = AppLog.logger as AppLogger
            logger.info("prompt_appmaintenance_forced :: ", checkoutActivity.extraText)
            // An empty string leaves maintenanceResponse as the activity already held it, so that
            // earlier value decides the branch below.
            if (checkoutActivity.extraText.isNotEmpty()) {
                checkoutActivity.maintenanceResponse = Gson().fromJson(checkoutActivity.extraText, object : TypeToken<MaintenanceResponse>() {}.type)
            }
            if (checkoutActivity.maintenanceResponse.prompt_enabled) {
                // fetchStarted is cleared only on the prompt path; the submit path leaves it as it
                // was.
                checkoutActivity.fetchStarted = false
                DialogHelper.showPrompt(checkoutActivity, checkoutActivity.maintenanceResponse.prompt_description, checkoutActivity.maintenanceResponse.prompt_title)
            } else {
                checkoutActivity.items.add(checkoutActivity.voucherCode)
                checkoutActivity.viewModel.submitVoucherCodes(checkoutActivity, checkoutActivity.items)
            }
        }
    }
}
