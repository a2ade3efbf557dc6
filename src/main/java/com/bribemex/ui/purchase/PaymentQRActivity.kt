/*
 * Runs the payment screen that shows an order's QR code and keeps the order's details current.
 * onCreate reads the order id, voucher codes and source screen from the launching intent, fills
 * labels from CMS text, and shows a shimmer until data arrives. It also observes purchaseLiveData
 * and registers a local broadcast receiver. onResume reloads the order details every time the
 * screen returns. A broadcast flagged fromPush triggers the same reload unless a payment is in
 * progress. Download taps are debounced, tracked, and saved on a background thread, first asking
 * for storage permission on Android 9 and below.
 */
package com.bribemex.ui.purchase

import app.account.ViewClickListener
import app.upload2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.PaymentDetailsBindingBase
import callbacks.CallbackDispatcher
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.CreateOrderRespomse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.formatAmount
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.secureSharedPreferences
import app.login.AppLog
import app.login.AppLogger
import app.login.DialogHelper
import app.login.UserSession
import app.payment.ui.PaymentQRClickListener
import java.util.Timer

class PaymentQRActivity : BaseAppCompatActivity<CheckoutConfirmationViewModel>(),
    View.OnClickListener {


    /**
     * Assigned in onCreate before any view access; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: PaymentDetailsBindingBase
    var qrImage = ""
    var refreshTimer: Timer? = null
    /**
     * Elapsed-realtime millis of the last accepted download tap, compared in onClick to drop
     * repeats within 1000 ms.
     */
    var lastClickTime: Long = 0
    /**
     * While true, push broadcasts do not reload the order.
     */
    var isPaymentInProgress: Boolean = false
    /**
     * Overwritten by every broadcast, push or not.
     */
    var isFromPush: Boolean = false
    var isFirstLoad: Boolean = true
    private var paymentStatus: String = ""
    /**
     * Starts as an empty Result; its total_amount goes into the download analytics label.
     */
    var orderResult: CreateOrderRespomse.Result = CreateOrderRespomse.Result()
    /**
     * Read from the "orderId" extra in onCreate and again in onResume; a missing extra becomes the
     * text "null" through toString.
     */
    @JvmField var orderId: String = ""
    @JvmField var voucherTypeCodes: ArrayList<String> = arrayListOf()
    /**
     * Read once at construction; null when secureSharedPreferences is null.
     */
    val htmlFormatTemplate: String? =
        secureSharedPreferences?.getString("htmlFormatTemplate", "")
    /**
     * Only the value "checkout" changes back-key handling.
     */
    @JvmField var sourceScreen = ""
    val cmsText: ConfigResponse.Result.CmsText = getCmsText()
    var cmsTextTwo: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()
    private var cmsTextThree: ConfigResponse.Result.CmsTextThree = getCmsTextThree()

    /**
     * Read at construction and parsed into paymentMethods in onCreate.
     */
    private val paymentMethodsJson: String? =
        secureSharedPreferences?.getString("paymentMethods", "")
    var paymentMethods = arrayListOf<ConfigResponse.Result.PaymentMethods>()
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only fires while this activity
     * exists.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isFromPush = intent.getBooleanExtra("fromPush", false)
            if (isFromPush) {
                // The logger is created lazily, and the cast assumes it is an AppLogger.
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                (AppLog.logger as AppLogger).debug("mMessageReceiver ::", "API Call From mMessageReceiver")
               // The reload is skipped while isPaymentInProgress is set. It uses
               // this screen's own orderId.
               if (!isPaymentInProgress) viewModel.loadOrderDetails(
                    0,
                    0,
                    this@PaymentQRActivity,
                    orderId,
                    false
                )
            }
            // Logged for every broadcast, including ones without fromPush.
            val logText = "Got message: $isFromPush"
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            (AppLog.logger as AppLogger).log("receiver", logText)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentDetailsBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra, sourceScreen stays empty and back uses the default behaviour.
        if (intent != null && intent.hasExtra("isFrom")) {
            sourceScreen = intent.getStringExtra("isFrom").toString()
        }


        binding.tvTotalAmountLabel.text = cmsTextThree.total_amount
        binding.tvPayWithin.text = cmsTextTwo.pay_within
        binding.tvDownload.text = cmsText.download_qr_code
        binding.tvDownload.text = cmsText.download_qr_code
        binding.tvInstructions.text = cmsTextTwo.instructions
        // Shimmer is visible and the QR content hidden until the order data is shown.
        binding.qrShimmer.visibility = View.VISIBLE
        binding.qrShimmer.startShimmer()
        binding.llQrContent.visibility = View.GONE

        orderId = intent.getStringExtra("orderId").toString()

        // Publishes the current order id in the shared session object.
        UserSession.currentOrderId = orderId
        // The extra must be present; a null value fails the cast and throws.
        voucherTypeCodes =
            intent.getStringArrayListExtra("voucherTypeCode") as ArrayList<String>

        binding.tvPayment.text = cmsTextTwo.payment

        binding.Tvswipe.setOnClickListener(ViewClickListener(12, this))
        binding.lnrQrCode.setOnClickListener(PaymentQRClickListener(this, 0))

        // Parsed only when the stored JSON is non-empty; otherwise paymentMethods stays an empty
        // list.
        if (paymentMethodsJson != null && paymentMethodsJson.isNotEmpty()) {
            paymentMethods = Gson().fromJson(
                paymentMethodsJson,
                object : TypeToken<ArrayList<ConfigResponse.Result.PaymentMethods>>() {}.type
            )
        }

        binding.tvDownload.setOnClickListener(this)

        viewModel.purchaseLiveData.observe(
            this,
            CallbackDispatcher(21, this)
        )
        // Only intents with action "custom-event-name" sent through LocalBroadcastManager in this
        // process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mMessageReceiver, IntentFilter("custom-event-name")
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvDownload -> {
                // Example: an accepted tap at 5000 ms, then 5600 gives 600 < 1000 and is ignored;
                // 6200 gives 1200 and is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return // Ignore rapid clicks
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The label joins the button text with the formatted order total.
                AnalyticsTracker.trackEvent(
                    "SFE-Conversion",
                    "OrderPayment-CheckOutDownloadQR-Tap",
                    "Tap=${binding.tvDownload.text}-${
                        formatAmount(
                            orderResult.total_amount
                        )
                    }",
                    "Screen_Order_Payment_PayNowQR"
                )
                // Check for write external storage permission
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // For Android 9 and below, request permission
                    if (ContextCompat.checkSelfPermission(
                            this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request code 1001 is matched in onRequestPermissionsResult, which saves
                        // the code after a grant.
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1001
                        )
                    } else {
                        saveQrCode()
                    }
                } else {
                    // For Android 10 and above, no permission needed
                    saveQrCode()
                }
            }
        }
    }

    /**
     * The back key is always consumed. From checkout it opens PaymentLandingActivity with the
     * order id, voucher codes and "checkout" without finishing this activity; otherwise it falls
     * back to onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sourceScreen == "checkout") {
                val intent = Intent(this@PaymentQRActivity, PaymentLandingActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("voucherCode", voucherTypeCodes)
                intent.putExtra("isFrom", "checkout")
                startActivity(intent)
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewModelClass(): Class<CheckoutConfirmationViewModel> =
        CheckoutConfirmationViewModel::class.java

    /**
     * The task runs on a new thread so the save work stays off the UI thread.
     */
    @SuppressLint("Range")
    fun saveQrCode() {
        Thread(SaveQrCodeTask(11, this)).start()
    }

    /**
     * Unregistered before super so no broadcast reaches a destroyed screen.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }


    /**
     * Cancelling does nothing while refreshTimer is null.
     */
    override fun onPause() {
        super.onPause()
        refreshTimer?.cancel()
    }

    /**
     * grantResults is empty when the request is interrupted, so that case falls to the denial
     * branch. Any request code other than 1001 also shows the denial toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Proceed with saving the QR code only if the permission was granted
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveQrCode()
        } else {
            // Permission denied, show message to the user
            DialogHelper.showToast(
                this,
                "Permission denied. Cannot download the QR code.",
                2131165410
            )
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

    }

    /**
     * The timer is cancelled and orderId is re-read before loading, so each return to the
     * foreground fetches fresh details and logs a screen view.
     */
    override fun onResume() {
        super.onResume()
        refreshTimer?.cancel()
        orderId = intent.getStringExtra("orderId").toString()
        viewModel.loadOrderDetails(
            0,
            0,
            this@PaymentQRActivity,
            orderId,
            false
        )
        viewModel.trackScreen("Screen_Order_Payment_PayNowQR")
    }
}
