/*
 * Counts the QR payment window down by one each time it runs, writing the reduced value back into
 * the order's qr_details. It then splits the value into zero-padded hours, minutes and seconds and
 * posts a CountdownTickRunnable to the UI thread.
 */
package app.payment.ui

import com.bribemex.ui.purchase.PaymentQRActivity
import java.util.TimerTask
import app.login.AppLog
import app.login.AppLogger

class QrCountdownTask(private val paymentQRActivity: PaymentQRActivity) : TimerTask() {

    override fun run() {
        val logText = paymentQRActivity.orderResult.qr_details.rq_remaining_sec.toString()
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        val logger = AppLog.logger as AppLogger
        logger.debug("end_seconds :: ", logText)
        val remainingSec = paymentQRActivity.orderResult.qr_details.rq_remaining_sec

        // At zero or below, the stored value is left alone and time stays 0, so this task never
        // lowers the counter below zero.
        val time = if (remainingSec > 0) {
            paymentQRActivity.orderResult.qr_details.rq_remaining_sec = remainingSec - 1
            remainingSec - 1
        } else {
            0.toLong()
        }
        var hours = 0
        var minutes = 0
        var seconds = 0

        if (time > 0) {
            // For example, remainingSec 3725 gives time 3724: seconds are 3724 % 60 = 4, minutes
            // are 62 % 60 = 2 and hours are 1, padded to "01", "02" and "04".
            seconds = (time % 60).toInt()
            minutes = (time / 60 % 60).toInt()
            hours = (time / 3600).toInt()
        }

        val finalHours = if (hours >= 10) {
            "" + hours
        } else {
            "0$hours"
        }
        val finalMinutes = if (minutes >= 10) {
            "" + minutes
        } else {
            "0$minutes"
        }
        val finalSeconds = if (seconds >= 10) {
            "" + seconds
        } else {
            "0$seconds"
        }

        // The runnable gets the value read before this tick's decrement
        paymentQRActivity.runOnUiThread(CountdownTickRunnable(remainingSec, finalHours, finalMinutes, finalSeconds, paymentQRActivity))
    }
}
