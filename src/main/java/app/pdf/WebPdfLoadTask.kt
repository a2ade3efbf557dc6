/*
 * Loads a PDF from a URL in the background and displays it in WebActivity's PDF view. The stream
 * opened in doInBackground, or null if opening failed, is passed to onPostExecute on the UI
 * thread. That method resolves the view through the activity's cache, starts the viewer with
 * PdfViewListener for errors, and hides the binding's progressBar on both success and failure.
 */
package app.pdf

import android.os.AsyncTask
import android.view.View
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.source.InputStreamSource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.bribemex.R
import com.bribemex.ui.web.WebActivity
import listeners.PdfViewListener
import app.login.AppLog
import app.login.AppLogger
import java.io.IOException
import java.io.InputStream
import java.net.URL

class WebPdfLoadTask(activity: WebActivity, url: String) : AsyncTask<Void, Void, InputStream?>() {
    val url: String
    val activity: WebActivity

    init {
        this.url = url
        this.activity = activity
    }

    /**
     * A successful open returns immediately, while both catch branches leave inputStream null, so
     * the final return gives null.
     */
    override fun doInBackground(vararg params: Void?): InputStream? {
        var inputStream: InputStream? = null
        try {
            inputStream = FirebasePerfUrlConnection.openStream(URL(url))
            return inputStream
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            // Creates the shared logger on first use before the debug call below.
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            (AppLog.logger as AppLogger).d("ImageUtils", e.localizedMessage)
            e.printStackTrace()
        }
        return inputStream
    }

    override fun onPostExecute(inputStream: InputStream?) {
        super.onPostExecute(inputStream)
        try {
            // Look up the PDF view through the activity's view cache
            val viewCache = activity.viewCache
            var view: View? = viewCache[R.id.pdfView]
            // Only a found view is cached, so after a miss the lookup repeats on the next call.
            if (view == null) {
                view = activity.findViewById(R.id.pdfView)
                if (view != null) {
                    viewCache[R.id.pdfView] = view
                }
            }
            val pdfView = view as PDFView
            val configurator = pdfView.fromStream(inputStream)
            configurator.onError(PdfViewListener())
            configurator.load()
            activity.mBinding.progressBar.visibility = View.GONE
        } catch (e: Exception) {
            // Errors from the lookup, the cast or the load all end here, and the progress bar is
            // hidden in this branch too.
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            (AppLog.logger as AppLogger).d("ImageUtils", e.localizedMessage)
            activity.mBinding.progressBar.visibility = View.GONE
            e.printStackTrace()
        }
    }
}
