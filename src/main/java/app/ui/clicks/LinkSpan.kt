package app.ui.clicks

import com.bribemex.ui.changeMarketingConsent.UpdateConsentActivity
import span.WebPageSpan

/**
 * The link in the marketing consent description: opens the consents page (aboutUs.consents_url)
 * in WebActivity, styled like the signup screen's consent links.
 */
class LinkSpan(private val screen: UpdateConsentActivity) : WebPageSpan(screen) {
    override fun link(): String = screen.aboutUs.consents_url
}
