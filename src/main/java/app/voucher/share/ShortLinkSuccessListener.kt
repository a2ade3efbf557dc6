/*
 * Turns a successful short-link result into the share text stored in the activity's emptyText
 * field; this class only writes that field and starts no share itself.
 */
package app.voucher.share

import app.login.AppLog
import app.login.AppLogger
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.bribemex.ui.giftVouchers.GiftVoucherConfirmationActivity

class ShortLinkSuccessListener(
    private val activity: GiftVoucherConfirmationActivity,
    private val redemptionPin: String,
) : OnSuccessListener<ShortDynamicLink> {

    override fun onSuccess(it: ShortDynamicLink) {
        val shortLink = it.shortLink
        // Create the shared logger on first use
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        val logger = AppLog.logger as AppLogger
        logger.d("ImageUtils", "Share Short Link => $shortLink")
        // The field is reset first so text from an earlier link is never carried over.
        activity.emptyText = ""
        // A null or empty recipient message adds nothing; otherwise the message is followed by two
        // line breaks.
        if (activity.giftVoucherRequest.messageForRecipient.isNullOrEmpty().not()) {
            activity.emptyText =
                "${activity.giftVoucherRequest.messageForRecipient}${"\n"}${"\n"}"
        }

        // For example, message "Enjoy", template "Use @@@@" and pin 1234 give "Enjoy", a blank
        // line, then "Use 1234" and a space before the short link.
        activity.emptyText =
            "${activity.emptyText}${
                activity.cmsTextThree.share_gift_voucher_message.replace(
                    "@@@@",
                    redemptionPin
                )
            }${" "}$shortLink"

    }
}
