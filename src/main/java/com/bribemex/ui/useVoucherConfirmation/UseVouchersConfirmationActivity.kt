/*
 * Shows the vouchers passed in under "data", lets the user confirm them by scanning a QR code, and
 * sends a redeem request with every voucher number plus the scanned code. btnNext rebuilds
 * voucherCodes from voucherList and starts QRActivity under scanRequestCode. onActivityResult
 * turns a successful scan into a redeemVoucher call, whose response arrives through the view
 * model's responseLiveData. onConfirmationSuccess marks the result RESULT_OK and opens
 * BarcodeImageActivity through the launcher registered in onCreate. Back and Next taps share one
 * lastClickTime, so the one-second debounce spans both buttons.
 */
package com.bribemex.ui.useVoucherConfirmation

import adapters.VoucherConfirmationAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chtgupta.qrutils.qractivity.QRActivity
import com.feo.bribemex.prd.R
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.UtilizeVoucherRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.inAppReview.ReviewEventViewModel
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.binding.SignupContentBindingBase
import listeners.ConfirmationListener
import listeners.OnItemClickListener
import callbacks.CallbackDispatcher
import results.LauncherResultCallback
import app.login.AppLog
import app.login.AppLogger

class UseVouchersConfirmationActivity : BaseAppCompatActivity<QRCodeScannerViewModel>(),
    OnItemClickListener, View.OnClickListener, ConfirmationListener {
    override fun getViewModelClass(): Class<QRCodeScannerViewModel> {
        return QRCodeScannerViewModel::class.java
    }

    lateinit var mBinding: SignupContentBindingBase

    companion object {
        const val RESULT_NONE = 0
    }

    private var lastClickTime: Long = 0
    private var voucherList: ArrayList<VouchersResponse.Result.ActiveVoucherLists> = ArrayList()
    private var voucherCodes: ArrayList<String>? = ArrayList()
    lateinit var reviewEventViewModel: ReviewEventViewModel
    private lateinit var myActivityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>
    private val scanRequestCode = 123
    /**
     * Lets onResume send the confirmation screen event once per activity instance; a recreated
     * activity starts with true again.
     */
    private var isFirstResume = true
    @JvmField var codeText = ""
    var cmsText: ConfigResponse.Result.CmsText = getCmsText()
    var cmsTextThree: ConfigResponse.Result.CmsTextThree = getCmsTextThree()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SignupContentBindingBase.inflate(layoutInflater)
        setContentView(mBinding.root)
        reviewEventViewModel = ViewModelProvider(this).get(ReviewEventViewModel::class.java)
        val contract = StartActivityForResult()
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
        // so the launcher is created here in onCreate rather than when the barcode screen is
        // opened.
        myActivityResultLauncher =
            registerForActivityResult(contract, LauncherResultCallback(20, this)) as androidx.activity.result.ActivityResultLauncher<Intent>
        mBinding.itemList.setLayoutManager(

            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        // The caller must supply a serializable ArrayList of ActiveVoucherLists under "data"; a
        // missing extra makes the cast to a non-null list throw.
        val serializableExtra = getIntent().getSerializableExtra("data")
        voucherList = serializableExtra as ArrayList<VouchersResponse.Result.ActiveVoucherLists>
        // Writes one "code - <voucherNo>" entry per voucher; an empty list logs nothing.
        for (m in voucherList.indices) {
            val logText = "code - " + voucherList[m].voucherNo
            // The shared logger is created on first use
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            val logger = AppLog.logger as AppLogger
            logger.log("code", logText)
        }
        val voucherAdapter = VoucherConfirmationAdapter(this, voucherList)
        mBinding.itemList.setAdapter(voucherAdapter)

        mBinding.labelView.setOnClickListener(this)
        mBinding.iconView.setOnClickListener(this);
        mBinding.itemLayout.setOnClickListener(this);

        viewModel.responseLiveData.observe(this, CallbackDispatcher(24, this))

        val eventViewModel = reviewEventViewModel
        eventViewModel.reviewEventResponse.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(26, this))

    }

    private fun openBarcodeImage() {
        val intent = Intent(this, BarcodeImageActivity::class.java)
        intent.putExtra("code", codeText)
        myActivityResultLauncher.launch(intent)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful scan with a qrData string sends redeemVoucher with all collected voucher
        // codes. The call is made only when the Retrofit client returns one, and the repository
        // then receives the view model's responseLiveData observed in onCreate.
        if (requestCode == scanRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val code = data.getStringExtra("qrData")
                if (voucherCodes != null && code != null) {
                    val repository = viewModel.repository
                    val responseLiveData = viewModel.responseLiveData
                    val client = NetworkClient(this, true)
                    val call = client.initRetrofitClient()
                        .redeemVoucher(UtilizeVoucherRequest(voucherCodes!!, code))
                    if (call != null) {
                        client.performCall(call, repository.requestCode, repository)
                    }
                    repository.responseLiveData = responseLiveData
                }
            } else if (resultCode == RESULT_NONE && data != null && data.getStringExtra("error") != "BackPressed") {
                startActivityForResult(
                    Intent(
                        this,
                        QRActivity::class.java
                    ).putExtra("fullScreen", false)
                        .putExtra("interval", 2000L).putExtra(
                            "focusOnTouch",
                            true
                        ).putExtra("displayError", true)
                        .putExtra("imagePickerEnabled", true), scanRequestCode
                )
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivPrevious, R.id.tvPrevious -> {

                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                onBackPressed()
            }

            R.id.btnNext -> {
                try {
                    // The back buttons share lastClickTime: a Next tap at 5000 ms elapsed followed
                    // by a back tap at 5600 ms gives 600 < 1000, so the back tap is ignored.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    viewModel.trackScreen("Screen_UseVouchers_ScanQR")
                    // Clears and refills voucherCodes from voucherList in list order, so a
                    // repeated Next tap does not duplicate codes in the redeem request.
                    voucherCodes?.clear()
                    for (m in voucherList.indices) {
                        if (voucherCodes != null) {
                            voucherCodes!!.add(voucherList[m].voucherNo)
                        }
                    }
                    // The first scanner launch hides errors with displayError false; in this class
                    // only the relaunch after a result of 0 shows them.
                    startActivityForResult(
                        Intent(this, QRActivity::class.java)
                            .putExtra("fullScreen", false)
                            .putExtra("interval", 2000L).putExtra(
                                "focusOnTouch",
                                true
                            ).putExtra("displayError", false).putExtra("imagePickerEnabled", true), scanRequestCode
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {

    }

    /**
     * Sets RESULT_OK before opening BarcodeImageActivity so the result is already in place
     * whenever this activity finishes; the barcode screen receives the current codeText under
     * "code".
     */
    override fun onConfirmationSuccess() {
        setResult(Activity.RESULT_OK)
        openBarcodeImage()
    }

    /**
     * Reports RESULT_NONE, which is 0, to the caller and finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_NONE)
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            viewModel.trackScreen("Screen_UseVouchers_Confirmation")
            isFirstResume = false
        }
    }

}
