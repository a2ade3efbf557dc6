/*
 * Acts as the builder block for a Firebase dynamic link. invoke builds one long link from the
 * voucher pin, the activity's CMS share title and the request's background thumbnail, sets it on
 * the builder, then logs it.
 */
package app.voucher.share

import android.net.Uri
import app.login.AppLog
import app.login.AppLogger
import com.google.firebase.dynamiclinks.DynamicLink
import com.bribemex.ui.giftVouchers.GiftVoucherConfirmationActivity

class LongLinkBuilderInit(private val activity: GiftVoucherConfirmationActivity,
                          private val pin:String):(DynamicLink.Builder) ->Unit {

    override fun invoke(gts: DynamicLink.Builder) {
        // Title and image are URI-encoded so spaces or ampersands in them cannot split the query,
        // while the pin goes in unencoded.
        val deepLink = Uri.parse(
            "https://links.example/?link=https://www.store.example/redeemgiftvoucherpin/${pin}&apn=com.example.app&afl=https://play.google.com/store/apps/details?id=com.example.app&ibi=com.example.app&ofl=https://www.store.example/en/Rewards&st=${Uri.encode(activity.cmsTextThree.share_gift_voucher_title)}&si=${Uri.encode(activity.giftVoucherRequest.backgroundImageThumb)}&isi=APP_STORE_ID"
        )
        gts.setLongLink(deepLink)
        // Create the shared logger on first use
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        val logger = AppLog.logger as AppLogger
        logger.d(
            "ImageUtils",
            "Share Long Link ==> $deepLink"
        )
    }

}
