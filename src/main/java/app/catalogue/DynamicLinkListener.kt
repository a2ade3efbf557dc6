package app.catalogue

import android.net.Uri
import app.login.AppLog
import app.login.AppLogger
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity

/**
 * Stores the short link's text on the activity. A null link becomes the string "null".
 */
class DynamicLinkListener(private val activity: CatalogueDetailsActivity) : OnSuccessListener<Any?> {
    override fun onSuccess(any: Any?) {
        // The cast throws if the result is not a ShortDynamicLink.
        val link: Uri? = (any as ShortDynamicLink).shortLink

        val key = CatalogueDetailsActivity.defaultValue
        val str = link.toString()
        if (AppLog.logger == null) AppLog.logger = AppLogger()
        AppLog.logger!!.debug("Consumer Link ::: ", str)
        activity.statusText = link.toString()
    }
}
