/*
 * A full-screen progress dialog that cannot be cancelled, and that shows itself and starts its
 * indicator as soon as it is constructed. Calling dismiss only schedules the real close one second
 * later on the calling thread's looper.
 */
package app.login

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.feo.bribemex.prd.R
import android.app.Activity
import com.wang.avi.AVLoadingIndicatorView

class LoadingDialog(activity: Activity) :
    Dialog(activity, R.style.AppTheme_ProgressBarDialog) {
    private var indicator: AVLoadingIndicatorView? = null

    init {
        // Any failure while building or showing the dialog is printed and swallowed, and the
        // object is still constructed.
        try {
            if (isShowing) super.dismiss()
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val v: View = layoutInflater.inflate(R.layout.dialog_progressbar, null)
            indicator = (v.findViewById<View>(R.id.progressIndicator) as AVLoadingIndicatorView).also { it.show() }
            addContentView(
                v,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            setCancelable(false)
            show()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun dismiss() {
        // The calling thread must have a looper, or the non-null assertion throws.
        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed(Runnable { this.dismissSafely() }, 1_000L)
    }

    private fun dismissSafely() {
        try {
            // Checking isShowing makes repeated delayed dismisses harmless.
            if (isShowing) {
                indicator?.hide()
                super.dismiss()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
