package com.bribemex.ui.purchase

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.login.DialogHelper
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import java.io.File
import java.io.FileOutputStream

/**
 * A background task of the project; kind picks the job and target is the
 * screen it works for. 11: PaymentQRActivity's "download QR code" - the order's QR image (qrImage)
 * is saved as a PNG to the shared Pictures folder, and a confirmation is shown when it is there.
 */
class SaveQrCodeTask(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            11 -> saveQrCode(target as PaymentQRActivity)
        }
    }

    private fun saveQrCode(activity: PaymentQRActivity) {
        try {
            // Runs off the main thread, so the image (normally already in Glide's cache) can be
            // fetched synchronously.
            val bitmap = Glide.with(activity).asBitmap().load(activity.qrImage).submit().get()
            val fileName = "QR_" + activity.orderId + "_" + System.currentTimeMillis() + ".png"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val resolver = activity.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: throw IllegalStateException("No media store entry for $fileName")
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            } else {
                // Below Android 10 the write needs WRITE_EXTERNAL_STORAGE, which the screen asks
                // for before starting this task.
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), arrayOf("image/png"), null)
            }
            activity.runOnUiThread {
                DialogHelper.showToast(activity, activity.cmsText.download_successful, R.drawable.ic_snack_bar_success)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
