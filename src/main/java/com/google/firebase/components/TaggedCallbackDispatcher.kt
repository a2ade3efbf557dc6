/*
 * Routes many unrelated callbacks through one class. Each instance holds an integer tag and a
 * target object. Most interface methods switch on the tag, cast the target to the screen or
 * service that tag expects, and run that screen's logic. Instances act as Firebase component
 * factories, task continuations, a session-event transformer, pull-to-refresh listeners, LiveData
 * observers and activity-result callbacks. Tag and target are fixed at construction, so each tag
 * must be paired with a target of the matching type; a mismatch shows up as a ClassCastException
 * only when the callback fires.
 */
package com.google.firebase.components

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.canvas.CanvasCompat
import android.widget.FrameLayout
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.bribemex.R
import com.bribemex.data.model.BaseResponse
import com.bribemex.data.model.CmsLoginResponse
import com.bribemex.data.model.CommonBaseResponse
import com.bribemex.data.model.CreateOrderRespomse
import com.bribemex.data.model.FavouriteResponse
import com.bribemex.data.model.LoginResponse
import com.bribemex.data.model.ReceiptDataResponse
import com.bribemex.data.model.UploadRecieptResponse
import com.bribemex.data.model.VoucherImagesResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.SubmitRecieptRequest
import com.bribemex.ui.account.AccountViewModel
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity
import com.bribemex.ui.changePassword.ChangePasswordActivity
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.bribemex.ui.contactUs.ContactUsActivity
import com.bribemex.ui.continueAsGuest.ContinueAsGuestActivity
import com.bribemex.ui.deleteMyAccount.DeleteAccountActivity
import com.bribemex.ui.giftVouchers.ChooseGiftDesignActivity
import com.bribemex.ui.linkAccounts.LinkAccountsActivity
import com.bribemex.ui.login.LoginActivity
import com.bribemex.ui.login.LoginViewModel
import com.bribemex.ui.malls.MallListActivity
import com.bribemex.ui.myFavourites.MyFavouritesActivity
import com.bribemex.ui.myProfile.MyProfileActivity
import com.bribemex.ui.purchase.PaymentLandingActivity
import com.bribemex.ui.redeemCode.RedeemCodeActivity
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity
import com.bribemex.ui.tutorial.TutorialActivity
import com.bribemex.ui.uploadReciept.ImageViewActivity
import com.bribemex.ui.uploadReciept.UploadRecieptActivity
import com.bribemex.ui.useVouchers.UseVouchersActivity
import com.bribemex.ui.vouchers.VoucherDetailActivity
import com.bribemex.ui.vouchers.VouchersListActivity
import com.bribemex.utils.formatDateTime
import com.bribemex.utils.formatAmount
import com.bribemex.utils.isNullOrEmptyText
import com.bribemex.utils.secureSharedPreferences

import app.account.AccountFragment
import app.account.ActivityClickListener
import app.ui.listeners.ClickDispatcher
import app.account.ViewClickListener as TaggedClickDispatcher
import app.catalogue.DialogClickListener as GuestLoginClickListener
import app.customtabs.ClickListener as TaggedClickHandler
import app.ui.listeners.ClickDispatcher as ActionClickListener
import app.refresh.RefreshListener
import strings.StringBuilderUtils
import voucher.types.TrackingAction
import app.tutorial.TutorialPagerAdapter
import app.login.AppLog
import app.login.AppLogger
import app.login.DialogHelper
import app.login.SecureSharedPreferences

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.json.JSONException

/**
 * Single callback object shared by many screens; [tag] selects which callback body runs
 * and [target] is the object the callback acts on.
 */
