/*
 * Shows one order's details. onCreate shows a shimmer placeholder, hides the content, binds CMS
 * labels and registers a local broadcast receiver. Each onResume requests the order for the
 * "orderId" extra, and the purchaseLiveData observer parses the reply into orderResult and reveals
 * the content. The save button logs an analytics tap and fetches remote config for
 * PaymentLandingMaintenanceListener; the copy button puts orderNumber on the clipboard. The back
 * key either goes back or restarts HomeMainActivity, depending on source and paymentStatus, and
 * onDestroy unregisters the receiver.
 */
package com.bribemex.ui.purchase

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.upload2.AnalyticsTracker
import app.binding.OrderDetailBindingBase
import com.feo.bribemex.prd.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bribemex.data.model.CreateOrderRespomse
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.MaintenanceResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.inAppReview.ReviewEventViewModel
import com.bribemex.utils.formatAmount
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.login.AppLog
import app.login.DialogHelper
import listener.DataReadyListener
import app.payment.ui.ContactUsSpan
import app.payment.ui.PaymentLandingMaintenanceListener
import callbacks.CallbackDispatcher
import com.google.firebase.components.TaggedCallbackDispatcher

class PaymentLandingActivity : BaseAppCompatActivity<CheckoutConfirmationViewModel>(), View.OnClickListener,
    DataReadyListener {

    /**
     * Shared by both buttons, so a tap on either within 1000 ms of the last accepted tap on either
     * is dropped. Holds SystemClock.elapsedRealtime milliseconds.
     */
    @JvmField var lastClickTime: Long = 0
    var remoteConfig: FirebaseRemoteConfig?=null
    /**
     * Overwritten by every broadcast; false when the intent lacks the extra.
     */
    var fromPush: Boolean = false
    lateinit var reviewEventViewModel: ReviewEventViewModel

    var selectedVoucherCodes: ArrayList<String> = ArrayList()
    var quantity: Int = 0
    var maintenanceResponse = MaintenanceResponse()

    var orderType: String = ""
    /**
     * Taken from the "isFrom" extra and left empty without it; the value "checkout" makes the back
     * key go to the home screen.
     */
    @JvmField var source: String = ""
    /**
     * Becomes the text "null" when the "orderId" extra is absent, because toString is called on a
     * nullable String.
     */
    var orderId: String = ""
    var orderNumber: String = ""
    /**
     * The value "2" makes the back key go to the home screen.
     */
    @JvmField var paymentStatus = ""
    /**
     * The three CMS text objects are read once, when the activity is constructed, and supply every
     * label and toast text used here.
     */
    var cmsTextOne = getCmsText()
    var cmsTextTwo = getCmsTextTwo()
    var cmsTextThree = getCmsTextThree()


    /**
     * Handles "custom-event-name" broadcasts. When fromPush is true it reloads the order using the
     * orderId field, without a loading indicator.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get extra data included in the Intent
            fromPush = intent.getBooleanExtra("fromPush", false)
            if (fromPush) {
                AppLog.d("mMessageReceiver ::", "API Call From mMessageReceiver")
                this@PaymentLandingActivity.getViewModel()
                    .loadOrderDetails(0, 0, this@PaymentLandingActivity, orderId, false)
            }
            AppLog.log("receiver", "Got message: $fromPush")
        }
    }


    companion object {
        const val DEFAULT_INT = 0
    }

    override fun getViewModelClass(): Class<CheckoutConfirmationViewModel> {
        return CheckoutConfirmationViewModel::class.java
    }

    lateinit var mBinding: OrderDetailBindingBase

    /**
     * Starts as an empty Result and is replaced on each successful parse; its total_amount goes
     * into the checkout analytics label.
     */
    var orderResult = CreateOrderRespomse.Result()
    var orderItem = GetCRMVoucherDataResponse.Result.Item()
    private var counter: Int = 0
    /**
     * Registered as the activity is constructed, before it starts, as the result API requires; the
     * callback ignores any result.
     */
    var activityLauncher = registerForActivityResult(StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = OrderDetailBindingBase.inflate(layoutInflater)
        setContentView(mBinding.root)


        reviewEventViewModel = ViewModelProvider(this).get(ReviewEventViewModel::class.java)
        remoteConfig = FirebaseRemoteConfig.getInstance()


        mBinding.tvLblLastModified.text = cmsTextTwo.last_modified
        mBinding.tvLblAmount.text = cmsTextOne.amount
        mBinding.tvLblOrder.text = cmsTextTwo.ordered
        mBinding.tvLblOrdered.text = cmsTextTwo.payment
        mBinding.tvItems.text = cmsTextTwo.items_s
        // The content stays hidden behind the shimmer until the first response that passes
        // handleError and parses.
        mBinding.sflShimmer.visibility = View.VISIBLE
        mBinding.sflShimmer.startShimmer()
        mBinding.llMain.visibility = View.GONE
        mBinding.llBtn.visibility = View.GONE

        if (intent != null && intent.hasExtra("isFrom")) {
            source = intent.getStringExtra("isFrom").toString()
        }

        orderId = intent.getStringExtra("orderId").toString()

        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.btnSave.setOnClickListener(this)
        mBinding.tvCopyValue.setOnClickListener(this)

        val string = SpannableString(cmsTextTwo.having_trouble)
        // Characters 35 to 45 become the contact link when the CMS text is at least 45 characters
        // long.
        if (string.length >= 45) {
            // The 45-character check matters because setSpan throws when the end index passes the
            // text length.
            string.setSpan(ContactUsSpan(this), 35, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.tvContactusText.text = string
        mBinding.tvContactusText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvContactusText.highlightColor = Color.TRANSPARENT

        // Register to receive messages.
        // We are registering an observer (messageReceiver) to receive Intents
        // with actions named "custom-event-name".
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(messageReceiver, IntentFilter("custom-event-name"))


       // The shimmer is hidden for every response, including errors, so a failed load leaves an
       // empty screen rather than a spinner.
       getViewModel().purchaseLiveData.observe(this){ data ->
           mBinding.sflShimmer.visibility = View.GONE
           if (getViewModel().handleError(data)) {
               try {
                   val json = GsonBuilder().disableHtmlEscaping().create()
                   // Round-trips the response's result through JSON to read it as
                   // CreateOrderRespomse.Result; on failure orderResult keeps its previous value
                   // and content stays hidden.
                   val notesGson = Gson().toJson(data.result)
                   orderResult = json.fromJson(notesGson, CreateOrderRespomse.Result::class.java)
                   mBinding.llMain.visibility = View.VISIBLE
                   mBinding.llBtn.visibility = View.VISIBLE
               } catch (ex: Exception) {
                   AppLog.logHandledException(ex)
               }
           }
       }
       // Adds a second observer to the same LiveData, so each value reaches both this one and the
       // lambda above.
       getViewModel().purchaseLiveData.observe(this, TaggedCallbackDispatcher(18, this))
       getViewModel().voucherLiveData.observe(this){ data ->
           if (getViewModel().handleError(data)) {
               // A response that passes handleError but has a null result is only logged.
               if (data?.result == null) {
                   AppLog.e("Vouchers","Empty")
               }
           }
       }

        getViewModel().voucherLiveData.observe(this, CallbackDispatcher(20, this))

        reviewEventViewModel.reviewEventResponse.observe(this){ data ->
            reviewEventViewModel.handleError(data)
        }
        reviewEventViewModel.reviewEventResponse.observe(this, app.view.coroutines.ResponseDispatcher(15, this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSave -> {
                // The 1000 ms debounce compares against lastClickTime, which both buttons update.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                getViewModel()
                // Sends a label of the form "Tap=" plus the button text, a dash and
                // orderResult.total_amount formatted by formatAmount; before any parse this is the
                // empty Result's amount.
                AnalyticsTracker.trackEvent("SFE-Conversion", "OrderPayment-CheckoutStart-Tap", "Tap=" + mBinding.btnSave.text + "-" + formatAmount(orderResult.total_amount),
                    "Screen_Order_Detail")
                // Nothing happens when remoteConfig is null. A listener attached with an Activity
                // is removed when that activity stops, so a fetch that ends after onStop is not
                // handled.
                remoteConfig?.fetchAndActivate()?.addOnCompleteListener(this, PaymentLandingMaintenanceListener(this))

        }
            R.id.tvCopyValue -> {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val clipboard = applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is empty; only orderNumber is copied.
                val clip = ClipData.newPlainText("", this.orderNumber)
                clipboard.setPrimaryClip(clip)
                DialogHelper.showToast(this, cmsTextThree.order_no_copied, R.drawable.ic_snack_bar_success)
            }

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A normal back happens only when source is not "checkout" and paymentStatus is not
            // "2". For example, source "checkout" with paymentStatus "0" still goes home.
            if (source != "checkout" && paymentStatus!="2" && paymentStatus != "2") {
                onBackPressed()
            } else {
                val intent = Intent(this, HomeMainActivity::class.java)
                // These flags clear the task, so the new home screen starts a fresh task, and
                // finish removes this screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("selected_tab", "tab_activities")
                intent.putExtra("fromReceipt", true)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                finish()
            }
            // The back key is consumed in both branches, so the default handling never runs for
            // it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onCreate, so returning to the screen
        // refetches the order. It is skipped when the extra is missing instead of sending "null".
        intent.getStringExtra("orderId")?.let {
            getViewModel().loadOrderDetails(
                0,
                0, this,
                it, false
            )
        }
        getViewModel().trackScreen("Screen_Order_Detail")
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        super.onDestroy()
    }

    override fun onDataReady() {
    }
}
