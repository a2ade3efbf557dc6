/*
 * Routes callbacks from Android, AndroidX and Firebase APIs to the screen or SDK object held in
 * target. One class implements every listener interface, and in the methods that serve several
 * screens, kind picks the branch. Each branch first casts target, and usually the incoming value,
 * to the type it expects, so a kind and target that do not match fail with ClassCastException only
 * when the callback fires. The dispatcher keeps no state of its own: results go into fields,
 * adapters and views of the target, and later calls, such as loading the next page, read those
 * fields back. Most list branches share one paging rule: the first page replaces the list, later
 * pages append, and load-more stays on only while the server total exceeds what is loaded.
 */
package app.callback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.bribemex.data.model.AccountShortCutResponse
import com.bribemex.data.model.CatalogueDetailsResponse
import com.bribemex.data.model.CommonBaseResponse
import com.bribemex.data.model.VoucherImagesResponse
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.model.NotificationListResponse
import com.bribemex.data.model.ReviewEventResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.model.request.MyFavouritesListResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.CreateOrderRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.catalogue.CatalogueListActivity
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity
import com.bribemex.ui.changeInterests.ChangeInterestsActivity
import com.bribemex.ui.changeMarketingConsent.UpdateConsentActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.bribemex.ui.contactUs.ContactUsActivity
import com.bribemex.ui.game.GameActivity
import com.bribemex.ui.linkAccounts.LinkAccountsActivity
import com.bribemex.ui.malls.MallListActivity
import com.bribemex.ui.myFavourites.MyFavouritesActivity
import com.bribemex.ui.notifications.NotificationDetailsActivity
import com.bribemex.ui.notifications.NotificationsActivity
import com.bribemex.ui.purchase.CheckoutConfirmationActivity
import com.bribemex.ui.rewardRedeem.RewardRedeemConfirmationActivity
import com.bribemex.ui.useVoucherConfirmation.UseVouchersConfirmationActivity
import com.bribemex.ui.useVouchers.UseVouchersActivity
import com.bribemex.ui.vouchers.VoucherDetailActivity
import com.bribemex.utils.formatAmount
import com.bribemex.utils.isStockAvailable
import com.bribemex.utils.showReviewDialog
import com.bribemex.utils.secureSharedPreferences
import app.binding.AccountFragmentBinding
import app.binding.EmptyErrorBinding
import app.account.AccountFragment
import app.account.AccountMenuAdapter
import app.account.ActivityClickListener
import app.account.ViewClickListener
import app.ui.clicks.ActionClickListener
import app.ui.clicks.ClickListener
import app.ui.clicks.ActionClickListener as ConsentDialogListener
import app.interests.InterestsDialogListener
import app.linkaccounts.LoginFailureListener
import app.login.DialogHelper
import app.monitor.StateMonitor
import app.notifications.ui.NotificationAdapter
import app.paging.LoadMoreListener
import app.parsing.ParsedEntry
import popup.GenderDropdownPopup
import app.storage.EntryStore
import app.tasks.SwitchTaskE as UiTask
import app.vouchers.VoucherAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared callback object: [kind] selects which screen or SDK handler the callback
 * belongs to, and [target] is the object it acts on.
 */
