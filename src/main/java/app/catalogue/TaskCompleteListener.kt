/*
 * Handles a completed Play services Task for one of three flows, chosen by field: 0 for catalogue
 * details, 1 for checkout, and any other value for storing a device token. Flows 0 and 1 first
 * read the "prompt_appmaintenance_forced" remote config string and parse it into a
 * MaintenanceResponse. If that prompt is enabled, they show it and stop. Otherwise flow 0 routes
 * the user to the blacklist, login wall, reward redemption or checkout screen, and flow 1 opens
 * checkout confirmation. Checkout started by flow 0 carries "isFromEvoucher", which flow 1 later
 * checks.
 */
package app.catalogue

import android.content.Intent
import android.content.SharedPreferences
import android.os.SystemClock
import app.upload2.AnalyticsTracker
import app.customtabs.ClickListener
import app.login.AppLog
import app.login.AppLogger
import app.login.DialogHelper
import app.login.SecureSharedPreferences
import com.feo.bribemex.prd.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.MaintenanceResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.blackList.BlackListActivity
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity
import com.bribemex.ui.loginWall.LoginWallActivity
import com.bribemex.ui.purchase.CheckoutActivity
import com.bribemex.ui.purchase.CheckoutConfirmationActivity
import com.bribemex.ui.rewardRedeem.RewardRedeemActivity
import com.bribemex.utils.isStockAvailable

/**
 * field selects the flow. activity is cast to CatalogueDetailsActivity for 0 and to
 * CheckoutActivity for 1, so a mismatched pair throws ClassCastException.
 */
