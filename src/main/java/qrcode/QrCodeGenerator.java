package qrcode;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * Makes the QR image of a voucher or transaction code; null when there is no code or it can't be
 * encoded.
 */
public final class QrCodeGenerator {
    private static final String TAG = "QrCodeGenerator";
    private static final int SIZE = 512;

    private QrCodeGenerator() {
    }

    public static Bitmap generate(String contents) {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        try {
            return new QrCodeEncoder(contents, SIZE).encodeAsBitmap();
        } catch (Exception e) {
            Log.e(TAG, "QR encoding failed", e);
            return null;
        }
    }
}
