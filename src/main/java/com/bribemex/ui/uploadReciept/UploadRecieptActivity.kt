/*
 * Drives a receipt-upload screen: on creation it requests receipt data through NetworkClient and
 * observes the view model's receiptDataResponse, then chains activity results. A result for
 * request 1001 needs imageUri set, as createImageFile does, and sends the resolved file to
 * ImageCropActivity under request 1004. A successful crop opens ImageViewActivity under
 * cropRequestCode, and RESULT_OK from that screen finishes this activity. filePath, imageUri,
 * imageFileName and imageStorageDir are mutable state shared by these steps, and each branch reads
 * or resets them.
 */
package com.bribemex.ui.uploadReciept

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.content.FileProvider
import app.account.ViewClickListener
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.getCmsText
import app.binding.WebViewBinding
import app.ui.listeners.ClickDispatcher
import app.login.AppLog
import app.login.AppLogger
import app.login.DatePickerStyler
import java.io.File

class UploadRecieptActivity : BaseAppCompatActivity<UploadRecieptViewModel>() {

    companion object {
        const val RESULT_NONE = 0
    }

    lateinit var mBinding: WebViewBinding
    @JvmField
    var imageUri: Uri? = null
    @JvmField
    var imageFileName: String? = null
    @JvmField
    var imageStorageDir: File? = null
    @JvmField
    var filePath: String? = ""
    /**
     * Request code for ImageViewActivity; the last onActivityResult branch matches it and finishes
     * the screen on RESULT_OK.
     */
    private var cropRequestCode = 521
    @JvmField
    var cmsText: ConfigResponse.Result.CmsText = getCmsText()

    override fun getViewModelClass(): Class<UploadRecieptViewModel> {
        return UploadRecieptViewModel::class.java
    }

    /**
     * Builds a name such as Img_<app name>_<millis> and a storage directory for the crop step; a
     * failure is only printed, so any field not yet assigned keeps its earlier value.
     */
    fun setupImageFileNames() {
        try {
            imageFileName = "Img_" + this.getString(com.feo.bribemex.prd.R.string.app_name) + "_" + System.currentTimeMillis()
            imageStorageDir = File(DatePickerStyler.getStorageDirPath(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a uniquely named .png temp file in the app's external DCIM directory and records it
     * as filePath, with a "file:" prefix, and as imageUri, both of which the 1001 result branch
     * reads. If getExternalFilesDir returns null, File.createTempFile uses the system temp
     * directory; creation failures surface as IOException.
     */
    @Throws(java.io.IOException::class)
    fun createImageFile(): File {
        val imageFileName = "Img_" + this.getString(com.feo.bribemex.prd.R.string.app_name) + "_" + System.currentTimeMillis()
        val storagedir = this.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        var image: File? = File.createTempFile(imageFileName, ".png", storagedir)
        if (image == null) {
            image = File(storagedir, imageFileName)
        }
        filePath = "file:" + image.getAbsolutePath()
        imageUri = Uri.fromFile(image)

        return image
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = WebViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupToolbar("")

        // Issues the receipt-data call only if the CMS client returned one, then gives the
        // repository the view model's receiptDataResponse, the same LiveData observed below.
        val repository = viewModel.repository
        val receiptDataResponse = viewModel.receiptDataResponse
        val client = NetworkClient(this, true)
        val recieptData = client.initCMSRetrofitClient().getRecieptData()
        if (recieptData != null) {
            client.performCall(recieptData, repository.receiptDataRequestCode, repository)
        }
        repository.receiptDataResponse = receiptDataResponse

        mBinding.positiveButton.setOnClickListener(ViewClickListener(15, this));
        mBinding.negativeButton.setOnClickListener(ClickDispatcher(13, this));
        viewModel.receiptDataResponse.observe(this, com.google.firebase.components.TaggedCallbackDispatcher(23, this));
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen("Screen_EarnPoints_ReceiptInstructions")
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            try {
                if (resultCode == Activity.RESULT_OK && imageUri != null) {
                    filePath = DatePickerStyler.resolveFilePath(this, filePath)
                    setupImageFileNames()

                    val intent = Intent(this, ImageCropActivity::class.java)

                    // FileProvider throws IllegalArgumentException for a file outside the paths
                    // configured for the "<package>.provider" authority; the catch then clears
                    // filePath and imageUri.
                    intent.setData(FileProvider.getUriForFile(this, applicationContext.getPackageName() + ".provider", File(filePath)))

                    intent.putExtra("mFileName", imageFileName)
                    intent.putExtra("mStorageDir", imageStorageDir.toString())
                    startActivityForResult(intent, 1004)
                }
            } catch (e: Exception) {
                filePath = ""
                imageUri = null
                e.printStackTrace()
            }

        } else if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                val imageUri = if (data != null) data.data else null
                // With no data URI, toString on null stores the text "null" in filePath, which is
                // then logged and passed on as image_url.
                filePath = (if (imageUri != null) DatePickerStyler.getPathFromUri(this, imageUri) else null).toString()
                // The shared logger is created on first use
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                val logger = AppLog.logger as AppLogger
                logger.log("mFilePathCrop", filePath)
                val intent = Intent(this@UploadRecieptActivity, ImageViewActivity::class.java)
                intent.putExtra("image_url", filePath)
                startActivityForResult(intent, cropRequestCode)
            } else {
                // On a non-OK crop result, a returned URI replaces imageUri; otherwise the earlier
                // imageUri is kept and filePath is recomputed from it.
                if ((if (data != null) data.data else null) != null) {
                    imageUri = data!!.data
                }
                val uri = imageUri
                if (uri != null) {
                    filePath = DatePickerStyler.getPathFromUri(this, uri).toString()
                }
            }
        } else if (requestCode == cropRequestCode && resultCode == Activity.RESULT_OK) {
            // The flow ends here, and filePath is cleared so the next capture starts empty.
            this.finish()
            filePath = ""
        }
    }

}
