/*
 * Routes callbacks from several Android, AndroidX, Play services and Firebase interfaces to
 * screen-specific logic through one class, whose integer kind and untyped target pick the handler
 * and the object it acts on. LiveData emissions reach onChanged, which switches on kind, casts the
 * value to that screen's response type, updates views, writes some results to encrypted shared
 * preferences and often starts the next repository request; any unlisted kind falls through to the
 * car-park balance handler. Activity results switch between the favourites and notifications
 * screens. The other interface methods each cast target to one fixed type and forward the call to
 * it. Every branch casts target and value without checking, so the creator must pair each kind
 * with a target of the matching type, or a ClassCastException is thrown at callback time.
 */
package app.view.coroutines

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.feo.bribemex.prd.R
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.Gson
import com.bribemex.data.model.CarparkEnquiryResponse
import com.bribemex.data.model.CreateQRCodeResponse
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.GetIUResponse
import com.bribemex.data.model.GetInterestsResponse
import com.bribemex.data.model.GiftDesignResponse
import com.bribemex.data.model.LoginResponse
import com.bribemex.data.model.MallListResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.model.ReviewEventResponse
import com.bribemex.data.model.UpdateDeviceInfoResponse
import com.bribemex.data.model.UserLoginData
import com.bribemex.data.model.UserLoginDetailsExternalAuth
import com.bribemex.data.model.ValidateEmailResponse
import com.bribemex.data.model.ValidateOTPResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.changeInterests.ChangeInterestsActivity
import com.bribemex.ui.contactUs.ContactUsActivity
import com.bribemex.ui.giftVouchers.ChooseGiftDesignActivity
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.login.LoginActivity
import com.bribemex.ui.malls.MallListActivity
import com.bribemex.ui.myFavourites.MyFavouritesActivity
import com.bribemex.ui.notifications.NotificationsActivity
import com.bribemex.ui.purchase.PaymentLandingActivity
import com.bribemex.ui.redeemCode.RedeemCodeActivity
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity
import com.bribemex.ui.settings.SettingsActivity
import com.bribemex.ui.signupStepFourth.SignupStepFourActivity
import com.bribemex.ui.signupStepOne.SignupStepOneActivity
import com.bribemex.ui.signupStepTwo.SignupStepTwoActivity
import com.bribemex.ui.splash.SplashActivity
import com.bribemex.ui.updateDOB.UpdateDOBActivity
import com.bribemex.ui.uploadReciept.ImageViewActivity
import com.bribemex.ui.useVouchers.UseVouchersActivity
import com.bribemex.ui.vehicleRegistration.VehicleRegistrationActivity
import com.bribemex.ui.vouchers.VouchersListActivity
import com.bribemex.utils.formatAmount
import com.bribemex.utils.formatDateTime
import com.bribemex.utils.getCmsText
import com.bribemex.utils.currentCalendar
import com.bribemex.utils.showReviewDialog
import com.bribemex.utils.parseCalendar
import com.bribemex.utils.secureSharedPreferences
import app.binding.WalletBinding
import app.binding.EmptyErrorBinding
import app.account.AccountFragment
import app.ui.wallet.WalletFragment
import app.login.AppLog
import app.login.AppLogger
import app.login.DialogHelper
import app.login.UserSession
import qrcode.QrCodeEncoder
import adapters.InterestsAdapter
import malls.MallListAdapter
import profile.ProfileActionHandler
import app.ui.clicks.ActionClickListener
import popup.GenderDropdownPopup
import retrofit2.Call

/**
 * Shared callback object; [kind] selects which screen's handler runs for [target].
 */
