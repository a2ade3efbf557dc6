// Stand-in for chtgupta.qrutils:qractivity (QRActivity), which no registry serves. Only the
// members the app calls. There is no camera preview here: a QR code is read from a picture with
// ZXing (decodeBitmap), and the text found is handed back to the caller as this activity's result
// (handleResult) under the extra "qrData", the name the app reads.
package chtgupta.qrutils.qractivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT = "qrData";

    /** What the activity asks for to read pictures from the gallery. */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The text of the QR code in the picture, or null when it holds none that can be read. */
    public String decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }

    /** Hands the text found back to the caller and closes; with none, says so and stays. */
    public void handleResult(String result) {
        if (result == null) {
            showError("No QR code found");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
