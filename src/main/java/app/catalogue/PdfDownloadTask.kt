/*
 * Downloads a PDF from a URL and shows it in the PDFView of the terms screen. doInBackground opens
 * the URL stream on a worker thread through FirebasePerfUrlConnection, which records network
 * timing, and returns the stream or null. AsyncTask then passes that value to onPostExecute on the
 * main thread. There it is cast to InputStream and loaded into the view, with PdfViewListener
 * receiving load errors.
 */
package app.catalogue

import app.login.AppLog
import app.login.AppLogger
import listeners.PdfViewListener
import com.feo.bribemex.prd.R
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity
import java.io.IOException
import java.io.InputStream
import java.net.URL
import android.os.AsyncTask

internal class PdfDownloadTask constructor(
    private val activity: TermsAndConditionActivity,
    private val url: String
) : AsyncTask<Void?, Void?, Any?>() {
    /**
     * Only the stream is opened here; PDFView reads the bytes later. An IOException only prints
     * its trace. Other exceptions are also logged under TAG. Both cases return null.
     */
    override fun doInBackground(vararg params: Void?): Any? {
        try {
            val urlImage = URL(this.url)
            val openStream = FirebasePerfUrlConnection.openStream(urlImage)
            return openStream
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            if (AppLog.logger == null) AppLog.logger = AppLogger()
            AppLog.logger!!.debug(TAG, e.localizedMessage)
            e.printStackTrace()
            return null
        }
    }

    override fun onPostExecute(inputStream: Any?) {
        var inputStream = inputStream
        // The result arrives typed as Any? because of the AsyncTask generics, so it is cast back
        // to InputStream. A null result stays null.
        inputStream = inputStream as InputStream?
        super.onPostExecute(inputStream)
        try {
            // Load errors go to PdfViewListener. Exceptions thrown while setting up the view are
            // only logged.
            val pdfView = activity.findViewById<PDFView>(R.id.pdfView)
            pdfView
                .fromStream(inputStream)
                .onError(PdfViewListener())
                .load()
        } catch (e: Exception) {
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            AppLog.logger!!.debug(TAG, e.localizedMessage)
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = "ImageUtils"
    }
}
