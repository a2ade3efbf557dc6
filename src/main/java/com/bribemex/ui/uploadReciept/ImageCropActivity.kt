/*
 * Shows an image in a SimpleCropView CropImageView for free-form cropping and returns the saved
 * crop to the caller as a content URI. onCreate takes the source URI from the launching intent, or
 * after recreation from saved state together with the last crop frame, then loads the image and
 * wires four buttons. When a crop reaches saveCallback, it writes the bitmap to a new file, turns
 * the path into a FileProvider URI, dismisses the loading dialog and finishes with RESULT_OK. It
 * finishes with RESULT_CANCELED when no file results or the crop fails. onSaveInstanceState stores
 * the frame and URI under the keys onCreate reads.
 */
package com.bribemex.ui.uploadReciept

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import app.account.ActivityClickListener
import app.account.ViewClickListener
import app.binding.CardActionsBindingBase
import app.login.AppLog
import app.login.AppLogger
import app.login.DatePickerStyler
import app.customtabs.ClickListener as ButtonClickListener
import app.ui.clicks.ClickListener
import com.feo.bribemex.prd.R
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.bribemex.ui.base.BaseAppCompatActivity
import app.login.AppLog.LogInterface
import java.io.File
import java.io.IOException

class ImageCropActivity : BaseAppCompatActivity<UploadRecieptViewModel>() {

    companion object {
        /** Read by the click dispatchers; always 0. */
        const val INITIAL_VALUE = 0

        /**
         * Logs under the tag ImageCropActivity, first installing an AppLogger as the shared AppLog
         * instance when none is set, so the cast below has an object to act on.
         */
        fun dumpLog(logText: String) {
            if (AppLog.instance == null) {
                AppLog.instance = AppLogger()
            }
            (AppLog.instance as LogInterface).d("ImageCropActivity", logText)
        }
    }

    private lateinit var binding: CardActionsBindingBase
    @JvmField var cropImageView: CropImageView? = null
    @JvmField var sourceUri: Uri? = null
    /**
     * Crop frame restored from saved state; null on a fresh start.
     */
    private var frameRect: RectF? = null
    /**
     * Assigned to this in onCreate; saveCallback uses it for the image file and the FileProvider
     * call, and reading it before assignment throws.
     */
    private lateinit var context: ImageCropActivity
    private val cropCallback = ImageLoadCallback()
    @JvmField val saveCallback = object : CropCallback {
        override fun onSuccess(bitmap: Bitmap?) {
            var imageFile: File? = null
            var result: String?
            var success = false
            // A null bitmap gives a null result. An IOException while creating or writing the file
            // leaves success false and gives "", so only a fully written file yields its path.
            result = if (bitmap != null) {
                try {
                    imageFile = DatePickerStyler.createImageFile(context)
                    DatePickerStyler.saveBitmap(bitmap, imageFile)
                    success = true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (success && imageFile != null) imageFile.absolutePath else ""
            } else null
            // A null or empty result gives no uri, and the activity returns RESULT_CANCELED. The
            // authority must match the FileProvider declared for this
            // package, and the file must lie under one of its configured paths.
            val uri = if (!result.isNullOrEmpty()) FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", File(result)) else null
            // Dismiss the loading dialog before returning the result
            try {
                val dialog: Dialog? = loadingView
                if (dialog != null && dialog.isShowing) {
                    loadingView?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Skips setting a result when the activity is already finishing. The result intent
            // carries the uri as its data.
            if (!isFinishing) {
                try {
                    setResult(if (uri != null) RESULT_OK else RESULT_CANCELED, Intent().setData(uri))
                    finish()
                }
                catch (e: java.lang.Exception){
                    e.printStackTrace()
                }
            }
        }

        // A failed crop is logged, dismisses the dialog and ends the activity with RESULT_CANCELED
        // and no data.
        override fun onError(e: Throwable) {
            dumpLog("Error Callback=> $e")
            try {
                val dialog: Dialog? = loadingView
                if (dialog != null && dialog.isShowing) {
                    loadingView?.dismiss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (!isFinishing) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Loads sourceUri into the crop view asynchronously with the saved frame, setting the initial
     * frame scale to 0 first when there is no frame. After the load call it sets the scale to 1,
     * free-form mode and an output cap of 300 by 300.
     */
    fun setupCropView() {
        try {
            cropImageView = findViewById(R.id.cropImageView)
            cropImageView?.setDebug(false)
            cropImageView?.let { view ->
                if (frameRect == null) {
                    view.setInitialFrameScale(0f)
                }
                view.loadAsync(sourceUri, true, frameRect, cropCallback)
            }
            cropImageView?.setInitialFrameScale(1f)
            cropImageView?.setCropMode(CropImageView.CropMode.FREE)
            cropImageView?.setOutputMaxSize(300, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardActionsBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar("")
        context = this
        try {
            // The intent's data is the image to crop; saved state below replaces it after
            // recreation.
            sourceUri = intent.data
            val mFileName = intent.getStringExtra("mFileName")
            val mStorageDir = intent.getStringExtra("mStorageDir")
            // The saved frame and URI are read first, so the crop view load below uses them.
            if (savedInstanceState != null) {
                frameRect = getParcelableCompat(
                    savedInstanceState,
                    "FrameRect",
                    RectF::class.java
                )
                sourceUri = getParcelableCompat(
                    savedInstanceState,
                    "SourceUri",
                    Uri::class.java
                )
            }
            setupCropView()
            setupClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getViewModelClass(): Class<UploadRecieptViewModel> {
        return UploadRecieptViewModel::class.java
    }

    /**
     * Load results are only logged.
     */
    class ImageLoadCallback : LoadCallback {
        override fun onError(e: Throwable) {
            dumpLog("Error Callback=> $e")
        }

        override fun onSuccess() {
            dumpLog("Success Callback")
        }

    }

    /**
     * Each button gets a listener built from a number and this activity; by the mapping at the end
     * of the file these are btnDone, btnClose, btnRotateLeft and btnRotateRight. The same number
     * 14 goes to two different listener classes.
     */
    private fun setupClickListeners() {
        binding.subtitleView.setOnClickListener(ClickListener(14, this))
        binding.titleView.setOnClickListener(ActivityClickListener(10, this))
        binding.previousButton.setOnClickListener(
            ButtonClickListener(
                15,
                this
            )
        )
        binding.nextButton.setOnClickListener(ViewClickListener(14, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // These become frameRect and sourceUri in onCreate after recreation; if cropImageView
            // was never found, both stored values are null.
            outState.putParcelable("FrameRect", cropImageView?.actualCropRect)
            outState.putParcelable("SourceUri", cropImageView?.sourceUri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

// CardActionsBindingBase holds the crop layout's views under the card-actions names: tvRegular is
// btnDone, tvQuantity btnClose, btnDec btnRotateLeft and btnInc btnRotateRight (ImageCropBinding).
private val CardActionsBindingBase.subtitleView: android.widget.TextView get() = tvRegular
/**
 * Plain getters over the binding's fields that add no view lookup of their own.
 */
private val CardActionsBindingBase.titleView: android.widget.TextView get() = tvQuantity
private val CardActionsBindingBase.previousButton: android.widget.ImageButton get() = btnDec
private val CardActionsBindingBase.nextButton: android.widget.ImageButton get() = btnInc
