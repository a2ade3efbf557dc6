/*
 * Routes callbacks from many screens through one class: each instance holds an integer id and a
 * target object, and each interface method casts the target to the type it expects and runs that
 * screen's handler. As a LiveData Observer, onChanged picks a branch by id, casts the response to
 * its model type and fills views, preferences, UserSession fields or activity state, and often
 * starts the next request or navigation. The other overrides (activity result, accessibility
 * command, load more, refresh, gender pick, image pick and component factory) forward to a single
 * screen type, some of them choosing by id. The id given to the constructor must match the
 * target's type, because every branch casts without a check and a mismatch throws
 * ClassCastException. Several view names used below, such as nameText or voucherImage, are the
 * binding extension properties declared in DispatcherViews.
 */
package com.google.firebase.components

import app.account.AccountFragment
import app.account.ActivityClickListener
import app.ui.clicks.ClickListener as DialogButtonListener
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.ui.clicks.ActionClickListener
import app.ui.listeners.ClickDispatcher
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.bribemex.data.model.BaseResponse
import com.bribemex.data.model.CmsLoginResponse
import com.bribemex.data.model.CommonBaseResponse
import com.bribemex.data.model.CreateOrderRespomse
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.GetExternalAuthResponse
import com.bribemex.data.model.LoginResponse
import com.bribemex.data.model.MallDetailsResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.model.OutletDetailResponse
import com.bribemex.data.model.RedeemGiftVoucherResponse
import com.bribemex.data.model.ReferAndEarnDetailsResponse
import com.bribemex.data.model.ReviewEventResponse
import com.bribemex.data.model.SubmitRecieptResponse
import com.bribemex.data.model.UpdateDeviceInfoResponse
import com.bribemex.data.model.ValidateEmailResponse
import com.bribemex.data.model.VoucherImagesResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.account.AccountViewModel
import com.bribemex.ui.activitiesDetails.ReceiptTransactionDetailActivity
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.changeEmail.ChangeEmailActivity
import com.bribemex.ui.changeInterests.ChangeInterestsActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.bribemex.ui.deleteMyAccount.DeleteAccountActivity
import com.bribemex.ui.deleteMyAccount.DeleteAccountViewModel
import com.bribemex.ui.forgotPassword.ForgotPasswordActivity
import com.bribemex.ui.giftVouchers.ChooseGiftDesignActivity
import com.bribemex.ui.giftVouchers.GiftVoucherConfirmationActivity
import com.bribemex.ui.giftVouchers.GiftVoucherDetailsActivity
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.linkAccounts.LinkAccountsActivity
import com.bribemex.ui.login.LoginActivity
import com.bribemex.ui.login.LoginViewModel
import com.bribemex.ui.malls.MallDetailsActivity
import com.bribemex.ui.myFavourites.MyFavouritesActivity
import com.bribemex.ui.myProfile.MyProfileActivity
import com.bribemex.ui.myProfile.MyProfileViewModel
import com.bribemex.ui.notifications.NotificationsActivity
import com.bribemex.ui.purchase.CheckoutConfirmationActivity
import com.bribemex.ui.purchase.PaymentLandingActivity
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity
import com.bribemex.ui.referAndEarn.ReferRepository
import com.bribemex.ui.referAndEarn.ReferViewModel
import com.bribemex.ui.settings.SettingsActivity
import com.bribemex.ui.signupStepFourth.SignupStepFourActivity
import com.bribemex.ui.signupStepFourth.SignupStepFourViewModel
import com.bribemex.ui.signupStepTwo.SignupStepTwoActivity
import com.bribemex.ui.splash.SplashActivity
import com.bribemex.ui.uploadReciept.ImageViewActivity
import com.bribemex.ui.useVoucherConfirmation.UseVouchersConfirmationActivity
import com.bribemex.ui.useVouchers.UseVouchersActivity
import com.bribemex.ui.vouchers.VoucherDetailActivity
import app.login.AppLogger
import app.login.DialogHelper
import app.login.AppLog as Log
import app.login.UserSession
import com.bribemex.utils.isNullOrEmptyText
import com.bribemex.utils.loadImage
import com.bribemex.utils.showReviewDialog
import app.binding.AccountFragmentBinding
import popup.GenderDropdownPopup
import app.upload2.GalleryClickListener
import gallery.ImageDialogFragment
import gallery.ImageSelectionDialog
import app.customtabs.ClickListener
import app.webclients.MallDetailsWebClient
import app.recycler.OnLoadMoreListener
import app.refresh.RefreshListener
import spans.EmailExistsSpan
import app.deeplink.ReferralLongClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared callback object: [dispatchId] selects which screen callback runs against [target].
 */
