/*
 * Downloads a URL to a local file on an AsyncTask worker thread, then reports success on the UI
 * thread. doInBackground ignores its arguments, uses the url and file fields, and streams the
 * response body into the file in 8 KB chunks. onPostExecute calls the callback with the file only
 * when the result is true.
 */
package app.download;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.safety.CrashSafeGuard;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Background task for downloading the file from the URL to the local file. */
public final class FileDownloadTask extends AsyncTask<String, Void, Boolean> {
    public interface DownloadCallback {
        void onDownloaded(File f);
    }
    public final String url;
    public final File file;
    public final DownloadCallback callback;

    public FileDownloadTask(final String uriStr, final File file, final DownloadCallback callback) {
        url = uriStr;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final Boolean doInBackground(final String... args) {
        // Skip the work once the crash guard has flagged this object.
        if (CrashSafeGuard.isCrashing(this)) {
            return null;
        }
        try {
            try {
                final URL url_ = new URL(url);
                final var urlcon = (URLConnection) FirebasePerfUrlConnection.instrument(url_.openConnection());
                // getContentLength returns -1 when the response has no length, which turns off the
                // size check below.
                final var size = urlcon.getContentLength();
                final var buffer = new byte[8192];
                long total = 0;

                try (final var ds = new DataInputStream(urlcon.getInputStream());
                     final var ds2 = new DataOutputStream(new FileOutputStream(file))) {
                    int n;
                    // read returns -1 at end of stream, and only the first n bytes of the buffer
                    // are written because a read may fill it partly.
                    while ((n = ds.read(buffer)) != -1) {
                        ds2.write(buffer, 0, n);
                        total += n;
                    }
                    ds2.flush();
                }

                // This catches a short body: with size 20000 and total 16384 the result is false.
                // An unknown size (-1), or a total at or above size, counts as success.
                if (size >= 0 && total < size) {
                    return false;
                }

                return true;
            } catch (final Exception e) {
                return false;
            }
        } catch (final Throwable e) {
            CrashSafeGuard.handleThrowable(this, e);
            return null;
        }
    }

    @Override
    public final void onPostExecute(final Boolean b) {
        if (CrashSafeGuard.isCrashing(this)) {
            return;
        }
        try {
            // A false result means the download failed or came up short, and the callback is
            // skipped.
            if (b) {
                callback.onDownloaded(file);
            }
        } catch (final Throwable e) {
            CrashSafeGuard.handleThrowable(this, e);
        }
    }
}