class TaskCompleteListener<T>(private val activity: BaseAppCompatActivity<*>, private val field: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val activity = activity
        when (field) {
            0 ->{
                // When the task was not successful, flow 0 does nothing: no prompt and no
                // navigation.
                if (task.isSuccessful()) {
                    val key = CatalogueDetailsActivity.DEFAULT_VALUE
                    (activity as CatalogueDetailsActivity).remoteConfig?.getString("prompt_appmaintenance_forced").toString().also { activity.maintenanceJson = it }
                    if (AppLog.logger == null) AppLog.logger = AppLogger()
                    AppLog.logger!!.info("prompt_appmaintenance_forced :: ", activity.maintenanceJson)
                    // An empty config string skips parsing, so activity.maintenance keeps its
                    // previous value and that value drives the prompt check below.
                    if (activity.maintenanceJson.length > 0) {
                        val gson = Gson()
                        val type = object : TypeToken<MaintenanceResponse?>() {}.type
                        activity.maintenance =
                            gson.fromJson<MaintenanceResponse>(activity.maintenanceJson, type)
                    }
                    // An enabled maintenance prompt blocks all navigation; the user only sees the
                    // dialog.
                    if (activity.maintenance.prompt_enabled) {
                        DialogHelper.showPrompt(
                            activity,
                            activity.maintenance.prompt_description,
                            activity.maintenance.prompt_title
                        )
                    } else {
                        // Only a stored is_guest of exactly "0" counts as a member, with
                        // case-sensitive comparison. A missing key reads as "", and null
                        // preferences give null. Both cases go to the login wall.
                        if (activity.sharedPreferences?.getString("is_guest", "").equals(
                                "0",
                                false
                            )
                        ) {
                            // Any membership status other than "ACTIVE" goes to the blacklist
                            // screen before the campaign type is checked.
                            if (activity.membershipStatusCode != "ACTIVE") {
                                val intent = Intent(activity, BlackListActivity::class.java)
                                activity.startActivity(intent)
                            } else if (activity.result.campaign_type == 3) {
                                if (activity.result.acquisition_type == 1) {
                                    activity.getViewModel()
                                    AnalyticsTracker.trackEvent(
                                        "SFE-Conversion",
                                        "CatalogueCampaign-CheckoutStart-Tap",
                                        "Tap=" + activity.mBinding.campaignTitleView.text.toString() + "-" + activity.result.campaign_title,
                                        "Screen_Catalogue_Campaign_Detail"
                                    )
                                    // isFromRewards is sent as the string "true", not as a
                                    // Boolean.
                                    val intent = Intent(activity, RewardRedeemActivity::class.java)
                                    intent.putExtra("title", activity.result.campaign_title)
                                    intent.putExtra("price", activity.votItem.voucherRedemptionValue)
                                    intent.putExtra("type", "reward")
                                    intent.putExtra("voucherCode", activity.result.type_code)
                                    intent.putExtra("isFromRewards", "true")
                                    activity.startActivity(intent)
                                } else {
                                    // A selling price of exactly 0.0 shows the CRM popup and stops
                                    // the flow. The message text builds "(HTTP 200)" from the
                                    // literal 200.
                                    if (activity.votItem.sellingPrice == 0.0) {
                                        DialogHelper.showErrorPopup(
                                            activity,
                                            "Oops!",
                                            1,
                                            "Data not found from CRM system.\n(HTTP " + 200 + ")",
                                            R.drawable.oops_icon,
                                            "Back",
                                            ClickListener(5, activity)
                                        )
                                        return
                                    }
                                    // The four issuance counters are passed to isStockAvailable
                                    // together with 0. When it returns false, the quantity popup
                                    // is shown and checkout does not start.
                                    if (!isStockAvailable(
                                            activity.votItem.issuanceLimit,
                                            activity.votItem.lifeTimeIssuanceLimit,
                                            activity.votItem.lifetimeIssuedCount,
                                            activity.votItem.currentIssuedCount,
                                            0
                                        )
                                    ) {
                                        DialogHelper.showErrorPopup(
                                            activity,
                                            "Oops!",
                                            1,
                                            "Item does not have enough quantity.\n(HTTP " + 200 + ")",
                                            R.drawable.oops_icon,
                                            "Back",
                                            TermsClickListener(activity, 1)
                                        )
                                        return
                                    }
                                    activity.getViewModel()
                                    AnalyticsTracker.trackEvent(
                                        "SFE-Conversion",
                                        "CatalogueCampaign-CheckoutStart-Tap",
                                        "Tap=" + activity.mBinding.campaignTitleView.text.toString() + "-" + activity.result.campaign_title,
                                        "Screen_Catalogue_Campaign_Detail"
                                    )
                                    // The isFromEvoucher extra set here is what flow 1 checks on
                                    // the CheckoutActivity intent before tracking the add-to-cart
                                    // screen.
                                    val intent = Intent(activity, CheckoutActivity::class.java)
                                    intent.putExtra("title", activity.result.campaign_title)
                                    intent.putExtra("price", activity.votItem.sellingPrice)
                                    intent.putExtra("type", "reward")
                                    intent.putExtra("isFromEvoucher", "true")
                                    intent.putExtra("voucherCode", activity.result.type_code)
                                    activity.startActivity(intent)
                                }
                            } else if (activity.result.campaign_type == 2) {
                                activity.getViewModel()
                                AnalyticsTracker.trackEvent(
                                    "SFE-Conversion",
                                    "CatalogueCampaign-CheckoutStart-Tap",
                                    "Tap=" + activity.mBinding.campaignTitleView.text.toString() + "-" + activity.result.campaign_title,
                                    "Screen_Catalogue_Campaign_Detail"
                                )
                                val intent = Intent(activity, RewardRedeemActivity::class.java)
                                intent.putExtra("title", activity.result.campaign_title)
                                intent.putExtra("price", activity.votItem.voucherRedemptionValue)
                                intent.putExtra("type", "deal")
                                intent.putExtra("voucherCode", activity.result.type_code)
                                activity.startActivity(intent)
                            }
                        } else {
                            val intent = Intent(activity, LoginWallActivity::class.java)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            // Flow 1 repeats the maintenance check of flow 0. It stores the raw string in
            // extraText and the parsed result in maintenanceResponse.
            1 -> {if (task.isSuccessful()) {
                val key1 = CheckoutActivity.DEFAULT_INT
                (activity as CheckoutActivity).remoteConfig?.getString("prompt_appmaintenance_forced")
                    .toString().also { activity.extraText = it }
                if (AppLog.logger == null) AppLog.logger = AppLogger()
                AppLog.logger!!.info("prompt_appmaintenance_forced :: ", activity.extraText)
                if (activity.extraText.length > 0) {
                    val gson1 = Gson()
                    val type1 = object : TypeToken<MaintenanceResponse?>() {}.type
                    activity.maintenanceResponse =
                        gson1.fromJson<MaintenanceResponse>(activity.extraText, type1)
                }
                if (activity.maintenanceResponse.prompt_enabled) {
                    DialogHelper.showPrompt(
                        activity,
                        activity.maintenanceResponse.prompt_description,
                        activity.maintenanceResponse.prompt_title
                    )
                } else {
                    // lastClickTime is stamped from elapsedRealtime, a monotonic clock that
                    // wall-clock changes do not affect.
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    if (activity.intent.hasExtra("isFromEvoucher")) {
                        activity.getViewModel().trackScreen("Screen_Catalogue_Campaign_Checkout_PurchaseWithDollar_AddToCart")
                    }
                    val intent1 = Intent(activity, CheckoutConfirmationActivity::class.java)
                    intent1.putExtra("item", activity.title)
                    intent1.putExtra("quantity", activity.quantity)
                    intent1.putExtra("totalPrice", activity.totalPrice)
                    // ptotalPrice carries the unit price, while totalPrice carries the total.
                    intent1.putExtra("ptotalPrice", activity.unitPrice)
                    intent1.putExtra("voucherCode", activity.voucherCode)
                    intent1.putExtra("type", activity.type)
                    // selectedPosition -1 means no payment method was picked, so entry 0 is used;
                    // for example, a position of 2 reads paymentMethods[2]. If paymentMethods is
                    // null, both extras are null.
                    if (activity.selectedPosition == -1) {
                        intent1.putExtra(
                            "paymentMethod",
                            activity.paymentMethods?.get(0)?.payment_method_name
                        )
                        intent1.putExtra("paymentImage", activity.paymentMethods?.get(0)?.image)
                    } else {
                        intent1.putExtra(
                            "paymentMethod",
                            activity.paymentMethods?.get(activity.selectedPosition)?.payment_method_name
                        )
                        intent1.putExtra(
                            "paymentImage",
                            activity.paymentMethods?.get(activity.selectedPosition)?.image
                        )
                    }
                    activity.startActivity(intent1)
                }
            }}
            else -> if (task.isComplete()) {
                // Any field other than 0 or 1 lands here. It runs once the task is complete,
                // whether or not it succeeded.
                try {
                    // getResult throws when the task failed, and a result that is not a String
                    // fails the cast. Both reach the catch, and no token is stored.
                    val token = (task.getResult() as String).toString()
                    val msg = "Device Token=> $token"
                    if (AppLog.logger == null) AppLog.logger = AppLogger()
                    AppLog.logger!!.debug("SplashActivity", msg)
                    val sharedPreferences = activity.sharedPreferences
                    // Without preferences on the activity, the token is only logged.
                    if (sharedPreferences != null) {
                        // The token is encrypted with SecureSharedPreferences.encrypt and written
                        // through the delegate editor of the wrapper. apply() saves
                        // asynchronously.
                        val editor: SharedPreferences.Editor = sharedPreferences.delegate.edit()
                        editor.putString(
                            "device-token",
                            token?.let { SecureSharedPreferences.encrypt(sharedPreferences, it) })
                        editor.apply()
                    }
                } catch (e: Exception) {
                    if (AppLog.logger == null) AppLog.logger = AppLogger()
                    AppLog.logger!!.debug("SplashActivity", "Device token not stored: ${e.message}")
                }
            }
        }
    }
}
