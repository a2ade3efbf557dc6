package app.ui.clicks2

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.feo.bribemex.prd.R
import com.bribemex.ui.changeMarketingConsent.UpdateConsentActivity
import com.bribemex.ui.web.WebActivity

/**
 * The link in the marketing consent description: opens the consents page (aboutUs.consents_url)
 * in WebActivity under the "link" extra, styled like the signup screen's consent links.
 */
class LinkSpan(private val activity: UpdateConsentActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("link", activity.aboutUs.consents_url)
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.isFakeBoldText = true
        ds.color = ContextCompat.getColor(activity, R.color.btnColor)
    }
}
