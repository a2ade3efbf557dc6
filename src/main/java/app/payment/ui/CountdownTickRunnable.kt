/*
 * Runs on the UI thread once per countdown tick. While seconds remain, it writes the padded hours,
 * minutes and seconds into payWithinText; once they reach zero, it starts a single order-status
 * fetch.
 */
package app.payment.ui

import com.bribemex.ui.purchase.PaymentQRActivity
import java.util.Locale
import app.login.AppLog
import app.login.AppLogger

class CountdownTickRunnable(
    private val remainingSeconds: Long,
    private val hoursText: String,
    private val minutesText: String,
    private val secondsText: String,
    private val paymentQRActivity: PaymentQRActivity
) : Runnable {

    override fun run() {
        if (remainingSeconds > 0) {
            AppLog.logDebug("finalHours :: ", hoursText)
            AppLog.logDebug("finalMinutes :: ", minutesText)
            AppLog.logDebug("finalSeconds :: ", secondsText)
            // String comparison works because the hours come zero-padded: "01" is greater than
            // "00", so "01hr 02mins 04s" is shown, while "00" falls to the shorter "02mins 04s".
            if (hoursText > "00")
                paymentQRActivity.mBinding.payWithinText.text = String.format(Locale.getDefault(), "%shr %smins %ss", hoursText, minutesText, secondsText)
            else
                paymentQRActivity.mBinding.payWithinText.text = String.format(Locale.getDefault(), "%smins %ss", minutesText, secondsText)

        } else {
            // isFirstLoad is cleared first, so later zero ticks skip the fetch; when isFromPush is
            // set the flag is still cleared but no fetch is made.
            if (paymentQRActivity.isFirstLoad) {
                paymentQRActivity.isFirstLoad = false
                if (!paymentQRActivity.isFromPush) {
                    paymentQRActivity.isPaymentInProgress=true
                    if (AppLog.logger == null) {
                        AppLog.logger = AppLogger()
                    }
                    val logger = AppLog.logger as AppLogger
                    logger.debug("isFirstTym ::", "API Call From isFirstTym")
                    paymentQRActivity.viewModel.fetchOrderStatus(1, 1, paymentQRActivity, paymentQRActivity.orderId, true)
                }
            }
        }
    }
}
