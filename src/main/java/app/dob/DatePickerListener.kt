/*
 * Reacts to each DatePicker change by building a Calendar at midnight of the picked day and
 * storing both a display string and an ISO-style payload on the activity. The payload is logged
 * through the shared logger first, and the picker is restyled last.
 */
package app.dob

import android.view.View
import android.widget.DatePicker
import app.login.AppLog
import app.login.AppLogger
import app.login.DatePickerStyler
import com.bribemex.ui.updateDOB.UpdateDOBActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerListener(
    val activity: UpdateDOBActivity,
    val view: View
) : DatePicker.OnDateChangedListener {

    override fun onDateChanged(datePicker: DatePicker, year: Int, month: Int, day: Int) {

        // Month is zero-based in both DatePicker and Calendar, and the zeroed time makes the
        // payload end in T00:00:00.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val formattedDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            .format(calendar.time)

        activity.dobText = formattedDate

        // Locale.US keeps the payload's digits ASCII whatever the device locale.
        val isoFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // Lazily create the shared logger before use
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        val logger = AppLog.logger!!
        logger.d("", isoFormat.format(calendar.time))
        val isoPayload = isoFormat.format(calendar.time)

        activity.dobPayload = isoPayload

        DatePickerStyler.style(activity, datePicker, view)
    }
}
