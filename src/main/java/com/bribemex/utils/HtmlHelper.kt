/*
 * Turns nullable HTML into a Spanned in legacy mode; null gives empty text.
 */
package com.bribemex.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlHelper {
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
