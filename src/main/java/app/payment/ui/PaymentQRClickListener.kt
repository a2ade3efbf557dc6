/*
 * Handles two kinds of click on the QR payment screen, chosen by clickMode when the listener is
 * built: mode 0 reloads the order details, and any other value leaves the screen. Leaving either
 * opens PaymentLandingActivity, when the screen was reached from "checkout", or returns status "2"
 * to the caller and finishes.
 */
package app.payment.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.bribemex.ui.purchase.PaymentLandingActivity
import com.bribemex.ui.purchase.PaymentQRActivity
import app.login.AppLog
import app.login.AppLogger

class PaymentQRClickListener(
    private val paymentQRActivity: PaymentQRActivity,
    private val clickMode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickMode) {
            // Refresh, ignored when clicked again within a second
            0 -> if (SystemClock.elapsedRealtime() - paymentQRActivity.lastClickTime >= 1000L) {
                // elapsedRealtime is monotonic, so wall-clock changes cannot upset the check;
                // after a click at 5000 ms, one at 5600 ms gives 600 and is dropped, while one at
                // 6000 ms passes.
                paymentQRActivity.lastClickTime = SystemClock.elapsedRealtime()
                paymentQRActivity.refreshTimer?.cancel()
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                val logger = AppLog.logger as AppLogger
                logger.debug("initView ::", "API Call From OnRefreshClick")
                // The flag is raised before loadOrderDetails starts.
                paymentQRActivity.isPaymentInProgress=true
                paymentQRActivity.viewModel.loadOrderDetails(1, 0, paymentQRActivity, paymentQRActivity.orderId, true)
            }
            else -> if (paymentQRActivity.sourceScreen == "checkout") {
                val intent = Intent(paymentQRActivity, PaymentLandingActivity::class.java)
                intent.putExtra("orderId", paymentQRActivity.orderId)
                intent.putExtra("voucherCode", paymentQRActivity.voucherTypeCodes)
                intent.putExtra("isFrom", "checkout")
                paymentQRActivity.startActivity(intent)
            } else {
                // This intent carries only the status extra, which the caller reads through its
                // activity result.
                val intent = Intent()
                intent.putExtra("status", "2")
                paymentQRActivity.setResult(Activity.RESULT_OK, intent)
                paymentQRActivity.finish()
            }
        }
    }
}
