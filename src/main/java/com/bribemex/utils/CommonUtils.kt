package com.bribemex.utils

import android.widget.Toast
import com.bribemex.ui.base.BaseApplication

object CommonUtils {
    /** A toast from the application context, for callers that have no Context at hand. */
    @JvmStatic
    fun showToast(message: String?, duration: Int) {
        val context = BaseApplication.instance ?: return
        Toast.makeText(context, message.orEmpty(), duration).show()
    }
}
