package listeners;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Logs a PDF that fails to load; the viewer then stays empty.
 */
public final class PdfViewListener implements OnErrorListener {
    private static final String TAG = "PdfViewListener";

    @Override
    public void onError(Throwable t) {
        Log.e(TAG, "PDF load failed", t);
    }
}
