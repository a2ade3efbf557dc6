/*
 * Handles the success result of a dynamic-link task and branches on handlerType. Type 0 turns a
 * generated short link into referral share text on a ReferAndEarnActivity. Any other type reads a
 * pending link on a SplashActivity and saves values from its path into that activity's
 * preferences. Both the activity and the untyped result are cast to the type their branch expects,
 * so the caller must pair handlerType with the matching activity and task, or a cast throws.
 */
package app.deeplink

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity
import com.bribemex.ui.splash.SplashActivity
import app.login.AppLog
import app.login.AppLogger

// handlerType 0 builds the referral share text, any other value handles the splash deep link
class DynamicLinkSuccessListener(
    val activity: BaseAppCompatActivity<*>,
    val handlerType: Int
) : OnSuccessListener<Any?> {

    override fun onSuccess(data: Any?) {
        when (handlerType) {
            0 -> {
                val localActivity = activity as ReferAndEarnActivity
                val deepLinkUri = data as ShortDynamicLink
                val deepLink = deepLinkUri.getShortLink()
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                (AppLog.logger as AppLog.LogInterface).d("Consumer Link ::: ", deepLink.toString())
                // The parts are joined in this order: referral message, code in single quotes,
                // sign-up suffix, newline, short link. With code ABC the text reads
                // message'ABC'suffix, with the link on the next line.
                localActivity.shareText = localActivity.cmsTextTwo.share_referral_code_message + "'" + localActivity.referralCode + "'" + localActivity.cmsTextThree.to_sign_up_now + "\n" + deepLink
            }
            else -> {
                val localActivity = activity as SplashActivity
                var questionUri: Uri? = null
                // The nullable cast lets a task with no pending link succeed with null. In that
                // case nothing is stored, and only the final log runs.
                val pendingDynamicLinkData = data as PendingDynamicLinkData?
                if (pendingDynamicLinkData != null) {
                    questionUri = pendingDynamicLinkData.getLink()
                    // The path checks run in order, so a link containing both Catalogue and
                    // Rewards is handled only as a catalogue link.
                    if (questionUri.toString().contains("Catalogue")) {
                        val str = questionUri.toString()
                        // Every slash splits the link, and the array is kept on the activity; its
                        // last two entries become the table id and slug below.
                        localActivity.stringBuffer = Regex("/").split(str).toTypedArray()
                        for (index in localActivity.stringBuffer.indices) {
                            val logText = "${localActivity.stringBuffer[index]}"
                            if (AppLog.logger == null) {
                                AppLog.logger = AppLogger()
                            }
                            (AppLog.logger as AppLog.LogInterface).d("splitGameString link", logText)
                        }

                        //for getting last second word
                        val ref_table_id = localActivity.stringBuffer[localActivity.stringBuffer.size - 2]
                        // For a link ending in /Catalogue/12/shoes, the split ends with "12" and
                        // "shoes", which give ref_table_id "12" and ref_slug "shoes".
                        val ref_slug = localActivity.stringBuffer[localActivity.stringBuffer.size - 1]
                        AppLog.logDebug("ref_table_id:: ", ref_table_id.toString())
                        AppLog.logDebug("ref_slug:: ", ref_slug.toString())

                        //On below line we are storing values in secure preferences.
                        localActivity.sharedPreferences?.let { prefs ->
                            val editor = prefs.delegate.edit()
                            // These values are encrypted with prefs.encrypt and written through
                            // the delegate's editor, while the flags below go through
                            // SecureEditor.
                            editor.putString("ref_slug", prefs.encrypt(ref_slug))
                            editor.apply()
                        }
                        localActivity.sharedPreferences?.let { prefs ->
                            val editor = prefs.delegate.edit()
                            editor.putString("ref_table_id", prefs.encrypt(ref_table_id))
                            editor.apply()
                        }
                        val refSlug: String = localActivity.sharedPreferences?.getString("ref_slug", "").toString()
                        val tableId: String = localActivity.sharedPreferences?.getString("ref_table_id", "").toString()
                        // Both values are read back after the writes above, and the deep-link flag
                        // is set only when at least one of them is non-empty.
                        if (refSlug.isNotEmpty() || tableId.isNotEmpty()) {
                            // A stored is_guest of "0" sets isFromDeepLink to false. Any other
                            // value, including the empty default, sets it to true.
                            if (localActivity.sharedPreferences?.getString("is_guest", "").equals("0")) {
                                localActivity.sharedPreferences?.let { prefs ->
                                    val editor = prefs.SecureEditor()
                                    editor.putBoolean("isFromDeepLink", false)
                                    editor.apply()
                                }
                            } else {
                                localActivity.sharedPreferences?.let { prefs ->
                                    val editor = prefs.SecureEditor()
                                    editor.putBoolean("isFromDeepLink", true)
                                    editor.apply()
                                }
                            }
                        }
                    } else if (questionUri.toString().contains("Rewards")) {
                        val deepLinkUri: Uri? = pendingDynamicLinkData.getLink()
                        // The referral code is the link's last path segment, so a link ending in
                        // /Rewards/XYZ123 yields XYZ123.
                        val userCode = deepLinkUri?.lastPathSegment
                        AppLog.logDebug("Deeplink User Code : ", userCode.toString())
                        localActivity.sharedPreferences?.let { prefs ->
                            val editor = prefs.delegate.edit()
                            editor.putString("referralCode", prefs.encrypt(userCode.toString()))
                            editor.apply()
                        }
                        val refCode = localActivity.sharedPreferences?.getString("referralCode", "")
                        if (refCode != null) {
                            AppLog.logDebug("Deeplink User Code : ", refCode)
                        }
                    } else if (questionUri.toString().contains("redeemgiftvoucherpin")) {
                        val userCode = questionUri?.lastPathSegment
                        localActivity.sharedPreferences?.let { prefs ->
                            val editor = prefs.SecureEditor()
                            // Unlike the referral code, the voucher pin goes to SecureEditor as
                            // is, with no separate encrypt call.
                            editor.putString("redeemVoucherPin", userCode)
                            editor.apply()
                        }
                    }
                }
                // This runs for every pending-link result, including a null one, where questionUri
                // stays null and the logged text is "null".
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                (AppLog.logger as AppLog.LogInterface).d("Splash Deeplink :: ", questionUri.toString())
            }
        }
    }
}