class ResponseDispatcher(
    val kind: Int,
    val target: Any
) : InputConnectionCompat.OnCommitContentListener,
    SynchronizationGuard.CriticalSection<Any?>,
    BreadcrumbSource,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    Continuation<Any?, Any?>,
    Observer<Any?>,
    GenderDropdownPopup.OnItemSelectedListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * Builds the wallet's parking row from a car-park enquiry. On success it caches both balance
     * lists, groups unexpired rebates with a positive balance by their expiry string in
     * rebateBalances, and sums them into rebateAmount. It then sets parkPoint, parkPointDes and
     * parkPointValue and copies two of them into the bound views. On failure it shows the
     * register-your-vehicle placeholder. Example: rebates of 5.0 and 3.0 sharing one future
     * expiry, plus 2.0 already expired, give one group, rebateAmount 8.0 and a description of
     * formatAmount(8.0) followed by that date.
     */
    private fun onCarparkEnquiryResponse(value: Any?) {
        val fragment = target as WalletFragment
        val response = value as CarparkEnquiryResponse
        if (response.success) {
            // Cleared first so that groups from an earlier refresh are not summed again; the map
            // is rebuilt below only from this response.
            fragment.rebateBalances.clear()
            (fragment.binding as WalletBinding).srlWallet.finishRefresh()
            fragment.hideLoading()

            // Both lists are stored as encrypted Gson JSON under fixed keys. When
            // secureSharedPreferences is null, nothing is cached, but the on-screen update still
            // goes ahead.
            val balancePrefs = secureSharedPreferences
            if (balancePrefs != null) {
                val editor = balancePrefs.delegate.edit()
                val balanceJson = Gson().toJson(response.result.balanceInfoList)
                // encrypt is only called on non-null JSON; a null serialisation stores null under
                // the key.
                editor.putString("balanceInfoList", if (balanceJson != null) balancePrefs.encrypt(balanceJson) else null)
                editor.apply()
            }

            val rebatePrefs = secureSharedPreferences
            if (rebatePrefs != null) {
                val editor = rebatePrefs.delegate.edit()
                val rebateJson = Gson().toJson(response.result.rebateBalanceInfoList)
                editor.putString("rebateBalanceInfoList", if (rebateJson != null) rebatePrefs.encrypt(rebateJson) else null)
                editor.apply()
            }

            val rebateBalanceInfoList = response.result.rebateBalanceInfoList
            // The logger is created lazily on first use, and the same null check comes before each
            // direct use of AppLog.logger in this class.
            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            val logger = AppLog.logger as AppLog.LogInterface
            logger.d("rebateBalanceInfoList ::", rebateBalanceInfoList.toString())

            // An empty rebate list leads to the register-your-vehicle text at the end of this
            // method, not to the zero-balance text.
            if (rebateBalanceInfoList.isNotEmpty()) {
                // Current time is read once, so every entry is compared against the same instant.
                val cal = currentCalendar()
                for ((rbIndex, rebateBalanceInfo) in rebateBalanceInfoList.withIndex()) {
                    // parseCalendar can return null. An entry with no parsed date is handled the same
                    // way as an expired one.
                    val sfeParkExpiryDate = parseCalendar(rebateBalanceInfo.carParkRebateInfoExpiryDate)
                    AppLog.logDebug(
                        "ImageUtils",
                        "SFP Park Date => " + cal.time
                            .toString() + " | " + sfeParkExpiryDate?.time.toString()
                    )

                    // Only unexpired rebates with a positive balance are grouped by expiry date
                    if (sfeParkExpiryDate != null && cal.timeInMillis <= sfeParkExpiryDate.timeInMillis &&
                        rebateBalanceInfoList[rbIndex].carParkRebateInfoBalance > 0.0
                    ) {
                        // The map key is the raw expiry string, not the parsed Calendar, so only
                        // entries whose date text is identical share a group.
                        if (fragment.rebateBalances.containsKey(rebateBalanceInfoList[rbIndex].carParkRebateInfoExpiryDate)) {
                            val listTemp = fragment.rebateBalances[rebateBalanceInfoList[rbIndex].carParkRebateInfoExpiryDate]
                            listTemp?.add(rebateBalanceInfoList[rbIndex])
                        } else {
                            val listTemp =
                                arrayListOf<CarparkEnquiryResponse.Result.RebateBalanceInfo>()
                            listTemp.add(rebateBalanceInfoList[rbIndex])
                            fragment.rebateBalances[rebateBalanceInfoList[rbIndex].carParkRebateInfoExpiryDate] =
                                listTemp
                        }

                        AppLog.logDebug(
                            "ImageUtils",
                            "groupedSFEParkHashMap => " + fragment.rebateBalances
                        )
                    } else {
                        // An entry that does not qualify writes the zero text here. When any group
                        // exists, the block further down overwrites these three fields, so this
                        // text remains only when no entry qualified.
                        fragment.parkPoint = "0.00 " + fragment.cmsText.sfe_park
                        fragment.parkPointDes = fragment.cmsText.registered + ": " + fragment.vehicleNumber + " · " + fragment.iuNo
                        fragment.parkPointValue = 0.0
                    }
                }

                // The iterator is taken before the size check but is only advanced when the map is
                // non-empty.
                val groupedHashMap = fragment.rebateBalances.entries.iterator()

                if (fragment.rebateBalances.size > 0) {
                    // Reset before summing, so rebateAmount becomes the total of every grouped
                    // balance across all expiry dates.
                    fragment.rebateAmount = 0.0

                    while (groupedHashMap.hasNext()) {
                        val mapElement = groupedHashMap.next()
                        for (j in mapElement.value.indices) {
                            fragment.rebateAmount += mapElement.value[j].carParkRebateInfoBalance
                        }
                    }
                }

                val groupText = "groupedHashMap :: " + fragment.rebateBalances
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                val groupLogger = AppLog.logger as AppLog.LogInterface
                groupLogger.d(
                    "ImageUtils",
                    groupText
                )
                // A fresh iterator is needed because the summing loop has already used up the
                // first one.
                val groupedHashMap1 = fragment.rebateBalances.entries.iterator()

                // Only the first grouped entry is used for the description
                if (fragment.rebateBalances.size > 0) {
                    // next() takes the first entry in the map's iteration order; which date that
                    // is depends on the map implementation behind rebateBalances.
                    val mapElement = groupedHashMap1.next()
                    // k is not used in the body, so every pass writes the same values into the
                    // three fields.
                    for (k in mapElement.value.indices) {
                        if (fragment.rebateAmount > 0) {
                            AppLog.logDebug(
                                "ImageUtils",
                                "arrayRemovedExpiryList :: " + fragment.rebateBalances.size
                            )

                            // With a single expiry group, the description shows the total together
                            // with that group's date, read from its first item because all items
                            // share the key.
                            if (fragment.rebateBalances.size == 1) {
                                fragment.parkPoint =
                                    formatAmount(fragment.rebateAmount) + " " + fragment.cmsText.sfe_park

                                val str1 =
                                    formatAmount(fragment.rebateAmount) + " " + fragment.cmsTextTwo.expires + " " +
                                        formatDateTime(mapElement.value[0].carParkRebateInfoExpiryDate) + "\n" +
                                        fragment.cmsText.registered + ": " + fragment.vehicleNumber + " · " + fragment.iuNo

                                fragment.parkPointDes = str1
                                fragment.parkPointValue = fragment.rebateAmount
                            } else if (fragment.rebateBalances.size > 1) {
                                AppLog.logDebug(
                                    "ImageUtils",
                                    "groupedHashMap.size > 1 :: " + fragment.rebateBalances
                                )

                                // With several groups, the headline still shows the total of all
                                // groups, while the description shows only the first group's
                                // subtotal and date. Example: groups A (4.0) and B (6.0) give a
                                // headline of formatAmount(10.0) and a description of
                                // formatAmount(4.0) with A's date, if A iterates first.
                                val str1 =
                                    formatAmount(fragment.rebateAmount) + " " + fragment.cmsText.sfe_park

                                fragment.parkPoint = str1

                                AppLog.logDebug(
                                    "Enter Data ==>",
                                    mapElement.value.toString()
                                )

                                val expDate = mapElement.value[0].carParkRebateInfoExpiryDate

                                // Subtotal of the first group only, used just for the description
                                // line.
                                var itemsTotal = 0.0
                                for (m in mapElement.value.indices) {
                                    itemsTotal += mapElement.value[m].carParkRebateInfoBalance
                                }

                                val str2 =
                                    formatAmount(itemsTotal) + " " + fragment.cmsTextTwo.expires + " " +
                                        formatDateTime(expDate) + "\n" +
                                        fragment.cmsText.registered + ": " + fragment.vehicleNumber + " · " + fragment.iuNo

                                fragment.parkPointDes = str2
                                // parkPointValue keeps the overall total, not the first group's
                                // subtotal.
                                fragment.parkPointValue = fragment.rebateAmount
                            }
                        } else {
                            fragment.parkPoint =
                                "0.00 " + fragment.cmsText.sfe_park
                            fragment.parkPointDes =
                                fragment.cmsText.registered + ": " + fragment.vehicleNumber + " · " + fragment.iuNo
                            fragment.parkPointValue = 0.0
                        }
                    }
                }
            } else {
                // No rebate entries at all: a dash instead of an amount, and the prompt to
                // register a vehicle.
                fragment.parkPoint = "- " + fragment.cmsText.sfe_park
                fragment.parkPointDes =
                    fragment.cmsText.register_your_vehicle_for_parking
                fragment.parkPointValue = 0.0
            }

            (fragment.binding as WalletBinding).tvParkPointValue.text = fragment.parkPoint
            (fragment.binding as WalletBinding).tvParkPointDes.text = fragment.parkPointDes
            fragment.parkPointTitle = fragment.parkPoint   // the row's figure, which the parking page shows
        } else {
            // An unsuccessful response resets the title, value and texts, so no figure from an
            // earlier load stays on screen.
            fragment.parkPointTitle = "- " + fragment.cmsText.sfe_park
            fragment.parkPointValue = 0.0
            fragment.parkPoint = "- " + fragment.cmsText.sfe_park
            fragment.parkPointDes = fragment.cmsText.register_your_vehicle_for_parking

            (fragment.binding as WalletBinding).tvParkPointValue.text = fragment.parkPoint
            (fragment.binding as WalletBinding).tvParkPointDes.text = fragment.parkPointDes
        }
    }

    /**
     * Handles a screen that has returned: kind 13 removes the favourite the user unmarked, and any
     * other kind reloads notifications from the first page.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            13 -> {
                val activity = target as MyFavouritesActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only an explicit false extra removes the item. A missing extra defaults to
                    // true, and a null Intent compares as null, so both leave the list unchanged.
                    if (result.data?.getBooleanExtra("is_favourites", true) == false) {
                        // Relies on clickedPosition still pointing at the tapped row; an index
                        // outside the list throws.
                        activity.favouriteItems.removeAt(activity.clickedPosition)
                        activity.adapter?.notifyDataSetChanged()
                        // When the last favourite is removed, the list is swapped for the
                        // empty-state layout with CMS texts.
                        if (activity.favouriteItems.size == 0) {
                            activity.binding.recyclerView.visibility = View.GONE
                            activity.binding.llNoData.visibility = View.VISIBLE
                            (activity.binding.emptyLayout as EmptyErrorBinding).tvTitle.text = activity.cmsText.no_result_found
                            (activity.binding.emptyLayout as EmptyErrorBinding).tvMessage.text = activity.cmsTextTwo.empty_mall_list_message
                        }
                        val sizeText = "" + activity.favouriteItems.size
                        if (AppLog.logger == null) {
                            AppLog.logger = AppLogger()
                        }
                        val logger = AppLog.logger as AppLog.LogInterface
                        logger.d("mFavouriteListData:: ", sizeText)
                    }
                }
            }
            else -> {
                val activity = target as NotificationsActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // Resetting the offset and the last-page flag before fetching restarts paging,
                    // so the list reloads from offset 0 with the current filters.
                    activity.pageOffset = 0
                    activity.isLastPage = false
                    activity.showLoading()
                    activity.viewModel.fetchNotifications(
                        activity, activity.deviceUid, activity.appName, "", "",
                        activity.filterFrom, activity.filterTo, activity.pageSize, activity.pageOffset
                    )
                }
            }
        }
    }

    /**
     * Receives each LiveData emission. kind fixes both the cast of target and the response type
     * expected in value, so an observer registered with the wrong kind throws on its first
     * emission.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            6 -> {
                val fragment = target as AccountFragment
                val response = value as CreateQRCodeResponse
                // The QR image is only regenerated for a successful response with a non-empty code
                // string.
                if (response.success) {
                    val qrMessage = response.result.qrCode
                    var bitmap: Bitmap? = null
                    try {
                        if (qrMessage.length > 0) {
                            // Both sides come from the same dimension resource, so the smaller
                            // side equals that size, and the code is encoded at three quarters of
                            // it by integer division. Example: 420 px gives 315.
                            val qrWidth = fragment.resources.getDimension(R.dimen.margin_210).toInt()
                            val qrHeight = fragment.resources.getDimension(R.dimen.margin_210).toInt()
                            var smallerDimension = if (qrWidth < qrHeight) qrWidth else qrHeight
                            smallerDimension = smallerDimension * 3 / 4
                            val qrCodeEncoder = QrCodeEncoder(qrMessage, smallerDimension)
                            try {
                                // If encoding fails, the error is logged and qrBitmap is left
                                // unchanged, so the next step picks up whatever bitmap the
                                // fragment already held.
                                fragment.qrBitmap = qrCodeEncoder.encodeAsBitmap()
                            } catch (e: Exception) {
                                val errorText = e.toString()
                                if (AppLog.logger == null) {
                                    AppLog.logger = AppLogger()
                                }
                                val logger = AppLog.logger as AppLog.LogInterface
                                logger.error(errorText)
                            }
                        }
                        bitmap = fragment.qrBitmap
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The ?. calls skip the image update when dialogBinding or its image view is
                    // null; qrBitmap is still stored.
                    fragment.qrBitmap = bitmap
                    if (bitmap != null) {
                        fragment.dialogBinding?.ivQrCode?.setImageBitmap(bitmap)
                    }
                }
            }
            // The shimmer placeholder is hidden and the content shown whatever the result.
            // Interests whose target_tier equals the name of a saved group are then pre-checked.
            7 -> {
                val activity = target as ChangeInterestsActivity
                val response = value as GetInterestsResponse
                activity.binding.shimmerLayout.visibility = View.GONE
                activity.binding.shimmerLayout.stopShimmer()
                activity.binding.contentLayout.visibility = View.VISIBLE
                activity.binding.btnSave.visibility = View.VISIBLE
                if (response.result.isNotEmpty()) {
                    activity.binding.rvInterests.visibility = View.VISIBLE
                    activity.binding.emptyLayout.emptyRoot.visibility = View.GONE
                    activity.interests.clear()
                    activity.interests.addAll(response.result)
                    // Nested match over groups × interests. On any match, selectedCount is set to
                    // the number of saved groups, not to the number of matches.
                    for (i in activity.interestGroupLists.indices) {
                        for (j in activity.interests.indices) {
                            if (activity.interestGroupLists[i].name == activity.interests[j].target_tier) {
                                activity.selectedCount = activity.interestGroupLists.size
                                activity.interests[j].is_checked = true
                                // The adapter is notified before it is replaced below; on the
                                // first load it can be null, and the ?. call then does nothing.
                                activity.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    activity.binding.rvInterests.layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    // A new adapter is built on each emission over the same interests list, which
                    // was cleared and refilled above.
                    activity.adapter = InterestsAdapter(activity, activity.interests, activity)
                    activity.binding.rvInterests.adapter = activity.adapter
                } else {
                    activity.binding.rvInterests.visibility = View.GONE
                    activity.binding.emptyLayout.emptyRoot.visibility = View.VISIBLE
                    activity.binding.emptyLayout.tvTitle.text = ""
                    activity.binding.emptyLayout.tvMessage.text = ""
                }
            }
            9 -> {
                val activity = target as ChooseGiftDesignActivity
                // Cast to a nullable type, so a null emission or a null result goes to the else
                // branch and hides the design list instead of throwing.
                val response = value as GiftDesignResponse?
                val result = response?.result
                if (result != null && result.isNotEmpty()) {
                    activity.designList.clear()
                    activity.designList.addAll(result)
                    activity.adapter?.notifyDataSetChanged()
                    activity.mBinding.rvDesigns.visibility = View.VISIBLE
                    activity.mBinding.designHeader.visibility = View.VISIBLE
                } else {
                    activity.mBinding.rvDesigns.visibility = View.GONE
                    activity.mBinding.designHeader.visibility = View.GONE
                }
                // The shimmer is stopped and the refresh finished in both branches, so the loading
                // state always ends.
                activity.mBinding.shimmerLayout.visibility = View.GONE
                activity.mBinding.contentLayout.visibility = View.VISIBLE
                activity.mBinding.bottomLayout.visibility = View.VISIBLE
                activity.mBinding.shimmerLayout.stopShimmer()
                activity.mBinding.refreshLayout.finishRefresh()
            }
            10 -> {
                val activity = target as SendReceiveVouchersActivity
                val response = value as ReviewEventResponse
                // When the backend asks for a review, the dialog is shown and the screen stays
                // open. Otherwise the activity finishes with RESULT_OK, and the activities tab
                // opens if a home instance exists.
                if (response.result.displayReviewPopup) {
                    showReviewDialog(activity, activity, activity.reviewEventViewModel)
                } else {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    HomeMainActivity.instance?.let { HomeMainActivity.openTab(it, "tab_activities") }
                }
            }
            11 -> {
                val activity = target as LoginActivity
                val response = value as LoginResponse
                // On success, three encrypted values are written: the bearer header built from the
                // access token, the member id, and the guest flag "0". Each uses its own editor
                // and apply, so the writes happen asynchronously, in that order.
                if (response.success) {
                    val tokenPrefs = activity.sharedPreferences
                    if (tokenPrefs != null) {
                        val editor = tokenPrefs.delegate.edit()
                        val authorization = "Bearer " + response.result.accessToken
                        editor.putString("Authorization", tokenPrefs.encrypt(authorization))
                        editor.apply()
                    }

                    val memberPrefs = activity.sharedPreferences
                    if (memberPrefs != null) {
                        val editor = memberPrefs.delegate.edit()
                        val memberId = response.result.memberId
                        // A null memberId stores null under the key instead of an encrypted value.
                        editor.putString("ascentis-id", if (memberId != null) memberPrefs.encrypt(memberId) else null)
                        editor.apply()
                    }

                    val guestPrefs = activity.sharedPreferences
                    if (guestPrefs != null) {
                        val editor = guestPrefs.delegate.edit()
                        editor.putString("is_guest", guestPrefs.encrypt("0"))
                        editor.apply()
                    }

                    val loginViewModel = activity.viewModel
                    // The header token, then card and profile, are fetched only after a successful login.
                    loginViewModel.repository.cmsLogin2(true, activity, loginViewModel.cmsLoginResponse)
                }
            }
            // The refresh, shimmer and content states are reset before the result is checked, so
            // loading ends for both empty and non-empty lists.
            12 -> {
                val activity = target as MallListActivity
                val response = value as MallListResponse
                activity.binding.refreshLayout.finishRefresh()
                activity.binding.shimmerLayout.visibility = View.GONE
                activity.binding.shimmerLayout.stopShimmer()
                activity.binding.contentLayout.visibility = View.VISIBLE
                if (response.result.isNotEmpty()) {
                    activity.binding.rvMalls.visibility = View.VISIBLE
                    activity.binding.llNoData.visibility = View.GONE
                    activity.malls?.clear()
                    activity.malls?.addAll(response.result)
                    // Two-column grid; a new adapter is set on every emission.
                    activity.binding.rvMalls.layoutManager = GridLayoutManager(activity, 2)
                    // The !! throws if malls is null, so this branch depends on the activity
                    // having created the list.
                    val adapter = activity.malls?.let {
                        MallListAdapter(activity, it, activity)
                    }!!
                    activity.binding.rvMalls.adapter = adapter
                } else {
                    activity.binding.rvMalls.visibility = View.GONE
                    activity.binding.llNoData.visibility = View.VISIBLE
                    activity.binding.tvNoResult.text = activity.cmsText.no_result_found
                    activity.binding.tvEmptyMessage.text = activity.cmsTextTwo.empty_mall_list_message
                }
                // The mall list is cached even when it is empty. Unlike the other cache writes in
                // this class, the !! here throws when the preferences object is null.
                val mallPrefs = activity.sharedPreferences!!
                val editor = mallPrefs.delegate.edit()
                val mallList = Gson().toJson(response.result)
                editor.putString("mallList", if (mallList != null) mallPrefs.encrypt(mallList) else null)
                editor.apply()
            }
            // The payment screen only shows the review dialog; nothing else happens when no popup
            // is requested.
            15 -> {
                val activity = target as PaymentLandingActivity
                val response = value as ReviewEventResponse
                if (response.result.displayReviewPopup) {
                    showReviewDialog(activity, activity, activity.reviewEventViewModel)
                }
            }
            // Without a review popup, the screen closes and the home screen switches to the wallet
            // tab if its instance exists.
            16 -> {
                val activity = target as RedeemCodeActivity
                val response = value as ReviewEventResponse
                if (response.result.displayReviewPopup) {
                    showReviewDialog(activity, activity, activity.reviewEventViewModel)
                } else {
                    activity.finish()
                    HomeMainActivity.instance?.let { HomeMainActivity.openTab(it, "tab_wallet") }
                }
            }
            // The refer screen reacts only when a review popup is requested.
            17 -> {
                val activity = target as ReferAndEarnActivity
                val response = value as ReviewEventResponse
                if (response.result.displayReviewPopup) {
                    showReviewDialog(activity, activity, activity.reviewEventViewModel)
                }
            }
            // Logout is only requested after the device-info update succeeds; a failure just shows
            // a toast with the fixed text.
            18 -> {
                val activity = target as SettingsActivity
                val response = value as UpdateDeviceInfoResponse
                if (response.success) {
                    val logoutViewModel = activity.viewModel
                    logoutViewModel.repository.logout2(activity, logoutViewModel.logoutResponse)
                } else {
                    Toast.makeText(activity, "observeUpdateDeviceInfoResponse", Toast.LENGTH_LONG)
                        .show()
                }
            }
            // After OTP validation, builds the signup request from the static
            // SignupStepOneActivity.userLoginDetails. A flagId of 2 selects the external-auth
            // payload and request; any other value selects the plain signup. Both payloads copy
            // the same profile, consent and campaign fields; only the external-auth one also
            // carries externalAuth.
            19 -> {
                val activity = target as SignupStepFourActivity
                val response = value as ValidateOTPResponse
                if (response.result.memberships != null) {
                    response.result.memberships.size
                }

                val signupStepFourViewModel = activity.viewModel
                val repository = signupStepFourViewModel.responseHandler
                val signupResponse = signupStepFourViewModel.baseResponse
                val details = SignupStepOneActivity.userLoginDetails
                val client: NetworkClient
                val call: Call<*>?
                if (details.flagId == 2) {
                    val auth = UserLoginDetailsExternalAuth()
                    auth.name = details.name
                    auth.email = details.email
                    // The literal "+65 " prefix is stripped, and the resulting number is used both
                    // as mobileNo and as userName.
                    auth.mobileNo = details.mobileNo?.replace("+65 ", "")
                    auth.userName = details.mobileNo?.replace("+65 ", "")
                    auth.password = details.password
                    auth.surname = details.surname
                    auth.dob = details.dob
                    // Gender is compared ignoring case: Male becomes "M", Female "F", and the CMS
                    // do-not-disclose text "D". Anything else, including a null gender, is sent
                    // blank.
                    if (details.gender.equals("Male", true)) {
                        auth.gender = "M"
                    } else if (details.gender.equals("Female", true)) {
                        auth.gender = "F"
                    } else if (details.gender.equals(getCmsText().do_not_wish_to_disclose, true)) {
                        auth.gender = "D"
                    } else {
                        auth.gender = ""
                    }
                    auth.promotionCode = details.promotionCode
                    auth.referralCode = details.referralCode
                    auth.signupLocationCode = details.signupLocationCode
                    auth.campaignCode = details.campaignCode
                    auth.smsSubscription = details.smsSubscription
                    auth.mailingSubscriptions = details.mailingSubscriptions
                    auth.campaignType = details.campaignType
                    auth.flagId = details.flagId
                    auth.fbId = details.fbId
                    auth.mobile_country_prefix = details.mobile_country_prefix
                    auth.accessToken = details.accessToken
                    auth.externalAuth = details.externalAuth
                    // A new NetworkClient is created for each signup call.
                    client = NetworkClient(activity, true)
                    call = client.initRetrofitClient().performSignupWithExternalAuth(auth)
                } else {
                    val data = UserLoginData()
                    data.name = details.name
                    data.email = details.email
                    data.mobileNo = details.mobileNo?.replace("+65 ", "")
                    data.userName = details.mobileNo?.replace("+65 ", "")
                    data.password = details.password
                    data.surname = details.surname
                    data.dob = details.dob
                    // Same gender mapping as the external-auth payload above, so the two paths
                    // send identical codes.
                    if (details.gender.equals("Male", true)) {
                        data.gender = "M"
                    } else if (details.gender.equals("Female", true)) {
                        data.gender = "F"
                    } else if (details.gender.equals(getCmsText().do_not_wish_to_disclose, true)) {
                        data.gender = "D"
                    } else {
                        data.gender = ""
                    }
                    data.promotionCode = details.promotionCode
                    data.referralCode = details.referralCode
                    data.signupLocationCode = details.signupLocationCode
                    data.campaignCode = details.campaignCode
                    data.smsSubscription = details.smsSubscription
                    data.mailingSubscriptions = details.mailingSubscriptions
                    data.campaignType = details.campaignType
                    data.flagId = details.flagId
                    data.fbId = details.fbId
                    data.mobile_country_prefix = details.mobile_country_prefix
                    data.accessToken = details.accessToken
                    client = NetworkClient(activity, true)
                    call = client.initRetrofitClient().performSignup(data)
                }
                // The !! requires one of the branches to have produced a call. secondaryResult is
                // assigned only after performCall returns.
                client.performCall(call!!, -2, repository)
                repository.secondaryResult = signupResponse
            }
            // A valid email opens step two with request code 1005 and a slide-in transition.
            // Otherwise the email-exists message is shown as the field error, and the button comes
            // back.
            20 -> {
                val activity = target as SignupStepOneActivity
                val response = value as ValidateEmailResponse
                if (response.success) {
                    val intent = Intent(activity, SignupStepTwoActivity::class.java)
                    activity.startActivityForResult(intent, 1005)
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    try {
                        val errorString = SpannableString(activity.cmsTextTwo.email_exists)

                        activity.binding.emailInput.showError(errorString)
                        // LinkMovementMethod makes links in the error text tappable, and a
                        // highlight colour of 0 removes the coloured flash on tap.
                        activity.binding.emailInput.errorTextView?.movementMethod = LinkMovementMethod.getInstance()
                        activity.binding.emailInput.errorTextView?.highlightColor = 0
                    } catch (e: Exception) {
                    }
                    // The loader is only hidden on the failure path, because success leaves this
                    // screen.
                    activity.binding.loader.visibility = View.GONE
                    activity.binding.btnNext.visibility = View.VISIBLE
                }
            }
            // A successful profile stores the names in encrypted preferences and in UserSession,
            // and keeps subscriptions and interest groups on the activity. Only then is the
            // app-data fetch started, so an unsuccessful profile stops the splash sequence at this
            // point.
            21 -> {
                val activity = target as SplashActivity
                val response = value as MyProfileResponse
                if (response.success) {
                    val sPEditor = activity.sharedPreferences?.SecureEditor()
                    sPEditor?.putString("firstName", response.result.name)
                    sPEditor?.apply()
                    sPEditor?.putString("surname", response.result.surname)
                    sPEditor?.apply()
                    sPEditor?.apply()

                    activity.smsSubscription = response.result.smsSubscription
                    activity.mailingLists = response.result.mailingLists
                    activity.interestGroups = response.result.interestGroupLists

                    UserSession.firstName = response.result.name
                    UserSession.surname = response.result.surname
                    UserSession.email = response.result.email
                    UserSession.mobileNo = response.result.mobileNo

                    val splashViewModel = activity.viewModel
                    splashViewModel.repository.fetchAppData(false, activity, splashViewModel.appDataResponse)
                }
            }
            22 -> {
                val activity = target as UpdateDOBActivity
                val response = value as MyProfileResponse
                // Only a successful update opens the confirmation popup; its button action is
                // handed to ProfileActionHandler together with the response.
                if (response.success) {
                    DialogHelper.showErrorPopup(
                        activity, activity.cmsText.update_success, 0,
                        activity.cmsText.update_email_success_message,
                        2131165548, activity.cmsText.close, ProfileActionHandler(activity, 2, response)
                    )
                }
            }
            23 -> {
                val activity = target as ImageViewActivity
                val response = value as ReviewEventResponse
                // Without a review popup, the screen goes straight back to home.
                if (response.result.displayReviewPopup) {
                    showReviewDialog(activity, activity, activity.reviewEventViewModel) // Show alert dialog.
                } else {
                    activity.navigateToHome()
                }
            }
            // Page 0 replaces the list with this response's vouchers, and later pages append to
            // it. Both paths then drop repeated voucherNo values, keeping the first occurrence.
            24 -> {
                val activity = target as UseVouchersActivity
                val response = value as VouchersResponse
                activity.hideShimmerLoading()
                activity.binding.refreshLayout.finishRefresh()
                activity.totalCount = response.result.totalActiveVoucherCount
                if (activity.pageIndex == 0) {
                    activity.pendingVouchers.clear()
                    // After the old list is cleared, pendingVouchers points to the response's own
                    // list, so later pages append into that list.
                    activity.pendingVouchers = response.result.activeVoucherLists
                    val seenVoucherNos = HashSet<Any?>()
                    // HashSet.add returns false for a voucherNo already seen, so retainAll keeps
                    // only the first voucher with each number. Example: numbers A, B, A leave A,
                    // B.
                    activity.pendingVouchers.retainAll { seenVoucherNos.add(it.voucherNo) }
                } else {
                    activity.pendingVouchers.addAll(response.result.activeVoucherLists)
                    val seenVoucherNos = HashSet<Any?>()
                    activity.pendingVouchers.retainAll { seenVoucherNos.add(it.voucherNo) }
                }
                activity.totalActiveCount = response.result.totalActiveVoucherCount
                // An empty result hides the list, content and action areas and shows the empty
                // layout.
                if (activity.pendingVouchers.size == 0) {
                    activity.binding.voucherContent.visibility = View.GONE
                    activity.binding.emptyLayout.visibility = View.VISIBLE
                    activity.binding.voucherListLayout.visibility = View.GONE
                    activity.binding.actionLayout.visibility = View.GONE
                } else {
                    activity.binding.emptyLayout.visibility = View.GONE
                    activity.binding.voucherListLayout.visibility = View.VISIBLE
                    activity.binding.actionLayout.visibility = View.VISIBLE
                }
                // Collects each voucher's type code in list order; these codes drive both the
                // image load and the CRM data request below.
                var i = 0
                while (i < activity.pendingVouchers.size) {
                    activity.voucherTypeCodes.add(activity.pendingVouchers[i].voucherTypeCode)
                    i++
                }
                activity.viewModel.loadVoucherImages(activity, activity.voucherTypeCodes)
                val voucherProductViewList = activity.viewModel
                voucherProductViewList.repository.fetchCrmVoucherData(
                    activity,
                    activity.voucherTypeCodes,
                    voucherProductViewList.voucherProductsResponse
                )
            }
            25 -> {
                val activity = target as VehicleRegistrationActivity
                val response = value as GetIUResponse
                // Only a successful registration shows the popup; its button action goes to
                // ActionClickListener with the response.
                if (response.success) {
                    DialogHelper.showErrorPopup(
                        activity,
                        activity.cmsText.vehicle_registration_successful, 0,
                        activity.cmsText.update_email_success_message,
                        2131165548, activity.cmsText.close, ActionClickListener(response, 3, activity)
                    )
                }
            }
            // For each CRM item whose code matches an active voucher's type code, sets that
            // voucher's overlay text. A limit of 0 or below counts as unset. With only a
            // per-period limit, the overlay reads "finished for the" plus the period once it is
            // used up. With only a lifetime limit, it reads no-longer-available once that is used
            // up. With both, lifetime exhaustion takes precedence. With neither, the overlay stays
            // blank. Example: period limit 2 with 2 used, lifetime limit 10 with 5 used gives
            // finished-for-the plus the period.
            26 -> {
                val activity = target as VouchersListActivity
                val response = value as GetCRMVoucherDataResponse
                try {
                    // Items are appended, not replaced, so each emission adds to the existing
                    // list.
                    activity.items.addAll(response.result.items)
                    if (activity.items.size > 0) {
                        for (i in activity.items.indices) {
                            for (j in activity.activeVouchers.indices) {
                                if (activity.activeVouchers[j].voucherTypeCode == activity.items[i].code) {
                                    // When several items match, selectedItem ends up holding the
                                    // last one.
                                    activity.selectedItem = activity.items[i]

                                    val redemptionLimit = activity.selectedItem!!.redemptionLimit
                                    val lifeTimeRedemptionLimit =
                                        activity.selectedItem!!.lifeTimeRedemptionLimit
                                    val currentRedeemedCount = activity.selectedItem!!.currentRedeemedCount
                                    val lifetimeRedeemedCount = activity.selectedItem!!.lifetimeRedeemedCount
                                    val redemptionPeriod = activity.selectedItem!!.redemptionLimitPeriodType

                                    var overlayText = ""

                                    if (redemptionLimit > 0 && lifeTimeRedemptionLimit <= 0) {
                                        overlayText =
                                            if (redemptionLimit - currentRedeemedCount > 0)
                                                ""
                                            else
                                                activity.cmsText.finished_for_the + " " + redemptionPeriod
                                    } else if (redemptionLimit <= 0 && lifeTimeRedemptionLimit > 0) {
                                        overlayText =
                                            if (lifeTimeRedemptionLimit - lifetimeRedeemedCount > 0) {
                                                ""
                                            } else {
                                                activity.cmsTextTwo.no_longer_available
                                            }
                                    } else if (redemptionLimit > 0 && lifeTimeRedemptionLimit > 0) {
                                        overlayText =
                                            if (lifeTimeRedemptionLimit - lifetimeRedeemedCount > 0) {
                                                if (redemptionLimit - currentRedeemedCount > 0) {
                                                    ""
                                                } else {
                                                    activity.cmsText.finished_for_the + " " + redemptionPeriod
                                                }
                                            } else {
                                                activity.cmsTextTwo.no_longer_available
                                            }
                                    }

                                    activity.activeVouchers[j].overlayText = overlayText
                                    activity.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            else -> onCarparkEnquiryResponse(value)
        }
    }

    /**
     * Copies the name at the chosen index into the topic field; the index must be inside
     * enquiryTypeNames.
     */
    override fun onItemSelected(selectedPosition: Int) {
        val activity = target as ContactUsActivity
        activity.binding.topicInput.setText(activity.enquiryTypeNames[selectedPosition])
    }

    /**
     * Runs when the deferred native component becomes available: logs the event, then passes
     * provider.get() to proxy.b's set call.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy

        Logger.b.b("Crashlytics native component now available.", null)
        proxy.b.set(provider.get())
    }

    /**
     * Turns content committed by the keyboard into a ContentInfoCompat and offers it to the view's
     * receive-content handling. Returns true only when performReceiveContent reports nothing left
     * over, that is, when it returns null.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var opts = opts
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and above, when the read-URI permission flag is set, permission is requested
        // before the URI is used; if the request fails, the content is rejected.
        if (sdkInt >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // return false if failed
                return false
            }

            // The wrapped platform object goes into a copy of opts, so the caller's Bundle is
            // never changed.
            val contentInfo = inputContentInfo.unwrap() as Parcelable?

            if (opts == null) {
                opts = Bundle()
            } else {
                opts = Bundle(opts)
            }

            opts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo
            )
        }

        // The clip holds one item, the content URI, with the description taken from the input
        // content.
        val clip = ClipData(
            inputContentInfo.description,
            ClipData.Item(inputContentInfo.contentUri)
        )

        val builder =
            ContentInfoCompat.Builder(
                clip,
                ContentInfoCompat.SOURCE_INPUT_METHOD
            )
        // The link URI and the possibly extended extras travel with the content to the view.
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(opts)
        val payload = builder.build()
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    /**
     * Critical-section body that returns the client metrics loaded from the target store.
     */
    override fun execute(): Any? {
        return (target as ClientHealthMetricsStore).loadClientMetrics()
    }

    /**
     * The proxy's monitor is held, so the check and the registration happen as one step. When
     * proxy.c is a DisabledBreadcrumbSource, the handler is also added to proxy.d before being
     * registered with proxy.c.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        val proxy = target as AnalyticsDeferredProxy

        synchronized(proxy) {
            if (proxy.c is DisabledBreadcrumbSource) {
                proxy.d.add(handler)
            }
            proxy.c.registerBreadcrumbHandler(handler)
        }
    }

    /**
     * Passes the task's outcome on to the TaskCompletionSource: its result on success, its
     * exception on failure. The trySet calls leave an already completed source unchanged. A failed
     * task without an exception, such as a cancelled one, leaves the source pending.
     */
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>

        if (task.isSuccessful()) {
            source.trySetResult(task.getResult())
        } else if (task.getException() != null) {
            // Task failed, pass along the Exception
            source.trySetException(task.getException()!!)
        }
        return null
    }
}
