/*
 * Starts the terms and conditions screen on top of the given activity.
 */
package com.bribemex.utils

import android.app.Activity
import android.content.Intent
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity

object AppTools {
    /** Opens the terms and conditions page. */
    @JvmStatic
    fun termsCondition(activity: Activity) {
        activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java))
    }
}