@Suppress("UNCHECKED_CAST")
class TaggedCallbackDispatcher(
    @JvmField val tag: Int,
    @JvmField val target: Any?
) : ComponentFactory<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, RefreshListener, Observer<Any?>,
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    /**
     * Transformer body, used whatever the tag is: the input must be a SessionEvent or the cast
     * throws. It is encoded to text with the shared session encoder, logged under the
     * EventGDTLogger tag, and returned as UTF-8 bytes.
     */
    override fun apply(input: Any?): Any? {
        val event = input as SessionEvent
        val string = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $string")
        return string.toByteArray(Charsets.UTF_8)
    }

    /**
     * Tags 12, 16, 17 and 20 each pick a screen. Any other tag falls through to
     * VoucherDetailActivity, so an unlisted tag paired with a different target fails at the cast.
     */
    override fun onActivityResult(obj: androidx.activity.result.ActivityResult) {
        when (tag) {
            12 -> {
                target as ChooseGiftDesignActivity
                obj as androidx.activity.result.ActivityResult
                // resultCode -1 is Activity.RESULT_OK. Only then is OK passed on to this
                // activity's own caller and the screen finished; a cancelled child leaves it open.
                if (obj.resultCode == -1) {
                    target.setResult(-1)
                    target.finish()
                }
            }
            16 -> {
                target as MyFavouritesActivity
                obj as androidx.activity.result.ActivityResult
                if (obj.resultCode == -1) {
                    // Reads the filter screen's chosen names and ids. The id lists fall back to
                    // empty lists and the sort id to an empty string, so the fetch below never
                    // receives null for them.
                    val typeNames = obj.data?.getStringArrayListExtra("catalogueFilterByTypeName")
                    target.filterIds = obj.data?.getStringArrayListExtra("catalogueFilterByTypeID") ?: ArrayList()
                    val mallNames = obj.data?.getStringArrayListExtra("catalogueFilterByMallName")
                    // Mall ids arrive as integers and are stored as strings; for example [3, 7]
                    // becomes ["3", "7"].
                    target.sortValues = obj.data?.getIntegerArrayListExtra("catalogueFilterByMallID")?.mapTo(ArrayList()) { it.toString() } ?: ArrayList()
                    target.categoryId = obj.data?.getStringExtra("catalogueFilterBySortID") ?: ""
                    val sortName = obj.data?.getStringExtra("catalogueFilterBySortName")
                    // The filter label is recomputed only when at least one name list came back;
                    // otherwise the previous label stays.
                    if (typeNames != null || mallNames != null) {
                        // If both lists are empty, the label is the no-filters text. One type and
                        // no malls shows that type's name, and one mall and no types shows that
                        // mall's name. Anything else shows the total count, e.g. 2 types and 1
                        // mall gives "3 " plus the filters text. A null list never matches a size
                        // test, so one mall with a null type list lands in the count branch as 1.
                        target.filterLabel = if (typeNames?.size == 0 && mallNames?.size == 0) {
                            target.cmsTextTwo.no_filters
                        } else if (typeNames?.size == 1 && mallNames?.size == 0) {
                            typeNames[0]
                        } else if (mallNames?.size == 1 && typeNames?.size == 0) {
                            mallNames[0]
                        } else {
                            val filterCount = (typeNames?.size ?: 0) + (mallNames?.size ?: 0)
                            filterCount.toString() + " " + target.cmsText.filters
                        }
                    }
                    // The sort label changes only when a sort name was returned.
                    if (sortName != null) {
                        target.sortLabel = sortName
                    }
                    // Both selected-name lists are replaced wholesale with this result's names; a
                    // missing list leaves them empty.
                    target.selectedTypeNames.clear()
                    if (typeNames != null) {
                        target.selectedTypeNames.addAll(typeNames)
                    }
                    target.selectedMallNames.clear()
                    if (mallNames != null) {
                        target.selectedMallNames.addAll(mallNames)
                    }
                    // Old items are dropped and the page reset to 0 before the fetch, so the new
                    // query starts from the first page with an empty list.
                    target.favouriteItems.clear()
                    target.refreshAdapter()
                    target.page = 0
                    // The title joins sort and filter labels with a middle dot, e.g. "Newest · 3
                    // Filters".
                    target.binding.titleText.text = target.sortLabel + " \u00b7 " + target.filterLabel
                    val sortId = target.categoryId
                    target.getViewModel().fetchFavourites(
                        target,
                        target.page,
                        sortId,
                        target.filterIds,
                        target.sortValues
                    )
                }
            }
            // Refetches the profile whatever the result code was.
            17 -> {
                target as MyProfileActivity
                target.fetchProfile()
            }
            // Sends the refer-friend review event regardless of the result code.
            20 -> {
                target as ReferAndEarnActivity
                target.reviewEventViewModel.sendReviewEvent(
                    target,
                    TrackingAction.REFER_FRIEND.action, true
                )
            }
            else -> {
                target as VoucherDetailActivity
                obj as androidx.activity.result.ActivityResult
                if (obj.resultCode == -1) {
                    target.setResult(-1)
                    target.finish()
                }
            }
        }
    }

    /**
     * Component factory. Tag 0 returns the stored target as the component instance unchanged. Any
     * other tag needs the target to be a Qualified and passes it, with the container, to the
     * registrar call.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (tag) {
            0 -> target
            else -> FirebasePerfRegistrar.b(target as Qualified<*>, container)
        }
    }

    /**
     * Draws the target onto the given canvas. There is no tag check, so the target must be a
     * FrameLayout.
     */
    fun run(canvas: Canvas) {
        (target as FrameLayout).draw(canvas)
    }

    /**
     * Tag 2 forwards a task's outcome into a TaskCompletionSource. Any other tag treats the target
     * as FirebaseRemoteConfig and reacts to an activation task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (tag) {
            2 -> {
                target as TaskCompletionSource<Any?>
                // Success copies the result and failure copies the exception. A failed task that
                // has no exception leaves the completion source uncompleted.
                if (task.isSuccessful()) {
                    target.setResult(task.getResult())
                } else if (task.getException() != null) {
                    target.setException(task.getException()!!)
                }
                // The continuation's own result is null; the outcome travels only through the
                // completion source.
                null
            }
            else -> {
                target as FirebaseRemoteConfig
                // When the task failed, nothing is cleared and false is returned.
                if (task.isSuccessful()) {
                    // Clears the cached activated configs in memory and on disk
                    val cache = target.c
                    // Each mutation is done while holding the lock of the object being changed, so
                    // it is serialized with other code that locks the same object.
                    synchronized(cache) {
                        cache.c = Tasks.forResult(null)
                    }
                    val storage = cache.b
                    synchronized(storage) {
                        storage.a.deleteFile(storage.b)
                    }
                    // A null result leaves no container to read experiments from. That case is
                    // only logged, and the method still returns true because the task itself
                    // succeeded.
                    if (task.getResult() != null) {
                        val experiments = (task.getResult() as ConfigContainer).d
                        // When this member is null, the experiment update is skipped entirely.
                        if (target.a != null) {
                            // JSON parse failures and ABT update failures are logged at different
                            // levels and swallowed, so neither changes the true result.
                            try {
                                val list = FirebaseRemoteConfig.h(experiments)
                                target.a.c(list)
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.", e
                                )
                            } catch (e: AbtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Success continuation that ignores its input. It always yields an already-completed task
     * holding the target, which must be a FetchResponse.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Tag 6 reloads the account fragment, tag 15 the mall list, and any other tag the vouchers
     * screen.
     */
    override fun onRefresh(layout: SmartRefreshLayout) {
        when (tag) {
            6 -> {
                target as AccountFragment
                (target.getViewModel() as AccountViewModel).fetchAccountShortCut(target.requireContext())
                // The card is fetched only when the stored guest flag equals "0", the value
                // written on a successful login. A null prefs object makes the comparison false,
                // so the card fetch is skipped.
                if (target.securePrefs?.getString("is_guest", "").equals("0", ignoreCase = false)) {
                    (target.getViewModel() as AccountViewModel).fetchCard(target.requireContext())
                }
            }
            15 -> {
                target as MallListActivity
                // Reruns the mall query with the screen's current search text and selected
                // filters.
                target.getViewModel().fetchMallList(target, target.searchText, target.selectedFilters)
            }
            else -> {
                target as UseVouchersActivity
                // Only the checked tab is reset and reloaded; if neither radio button is checked,
                // nothing happens.
                if (target.binding.rbFirstTab.isChecked) {
                    // Clears the selection both in the selected set and on each displayed voucher,
                    // so the list and the selection bar agree. It then shows the no-selection
                    // layout with a count of 0.
                    target.selectedVouchers.clear()
                    val size = target.displayedVouchers.size
                    for (i in 0 until size) {
                        target.displayedVouchers[i].isSelected = false
                    }
                    target.binding.layoutSelectionActions.visibility = View.GONE
                    target.binding.layoutNoSelection.visibility = View.VISIBLE
                    target.binding.txtSelectedCount.text =
                        StringBuilder("0 ").append(target.cmsTextTwo.selected).toString()
                    // The request index and list are reset before loading, so the first tab
                    // restarts from 0 instead of adding to stale rows.
                    target.requestId = 0
                    target.displayedVouchers.clear()
                    target.getViewModel().loadCashVouchers(target.requestId, target, false)
                } else if (target.binding.rbSecondTab.isChecked) {
                    target.selectedVouchers.clear()
                    val size = target.pendingVouchers.size
                    for (i in 0 until size) {
                        target.pendingVouchers[i].isSelected = false
                    }
                    target.binding.layoutSelectionActions.visibility = View.GONE
                    target.binding.layoutNoSelection.visibility = View.VISIBLE
                    target.binding.txtSelectedCount.text =
                        StringBuilder("0 ").append(target.cmsTextTwo.selected).toString()
                    // The second tab pages by pageIndex. Before reloading from page 0 it also
                    // empties availableVouchers as well as the pending list.
                    target.pageIndex = 0
                    target.pendingVouchers.clear()
                    target.availableVouchers.clear()
                    target.getViewModel().loadDealsAndRewards(target.pageIndex, target)
                }
            }
        }
    }

    /**
     * LiveData observer. Each tag casts the emitted value to the response type its screen expects.
     * Any tag not listed is handled as the voucher list's image response.
     */
    override fun onChanged(obj: Any?) {
        when (tag) {
            7 -> {
                target as CatalogueDetailsActivity
                obj as FavouriteResponse
                // An is_favourite of 1 marks the item as a favourite. Any other value clears the
                // flag and shows the outline icon.
                if (obj.result.is_favourite == 1) {
                    target.isFavourites = true
                    target.mBinding.ivFavourite.setImageResource(R.drawable.like_fill_ic)
                } else {
                    target.isFavourites = false
                    target.mBinding.ivFavourite.setImageResource(R.drawable.like_ic)
                }
            }
            8 -> {
                target as ChangePasswordActivity
                obj as CommonBaseResponse
                // Only a successful response shows a popup; a failed one produces no UI here.
                if (obj.success) {
                    DialogHelper.showErrorPopup(
                        target,
                        target.cmsText.success,
                        0,
                        target.cmsText.your_information_has_been_updated,
                        R.drawable.ic_confetti,
                        target.cmsText.close,
                        ActivityClickListener(2, target)
                    )
                }
            }
            9 -> {
                target as ContactUsActivity
                obj as CommonBaseResponse
                // Both outcomes show a popup. Failure also tracks the fail screen and offers the
                // contact-us URL through a web popup.
                if (obj.success) {
                    DialogHelper.showErrorPopup(
                        target,
                        target.cmsText.enquiry_success,
                        0,
                        target.cmsText.your_enquiry_has_been_updated,
                        R.drawable.ic_confetti,
                        target.cmsText.close,
                        TaggedClickDispatcher(4, target)
                    )
                } else {
                    target.getViewModel().trackScreen("Screen_Fail")
                    DialogHelper.showWebPopup(
                        target,
                        target.cmsText.failure_title,
                        0,
                        target.cmsText.failure_message,
                        target.cmsText.close,
                        target.appSettings.contact_us_url,
                        ActionClickListener(4, target)
                    )
                }
            }
            10 -> {
                target as ContinueAsGuestActivity
                obj as CmsLoginResponse
                // Shows the success popup whatever the response holds; the response is handed to
                // the close listener together with the activity.
                DialogHelper.showErrorPopup(
                    target,
                    target.loginLabels.login_success_title,
                    0,
                    target.loginLabels.login_success_desc,
                    R.drawable.ic_confetti,
                    target.commonLabels.close,
                    GuestLoginClickListener(target, 1, obj)
                )
            }
            11 -> {
                target as DeleteAccountActivity
                obj as BaseResponse
                // There is no success check, so any delete response shows the success popup.
                DialogHelper.showErrorPopup(
                    target,
                    target.cmsText.delete_account_success_title,
                    0,
                    target.cmsText.delete_account_success_message,
                    R.drawable.ic_confetti,
                    target.cmsText.close,
                    TaggedClickDispatcher(5, target)
                )
            }
            13 -> {
                target as LinkAccountsActivity
                obj as CommonBaseResponse
                try {
                    // Hides the loader first. Any exception after this point is swallowed, so a
                    // missing field means no popup is shown.
                    target.hideLoading()
                    val title: String?
                    val description: String?
                    val close: String?
                    val listener: View.OnClickListener
                    val type: Int
                    val icon: Int
                    // Success uses type 0 with the confetti icon and the reconnect message.
                    // Failure uses type 1, the alert icon and the server's error message. Each
                    // outcome has its own close listener.
                    if (obj.success) {
                        title = target.cmsText.disconnect_successful
                        description = target.cmsText.you_may_reconnect_again_any_time
                        close = target.cmsText.close
                        listener = TaggedClickDispatcher(8, target)
                        type = 0
                        icon = R.drawable.ic_confetti
                    } else {
                        title = target.cmsText.failure_title
                        description = obj.error.message
                        close = target.cmsText.close
                        listener = ActionClickListener(7, target)
                        type = 1
                        icon = R.drawable.alert_icon
                    }
                    DialogHelper.showErrorPopup(target, title, type, description, icon, close, listener)
                } catch (e: Exception) {
                }
            }
            14 -> {
                target as LoginActivity
                obj as LoginResponse
                // Only a successful login stores credentials and continues; a failed response is
                // not handled here.
                if (obj.success) {
                    try {
                        // Each value is encrypted through the secure prefs wrapper and written
                        // with its delegate's editor. If sharedPreferences is null, all three
                        // writes are skipped but the CMS login below still runs.
                        target.sharedPreferences?.let { prefs ->
                            val editor = prefs.delegate.edit()
                            // Stored as a ready-made header value; an access token abc becomes
                            // "Bearer abc".
                            val token = "Bearer " + obj.result.accessToken
                            editor.putString("Authorization", SecureSharedPreferences.encrypt(prefs, token))
                            editor.apply()
                        }
                        target.sharedPreferences?.let { prefs ->
                            val editor = prefs.delegate.edit()
                            val memberId = obj.result.memberId
                            editor.putString(
                                "ascentis-id",
                                if (memberId != null) SecureSharedPreferences.encrypt(prefs, memberId) else null
                            )
                            editor.apply()
                        }
                        target.sharedPreferences?.let { prefs ->
                            val editor = prefs.delegate.edit()
                            // Marks the session as non-guest; the account refresh compares against
                            // this same "0".
                            editor.putString("is_guest", SecureSharedPreferences.encrypt(prefs, "0"))
                            editor.apply()
                        }
                        val model = target.getViewModel() as LoginViewModel
                        // The CMS login continues only after all three writes have been applied;
                        // any exception in this block is logged and stops the flow.
                        model.repository.cmsLogin2(true, target, model.cmsLoginResponse)
                    } catch (e: Exception) {
                        Log.e("LoginActivity", "Could not store login credentials or continue login.", e)
                    }
                }
            }
            18 -> {
                target as PaymentLandingActivity
                obj as CreateOrderRespomse
                // Keeps the order on the activity, replaces the shimmer placeholder with the
                // content and shows the confirm button. The button's visibility is decided again
                // further down by order status.
                target.orderResult = obj.result

                target.mBinding.ShimmerLayout1.visibility = View.GONE
                target.mBinding.ShimmerLayout1.stopShimmer()

                target.mBinding.contentLL.visibility = View.VISIBLE
                target.mBinding.btnConfirmPayment.visibility = View.VISIBLE
                // The quantity is converted with toInt and also kept on the activity for later
                // use.
                target.quantity = obj.result.item.quantity.toInt()
                target.mBinding.itemOrderLLL.text =
                    formatDateTime(obj.result.last_modified_date)
                target.mBinding.txtPrice.text = "S$ " + formatAmount(obj.result.total_amount)
                target.mBinding.itemOrderDateLLL.text =
                    formatDateTime(obj.result.order_datetime)
                target.orderNumber = obj.result.order_number
                target.mBinding.txtOrderID.text = obj.result.order_number
                target.mBinding.txtStatus.text = obj.result.order_status_text
                // Builds the item summary one line at a time, each line ending in a newline. A
                // line is left out when its value is null or empty text.
                var str = ""
                if (!isNullOrEmptyText(obj.result.item.campaign_title)) {
                    str = target.cmsTextTwo.name + ": " +
                            obj.result.item.campaign_title + "\n"
                }

                if (!isNullOrEmptyText(obj.result.item.voucher_type_code)) {
                    str = str + target.cmsTextOne.code + ": " +
                            obj.result.item.voucher_type_code + "\n"
                }

                if (!isNullOrEmptyText(obj.result.item.quantity.toString())) {
                    // The quantity line reads like "Quantity: x2".
                    str = str + target.cmsTextTwo.quantity + ": x" +
                            obj.result.item.quantity.toInt() + "\n"
                }

                if (!isNullOrEmptyText(obj.result.item.amount.toString())) {
                    str = str + target.cmsTextThree.unit_price + ": S$ " +
                            formatAmount(obj.result.item.amount) + "\n"
                }

                target.mBinding.addedItems.text = str

                // The payment block depends on order_status. Status 1 shows only the status line,
                // and status 4 also shows only the status line. Every other status can show
                // status, date, PayNow id and amount.
                str = ""
                if (obj.result.order_status == 1) {
                    if (!isNullOrEmptyText(obj.result.payment.payment_status)) {
                        val builder = StringBuilder()
                        builder.append(target.cmsTextOne.status)
                        builder.append(": ")
                        str = StringBuilderUtils.appendAndBuild(builder, obj.result.payment.payment_status, '\n')
                    }
                } else if (obj.result.order_status != 4) {

                    if (!isNullOrEmptyText(obj.result.payment.payment_status)) {
                        str = target.cmsTextOne.status + ": " +
                                obj.result.payment.payment_status + "\n"
                    }

                    if (!isNullOrEmptyText(obj.result.payment.payment_datetime)) {
                        val dateBuilder = StringBuilder(str).append(target.cmsTextOne.date)
                            .append(": ")
                        // Reparses the server timestamp from yyyy-MM-dd HH:mm:ss into the display
                        // pattern, so a 14:30 time renders as 02:30pm before the lowercase am/pm
                        // is upper-cased to PM.
                        val SDdate = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        )
                        val MMdate = SimpleDateFormat(
                            "dd MMM yyyy \u00b7 hh:mma",
                            Locale.getDefault()
                        )
                        var dt: String?
                        try {
                            dt = MMdate.format(SDdate.parse(obj.result.payment.payment_datetime))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            dt = null
                        }
                        str = StringBuilderUtils.appendAndBuild(
                            dateBuilder,
                            dt?.replace("am", "AM")?.replace("pm", "PM"),
                            '\n'
                        )
                    }

                    if (!isNullOrEmptyText(obj.result.payment.paynow_trans_id)) {
                        str = str + target.cmsTextOne.paynow + " #: " +
                                obj.result.payment.paynow_trans_id + "\n"
                    }

                    if (!isNullOrEmptyText(obj.result.total_amount.toString())) {
                        val builder = StringBuilder(str)
                        builder.append(target.cmsTextThree.amount)
                        builder.append(": S$ ")
                        str = StringBuilderUtils.appendAndBuild(builder, formatAmount(obj.result.total_amount), '\n')
                    }

                } else if (!isNullOrEmptyText(obj.result.payment.payment_status)) {
                    val builder = StringBuilder()
                    builder.append(target.cmsTextOne.status)
                    builder.append(": ")
                    str = StringBuilderUtils.appendAndBuild(builder, obj.result.payment.payment_status, '\n')
                }
                target.mBinding.paynowStatus.text = str

                // The confirm button stays visible only for order_status 1, overriding the VISIBLE
                // set earlier.
                if (obj.result.order_status == 1) {
                    target.mBinding.btnConfirmPayment.visibility = View.VISIBLE
                } else {
                    target.mBinding.btnConfirmPayment.visibility = View.GONE
                }

                // The purchase review event fires only when this screen was opened from checkout
                // and the order has status 2.
                if (target.source == "checkout" && obj.result.order_status == 2) {
                    target.reviewEventViewModel.sendReviewEvent(
                        target,
                        TrackingAction.REWARD_OR_DEAL_PURCHASED.action,
                        true
                    )
                }
            }
            19 -> {
                target as RedeemCodeActivity
                obj as CommonBaseResponse
                if (obj.success) {
                    target.getViewModel().trackScreen("Screen_RedeemCode_Success")
                    DialogHelper.showErrorPopup(
                        target,
                        target.cmsTextTwo.redemption_successful,
                        0,
                        target.cmsText.redemption_successful_message,
                        R.drawable.ic_confetti,
                        target.cmsText.close,
                        TaggedClickHandler(13, target)
                    )
                } else {
                    target.getViewModel().trackScreen("Screen_RedeemCode_Fail")
                }
            }
            21 -> {
                target as TutorialActivity
                obj as ArrayList<com.bribemex.data.model.ConfigResponse.Result.TutorialData?>?
                if (obj != null && obj.size > 0) {
                    val adapter = TutorialPagerAdapter(target, obj)
                    target.binding.viewPager.adapter = adapter
                }
            }
            22 -> {
                target as ImageViewActivity
                obj as UploadRecieptResponse
                // Once the upload returns a file name, a receipt submission is built straight away
                // with that single file and the typed receipt number.
                val fileNames = ArrayList<String>()
                fileNames.add(obj.result.fileName)
                val model = target.getViewModel()
                val receiptNumber = target.binding.receiptInputLayout.editText?.text.toString()
                val repository = model.repository
                val submitResponse = model.submitResponse
                // Formats the current time with a colon-separated zone offset such as +08:00; the
                // value is only logged.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
                    .format(Calendar.getInstance().time)
                // The shared logger is created lazily the first time this path needs it.
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                val logger = AppLog.logger as AppLogger
                logger.d("", date)
                val receipts = ArrayList<SubmitRecieptRequest.Receipt>()
                receipts.add(SubmitRecieptRequest.Receipt(receiptNumber, fileNames))
                // The submit call goes through a newly built client. It is performed only when the
                // service returns a call, using the repository's request code and the repository
                // as handler.
                val client = NetworkClient(target, true)
                val call = client.initRetrofitClient()
                    .submitReciept(SubmitRecieptRequest(0, receipts, "mobile-android"))
                if (call != null) {
                    client.performCall(call, repository.submitRequestCode, repository)
                }
                // Puts the view model's response holder, captured above, back onto the repository.
                repository.submitResponse = submitResponse
            }
            23 -> {
                target as UploadRecieptActivity
                obj as ReceiptDataResponse
                // Loads the receipt image from the response URL into the receipt image view with
                // Glide.
                val request: com.bumptech.glide.RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(target)
                    .load(obj.result.image)
                request.into(target.mBinding.imgReceipt)
                val template = secureSharedPreferences?.getString("htmlFormatTemplate", "")
                val description = obj.result.description
                // Wraps the description in the stored HTML template when one is set
                val html = if (template != null && template.length > 0) {
                    // Every "@@@" in the template is replaced by the description; with no
                    // template, or an empty one, the raw description is used.
                    template.replace("@@@", description)
                } else {
                    description
                }
                // Nothing is loaded into the web view when the resulting HTML is null.
                if (html != null) {
                    target.mBinding.webDescription.settings.javaScriptEnabled = true
                    target.mBinding.webDescription.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                }
                target.mBinding.txtTitle.text = obj.result.title
            }
            else -> {
                target as VouchersListActivity
                obj as VoucherImagesResponse
                // Each active voucher is matched against every image entry by type code, and that
                // entry's image URL, slug and id are copied onto it. When several entries share a
                // code, the last one wins. Any exception is printed and keeps the updates already
                // made.
                try {
                    val size = target.activeVouchers.size
                    for (i in 0 until size) {
                        val imagesSize = obj.result.size
                        for (j in 0 until imagesSize) {
                            val image = obj.result[j] as VoucherImagesResponse.Result
                            if (target.activeVouchers[i].voucherTypeCode == image.type_code) {
                                target.activeVouchers[i].imageUrl =
                                    (obj.result[j] as VoucherImagesResponse.Result).campaign_image
                                target.activeVouchers[i].ref_table_rec_slug =
                                    (obj.result[j] as VoucherImagesResponse.Result).ref_table_rec_slug
                                target.activeVouchers[i].ref_table_id =
                                    (obj.result[j] as VoucherImagesResponse.Result).ref_table_id
                            }
                        }
                        // The adapter is notified once per active voucher, after that voucher has
                        // been compared with every image entry.
                        target.adapter?.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
