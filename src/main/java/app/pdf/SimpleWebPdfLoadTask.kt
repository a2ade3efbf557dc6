/*
 * Fetches a PDF from a URL off the main thread and shows it in the activity's PDF view.
 * doInBackground opens the stream through the Firebase Performance URL wrapper and returns it, or
 * null if opening failed. onPostExecute then runs on the UI thread, finds the view, starts the
 * viewer with an error listener, and hides the footer progress bar whether that succeeds or
 * throws.
 */
package app.pdf

import android.os.AsyncTask
import android.view.View
import android.widget.ProgressBar
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.source.InputStreamSource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.bribemex.R
import com.bribemex.ui.web.SimpleWebActivity
import app.login.AppLog
import app.login.AppLogger
import java.io.IOException
import java.io.InputStream
import java.net.URL
import listeners.PdfViewListener

class SimpleWebPdfLoadTask(activity: SimpleWebActivity, url: String) :
    AsyncTask<Void, Void, InputStream?>() {
    val url: String
    val activity: SimpleWebActivity

    init {
        this.url = url
        this.activity = activity
    }

    /**
     * inputStream is assigned only when openStream succeeds, and that path returns at once, so
     * both catch branches fall through to return null. Exceptions other than IOException are also
     * sent to the shared AppLogger.
     */
    override fun doInBackground(vararg params: Void?): InputStream? {
        var inputStream: InputStream? = null
        try {
            inputStream = FirebasePerfUrlConnection.openStream(URL(url))
            return inputStream
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            // Creates the shared logger on first use so the debug call below has an instance.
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
            // On a cache miss this falls back to findViewById and stores only a non-null result,
            // so a missing view is searched for again next time.
            var view: View? = viewCache[R.id.pdfView]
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
            (activity.mBinding.footer as ProgressBar).visibility = View.GONE
        } catch (e: Exception) {
            // Any failure above ends here, including the cast when no view was found; it is
            // logged, and the footer is still hidden so the bar does not stay on screen.
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            (AppLog.logger as AppLogger).d("ImageUtils", e.localizedMessage)
            (activity.mBinding.footer as ProgressBar).visibility = View.GONE
            e.printStackTrace()
        }
    }
}
