/*
 * Runs one of several screen-specific actions when a view is clicked, chosen by the integer kind.
 * Target and payload are untyped, and each branch casts them to the types it expects. Kind 0 saves
 * a refreshed profile and closes the consent screen. Kind 1 opens the payment QR screen for an
 * order. Kind 2 fills in a default birth date. Kind 3 stores the active vehicle unit and returns
 * home. Any other kind closes a dialog and forwards the click.
 */
package app.ui.clicks

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.login.AppLog
import app.login.AppLogger
import app.login.UserSession
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.bribemex.data.model.GetIUResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.ui.changeMarketingConsent.UpdateConsentActivity
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.purchase.CheckoutConfirmationActivity
import com.bribemex.ui.purchase.PaymentQRActivity
import com.bribemex.ui.updateDOB.UpdateDOBActivity
import com.bribemex.ui.vehicleRegistration.VehicleRegistrationActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The caller must pair kind with matching target and payload types, or the cast in that branch
 * throws ClassCastException when clicked.
 */
class ActionClickListener(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {

            0 -> {
                // The profile is written both to encrypted preferences and to the in-memory
                // UserSession fields below, so both hold the same values.
                val theActivity = target as UpdateConsentActivity
                val theResponseMode = payload as MyProfileResponse
                val editor = theActivity.sharedPreferences?.SecureEditor()
                editor?.putEncryptedString("userData", Gson().toJson(theResponseMode.result))
                editor?.putEncryptedString("firstName", theResponseMode.result.name)
                editor?.apply()
                editor?.putEncryptedString("surname", theResponseMode.result.surname)
                editor?.apply()

                editor?.apply()
                UserSession.firstName = theResponseMode.result.name
                UserSession.surname = theResponseMode.result.surname
                UserSession.email = theResponseMode.result.email
                UserSession.mobileNo = theResponseMode.result.mobileNo

                // RESULT_OK tells the launching screen the profile was saved before this screen
                // closes.
                theActivity.setResult(RESULT_OK)
                theActivity.finish()
            }

            1 -> {
                val theActivity = target as CheckoutConfirmationActivity
                val theOrderSlug = payload as String
                val intent = Intent(
                    theActivity,
                    PaymentQRActivity::class.java
                )
                // The order slug, the screen's item list and an isFrom value of checkout are
                // passed as extras.
                intent.putExtra("orderId", theOrderSlug)
                intent.putStringArrayListExtra("voucherTypeCode", theActivity.items)
                intent.putExtra("isFrom", "checkout")
                theActivity.startActivity(intent)
                theActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            2 -> {
                val theBottomSheetDialog = target as Dialog
                val theActivity = payload as UpdateDOBActivity
                theBottomSheetDialog.dismiss()

                // The default applies only when no date has been picked yet. An existing dobText
                // is kept as is and only copied into the field.
                if (theActivity.dobText == "") {
                    // The default is midnight seventeen years before today, with hour, minute and
                    // second zeroed. It is shown as "dd MMM yyyy" and sent as
                    // "yyyy-MM-dd'T'HH:mm:ss" ending in T00:00:00.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, -17)
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    val format = "dd MMM yyyy"
                    // The display format uses the device locale, so month abbreviations follow the
                    // user's language. The payload format below is fixed to Locale.US.
                    val sdf = SimpleDateFormat(format, Locale.getDefault())
                    theActivity.dobText = sdf.format(calendar.time)

                    val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    val dateString = originalFormat.format(calendar.time)
                    // AppLog.logger may be unset here, so a logger is created before the cast.
                    if (AppLog.logger == null) {
                        AppLog.logger = AppLogger()
                    }
                    val logger = AppLog.logger as AppLogger
                    logger.d("", dateString)

                    theActivity.dobPayload = originalFormat.format(calendar.time)
                }
                // The field is set after the dialog closes, whether the text is the user's date or
                // the new default.
                theActivity.binding.etLogin.setText(theActivity.dobText)
                theActivity.onStateChanged()
            }

            3 -> {
                val theResponseMode = target as GetIUResponse
                val theActivity = payload as VehicleRegistrationActivity
                // Save the first activated IU; inactive entries clear the saved values
                var i = 0
                // For a list of [inactive, active A, active B], the inactive entry first writes
                // empty values, then A's unit and vehicle numbers overwrite them and the loop
                // stops. B is never stored. An empty list writes nothing here and leaves earlier
                // values in place.
                while (i < theResponseMode.result.iuLists.size) {
                    if (!theResponseMode.result.iuLists[i].activate) {
                        val editor = theActivity.sharedPreferences?.SecureEditor()
                        editor?.putEncryptedString(
                            "iuNo",
                            ""
                        )
                        editor?.apply()
                        val editor1 = theActivity.sharedPreferences?.SecureEditor()
                        editor1?.putEncryptedString(
                            "vehicleNo",
                            ""
                        )
                        editor1?.apply()
                        i++
                        continue
                    } else {
                        val editor = theActivity.sharedPreferences?.SecureEditor()
                        editor?.putEncryptedString(
                            "iuNo",
                            theResponseMode.result.iuLists[i].iu
                        )
                        editor?.apply()
                        val editor1 = theActivity.sharedPreferences?.SecureEditor()
                        editor1?.putEncryptedString(
                            "vehicleNo",
                            theResponseMode.result.iuLists[i].vehicleNo
                        )
                        editor1?.apply()
                        break
                    }
                }
                val editor = theActivity.sharedPreferences?.SecureEditor()
                // The full list is stored whatever the loop found, including inactive entries.
                editor?.putEncryptedString("getIU", Gson().toJson(theResponseMode.result.iuLists))
                editor?.apply()
                val homeMainIntent = Intent(theActivity, HomeMainActivity::class.java)
                // Clearing the task makes the home screen the root of a fresh task, so Back cannot
                // return to registration.
                homeMainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                homeMainIntent.putExtra(
                    "selected_tab",
                    "tab_wallet"
                )
                // These extras ask the home screen to open on the wallet tab.
                homeMainIntent.putExtra("fromReceipt", true)
                theActivity.startActivity(homeMainIntent)
                theActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            else -> {
                val theBottomSheetDialog = target as Dialog
                val theClickInstance = payload as View.OnClickListener?
                if (theBottomSheetDialog.isShowing) {
                    theBottomSheetDialog.cancel()
                }
                if (theClickInstance != null) {
                    theClickInstance.onClick(view)
                }
            }
        }
    }
}