class ResultDispatcher(
    val kind: Int,
    val target: Any?
) : StateMonitor.Listener,
    SynchronizationGuard.CriticalSection<Any?>,
    AnalyticsEventLogger,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Observer<Any?>,
    ActivityResultCallback<Any?>,
    LoadMoreListener,
    GenderDropdownPopup.OnItemSelectedListener {

    /** LoadMoreListener.onLoadMore() */
    override fun onLoadMore() {
        // This method ignores kind, so any instance registered as a LoadMoreListener must hold a
        // CatalogueListActivity, or the cast throws.
        val activity = target as CatalogueListActivity
        // The next page is requested only while pageCount exceeds the number of products already
        // held. For example, pageCount 45 with 40 products fetches again, while 45 with 45 does
        // nothing, which ends paging.
        if (activity.pageCount > activity.products.size) {
            val viewModel = activity.getViewModel()
            val page = activity.page
            val sortType = activity.sortType
            // The current search box text is trimmed before it is sent, so surrounding spaces
            // never reach the request. Sort, campaign group and selected filters are read from the
            // activity at the moment of the call.
            viewModel.fetchCatalogueList(
                activity,
                page,
                sortType,
                activity.binding.edtSearch.text.toString().trim(),
                activity.campaignGroupSlug,
                activity.selectedFilterIds,
                activity.selectedPositions
            )
        }
    }

    /** GenderDropdownPopup.OnItemSelectedListener.onItemSelected(position: Int) */
    override fun onItemSelected(position: Int) {
        // The position indexes mallNames directly, so the popup's items must line up one-to-one
        // with that list. A position outside it throws IndexOutOfBoundsException.
        val activity = target as ContactUsActivity
        (activity.binding.rvType as CustomLoginEditTextNew).setText(activity.mallNames[position])
    }

    /** ActivityResultCallback.onActivityResult(result: Any?) */
    override fun onActivityResult(result: Any?) {
        // Only kinds 7 and 15 have their own branch here. Every other kind falls through to the
        // voucher confirmation handling below.
        when (kind) {
            7 -> {
                val activity = target as BaseAppCompatActivity<*>
                // The result is read as a map from permission name to grant flag. Comparing with
                // == true and == false means a missing key or a null flag matches neither check.
                val permissions = result as Map<String, Boolean?>
                // Only selected photos were granted, full image access was denied
                if (permissions["android.permission.READ_MEDIA_VISUAL_USER_SELECTED"] == true &&
                    permissions["android.permission.READ_MEDIA_IMAGES"] == false
                ) {
                    // This is the partial-access case: the user granted only selected photos, so
                    // the activity is asked to request storage access again instead of opening the
                    // picker.
                    activity.requestStorageAccess()
                } else if (permissions["android.permission.READ_MEDIA_IMAGES"] == true) {
                    // Full image access opens the picker. Any other combination, such as both
                    // permissions denied, does nothing.
                    activity.openImagePicker()
                }
            }
            15 -> {
                val activity = target as MallListActivity
                val activityResult = result as ActivityResult
                // A cancelled filter screen leaves the current filters, sort and list untouched.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The display names and the IDs come back as two separate extras. The names
                    // feed the label and parkingTypes, while the IDs are what the mall request
                    // sends.
                    val filterTypes = activityResult.data?.getStringArrayListExtra("FilterParkingTypeList")
                    activity.selectedFilters =
                        activityResult.data?.getStringArrayListExtra("FilterParkingTypeListID") as ArrayList<String>
                    // The value returned under SortID is stored in searchText, and that field is
                    // what fetchMallList receives as its second argument below.
                    activity.searchText = activityResult.data?.getStringExtra("SortID").toString()
                    val sortName = activityResult.data?.getStringExtra("SortIDName")

                    if (filterTypes != null) {
                        // Worked label: an empty list shows the CMS no_filters text, one entry
                        // shows that entry itself, and three entries show "3 " followed by the CMS
                        // filters word.
                        activity.filterLabel = when (filterTypes.size) {
                            0 -> activity.cmsTextTwo.no_filters
                            1 -> filterTypes[0]
                            else -> "${filterTypes.size} ${activity.cmsText.filters}"
                        }
                    }
                    // When no sort name comes back, the previous sortName is kept and reused in
                    // the header text.
                    if (sortName != null) {
                        activity.sortName = sortName
                    }

                    // parkingTypes is cleared before the add, so it is replaced rather than
                    // extended. If no names came back, it ends up empty.
                    activity.parkingTypes.clear()
                    if (filterTypes != null) {
                        activity.parkingTypes.addAll(filterTypes)
                    }
                    (activity.binding.tvThird as TextView).text = "${activity.sortName} · ${activity.filterLabel}"

                    // The shimmer is shown before the request, so the list area shows the loading
                    // state while the new results load.
                    activity.showShimmerLoading()
                    activity.getViewModel().fetchMallList(activity, activity.searchText, activity.selectedFilters)
                }
            }
            else -> {
                // Any kind other than 7 and 15 lands here. When the launched screen returns
                // RESULT_OK, this activity also returns RESULT_OK and finishes, which passes
                // success up to whatever launched it.
                val activity: Activity = target as UseVouchersConfirmationActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }

    /** Observer.onChanged(value: Any?) */
    override fun onChanged(value: Any?) {
        // kind selects which screen's LiveData this observer serves. Every branch casts both
        // target and value, so the observer must only be attached to the matching LiveData.
        when (kind) {
            6 -> {
                val fragment = target as AccountFragment
                val response = value as AccountShortCutResponse
                // Loading and pull-to-refresh indicators are stopped first, so they end even when
                // the menu comes back empty or the tier label is unrecognised.
                fragment.hideShimmer()
                (fragment.binding as AccountFragmentBinding).refreshLayout.finishRefresh()
                fragment.menuItems = response.result.account_menu
                fragment.cardImages = response.result.card_images
                // A non-empty menu gets a fresh LinearLayoutManager and a new adapter on every
                // emission. An empty menu shows the shared empty-state texts instead.
                if (fragment.menuItems.size > 0) {
                    (fragment.binding as AccountFragmentBinding).emptyLayout.visibility = View.GONE
                    val recyclerView = (fragment.binding as AccountFragmentBinding).rvAccountMenu
                    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.cardAdapter = AccountMenuAdapter(fragment.requireContext(), fragment.menuItems, fragment)
                    (fragment.binding as AccountFragmentBinding).rvAccountMenu.adapter = fragment.cardAdapter
                } else {
                    (fragment.binding as AccountFragmentBinding).emptyLayout.visibility = View.VISIBLE
                    (fragment.binding as AccountFragmentBinding).tvEmptyTitle.text =
                        fragment.cmsText.no_result_found
                    (fragment.binding as AccountFragmentBinding).tvEmptyMessage.text =
                        fragment.cmsText.empty_mall_list_message
                }
                // Show the card of the member's tier, or the guest card for guests
                if (fragment.cardImages.size > 0) {
                    // The loop loads the first matching card and then stops. A member (is_guest
                    // "0") matches on tier_code equal to tierLabel, and that card's tier_point
                    // becomes tierIndex. Anyone else matches the CMS guest code. When nothing
                    // matches, ivCard is not changed and tierIndex keeps its earlier value.
                    for (i in 0 until fragment.cardImages.size) {
                        // If secureSharedPreferences is null, the safe call yields null,
                        // equals("0") is false, and the user is handled as a guest.
                        if (secureSharedPreferences?.getString("is_guest", "").equals("0", false)) {
                            if (fragment.cardImages[i].tier_code != fragment.tierLabel) {
                                continue
                            }
                            fragment.tierIndex = fragment.cardImages[i].tier_point
                        } else if (fragment.cardImages[i].tier_code != fragment.cmsText.guest) {
                            continue
                        }
                        val context = fragment.requireContext()
                        Glide.with(context).load(fragment.cardImages[i].image)
                            .into((fragment.binding as AccountFragmentBinding).ivCard)
                        break
                    }
                }
                val percent: Double
                val progressBar: ProgressBar
                // tierLabel shows exactly one of the three tier layouts. An unrecognised label
                // returns before any progress bar is touched.
                when (fragment.tierLabel) {
                    "Member" -> {
                        (fragment.binding as AccountFragmentBinding).tierProgress.memberLayout.visibility = View.VISIBLE
                        (fragment.binding as AccountFragmentBinding).tierProgress.goldLayout.visibility = View.GONE
                        (fragment.binding as AccountFragmentBinding).tierProgress.blackLayout.visibility = View.GONE
                        // Worked example: tierIndex 1000 and pointsValue 250 give remaining 750,
                        // shown as "S$ " plus formatAmount(750).
                        val remaining = fragment.tierIndex - fragment.pointsValue
                        (fragment.binding as AccountFragmentBinding).tvAmountToNextTier.text =
                            "S\$ " + formatAmount(remaining)
                        DisplayMetrics()
                        TypedValue.applyDimension(1, 12.0f, fragment.resources.displayMetrics)
                        // Continuing the example, 750 * 100 / 1000 gives 75.0, which becomes the
                        // bar's progress.
                        percent = remaining * 100 / fragment.tierIndex
                        progressBar = (fragment.binding as AccountFragmentBinding).tierProgress.pbMember
                    }
                    "Gold" -> {
                        (fragment.binding as AccountFragmentBinding).tierProgress.goldLayout.visibility = View.VISIBLE
                        (fragment.binding as AccountFragmentBinding).tierProgress.memberLayout.visibility = View.GONE
                        (fragment.binding as AccountFragmentBinding).tierProgress.blackLayout.visibility = View.GONE
                        // This branch uses the same arithmetic as the Member branch, applied to
                        // the Gold layout and pbGold.
                        val remaining = fragment.tierIndex - fragment.pointsValue
                        (fragment.binding as AccountFragmentBinding).tvAmountToNextTier.text =
                            "S\$ " + formatAmount(remaining)
                        DisplayMetrics()
                        TypedValue.applyDimension(1, 12.0f, fragment.resources.displayMetrics)
                        percent = remaining * 100 / fragment.tierIndex
                        progressBar = (fragment.binding as AccountFragmentBinding).tierProgress.pbGold
                    }
                    "Black" -> {
                        (fragment.binding as AccountFragmentBinding).tierProgress.blackLayout.visibility = View.VISIBLE
                        (fragment.binding as AccountFragmentBinding).tierProgress.memberLayout.visibility = View.GONE
                        (fragment.binding as AccountFragmentBinding).tierProgress.goldLayout.visibility = View.GONE
                        // This branch uses the same arithmetic again, applied to the Black layout
                        // and pbBlack.
                        val remaining = fragment.tierIndex - fragment.pointsValue
                        (fragment.binding as AccountFragmentBinding).tvAmountToNextTier.text =
                            "S\$ " + formatAmount(remaining)
                        DisplayMetrics()
                        TypedValue.applyDimension(1, 12.0f, fragment.resources.displayMetrics)
                        percent = remaining * 100 / fragment.tierIndex
                        progressBar = (fragment.binding as AccountFragmentBinding).tierProgress.pbBlack
                    }
                    else -> return
                }
                // toInt truncates the fraction, so 33.8 becomes 33.
                progressBar.progress = percent.toInt()
            }
            // The activity is both the receiver and the first argument of bindCampaignDetails.
            9 -> (target as CatalogueDetailsActivity).bindCampaignDetails(
                target as CatalogueDetailsActivity,
                value as CatalogueDetailsResponse
            )
            10 -> {
                val activity = target as ChangeInterestsActivity
                val response = value as MyProfileResponse
                // Only a successful update produces a dialog here. A failed response passes
                // through this observer with no visible effect.
                if (response.success) {
                    // The popup's close button is wired to InterestsDialogListener, which receives
                    // the activity, the value 1 and the response.
                    DialogHelper.showErrorPopup(
                        activity,
                        activity.cmsText.update_interest_success_title,
                        0,
                        activity.cmsText.update_interest_success_description,
                        2131165548,
                        activity.cmsText.close,
                        InterestsDialogListener(activity, 1, response)
                    )
                }
            }
            11 -> {
                val activity = target as UpdateConsentActivity
                val response = value as MyProfileResponse
                // This follows the same success-only pattern as kind 10, using the consent texts
                // and an ActionClickListener built with the value 0 and the response.
                if (response.success) {
                    DialogHelper.showErrorPopup(
                        activity,
                        activity.cmsText.update_success,
                        0,
                        activity.cmsText.your_information_has_been_updated,
                        2131165548,
                        activity.cmsText.close,
                        ActionClickListener(activity, 0, response)
                    )
                }
            }
            13 -> {
                val activity: Activity = target as GameActivity
                // A null game object is ignored, and nothing is posted to the UI.
                val gamePlayObject = value as JSONObject?
                if (gamePlayObject != null) {
                    // prizeConfigs is rebuilt as an array of strings, each element converted with
                    // toString, so nested JSON objects become their JSON text. If reading or
                    // converting them throws, an empty JSONArray is used instead.
                    val prizeConfigs: Any = try {
                        val jsonArray = gamePlayObject.getJSONObject("result").getJSONArray("prizeConfigs")
                        val list = ArrayList<String>()
                        for (i in 0 until jsonArray.length()) {
                            list.add(jsonArray.get(i).toString())
                        }
                        JSONArray(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        JSONArray()
                    }
                    // The rebuilt array replaces the original under result, so the object handed
                    // on carries the string form.
                    gamePlayObject.getJSONObject("result").put("prizeConfigs", prizeConfigs)
                    Log.e("gamePlayObject ==> ", gamePlayObject.toString())
                    // The modified object is passed to UiTask on the main thread, with 8 as its
                    // selector, so this observer itself touches no views.
                    activity.runOnUiThread(UiTask(activity, 8, gamePlayObject))
                }
            }
            14 -> {
                val activity = target as LinkAccountsActivity
                val response = value as CommonBaseResponse
                // Any exception while building or showing the dialog is logged, and the user
                // then sees no dialog.
                try {
                    // The loading indicator is hidden before either outcome's dialog is built.
                    activity.hideLoading()
                    val title: String
                    val message: String
                    val buttonText: String
                    val listener: View.OnClickListener
                    val dialogType: Int
                    val iconRes: Int
                    // The success path uses dialog type 0 with a ClickListener built with 9. The
                    // failure path first records "Screen_Fail" and then uses dialog type 1 with a
                    // LoginFailureListener.
                    if (response.success) {
                        title = activity.cmsText.connect_successful
                        message = activity.cmsText.youmayusesigninwithfacebook
                        buttonText = activity.cmsText.close
                        listener = ClickListener(9, activity)
                        dialogType = 0
                        iconRes = 2131165548
                    } else {
                        activity.getViewModel().trackScreen("Screen_Fail")
                        title = activity.cmsText.failure_title
                        // A failure without an error object shows an empty message under the
                        // failure title.
                        message = response.error?.message ?: ""
                        buttonText = activity.cmsText.close
                        listener = LoginFailureListener(activity, 1)
                        dialogType = 1
                        iconRes = 2131165460
                    }
                    DialogHelper.showErrorPopup(activity, title, dialogType, message, iconRes, buttonText, listener)
                } catch (e: Exception) {
                    Log.e("LinkAccounts", "Could not show link account result", e)
                }
            }
            16 -> {
                val activity = target as MyFavouritesActivity
                val response = value as MyFavouritesListResponse
                (activity.binding.refreshLayout as SmartRefreshLayout).finishRefresh()
                (activity.binding.contentLayout as LinearLayout).visibility = View.VISIBLE
                (activity.binding.refreshLayout as SmartRefreshLayout).visibility = View.VISIBLE
                (activity.binding.shimmerLayout as ShimmerFrameLayout).visibility = View.GONE
                (activity.binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
                // Page 1 replaces the list. Any other page value appends to what is already held.
                if (activity.page == 1) {
                    activity.favouriteItems.clear()
                }
                activity.favouriteItems.addAll(response.result.data)
                activity.refreshAdapter()
                // Worked example: totalRecord 25 with 10 items loaded sets page to 10 and attaches
                // the more-listener, which fires two rows before the end. Once all 25 are loaded,
                // the listener is removed.
                activity.totalRecords = response.result.totalRecord
                if (activity.totalRecords > activity.favouriteItems.size) {
                    activity.page = activity.favouriteItems.size
                    val recyclerView = activity.binding.recyclerView as SuperRecyclerView
                    recyclerView.setOnMoreListener(activity.filterClickHandler)
                    recyclerView.setNumberBeforeMoreIsCalled(2)
                } else {
                    (activity.binding.recyclerView as SuperRecyclerView).setOnMoreListener(null)
                }
                // The empty state is judged on the accumulated list, not on this response alone.
                if (activity.favouriteItems.size == 0) {
                    (activity.binding.recyclerView as SuperRecyclerView).visibility = View.GONE
                    (activity.binding.containerLayout as LinearLayout).visibility = View.VISIBLE
                    ((activity.binding.emptyView as EmptyErrorBinding).tvTitle as TextView).text =
                        activity.cmsText.no_result_found
                    ((activity.binding.emptyView as EmptyErrorBinding).tvMessage as TextView).text =
                        activity.cmsText.empty_mall_list_message
                } else {
                    (activity.binding.containerLayout as LinearLayout).visibility = View.GONE
                    (activity.binding.recyclerView as SuperRecyclerView).visibility = View.VISIBLE
                }
            }
            17 -> {
                val activity = target as NotificationsActivity
                val response = value as NotificationListResponse
                // An unsuccessful response changes nothing, so the shimmer keeps showing.
                if (response.success) {
                    activity.mBinding.shimmerLayout.visibility = View.GONE
                    activity.mBinding.shimmerLayout.stopShimmer()
                    activity.mBinding.contentLayout.visibility = View.VISIBLE
                    activity.mBinding.refreshLayout.finishRefresh()
                    // filteredItems holds only this response's page, while notificationItems
                    // accumulates every page loaded so far.
                    activity.filteredItems = response.result.items
                    if (response.result.items.size > 0) {
                        (activity.mBinding.emptyView.layoutEmpty as LinearLayout).visibility = View.GONE
                        activity.mBinding.recyclerView.visibility = View.VISIBLE
                        // An offset of 0 means a first load or a refresh, so earlier items are
                        // dropped before the new page is added.
                        if (activity.pageOffset == 0) {
                            activity.notificationItems?.clear()
                        }
                        activity.notificationItems?.addAll(response.result.items)
                        // The adapter is stored in swipeRefreshHelper. It is created once and
                        // afterwards only notified of changes.
                        val adapter = activity.swipeRefreshHelper
                        if (adapter != null) {
                            adapter.notifyDataSetChanged()
                        } else {
                            val list = activity.notificationItems
                            val newAdapter = if (list != null) NotificationAdapter(activity, list, activity) else null
                            activity.swipeRefreshHelper = newAdapter!!
                            activity.mBinding.recyclerView.setAdapter(newAdapter)
                        }
                        response.result.totalCount
                        // A full page came back, so more may be loaded
                        if (activity.filteredItems.size == activity.pageSize) {
                            activity.pageOffset = activity.notificationItems?.size!!
                            val recyclerView = activity.mBinding.recyclerView
                            recyclerView.setOnMoreListener(activity.firebaseListener)
                            recyclerView.setNumberBeforeMoreIsCalled(2)
                        } else {
                            activity.mBinding.recyclerView.setOnMoreListener(null)
                        }
                        // Opening from a push shows the first notification's details, once: the
                        // launch clears fromPush, so the reload after Back lists the inbox.
                        if (activity.fromPush) {
                            val intent = Intent(activity, NotificationDetailsActivity::class.java)
                            // Item 0 always exists here, because this branch runs only when the
                            // response had items and they were just added to notificationItems.
                            intent.putExtra("notificationTitle", activity.notificationItems?.get(0)?.inAppSubject)
                            intent.putExtra("notificationDateTime", activity.notificationItems?.get(0)?.sentOn)
                            intent.putExtra("notificationMessage", activity.notificationItems?.get(0)?.inAppMessage)
                            intent.putExtra("fromPush", activity.fromPush)
                            activity.detailsLauncher.launch(intent)
                            activity.fromPush = false
                        }
                    } else {
                        // A response with no items hides the list and shows the empty texts.
                        activity.mBinding.recyclerView.visibility = View.GONE
                        (activity.mBinding.emptyView.layoutEmpty as LinearLayout).visibility = View.VISIBLE
                        (activity.mBinding.emptyView.tvTitle as TextView).text = activity.cmsText.no_result_found
                        (activity.mBinding.emptyView.tvMessage as TextView).text =
                            activity.cmsText.empty_mall_list_message
                    }
                }
            }
            18 -> {
                val activity = target as CheckoutConfirmationActivity
                val response = value as GetCRMVoucherDataResponse
                // The loading flag is cleared before any check, so every outcome, including an
                // unsuccessful result with no dialog, ends the loading state.
                activity.isVoucherLoading = false
                if (response.result.success) {
                    val listener: View.OnClickListener
                    val title: String
                    val message: String
                    // A successful result with zero items shows the fixed "Oops!" text. Its
                    // listener is built with 10, the same as the out-of-stock case.
                    if (response.result.totalCount == 0) {
                        listener = ClickListener(10, activity)
                        title = "Oops!"
                        message = "Data not found from CRM system.\n(HTTP 200)"
                    } else {
                        // Only the first returned item is used, and it is kept on the activity for
                        // the stock check and the order.
                        activity.crmVoucherItem = response.result.items[0] as GetCRMVoucherDataResponse.Result.Item
                        // A selling price of exactly 0.0 is handled as if the CRM returned no
                        // data.
                        if (activity.crmVoucherItem.sellingPrice == 0.0) {
                            title = activity.cmsText.failure_title
                            message = activity.cmsText.datanotfoundfromcrmsystem + "\n(HTTP 200)"
                            listener = ViewClickListener(7, activity)
                        } else {
                            // The stock check weighs the requested quantity against the per-issue
                            // and lifetime limits and the counts already issued. Passing it places
                            // the order instead of showing a dialog.
                            if (isStockAvailable(
                                    activity.crmVoucherItem.issuanceLimit,
                                    activity.crmVoucherItem.lifeTimeIssuanceLimit,
                                    activity.crmVoucherItem.lifetimeIssuedCount,
                                    activity.crmVoucherItem.currentIssuedCount,
                                    activity.quantity
                                )
                            ) {
                                val viewModel = activity.getViewModel()
                                val voucherTypeCode = activity.voucherCode
                                val quantity = activity.quantity
                                val totalAmount = activity.totalPrice
                                val issuanceLimit = activity.crmVoucherItem.issuanceLimit
                                val lifeTimeIssuanceLimit = activity.crmVoucherItem.lifeTimeIssuanceLimit
                                val lifetimeIssuedCount = activity.crmVoucherItem.lifetimeIssuedCount
                                val currentIssuedCount = activity.crmVoucherItem.currentIssuedCount
                                val repository = viewModel.repository
                                val responseLiveData = viewModel.orderLiveData
                                val client = NetworkClient(activity, true)
                                // The order carries the voucher code, quantity, total price and
                                // the CRM limits and counts just read. The two fixed values "" and
                                // "1" fill the remaining fields.
                                val call = client.initOrderRetrofitClient().createOrder(
                                    CreateOrderRequest(
                                        voucherTypeCode,
                                        quantity,
                                        totalAmount,
                                        "",
                                        "1",
                                        issuanceLimit,
                                        lifeTimeIssuanceLimit,
                                        lifetimeIssuedCount,
                                        currentIssuedCount
                                    )
                                )
                                // If no call object is produced, no request is sent, but the
                                // LiveData assignment below still happens.
                                if (call != null) {
                                    client.performCall(call, repository.createOrderRequestCode, repository)
                                }
                                // The view model's orderLiveData is given to the repository as
                                // createOrderLiveData. The return then skips the failure dialog
                                // below.
                                repository.createOrderLiveData = responseLiveData
                                return
                            }
                            title = activity.cmsText.failure_title
                            message = activity.cmsTextThree.thereisnotenoughstock + "\n(HTTP 200)"
                            listener = ClickListener(10, activity)
                        }
                    }
                    // Every failure path (no data, zero price, no stock) ends here, with dialog
                    // type 1 and a "Back" button.
                    DialogHelper.showErrorPopup(activity, title, 1, message, 2131165460, "Back", listener)
                }
            }
            19 -> {
                val activity = target as RewardRedeemConfirmationActivity
                val response = value as ReviewEventResponse
                // Either the review prompt appears or the user goes straight to vouchers, never
                // both.
                if (response.result.displayReviewPopup) {
                    showReviewDialog(activity, activity, activity.reviewEventViewModel)
                } else {
                    activity.navigateToVouchers()
                }
            }
            21 -> {
                val activity = target as UseVouchersActivity
                val response = value as VouchersResponse
                activity.hideShimmerLoading()
                activity.binding.refreshLayout.finishRefresh()
                activity.totalCount = response.result.totalActiveVoucherCount
                // Page index 0 replaces the list with the response's own list. Later pages append
                // to it.
                if (activity.pageIndex == 0) {
                    activity.displayedVouchers.clear()
                    activity.displayedVouchers = response.result.activeVoucherLists
                    val seenVoucherNos = HashSet<Any?>()
                    // retainAll keeps an item only when HashSet.add returns true, so the first
                    // voucher with a given voucherNo stays and later ones are dropped. Numbers A,
                    // B, A become A, B.
                    activity.displayedVouchers.retainAll { seenVoucherNos.add(it.voucherNo) }
                    val adapter = VoucherAdapter(activity, activity.displayedVouchers, activity, activity)
                    activity.activeVouchersAdapter = adapter
                    activity.binding.rvVouchers.setAdapter(adapter)
                } else {
                    activity.displayedVouchers.addAll(response.result.activeVoucherLists)
                    val seenVoucherNos = HashSet<Any?>()
                    // Deduplication runs over the whole merged list, so a voucher repeated on a
                    // later page is removed there too.
                    activity.displayedVouchers.retainAll { seenVoucherNos.add(it.voucherNo) }
                    activity.activeVouchersAdapter?.notifyDataSetChanged()
                }
                // isLoading stays true while more vouchers exist. A total of 30 with 20 shown
                // gives true, and 30 with 30 gives false. updateLoadMore then reads it.
                activity.isLoading = response.result.totalActiveVoucherCount > activity.displayedVouchers.size
                activity.updateLoadMore()
                // The empty state hides the header and the list together and shows them together
                // again.
                if (activity.displayedVouchers.size == 0) {
                    activity.binding.emptyLayout.visibility = View.VISIBLE
                    activity.binding.headerLayout.visibility = View.GONE
                    activity.binding.rvVouchers.visibility = View.GONE
                } else {
                    activity.binding.emptyLayout.visibility = View.GONE
                    activity.binding.headerLayout.visibility = View.VISIBLE
                    activity.binding.rvVouchers.visibility = View.VISIBLE
                }
                // Type codes of all displayed vouchers, not only those from this page, are added
                // to voucherTypeCodes before the image request.
                for (i in 0 until activity.displayedVouchers.size) {
                    activity.voucherTypeCodes.add(activity.displayedVouchers[i].voucherTypeCode)
                }
                activity.getViewModel().loadVoucherImages(activity, activity.voucherTypeCodes)
            }
            else -> {
                // Every kind without its own branch shows the gift-resent dialog. The observed
                // value is not read.
                val activity = target as VoucherDetailActivity
                DialogHelper.showErrorPopup(
                    activity,
                    activity.cmsText.gift_re_send_successful,
                    0,
                    activity.cmsText.your_gift_was_resent,
                    2131165548,
                    activity.cmsText.close,
                    ActivityClickListener(16, activity)
                )
            }
        }
    }

    /** Continuation.then(task: Task) */
    override fun then(task: Task<Any?>): Any? {
        // Kind 3 turns a Crashlytics send task into a Boolean. Every other kind forwards the
        // outcome to a TaskCompletionSource.
        when (kind) {
            3 -> {
                val sent: Boolean
                if (task.isSuccessful()) {
                    val report = task.getResult() as CrashlyticsReportWithSessionId
                    val logger = Logger.b
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c(), null)
                    val reportFile = report.b()
                    // Once the report is enqueued, its file is deleted. A failed delete is only
                    // logged, and the report still counts as sent.
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.path, null)
                    } else {
                        logger.f("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    sent = true
                } else {
                    // A failed enqueue logs the task's exception and returns false. No file is
                    // touched.
                    Logger.b.f("Crashlytics report could not be enqueued to DataTransport", task.getException())
                    sent = false
                }
                return sent
            }
            else -> {
                val completionSource = target as TaskCompletionSource<Any?>
                // If task.isSuccessful() is false and task.getException() is null, the completion source is left
                // untouched.
                if (task.isSuccessful()) {
                    // trySetResult and trySetException do not throw if the source has already
                    // completed, so a second outcome is ignored.
                    completionSource.trySetResult(task.getResult())
                } else if (task.getException() != null) {
                    completionSource.trySetException(task.getException()!!)
                }
                return null
            }
        }
    }

    /** SuccessContinuation.then(result: Any?) */
    override fun then(result: Any?): Task<Any?> {
        // The result of the previous step is ignored. The continuation always goes on to activate
        // the remote config's fetched values and returns that activation task.
        val remoteConfig = target as FirebaseRemoteConfig
        return remoteConfig.activate() as Task<Any?>
    }

    /** SynchronizationGuard.CriticalSection.execute() */
    override fun execute(): Any? {
        // target must be an EventStore; the critical section returns the count that cleanUp() removed.
        return (target as EventStore).cleanUp()
    }

    /**
     * This ignores kind and hands the bundle straight on. target must be an
     * AnalyticsDeferredProxy, or the cast throws.
     */
    override fun c(bundle: Bundle) {
        (target as AnalyticsDeferredProxy).b.c(bundle)
    }

    /** StateMonitor.Listener.onStateChanged(enabled: Boolean) */
    override fun onStateChanged(enabled: Boolean) {
        // target is the text to parse. When the state turns off, nothing happens.
        val text = target as String
        if (enabled) {
            try {
                val entry = ParsedEntry(text)
                // The entry is saved only when both first and second were parsed. A partial entry
                // is dropped with no error.
                if (entry.first != null && entry.second != null) {
                    // The key is saved with the entry's toString form, so a repeated key replaces
                    // whatever the store held for it, if the store keeps one value per key.
                    EntryStore.save(entry.key, entry.toString())
                }
            } catch (e: Exception) {
                // Text that cannot be parsed is ignored
            }
        }
    }

    /**
     * VoucherDetailActivity (VouchersViewModel.bannerLiveData): the voucher's campaign images, fetched
     * (get-voucher-images), which the detail screen shows as its banner.
     */
    class Success(@JvmField val data: List<VoucherImagesResponse.Result>)
}
