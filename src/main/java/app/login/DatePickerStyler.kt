package app.login

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.feo.bribemex.prd.R
import java.io.File
import java.io.FileOutputStream

/**
 * Helpers of the date-of-birth picker (colours and font of the spinners) and of the receipt
 * image files (where captures and crops are stored, how a picked or captured image becomes a
 * file path).
 */
object DatePickerStyler {

    /** Re-applies the picker's colour and font; called again on every date change. */
    @JvmStatic
    fun style(context: Context, datePicker: DatePicker, view: View) {
        styleDialog(context, datePicker, view)
    }

    /** Gives every spinner and text of the picker the app's button colour and medium font. */
    @JvmStatic
    fun styleDialog(context: Context, datePicker: DatePicker, dialogLayout: View) {
        val font = try {
            Typeface.createFromAsset(context.assets, context.getString(R.string.notosans_medium))
        } catch (e: RuntimeException) {
            null
        }
        setTintColor(datePicker, ContextCompat.getColor(context, R.color.btnColor), font)
    }

    @JvmStatic
    fun setTintColor(datePicker: DatePicker, color: Int) {
        setTintColor(datePicker, color, null)
    }

    private fun setTintColor(view: View, color: Int, font: Typeface?) {
        when (view) {
            is NumberPicker -> {
                view.textColor = color
                for (i in 0 until view.childCount) setTintColor(view.getChildAt(i), color, font)
            }
            is TextView -> {
                view.setTextColor(color)
                if (font != null) view.typeface = font
            }
            is ViewGroup -> for (i in 0 until view.childCount) setTintColor(view.getChildAt(i), color, font)
        }
    }

    /** The folder that receipt captures and crops go to: the app's own DCIM folder. */
    @JvmStatic
    fun getStorageDirPath(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: File(context.filesDir, "DCIM")
        dir.mkdirs()
        return dir.absolutePath
    }

    /** A new, empty JPEG file in [getStorageDirPath], named after the app and the time. */
    @JvmStatic
    fun createImageFile(context: Context): File {
        val name = "Img_" + context.getString(R.string.app_name) + "_" + System.currentTimeMillis()
        return File.createTempFile(name, ".jpg", File(getStorageDirPath(context)))
    }

    /** Writes [bitmap] to [file] as a JPEG. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File?) {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** A "file:" path (as the camera capture stores it) as a plain file-system path. */
    @JvmStatic
    fun resolveFilePath(context: Context, filePath: String?): String {
        val path = filePath.orEmpty()
        return if (path.startsWith("file:")) Uri.parse(path).path ?: path.removePrefix("file:") else path
    }

    /**
     * The file-system path of a picked image. A "file" URI gives its path; a content URI is
     * copied into [getStorageDirPath] (under its display name), and that copy's path is returned.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        var name = "Img_" + System.currentTimeMillis() + ".jpg"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = File(it.getString(0)).name.takeUnless { n -> n.isEmpty() || n == "." || n == ".." } ?: name
        }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val copy = File(getStorageDirPath(context), name)
        input.use { stream -> FileOutputStream(copy).use { stream.copyTo(it) } }
        return copy.absolutePath
    }
}