class ScreenCallbackDispatcher : ComponentFactory<Any>, ActivityResultCallback<ActivityResult>, AccessibilityViewCommand, Observer<Any?>,
    ImageSelectionDialog.SelectionListener, RefreshListener,
    OnLoadMoreListener,
    GenderDropdownPopup.OnItemSelectedListener {
    /**
     * Chooses the branch in onActivityResult, onChanged, onLoadMore and create; perform,
     * onRefresh, onItemSelected and onImagesSelected ignore it and cast target to one fixed type.
     */
    val dispatchId: Int
    /**
     * The object each branch casts and works on: a result lambda, an activity, a fragment, a view
     * or a registrar, depending on which callback fires and with which id.
     */
    val target: Any

    /**
     * Stores the pair without validation, so the caller must pair each id with a target of the
     * type its branch casts to.
     */
    constructor(id: Int, obj: Any) {
        dispatchId = id
        target = obj
    }

    /**
     * Id 0 treats target as a plain result lambda and hands the result on unchanged; every other
     * id assumes target is a PaymentLandingActivity.
     */
    override fun onActivityResult(o: ActivityResult) {
        when (dispatchId) {
            0 -> (target as (ActivityResult) -> Unit).invoke(o)
            else -> {
                // Only this else branch uses a payment screen, so a non-zero id with any other
                // target throws ClassCastException here.
                val fragment = target as PaymentLandingActivity
                val activityResult = o
                // Only RESULT_OK refreshes the order; a cancelled or failed result leaves
                // paymentStatus and the shown order untouched.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    // The !! means a RESULT_OK result with no data Intent, or without a "status"
                    // extra, throws NullPointerException before the reload starts.
                    fragment.paymentStatus = data?.getStringExtra("status")!!
                    // Reloads the order with the stored orderNumber so the screen reflects the
                    // status just returned by the payment flow.
                    fragment.viewModel.loadOrderDetails(0, 0, fragment, fragment.orderNumber, false)
                }
            }
        }
    }

    /**
     * Each id expects one response model; ids without their own branch (0, 1, 4, 8, 15, 17, 19,
     * 23, negatives and anything above 27) fall to the final else and are handled as a
     * VoucherDetailActivity image response.
     */
    override fun onChanged(user: Any?) {
        when (dispatchId) {
            2 -> {
                val fragment = target as AccountFragment
                val getCardResponse = user as GetCardResponse
                // Only a successful card response does anything; on failure the shimmer stays up
                // and no field changes.
                if (getCardResponse.success) {
                    fragment.hideShimmer()
                    (fragment.binding as AccountFragmentBinding).sflAccount.hideShimmer()

                    // The tier line joins the card tier and the CMS tier label, both upper-cased,
                    // with a space, so "gold" and "Tier" become "GOLD TIER".
                    val getCardResult = getCardResponse.result
                    (fragment.binding as AccountFragmentBinding).tvCardNo.setText(getCardResult.cardNo)
                    (fragment.binding as AccountFragmentBinding).tvCardTier.setText(
                        getCardResult.cardTier.uppercase(
                            Locale.getDefault()
                        ) + " " + fragment.cmsTextThree.tier.uppercase(Locale.getDefault())
                    )
                    // The raw tier and amount to the next tier are kept on the fragment for its
                    // other views to read later.
                    fragment.cardTierValue = getCardResult.cardTier
                    fragment.nettToNextTier = getCardResult.nettToNextTier
                    // The membership status code is saved only when secure preferences exist; a
                    // null code writes null, which the Android editor treats as removing the key.
                    val securePrefs = fragment.securePrefs
                    if (securePrefs != null) {
                        // Writes through the underlying delegate preferences, so the value is
                        // encrypted here by securePrefs.encrypt before it is stored.
                        val editor = securePrefs.delegate.edit()
                        val membershipStatusCode = getCardResponse.result.membershipStatusCode
                        editor.putString(
                            "membershipStatusCode",
                            if (membershipStatusCode != null) securePrefs.encrypt(membershipStatusCode) else null
                        )
                        // apply commits in the background, so a reader right after this line may
                        // still see the old value in storage, though not in memory.
                        editor.apply()
                    }
                    // An empty end date skips all parsing and leaves the anniversary text as the
                    // empty string.
                    var anniversaryText = ""
                    if (getCardResult.tierAnniversaryEndDate.isNotEmpty()) {
                        val endDate = getCardResult.tierAnniversaryEndDate
                        // First attempt expects seconds with milliseconds and an offset zone
                        // (ZZZZZ); a string without milliseconds throws ParseException and takes
                        // the fallback below.
                        val date = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                            Locale.getDefault()
                        )
                        // The zone is looked up by the default zone's display name rather than its
                        // ID.
                        date.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().displayName))
                        // Output shows day, short month name and year, a middle dot, then 12-hour
                        // time with the am/pm marker.
                        val date2 = SimpleDateFormat("dd MMM yyyy \u00b7 hh:mma", Locale.getDefault())
                        val dates: Date?
                        var formatted: String? = null
                        var str: String? = null
                        // formatted stays null if parsing fails, which lets the fallback result in
                        // str survive the check further down.
                        try {
                            dates = date.parse(endDate)
                            formatted = date2.format(dates)
                        } catch (e: ParseException) {
                            // Fall back to the format without milliseconds
                            if (!isNullOrEmptyText(endDate)) {
                                // Fallback pattern has no milliseconds and uses the default locale
                                // implicitly.
                                val date3 =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                                date3.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().displayName)
                                val date4 = SimpleDateFormat("dd MMM yyyy \u00b7 hh:mma")
                                try {
                                    // format of a parsed Date is not null in practice, but the
                                    // check keeps str null if it were.
                                    val format = date4.format(date3.parse(endDate))
                                    if (format != null) {
                                        // Upper-cases the am/pm markers; locales whose markers are
                                        // spelled differently are left as they are.
                                        str = format.replace("am", "AM").replace("pm", "PM")
                                    }
                                } catch (e2: ParseException) {
                                    // When both patterns fail, str stays null and the anniversary
                                    // text ends up empty.
                                    e2.printStackTrace()
                                }
                            }
                        }
                        // A successful first parse wins; its result replaces whatever the fallback
                        // path may have set.
                        if (formatted != null) {
                            str = formatted.replace("am", "AM").replace("pm", "PM")
                        }
                        // Null from both attempts becomes the empty string so the TextView never
                        // gets null.
                        anniversaryText = str ?: ""
                    }
                    // Saved on the fragment before it is shown, and then the account shortcut
                    // fetch is started, so shortcuts load only after a successful card response.
                    fragment.tierAnniversaryText = anniversaryText
                    (fragment.binding as AccountFragmentBinding).tvTierAnniversary.text = fragment.tierAnniversaryText
                    (fragment.viewModel as AccountViewModel).fetchAccountShortCut(fragment.requireContext())
                }
            }
            // Fills in outlet names: every receipt whose location code equals the returned
            // outlet_code gets its location_name set; the rest keep theirs.
            3 -> {
                val fragment = target as ReceiptTransactionDetailActivity
                val outletDetailResponse = user as OutletDetailResponse
                // Content is shown before the names are matched, whatever the response holds.
                fragment.showContent()
                // An empty receipt list runs no loop and so never notifies the adapter; otherwise
                // the adapter is notified on each pass, matching or not.
                for (i in 0 until fragment.receipts.size) {
                    if (fragment.receipts[i].location == outletDetailResponse.result.outlet_code) {
                        fragment.receipts[i].location_name = outletDetailResponse.result.outlet_name
                    }
                    fragment.adapter?.notifyDataSetChanged()
                }
            }
            // Email validation result: a valid email goes on to the profile update, an invalid one
            // shows the "email exists" error.
            5 -> {
                val fragment = target as ChangeEmailActivity
                val validateEmailResponse = user as ValidateEmailResponse
                if (validateEmailResponse.success) {
                    // Passes the trimmed text of the password field with the stored SMS, mailing
                    // and interest settings, so those are resubmitted unchanged alongside the
                    // email change.
                    val model: MyProfileViewModel = fragment.viewModel
                    model.updateProfile(
                        fragment,
                        (fragment.binding.checkPassword as CustomLoginEditTextNew).editText?.text.toString()
                            .trim(),
                        fragment.smsSubscription, fragment.mailingLists,
                        fragment.interestGroupLists, null
                    )
                } else {
                    // The span covers the whole message, from 0 to its length, so any tap on the
                    // error text reaches EmailExistsSpan.
                    val stringBuilder =
                        SpannableString(fragment.cmsText.email_exists)
                    stringBuilder.setSpan(
                        EmailExistsSpan(
                            fragment
                        ), 0, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    (fragment.binding.checkPassword as CustomLoginEditTextNew).showError(
                        stringBuilder
                    )
                    (fragment.binding.checkPassword as CustomLoginEditTextNew).errorTextView?.movementMethod =
                        LinkMovementMethod.getInstance()
                    (fragment.binding.checkPassword as CustomLoginEditTextNew).errorTextView?.highlightColor =
                        Color.TRANSPARENT
                    (fragment.binding.submitButton as Button).isEnabled = false
                    (fragment.binding.submitButton as Button).visibility = View.VISIBLE
                    // Submit is disabled but left visible while the error label is shown, so the
                    // user must change the input before sending again.
                    fragment.binding.errorLabel.visibility = View.VISIBLE
                }
            }
            // Account deletion is a two-step chain: a successful device info update starts the
            // delete call, whose result lands in deleteAccountResponse for its own observer.
            6 -> {
                val fragment = target as DeleteAccountActivity
                val updateDeviceInfoResponse = user as UpdateDeviceInfoResponse
                if (updateDeviceInfoResponse.success) {
                    val model: DeleteAccountViewModel = fragment.viewModel
                    model.repository.deleteAccount(fragment, model.deleteAccountResponse)
                } else {
                    // On failure the screen is tracked as "Screen_Fail" before the popup, and the
                    // popup's close action is ActivityClickListener with id 3.
                    fragment.viewModel.trackScreen("Screen_Fail")
                    DialogHelper.showErrorPopup(
                        fragment,
                        fragment.cmsText.failure_title,
                        1,
                        fragment.cmsText.failure_message,
                        2131165460,
                        fragment.cmsText.close,
                        ActivityClickListener(3, fragment)
                    )
                }
            }
            // Forgot-password result: success shows a confirmation popup with the success tick;
            // failure tracks "Screen_Fail" and shows the server error.
            7 -> {
                val fragment = target as ForgotPasswordActivity
                val baseResponse = user as CommonBaseResponse
                if (baseResponse.success) {
                    DialogHelper.showErrorPopup(
                        fragment,
                        fragment.cmsTextTwo.request_success,
                        0,
                        fragment.cmsTextTwo.request_success_message,
                        R.drawable.success_tick,
                        fragment.cmsText.close,
                        DialogButtonListener(4, fragment)
                    )
                } else {
                    // The message joins error text and code, so message "Invalid" with code 400
                    // appears as "Invalid \n(400)", the code on its own line.
                    fragment.viewModel.trackScreen("Screen_Fail")
                    DialogHelper.showErrorPopup(
                        fragment,
                        fragment.cmsText.failure_title,
                        1,
                        baseResponse.error.message + " \n(" + baseResponse.error.code + ")",
                        2131165460,
                        fragment.cmsText.back,
                        ActivityClickListener(4, fragment)
                    )
                }
            }
            // After a gift voucher send, either the review prompt is shown or the screen closes
            // straight away.
            9 -> {
                val fragment = target as GiftVoucherConfirmationActivity
                val reviewEventResponse = user as ReviewEventResponse
                if (reviewEventResponse.result.displayReviewPopup) {
                    showReviewDialog(
                        fragment,
                        fragment,
                        fragment.reviewEventViewModel
                    )
                } else {
                    // -1 is Activity.RESULT_OK, so the caller sees success before this screen
                    // finishes.
                    fragment.setResult(-1)
                    fragment.finish()
                    // HomeMainActivity.instance may be null when the home screen is not alive;
                    // then the screen only finishes and no tab is opened.
                    val it = HomeMainActivity.instance
                    if (it != null) {
                        HomeMainActivity.openTab(it, "tab_activities")
                    }
                }
            }
            // The response may be null; only a non-null response with success exactly true shows
            // the popup, and every other case does nothing.
            10 -> {
                val fragment = target as GiftVoucherDetailsActivity
                val redeemGiftVoucherResponse = user as RedeemGiftVoucherResponse?
                if (redeemGiftVoucherResponse != null && redeemGiftVoucherResponse.success == true) {
                    DialogHelper.showPrimaryPopup(
                        fragment,
                        DialogButtonListener(6, fragment),
                        fragment.cmsTextTwo.youve_cancelled_the_sent_vouchers,
                        fragment.cmsTextTwo.the_vouchers_will_be_returned_to_your_wallet,
                        fragment.cmsText.close
                    )
                }
            }
            // Attaches images to vouchers, then opens the detail of the voucher at
            // pendingPosition.
            11 -> {
                val fragment = target as SendReceiveVouchersActivity
                val voucherImagesResponse = user as VoucherImagesResponse
                // Only the first result entry is used: every voucher whose type code matches it
                // takes its image, slug and id; an empty result skips matching but still opens the
                // detail.
                if (voucherImagesResponse.result.isNotEmpty()) {
                    for (i2 in 0 until fragment.vouchers.size) {
                        Log.debugLog(
                            "ImageUtils",
                            "Check => " + fragment.vouchers[i2].voucherTypeCode + " - " + fragment.vouchers[i2].voucherNo + " - " + voucherImagesResponse.result[0].type_code
                        )
                        if (fragment.vouchers[i2].voucherTypeCode == voucherImagesResponse.result[0].type_code) {
                            fragment.vouchers[i2].imageUrl = voucherImagesResponse.result[0].campaign_image
                            fragment.vouchers[i2].ref_table_rec_slug = voucherImagesResponse.result[0].ref_table_rec_slug
                            fragment.vouchers[i2].ref_table_id = voucherImagesResponse.result[0].ref_table_id
                            Log.debugLog(
                                "ImageUtils",
                                "Found => " + i2 + " - " + fragment.vouchers[i2].imageUrl + " - " + voucherImagesResponse.result[0].campaign_image
                            )
                        }
                    }
                }
                // pendingPosition must be a valid index into vouchers; an out-of-range value
                // throws IndexOutOfBoundsException here, before any navigation.
                val logText =
                    fragment.pendingPosition.toString() + " | Image => " + fragment.vouchers[fragment.pendingPosition].imageUrl
                // The logger is created lazily on first use; the same check-then-create pattern
                // repeats in the branches below.
                if (Log.logger == null) {
                    Log.logger = AppLogger()
                }
                val logger = Log.logger as Log.LogInterface
                logger.d("ImageUtils", logText)
                // The chosen voucher goes to VoucherDetailActivity as the "data" extra, with its
                // type code as "ids".
                val intent = Intent(fragment, VoucherDetailActivity::class.java)
                intent.putExtra("data",fragment.vouchers[fragment.pendingPosition])
                intent.putExtra("ids",fragment.vouchers[fragment.pendingPosition].voucherTypeCode)
                fragment.startActivity(intent)
            }
            // Facebook link state: hides the loader, then ticks the checkbox when the member has a
            // login and unticks it when not.
            12 -> {
                val fragment = target as LinkAccountsActivity
                val getExternalAuthResponse = user as GetExternalAuthResponse
                // Any exception in this block is swallowed, so a malformed response leaves the
                // checkbox as it was, with no error shown.
                try {
                    fragment.hideLoading()
                    if (getExternalAuthResponse.success) {
                        val result = getExternalAuthResponse.result
                        // Only the first member login is read; its provider and key are kept on
                        // the screen for later unlink or link calls.
                        if (result.memberLogins.isNotEmpty()) {
                            fragment.authProvider =
                                result.memberLogins[0].loginProvider
                            fragment.providerKey =
                                result.memberLogins[0].providerKey
                            fragment.binding.chkFacebook.setImageResource(R.drawable.selected_check_box)
                        } else {
                            fragment.binding.chkFacebook.setImageResource(R.drawable.disable_check_box)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            // After login, the profile response is copied into preferences, screen fields and
            // UserSession, and then the device info update starts.
            13 -> {
                val fragment = target as LoginActivity
                val myProfileResponse = user as MyProfileResponse
                if (myProfileResponse.success) {
                    val prefs = fragment.sharedPreferences
                    // With no preferences the editor is null and the name writes are skipped, but
                    // the session and screen fields below are still updated.
                    val editor = if (prefs != null) {
                        prefs.SecureEditor()
                    } else {
                        null
                    }
                    if (editor != null) {
                        editor.putString("firstName", myProfileResponse.result.name)
                        editor.apply()
                    }
                    if (editor != null) {
                        editor.putString("surname", myProfileResponse.result.surname)
                        editor.apply()
                    }
                    editor?.apply()
                    // isProcessing receives the smsSubscription value from the profile.
                    fragment.isProcessing =
                        myProfileResponse.result.smsSubscription
                    fragment.mailingLists =
                        myProfileResponse.result.mailingLists
                    fragment.interestGroupLists =
                        myProfileResponse.result.interestGroupLists
                    // UserSession holds the profile globally, so screens opened later read these
                    // names, email and mobile without a new request.
                    UserSession.firstName = myProfileResponse.result.name
                    UserSession.surname = myProfileResponse.result.surname
                    UserSession.email = myProfileResponse.result.email
                    UserSession.mobileNo = myProfileResponse.result.mobileNo
                    val model: LoginViewModel = fragment.viewModel
                    // The device info result goes to updateDeviceInfoResponse, where another
                    // observer continues the flow.
                    model.repository.updateDeviceInfo(fragment, model.updateDeviceInfoResponse)
                }
            }
            // Fills the mall page, stores the links that its click handler uses, and hides any row
            // whose value is empty.
            14 -> {
                val fragment = target as MallDetailsActivity
                val mallDetailsResponse = user as MallDetailsResponse
                // The cover shimmer is hidden and stopped and the content shown before the fields
                // are filled, whatever the response holds.
                fragment.mBinding.mallCoverLoader.visibility = View.GONE
                fragment.mBinding.mallCoverLoader.stopShimmer()
                fragment.mBinding.mallContent.visibility = View.VISIBLE
                // The map URL is always stored, even empty; its length decides the address style
                // further down.
                fragment.mallAddressUrl = mallDetailsResponse.result.map_url
                // Phone, website, directory and parking follow one rule: a non-empty value is
                // stored for the click handler, an empty one hides both the row and its label.
                if (mallDetailsResponse.result.phone.length > 0) {
                    fragment.phoneNumber = mallDetailsResponse.result.phone
                } else {
                    fragment.mBinding.phoneRow.visibility = View.GONE
                    fragment.mBinding.phoneLabel.visibility = View.GONE
                }
                if (mallDetailsResponse.result.mall_web_site_url.length > 0) {
                    fragment.visitMallWebsite = mallDetailsResponse.result.mall_web_site_url
                } else {
                    fragment.mBinding.websiteRow.visibility = View.GONE
                    fragment.mBinding.websiteLabel.visibility = View.GONE
                }
                if (mallDetailsResponse.result.mall_store_directory_url.length > 0) {
                    fragment.visitStoreLink =
                        mallDetailsResponse.result.mall_store_directory_url
                } else {
                    fragment.mBinding.directoryRow.visibility = View.GONE
                    fragment.mBinding.directoryLabel.visibility = View.GONE
                }
                if (mallDetailsResponse.result.parking_description.length > 0) {
                    fragment.parkingRatesDescription = mallDetailsResponse.result.parking_description
                } else {
                    fragment.mBinding.parkingRow.visibility = View.GONE
                    fragment.mBinding.parkingLabel.visibility = View.GONE
                }
                // The landscape drawable serves as the placeholder while the cover image loads.
                fragment.loadImage(
                    mallDetailsResponse.result.mall_image,
                    R.drawable.ic_wide_landscape,
                    fragment.mBinding.ivMallCover
                )
                // The activity is the click listener for every row, so its onClick must tell the
                // views apart, and it relies on the fields stored above.
                fragment.mBinding.addressText.setOnClickListener(fragment)
                fragment.mBinding.phoneRow.setOnClickListener(fragment)
                fragment.mBinding.phoneIcon.setOnClickListener(fragment)
                fragment.mBinding.websiteRow.setOnClickListener(fragment)
                fragment.mBinding.parkingRow.setOnClickListener(fragment)
                fragment.mBinding.directoryRow.setOnClickListener(fragment)
                fragment.mBinding.mallNameText.text = mallDetailsResponse.result.mall_name
                fragment.mallName = mallDetailsResponse.result.mall_name
                // Without a map link the address is shown as plain text, otherwise underlined
                if (fragment.mallAddressUrl.length == 0) {
                    // With no map link the address is drawn as plain text in the regular asset
                    // font and a dark grey colour; with a link it is underlined through HTML to
                    // mark it as tappable.
                    val createFromAsset = Typeface.createFromAsset(
                        fragment.assets,
                        fragment.getString(R.string.popplins_regular)
                    )
                    fragment.mBinding.addressText.typeface = createFromAsset
                    fragment.mBinding.addressText.setTextColor(Color.parseColor("#424242"))
                    fragment.mBinding.addressText.text = mallDetailsResponse.result.address
                } else {
                    fragment.mBinding.addressText.text =
                        com.bribemex.utils.HtmlHelper.fromHtml("<u>" + mallDetailsResponse.result.address + "</u>")
                }
                fragment.mBinding.phoneText.text = mallDetailsResponse.result.phone
                fragment.mBinding.contactUsText.text = fragment.cmsText.contact_us
                fragment.mBinding.visitWebsiteText.text = fragment.cmsTextTwo.visit_mall_website
                fragment.mBinding.visitDirectoryText.text = fragment.cmsTextTwo.visit_store_directory
                fragment.mBinding.parkingRatesText.text =
                    fragment.cmsTextThree.parking_rates_and_others
                // Only the value 1 shows the parking lots label; any other value hides the whole
                // section, and the credit section follows the same rule.
                if (mallDetailsResponse.result.parking_in_mall == 1) {
                    fragment.mBinding.parkingLotsText.text =
                        fragment.cmsTextThree.parking_lots_within_mall
                } else {
                    fragment.mBinding.parkingLotsSection.visibility = View.GONE
                }
                if (mallDetailsResponse.result.isSupportParkingCredit == 1) {
                    fragment.mBinding.sfeParkText.text = fragment.cmsText.accepts_SFEPark
                } else {
                    fragment.mBinding.sfeParkSection.visibility = View.GONE
                }
                // The description is put into the template at every "@@@", so template
                // "<body>@@@</body>" with "Hi" gives "<body>Hi</body>"; with no template the raw
                // description is loaded.
                val description = mallDetailsResponse.result.description
                val htmlTemplate = fragment.htmlTemplate
                var replace: String? = description
                if (htmlTemplate != null && htmlTemplate.length > 0) {
                    replace = htmlTemplate.replace("@@@", description)
                }
                // Only a null description hides the WebView; an empty one still loads.
                if (replace != null) {
                    // JavaScript is enabled before loading, and the HTML is loaded with an empty
                    // base URL and an empty history URL.
                    fragment.mBinding.descriptionWeb.settings.javaScriptEnabled = true
                    fragment.mBinding.descriptionWeb.loadDataWithBaseURL(
                        "",
                        replace,
                        "text/html",
                        "UTF-8",
                        ""
                    )
                } else {
                    fragment.mBinding.descriptionWeb.visibility = View.GONE
                }
                // MallDetailsWebClient is attached after the load call, using the activity as its
                // context.
                fragment.mBinding.descriptionWeb.webViewClient =
                    MallDetailsWebClient(fragment)
            }
            // Fills the profile screen and UserSession from a successful profile response; on
            // failure the loader stays and nothing changes.
            16 -> {
                val fragment = target as MyProfileActivity
                val myProfileResponse = user as MyProfileResponse
                if (myProfileResponse.success) {
                    UserSession.firstName = myProfileResponse.result.name
                    UserSession.surname = myProfileResponse.result.surname
                    UserSession.email = myProfileResponse.result.email
                    UserSession.mobileNo = myProfileResponse.result.mobileNo
                    fragment.smsSubscription =
                        myProfileResponse.result.smsSubscription
                    fragment.mailingLists =
                        myProfileResponse.result.mailingLists
                    fragment.interestGroupLists =
                        myProfileResponse.result.interestGroupLists
                    // The full name joins name and surname with one space.
                    fragment.binding.nameText.text =
                        myProfileResponse.result.name + " " + myProfileResponse.result.surname
                    var formatDate = ""
                    try {
                        // Date of birth is parsed with seconds and an offset zone in the zone
                        // named "SGT" and shown as day, short month and year.
                        val date = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                        val date2 =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
                        date2.setTimeZone(TimeZone.getTimeZone("SGT"))
                        var parse: Date = date2.parse(myProfileResponse.result.dob)
                        val instance = Calendar.getInstance()
                        instance.time = parse
                        // Calendar field 1 is YEAR; a year of 9 or less is zero-padded, so 5
                        // becomes "05", and the text is turned back into a number for the check
                        // below.
                        val year = instance.get(1)
                        val yearText = if (year <= 9) "0$year" else year.toString()
                        if (Log.logger == null) {
                            Log.logger = AppLogger()
                        }
                        val logger = Log.logger as Log.LogInterface
                        logger.d("Year==>", yearText)
                        // Dates before 1982 are shifted by one hour
                        if (yearText.toInt() < 1982) {
                            val cal = Calendar.getInstance()
                            cal.time = parse
                            cal.add(10, 1)
                            parse = cal.time
                            println("Time here $parse")
                        }
                        // Any failure, such as a missing or unparsable dob, leaves formatDate
                        // empty and takes the "-" path below.
                        formatDate = date.format(parse)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A known date is read-only: the arrow is hidden and the row loses its click
                    // listener; without a date the row shows "-", the arrow appears and the
                    // activity handles taps so the user can pick one.
                    if (formatDate.length > 0) {
                        fragment.binding.dobText.text = formatDate
                        fragment.binding.dobIcon.visibility = View.GONE
                        fragment.binding.dobRow.setOnClickListener(null)
                    } else {
                        fragment.binding.dobText.text = "-"
                        fragment.binding.dobIcon.visibility = View.VISIBLE
                        fragment.binding.dobRow.setOnClickListener(fragment)
                    }
                    // Gender codes map by letter case-insensitively: M to male and F to female,
                    // any other non-empty value to "do not wish to disclose", and empty to "-".
                    val textView = fragment.binding.genderText
                    val str: String?
                    if (myProfileResponse.result.gender == "M" || myProfileResponse.result.gender == "m") {
                        str = fragment.cmsText.male
                    } else if (myProfileResponse.result.gender == "F" || myProfileResponse.result.gender == "f") {
                        str = fragment.cmsTextTwo.female
                    } else {
                        if (myProfileResponse.result.gender.length != 0) {
                            str = fragment.cmsTextTwo.do_not_wish_to_disclose
                        } else {
                            str = "-"
                        }
                    }
                    textView.text = str
                    fragment.binding.emailText.text = myProfileResponse.result.email
                    fragment.binding.mobileText.text = myProfileResponse.result.mobileNo
                    // The loader is hidden and the content shown only at the end of a successful
                    // fill.
                    fragment.binding.mobileLoader.visibility = View.GONE
                    fragment.binding.mobileLoader.stopShimmer()
                    fragment.binding.profileContent.visibility = View.VISIBLE
                }
            }
            // Order created: no success flag is checked, so result.order_slug must be present, and
            // the popup's listener carries that slug.
            18 -> {
                val fragment = target as CheckoutConfirmationActivity
                val respomse = user as CreateOrderRespomse
                val orderSlug = respomse.result.order_slug
                fragment.viewModel.trackScreen("Screen_Catalogue_Campaign_Checkout_PurchaseWithDollar_Success")
                DialogHelper.showErrorPopup(
                    fragment,
                    fragment.cmsText.please_make_your_payment,
                    0,
                    fragment.cmsTextTwo.yourorderwascreatedandawaitingyourpayment,
                    R.drawable.success_tick,
                    "Close",
                    ActionClickListener(fragment, 1, orderSlug)
                )
            }
            // Fills the referral screen, then either fetches the member's code or shows the
            // "programme ended" message.
            20 -> {
                val fragment = target as ReferAndEarnActivity
                val referAndEarnDetailsResponse = user as ReferAndEarnDetailsResponse
                fragment.hideShimmer()
                fragment.loadImage(
                    referAndEarnDetailsResponse.result.image,
                    R.drawable.placeholder_drawable,
                    fragment.binding.ivBannerImage
                )
                // Banner, title and code label are set before the visibility check, so they are
                // filled even when the programme has ended.
                fragment.binding.labelSecond.text = referAndEarnDetailsResponse.result.title
                fragment.binding.labelFourth.text = fragment.cmsTextTwo.your_referral_code
                fragment.binding.rootRelative.setOnClickListener(ClickDispatcher(10, fragment))
                val lastUpdated = referAndEarnDetailsResponse.result.last_updated
                val description = referAndEarnDetailsResponse.result.description
                // With no template the result is null and the WebView is not loaded at all.
                val replace: String? = fragment.htmlFormatTemplate?.replace("@@@", description)
                // Setting a long-click listener makes a View long-clickable, so turning that off
                // has to come after it.
                fragment.binding.webView.setOnLongClickListener(ReferralLongClickListener())
                fragment.binding.webView.setLongClickable(false)
                if (replace != null) {
                    (fragment.binding.webView as WebView).settings.javaScriptEnabled = true
                    (fragment.binding.webView as WebView).loadDataWithBaseURL("", replace, "text/html", "UTF-8", "")
                }
                // Share text is taken from CMS and the response; termsText receives the
                // thumb_image value.
                fragment.programTitle = fragment.cmsText.referral_share_title
                fragment.programDescription = referAndEarnDetailsResponse.result.social_meta_description
                fragment.termsText = referAndEarnDetailsResponse.result.thumb_image
                // Only is_visible equal to 1 shows the content; the shimmer is shown again while
                // the referral code is fetched.
                if (referAndEarnDetailsResponse.result.is_visible == 1) {
                    fragment.showShimmer()
                    (fragment.binding.layoutContent as View).visibility = View.VISIBLE
                    // The code is requested directly through a new NetworkClient, and the response
                    // is routed to the repository under its codeRequestId.
                    val model: ReferViewModel = fragment.viewModel
                    val referRepository: ReferRepository = model.repository
                    val referCodeResponse = model.referCodeLiveData
                    val client = NetworkClient(fragment, false)
                    // The !! throws if the service returns no call object.
                    val referralCode = client.initRetrofitClient().getReferralCode()
                    client.performCall(referralCode!!, referRepository.codeRequestId, referRepository)
                    // Points the repository at the view model's LiveData so the code response
                    // reaches that data's observers.
                    referRepository.referCodeResponse = referCodeResponse
                } else {
                    (fragment.binding.layoutContent as View).visibility = View.GONE
                    fragment.binding.labelThird.text = fragment.cmsText.referral_program_ended_message
                }
            }
            // Logout: the same success popup appears for any response, with ClickListener action
            // 14 on close.
            21 -> {
                val fragment = target as SettingsActivity
                val baseResponse = user as BaseResponse
                DialogHelper.showErrorPopup(
                    fragment,
                    fragment.cmsText.logout_success,
                    0,
                    fragment.cmsText.logout_success_message,
                    R.drawable.success_tick,
                    fragment.cmsTextTwo.close,
                    ClickListener(14, fragment)
                )
            }
            // Signup login success: saves the bearer token, the guest flag "0" and the member id,
            // each encrypted, then requests the card.
            22 -> {
                val fragment = target as SignupStepFourActivity
                val loginResponse = user as LoginResponse
                if (loginResponse.success) {
                    if (fragment.sharedPreferences != null) {
                        val editor = fragment.sharedPreferences!!.SecureEditor()
                        // The value stored under "Authorization" is already prefixed with "Bearer
                        // ", ready to send as a header.
                        editor.putEncryptedString("Authorization", "Bearer " + loginResponse.result.accessToken)
                        editor.apply()
                    }
                    // Unlike the writes around it, this one has no null guard, so a null
                    // sharedPreferences throws NullPointerException here.
                    val guestEditor = fragment.sharedPreferences!!.SecureEditor()
                    guestEditor.putEncryptedString("is_guest", "0")
                    guestEditor.apply()

                    if (fragment.sharedPreferences != null) {
                        val editor = fragment.sharedPreferences!!.SecureEditor()
                        editor.putEncryptedString("ascentis-id", loginResponse.result.memberId)
                        editor.apply()
                    }
                    val signupStepFourViewModel = fragment.viewModel as SignupStepFourViewModel
                    // The card result goes to getCardResponse, where the screen's own observer
                    // takes the next step.
                    signupStepFourViewModel.loginRepository.getCard2(
                        fragment,
                        signupStepFourViewModel.getCardResponse
                    )
                }
            }
            // Splash: picks the next screen from the stored guest flag, then saves the CMS header
            // token and marks the user as not a guest unless already flagged as one.
            24 -> {
                val fragment = target as SplashActivity
                val cmsLoginResponse = user as CmsLoginResponse
                // A missing preferences object gives null, while a missing key gives the default
                // "".
                val str2: String? = if (fragment.sharedPreferences != null) {
                    fragment.sharedPreferences!!.getString(
                        "is_guest",
                        ""
                    )
                } else {
                    null
                }
                if (str2 != null) {
                    if (Log.logger == null) {
                        Log.logger = AppLogger()
                    }
                    val logger = Log.logger as Log.LogInterface
                    logger.d("Login :: KEY_IS_GUEST ::", str2)
                }
                // "1" opens the next screen; "0" with no interest groups goes to interest
                // selection; anything else, including null or "", also opens the next screen.
                if (str2 == "1") {
                    if (Log.logger == null) {
                        Log.logger = AppLogger()
                    }
                    val logger = Log.logger as Log.LogInterface
                    logger.d("openNextActivity :: ", "observeCmsLoginResponse IF")
                    fragment.openNextActivity()
                } else if (str2 == "0" && fragment.interestGroups.size == 0) {
                    val intent = Intent(fragment, ChangeInterestsActivity::class.java)
                    // The flags clear the task, so back from interest selection does not return to
                    // the splash screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("isDirect", false)
                    intent.putExtra("smsSubscription", fragment.notificationData)
                    intent.putExtra("mailingLists", fragment.mailingLists)
                    intent.putExtra("interestGroupLists", fragment.interestGroups)
                    fragment.startActivity(intent)
                    fragment.finish()
                } else {
                    if (Log.logger == null) {
                        Log.logger = AppLogger()
                    }
                    val logger = Log.logger as Log.LogInterface
                    logger.d("openNextActivity :: ", "observeCmsLoginResponse ELSE")
                    fragment.openNextActivity()
                }
                // The header token is written after navigation has started; the code relies on the
                // write completing even though the activity is finishing.
                if (fragment.sharedPreferences != null) {
                    val editor = fragment.sharedPreferences!!.SecureEditor()
                    editor.putEncryptedString("headerToken", cmsLoginResponse.result.headerToken)
                    editor.apply()
                }
                // equals with ignoreCase false is a case-sensitive match, and a null receiver
                // gives false, so a missing flag is rewritten as "0" after this response.
                if (!(if (fragment.sharedPreferences != null) {
                        fragment.sharedPreferences!!.getString(
                            "is_guest",
                            ""
                        )
                    } else {
                        null
                    }).equals("1", false)
                ) {
                    if (fragment.sharedPreferences != null) {
                        val editor = fragment.sharedPreferences!!.SecureEditor()
                        editor.putEncryptedString("is_guest", "0")
                        editor.apply()
                    }
                }
            }
            // Receipt submitted: a success popup is shown for any response, with ClickListener
            // action 16 on close.
            25 -> {
                val fragment = target as ImageViewActivity
                val submitRecieptResponse = user as SubmitRecieptResponse
                DialogHelper.showErrorPopup(
                    fragment,
                    fragment.cmsTextTwo.receipt_submitted,
                    0,
                    fragment.cmsTextTwo.receipt_approved_soon_message,
                    R.drawable.success_tick,
                    fragment.cmsTextThree.close,
                    ClickListener(16, fragment)
                )
            }
            // After voucher use, the review prompt is shown if requested; otherwise
            // onConfirmationSuccess continues the flow.
            26 -> {
                val fragment = target as UseVouchersConfirmationActivity
                val reviewEventResponse = user as ReviewEventResponse
                if (reviewEventResponse.result.displayReviewPopup) {
                    showReviewDialog(
                        fragment,
                        fragment,
                        fragment.reviewEventViewModel
                    )
                } else {
                    fragment.onConfirmationSuccess()
                }
            }
            // Attaches images to both the displayed and the pending voucher lists: each voucher
            // takes the first result entry with its type code, so codes A and B in the result give
            // a B voucher B's image.
            27 -> {
                val fragment = target as UseVouchersActivity
                val voucherImagesResponse = user as VoucherImagesResponse
                for (i5 in 0 until fragment.displayedVouchers.size) {
                    val image5 = voucherImagesResponse.result.firstOrNull { it.type_code == fragment.displayedVouchers[i5].voucherTypeCode }
                    // A voucher with no matching entry keeps its earlier image, slug and id.
                    if (image5 != null) {
                        fragment.displayedVouchers[i5].imageUrl = image5.campaign_image
                        fragment.displayedVouchers[i5].ref_table_rec_slug = image5.ref_table_rec_slug
                        fragment.displayedVouchers[i5].ref_table_id = image5.ref_table_id
                    }
                }
                for (i6 in 0 until fragment.pendingVouchers.size) {
                    val image6 = voucherImagesResponse.result.firstOrNull { it.type_code == fragment.pendingVouchers[i6].voucherTypeCode }
                    if (image6 != null) {
                        fragment.pendingVouchers[i6].imageUrl =
                            image6.campaign_image
                        fragment.pendingVouchers[i6].ref_table_rec_slug = image6.ref_table_rec_slug
                        fragment.pendingVouchers[i6].ref_table_id = image6.ref_table_id
                    }
                }
            }
            else -> {
                // Any id without its own branch lands here: the first image entry fills the
                // voucher detail, and the content is shown even when the result is empty.
                val fragment = target as VoucherDetailActivity
                val voucherImagesResponse = user as VoucherImagesResponse
                if (voucherImagesResponse.result.isNotEmpty()) {
                    // The landscape drawable is used both while loading and when loading fails.
                    Glide.with(fragment).load(voucherImagesResponse.result[0].campaign_image)
                        .placeholder(R.drawable.ic_general_landscape)
                        .error(R.drawable.ic_general_landscape)
                        .into(fragment.binding.voucherImage)
                    // The slug and id are kept on the screen for its later requests.
                    fragment.refTableRecSlug = voucherImagesResponse.result[0].ref_table_rec_slug
                    fragment.refTableId = voucherImagesResponse.result[0].ref_table_id
                    if (voucherImagesResponse.result[0].voucher_terms_conditions.length > 0) {
                        // The terms URL goes into UserSession, shared state that each detail load
                        // overwrites.
                        UserSession.sessionTermsUrl = voucherImagesResponse.result[0].voucher_terms_conditions
                        fragment.binding.termsText.setText(fragment.cmsText.terms_and_conditions)
                        fragment.binding.termsLayout.setVisibility(View.VISIBLE)
                        fragment.binding.termsContainer.setVisibility(View.VISIBLE)
                    } else {
                        fragment.binding.termsLayout.setVisibility(View.GONE)
                    }
                    // Campaign details and their divider are shown or hidden together, by the
                    // boolean flag.
                    if (voucherImagesResponse.result[0].is_voucher_detail_show) {
                        fragment.binding.detailsLayout.setVisibility(View.VISIBLE)
                        fragment.binding.detailsDivider.setVisibility(View.VISIBLE)
                    } else {
                        fragment.binding.detailsLayout.setVisibility(View.GONE)
                        fragment.binding.detailsDivider.setVisibility(View.GONE)
                    }
                }
                // The shimmer is hidden and stopped, and the content shown, last and in every
                // case.
                fragment.binding.shimmerView.visibility = View.GONE
                fragment.binding.shimmerView.stopShimmer()
                fragment.binding.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /** Expands or collapses the bottom sheet when the drag handle is clicked. */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // This material version has no drag handle view: the handle is a plain view inside the
        // sheet, whose behavior is found on the nearest parent that has one.
        val dragHandleView = target as View
        // Walks up the view's ancestors and takes the first BottomSheetBehavior found in
        // CoordinatorLayout params; with none, the command returns false.
        val bottomSheetBehavior = generateSequence(dragHandleView.parent as? View) { it.parent as? View }
            .mapNotNull { (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> }
            .firstOrNull()
        // clickToExpand is fixed at false, so from any state other than collapsed or expanded the
        // sheet collapses.
        val clickToExpand = false
        var z = false
        if (bottomSheetBehavior != null) {
            // Half expansion is possible only when the sheet is not fit-to-contents.
            val canHalfExpand = !bottomSheetBehavior.isFitToContents
            val i = bottomSheetBehavior.state
            // States are 3 expanded, 4 collapsed and 6 half-expanded: collapsed goes to half, or
            // to expanded if half is not possible; expanded goes to half, or to collapsed if half
            // is not possible; any other state collapses.
            var nextState = 6
            if (i != 4) {
                if (i == 3) {
                    if (!canHalfExpand) {
                        nextState = 4
                    }
                } else if (clickToExpand) {
                    nextState = 3
                } else {
                    nextState = 4
                }
            } else if (!canHalfExpand) {
                nextState = 3
            }
            // Returns true only when a behavior was found and its state set, which tells the
            // accessibility framework the action was handled.
            bottomSheetBehavior.state = nextState
            z = true
        }
        return z
    }

    /**
     * Id 15 paginates the favourites screen; any other id is treated as the notifications screen.
     */
    override fun onLoadMore() {
        val i: Int = dispatchId
        if (i != 15) {
            val notificationsActivity = target as NotificationsActivity
            val list = notificationsActivity.notificationItems
            // Notifications load more only when the list size equals pageSize, so with pageSize
            // 20, 20 items fetch more and 35 do not; a null list fetches nothing. Favourites fetch
            // when the item count is at least pageSize.
            if (list != null && list.size == notificationsActivity.pageSize) {
                notificationsActivity.viewModel.fetchNotifications(
                    notificationsActivity,
                    notificationsActivity.deviceUid,
                    notificationsActivity.appName,
                    "",
                    "",
                    notificationsActivity.filterFrom,
                    notificationsActivity.filterTo,
                    notificationsActivity.pageSize,
                    notificationsActivity.pageOffset
                )
            }
        } else if ((target as MyFavouritesActivity).pageSize <= (target as MyFavouritesActivity).favouriteItems.size) {
            (target as MyFavouritesActivity).viewModel.fetchFavourites(
                (target as MyFavouritesActivity),
                (target as MyFavouritesActivity).page,
                (target as MyFavouritesActivity).categoryId,
                (target as MyFavouritesActivity).filterIds,
                (target as MyFavouritesActivity).sortValues
            )
        }
    }

    /**
     * Clears the selection (-1 means none) and the design list before reloading, so stale designs
     * and a dangling selected view do not survive the refresh.
     */
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        val fragment = target as ChooseGiftDesignActivity
        val giftDesignAdapter = fragment.adapter
        if (giftDesignAdapter != null) {
            giftDesignAdapter.selectedPosition =-1
            giftDesignAdapter.selectedView = null
        }
        fragment.designList.clear()
        fragment.viewModel.loadGiftDesign(fragment)
    }

    /**
     * Sets the label from genderOptions; a position outside that list throws
     * IndexOutOfBoundsException.
     */
    override fun onItemSelected(position: Int) {
        val fragment = target as SignupStepTwoActivity
        fragment.mBinding.genderLabel.text = fragment.genderOptions[position]
    }

    /**
     * The bundle gets a copy of the picked images, while GalleryClickListener keeps the original
     * list.
     */
    override fun onImagesSelected(stringList: ArrayList<gallery.ImageItem>) {
        val context = target as BaseAppCompatActivity<*>
        val imageList = ArrayList(stringList)
        val listener = GalleryClickListener(context, stringList)
        val dialog = ImageDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("image_list", imageList)
        dialog.arguments = bundle
        dialog.listener = listener
        dialog.isCancelable = true
        // getTag is null before a fragment is added, so the dialog is shown with no tag; it can be
        // cancelled by tapping outside.
        dialog.show(context.supportFragmentManager, dialog.tag)
    }

    /**
     * Id 0 returns target itself as the component; any other id passes target, cast to
     * CrashlyticsRegistrar, and the container to CrashlyticsRegistrar.a and returns its result.
     */
    override fun create(componentContainer: ComponentContainer): Any {
        return when (dispatchId) {
            0 -> {
                target
            }
            else -> {
                CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, componentContainer)
            }
        }
    }
}
