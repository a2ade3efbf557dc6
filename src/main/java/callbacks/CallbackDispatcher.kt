/*
 * Routes many unrelated callbacks through one class. The constructor's kind picks the branch that
 * runs, and target is the object that branch casts and acts on, such as a screen, a latch, a proxy
 * or a list of task handlers. It implements download, critical-section, deferred,
 * task-continuation, LiveData observer, activity-result and pull-to-refresh interfaces, and every
 * override casts target to the type it expects, so pairing a kind with the wrong target fails with
 * a ClassCastException. onDownloaded turns a weights file into named tensors, renames them, builds
 * a model and hands it to each handler. The observer and activity-result branches update screen
 * state, start follow-up requests and show dialogs from the responses they receive.
 */
package callbacks

import app.account.AccountFragment
import app.account.ActivityClickListener
import app.account.ViewClickListener
import app.activities.ActivitiesAdapter
import app.activities.ActivityClickHandler
import app.activities.ActivityDateComparatorTwo
import app.upload2.AnalyticsTracker
import android.app.Dialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.clicks.ClickListener
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.ktx.Firebase
import com.bribemex.data.model.BaseResponse
import com.bribemex.data.model.CommonBaseResponse
import com.bribemex.data.model.CreateOrderRespomse
import com.bribemex.data.model.CustomTransactionResponse
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.GetGameResponse
import com.bribemex.data.model.GetReferCodeResponse
import com.bribemex.data.model.GiftVoucherResponse
import com.bribemex.data.model.GiftedVoucherHistoryResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.model.ReceiptItemsResponse
import com.bribemex.data.model.SFEConfirmationResponse
import com.bribemex.data.model.SFEParkDetailsResponse
import com.bribemex.data.model.TempData
import com.bribemex.data.model.VoucherUtilizeResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.UpdateProfileRequest
import com.bribemex.ui.activities.ActivitiesFragment
import com.bribemex.ui.activities.ActivitiesViewModel
import com.bribemex.ui.activitiesDetails.ReceiptTransactionDetailActivity
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.catalogue.CatalogueListActivity
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity
import com.bribemex.ui.changeEmail.ChangeEmailActivity
import com.bribemex.ui.changeInterests.ChangeInterestsActivity
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.bribemex.ui.deleteMyAccount.DeleteAccountActivity
import com.bribemex.ui.game.GameActivity
import com.bribemex.ui.giftVouchers.GiftVoucherConfirmationActivity
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity
import com.bribemex.ui.login.LoginActivity
import com.bribemex.ui.login.LoginViewModel
import com.bribemex.ui.myFavourites.MyFavouritesActivity
import com.bribemex.ui.purchase.PaymentLandingActivity
import com.bribemex.ui.purchase.PaymentQRActivity
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity
import com.bribemex.ui.sfeRedeem.SFEParkConfirmationActivity
import com.bribemex.ui.useVoucherConfirmation.UseVouchersConfirmationActivity
import com.bribemex.ui.vouchers.VouchersListActivity
import com.bribemex.ui.walletSFECarkPark.SFEParkActivity
import com.bribemex.utils.formatAmount
import com.bribemex.utils.formatDate
import com.bribemex.utils.formatDateTime
import com.bribemex.utils.getEndDate
import com.bribemex.utils.getStartDate30Days
import com.bribemex.utils.isStockAvailable
import com.bribemex.utils.parseDate
import databinding.FragmentActivitiesBinding
import app.binding.PaymentFormBinding
import app.deeplink.DynamicLinkSuccessListener
import app.deeplink.ShortLinkInitializer
import app.login.AppLog
import app.login.AppLogger
import helpers.DialogActionListener
import app.login.DialogHelper
import app.login.UserSession
import app.ui.listeners.ClickDispatcher
import org.json.JSONObject
import park.ParkWebViewClient
import app.payment.ui.PaymentQRClickListener
import app.payment.ui.PaymentQRWebViewClient
import app.payment.ui.QrCountdownTask
import app.download.FileDownloadTask
import app.callbacks.ModelTasks
import app.callbacks.RuleFileDownloadCallback
import app.callbacks.Tensor
import app.callbacks.WeightsFileReader
import app.callbacks.WeightsModel
import app.adapter.ReceiptAdapter
import app.refresh.RefreshListener
import app.voucher.share.LongLinkBuilderInit
import app.voucher.share.CallbackDispatcher as ShareFailureListener
import app.voucher.share.ShortLinkSuccessListener
import voucher.types.VoucherCategory
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.Timer

/**
 * kind is read only by execute, onActivityResult and onChanged. onDownloaded, run, handle, then
 * and onRefresh ignore it and depend only on the runtime type of target, so the same instance can
 * serve several of these interfaces.
 */
class CallbackDispatcher(
    val kind: Int, val target: Any
) : FileDownloadTask.DownloadCallback, SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    Observer<Any?>, ActivityResultCallback<Any?>, RefreshListener {

    /**
     * Works in three stages: read the file, rename the keys, build the model. Each stage can leave
     * its result null, and a null result skips every later stage. Only a model that was built
     * reaches the handlers, so any failure along the way means no handler is called and nothing is
     * reported to them.
     */
    override fun onDownloaded(file: File) {
        // This cast is unchecked because of generic erasure. A list holding some other element
        // type only fails once the loop at the end reads an element, and that loop runs only when
        // a model was built.
        val slaves = target as List<ModelTasks.TaskHandler>
        // Reads the model file: a little-endian header length, a JSON header of tensor shapes, then the float weights
        var weights: HashMap<String, Tensor>? = null
        // While CrashSafeGuard reports WeightsFileReader as crashing, parsing is skipped entirely
        // and weights stays null.
        if (!app.safety.CrashSafeGuard.isCrashing(WeightsFileReader::class.java)) {
            // An Exception thrown anywhere in here, such as malformed JSON or a short read, is
            // dropped silently and leaves weights null. Other Throwables are handed to
            // CrashSafeGuard under WeightsFileReader.
            try {
                val stream: InputStream = FileInputStream(file)
                // available() is taken as the file size. The whole file is read into one array so
                // that the header and each tensor can be sliced from it by offset.
                val length = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(length)
                // readFully blocks until length bytes have arrived, or it throws EOFException,
                // which the Exception catch absorbs.
                dataStream.readFully(bytes)
                dataStream.close()
                // A file shorter than the four-byte length prefix produces no weights.
                if (length >= 4) {
                    val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    // The prefix is a little-endian int giving the JSON header's byte length.
                    // Example: a prefix of 16 means the JSON spans bytes 4 to 19 and the float
                    // data starts at offset 20.
                    val jsonLength = headerBuffer.int
                    // offset marks where the next tensor's floats begin. It starts just after the
                    // header and moves forward one tensor at a time.
                    var offset = jsonLength + 4
                    // If the declared header would run past the end of the file, parsing stops
                    // here and weights stays null.
                    if (length >= offset) {
                        // The header object maps each tensor name to a JSON array of dimension
                        // sizes.
                        val header = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                        val names = header.names()
                        val keyCount = names.length()
                        // Names are copied out so they can be sorted. The float data has to be
                        // laid out in sorted-name order, because each tensor's slice begins
                        // exactly where the previous one ended.
                        val keys = arrayOfNulls<String>(keyCount)
                        for (index in 0 until keyCount) {
                            keys[index] = names.getString(index)
                        }
                        // A single key needs no sorting, and the result is the same either way.
                        if (keyCount > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            // Empty slots in the keys array are skipped rather than looked up in
                            // the header.
                            if (key == null) {
                                continue
                            }
                            val shapeArray = header.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            // The element count is the product of the dimensions. Example: shape
                            // [3, 4] gives size 12, which the next step turns into 48 bytes.
                            var size = 1
                            for (index in shape.indices) {
                                shape[index] = shapeArray.getInt(index)
                                size *= shape[index]
                            }
                            // Four bytes per float, because the data is read as 32-bit floats.
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // A tensor that would extend past the end of the file marks the parse
                            // incomplete and stops the loop. Tensors already read are then thrown
                            // away along with the rest.
                            if (end > length) {
                                complete = false
                                break
                            }
                            // Wraps just this tensor's slice. The byte order is set to
                            // little-endian before the float view is taken, because asFloatBuffer
                            // uses the order in effect at that moment.
                            val weightBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = Tensor(shape)
                            // Copies exactly size floats into the tensor's c array, in row-major
                            // order as stored.
                            weightBuffer.asFloatBuffer().get(tensor.c, 0, size)
                            parsed[key] = tensor
                            // Advances past this tensor. Example: a 48-byte tensor read at offset
                            // 20 leaves offset at 68 for the next key.
                            offset = end
                        }
                        // Publishes the map only when no tensor ran short.
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                app.safety.CrashSafeGuard.handleThrowable(WeightsFileReader::class.java, e)
            }
        }
        // Renames the weight keys through the model's key mapping
        var mappedWeights: HashMap<String, Tensor>? = null
        // Renaming runs only when the file parsed completely.
        if (weights != null) {
            val renamed = HashMap<String, Tensor>()
            var mapping: Map<String, String>? = null
            // The mapping is read from WeightsModel.m unless CrashSafeGuard reports WeightsModel
            // as crashing. A Throwable during the read is reported and leaves mapping null.
            if (!app.safety.CrashSafeGuard.isCrashing(WeightsModel::class.java)) {
                try {
                    mapping = WeightsModel.m
                } catch (e: Throwable) {
                    app.safety.CrashSafeGuard.handleThrowable(WeightsModel::class.java, e)
                    mapping = null
                }
            }
            // Without a mapping, complete starts out false and the loop breaks at once, so
            // mappedWeights stays null.
            var complete = mapping != null
            for ((originalKey, value) in weights) {
                if (mapping == null) break
                var key = originalKey
                // A key missing from the mapping keeps its own name. A key that is present but
                // mapped to null aborts the whole rename, and no weights go forward.
                if (mapping.containsKey(originalKey)) {
                    val mappedKey = mapping[originalKey]
                    if (mappedKey == null) {
                        complete = false
                        break
                    }
                    key = mappedKey
                }
                // If two source keys map to the same name, the one visited later in HashMap
                // iteration order overwrites the earlier one.
                renamed[key] = value
            }
            if (complete) {
                mappedWeights = renamed
            }
        }
        // If WeightsModel rejects the weights with an Exception, there is no model and no slave is updated.
        val model = mappedWeights?.let {
            try {
                WeightsModel(it)
            } catch (e: Exception) {
                null
            }
        }
        // With no model, the handlers are left untouched.
        if (model != null) {
            for (slave in slaves) {
                // Each handler gets its own RuleFileDownloadCallback, and all of them share one
                // model instance. The second argument is built from the handler's a and d fields;
                // for example, "x" and "y" give "x_y_rule".
                ModelTasks.TaskHandler.b(slave.c, "${slave.a}_${slave.d}_rule", RuleFileDownloadCallback(slave, 1, model))
            }
        }
    }

    /**
     * Draws the NavigationView held in target onto the given canvas. kind is not consulted.
     */
    fun run(canvas: Canvas) {
        (target as NavigationView).draw(canvas)
    }

    /**
     * Runs inside a SynchronizationGuard critical section. Kind 2 expects an Uploader and resets
     * its client health metrics. Any other kind expects a WorkInitializer and reschedules each of
     * its active transport contexts. Both branches return null.
     */
    override fun execute(): Any? {
        when (kind) {
            2 -> {
                // The Uploader's metrics store is private, so it is fetched by field name through
                // privateField before resetClientMetrics is called.
                privateField<ClientHealthMetricsStore>(target as Uploader, "clientHealthMetricsStore").resetClientMetrics()
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Loads every active transport context from the initializer's private event store
                // and hands each one to its private scheduler, passing 1 as the attempt number.
                for (transportContext in privateField<EventStore>(initializer, "store").loadActiveContexts()) {
                    privateField<WorkScheduler>(initializer, "scheduler").schedule(transportContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Called when the deferred analytics provider becomes available. It forwards the provider,
     * together with the proxy held in target, to AnalyticsDeferredProxy.a.
     */
    override fun handle(provider: Provider<Any?>) {
        AnalyticsDeferredProxy.a(target as AnalyticsDeferredProxy, provider)
    }

    /**
     * Serves as a task continuation whose only effect is to count down the latch held in target. A
     * continuation runs whether the task succeeded or failed, so a thread waiting on the latch is
     * released in both cases. The task's result is never read.
     */
    override fun then(task: Task<Any?>): Any? {
        val latch = target as java.util.concurrent.CountDownLatch
        latch.countDown()
        return null
    }

    /**
     * Handles results from activity launchers. Kind 10 delivers a picked image, kind 11 applies
     * catalogue filters, and any other kind reloads the voucher list. Each branch acts only on
     * resultCode -1, which is Activity.RESULT_OK, so cancelled results change nothing.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            10 -> {
                val baseActivity = target as BaseAppCompatActivity<*>
                if ((result as ActivityResult).resultCode == -1) {
                    // The picked image arrives as the data Uri of the returned Intent. If there is
                    // no Intent or no Uri, the image callback is not called.
                    val imageUri = result.data?.data
                    if (imageUri != null) {
                        // imagePickCallback is optional. When it is null, the selected image is
                        // dropped without error.
                        baseActivity.imagePickCallback?.onImageSelected(imageUri)
                    }
                }
            }
            11 -> {
                val listActivity = target as CatalogueListActivity
                if ((result as ActivityResult).resultCode == -1) {
                    // The previous filter state is cleared before the returned extras are read, so
                    // any value the picker did not return ends up empty instead of stale.
                    listActivity.selectedFilterIds.clear()
                    listActivity.selectedPositions.clear()
                    listActivity.sortType = ""
                    listActivity.catalogueName = ""
                    val typeNames = result.data?.getStringArrayListExtra("catalogueFilterByTypeName")
                    val typeIds = result.data?.getStringArrayListExtra("catalogueFilterByTypeID")
                    // Both ID lists are cast without a null check, so the returned Intent is
                    // expected to carry the type ID and mall ID extras.
                    listActivity.selectedFilterIds = typeIds as ArrayList<String>
                    val malls = result.data?.getStringArrayListExtra("catalogueFilterByMallName")
                    val mallIds = result.data?.getIntegerArrayListExtra("catalogueFilterByMallID")
                    listActivity.selectedPositions = mallIds as ArrayList<Int>
                    // When the sort ID extra is absent, sortType falls back to an empty string,
                    // matching the reset above.
                    listActivity.sortType = result.data?.getStringExtra("catalogueFilterBySortID") ?: ""
                    val sortName = result.data?.getStringExtra("catalogueFilterBySortName")
                    // The label is recomputed only when at least one name list came back;
                    // otherwise it keeps its previous text.
                    if (typeNames != null || malls != null) {
                        // No type names and no mall names give the no-filters text. Exactly one
                        // type and no malls show that type's name, and one mall with no types
                        // shows that mall's name. Every other combination shows a count; for
                        // example, 2 types and 1 mall give "3 " followed by the filters text.
                        listActivity.filterLabel = when {
                            typeNames != null && typeNames.size == 0 && malls != null && malls.size == 0 -> listActivity.cmsTextTwo.no_filters
                            typeNames != null && typeNames.size == 1 && malls != null && malls.size == 0 -> typeNames[0]
                            malls != null && malls.size == 1 && typeNames != null && typeNames.size == 0 -> malls[0]
                            else -> ((typeNames?.size ?: 0) + (malls?.size ?: 0)).toString() + " " + listActivity.cmsText.filters
                        }
                    }
                    // A missing sort name keeps the previous sort label rather than blanking it.
                    if (sortName != null) {
                        listActivity.sortLabel = sortName
                    }
                    // filterLabels and filterTitles are cleared and then refilled from the type
                    // names and mall names, so they always match the latest result.
                    listActivity.filterLabels.clear()
                    if (typeNames != null) { listActivity.filterLabels.addAll(typeNames) }
                    listActivity.filterTitles.clear()
                    if (malls != null) { listActivity.filterTitles.addAll(malls) }
                    // The summary line joins sort and filter labels with a middle dot, for example
                    // the sort name, " · ", then "3 filters".
                    listActivity.binding.tvCatalogueFilter.text = listActivity.sortLabel + " · " + listActivity.filterLabel
                    // Paging restarts at page 1 and the grid scrolls to the top before that page
                    // is requested. The request uses the new sort, the trimmed search text, the
                    // campaign slug and both ID selections.
                    listActivity.showLoading()
                    listActivity.page = 1
                    listActivity.gridLayoutManager.scrollToPosition(0)
                    listActivity.getViewModel().fetchCatalogueList(
                        listActivity, listActivity.page, listActivity.sortType,
                        listActivity.binding.edtSearch.text.toString().trim(),
                        listActivity.campaignGroupSlug, listActivity.selectedFilterIds, listActivity.selectedPositions
                    )
                }
            }
            else -> {
                val listActivity = target as VouchersListActivity
                if ((result as ActivityResult).resultCode == -1) {
                    // The list reloads only if it already holds vouchers. It asks for page 0 with
                    // a page size equal to the current count, so one request refetches as many
                    // items as were shown; for example, 25 loaded vouchers give pageSize 25.
                    if (listActivity.activeVouchers.isNotEmpty()) {
                        listActivity.pageNumber = 0
                        listActivity.pageSize = listActivity.activeVouchers.size
                        listActivity.flagTwo = true
                        // showContent is called before the fetch. flagTwo is set on the screen
                        // first.
                        listActivity.showContent()
                        listActivity.getViewModel().fetchVouchers(
                            listActivity, listActivity.filterMode.toString(), listActivity.searchKeyword,
                            listActivity.pageNumber, listActivity.pageSize
                        )
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh for the favourites screen. The list is emptied and the page reset to 0
     * before the refetch, so the response rebuilds the list from scratch with the current
     * category, filters and sort.
     */
    override fun onRefresh(layout: SmartRefreshLayout) {
        val activity = target as MyFavouritesActivity
        activity.favouriteItems.clear()
        activity.page = 0
        activity.getViewModel().fetchFavourites(
            activity, activity.page, activity.categoryId,
            activity.filterIds, activity.sortValues
        )
    }

    /**
     * LiveData observer in which kind picks both the screen type and the response type. There are
     * explicit branches for kinds 7, 8, 9, 12 to 18 and 20 to 24. Any other kind, including 10, 11
     * and 19, is treated as an SFEParkActivity receiving park details.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> {
                val fragment = target as AccountFragment
                val gameResponse = value as GetGameResponse
                // The game launches only when the result and its game_url are both present and the
                // URL is not empty. return then skips the error popup below.
                if (gameResponse.result != null) {
                    val gameUrl = gameResponse.result?.game_url
                    if (!(gameUrl == null || gameUrl.isEmpty())) {
                        val intent = Intent(fragment.requireContext(), GameActivity::class.java)
                        intent.putExtra("gameData", gameResponse.result)
                        // The game screen is started through loginLauncher, with the whole result
                        // passed as the gameData extra.
                        fragment.loginLauncher.launch(intent)
                        return
                    }
                }
                // Reached when the result is missing or its URL is null or empty. The popup uses
                // the screen's string resources rather than CMS text.
                DialogHelper.showErrorPopup(
                    fragment.requireContext(), fragment.getString(R.string.error_oops),
                    1, fragment.getString(R.string.game_does_not_exist), 2131165460,
                    "Back", null
                )
            }
            8 -> {
                // Despite the variable name, target here is an ActivitiesFragment.
                val activity = target as ActivitiesFragment
                val historyResponse = value as GiftedVoucherHistoryResponse
                try {
                    // Under the send/receive filter, the pull-to-refresh indicator is stopped
                    // first, whether or not the response succeeded.
                    if (activity.filterId == VoucherCategory.SEND_RECEIVE_VOUCHERS.value) {
                        (activity.getBinding() as FragmentActivitiesBinding).srlWallet.finishRefresh()
                    }
                    if (historyResponse.success) {
                        // The cutoff is the current time moved back one calendar month. Under the
                        // ALL filter, only entries dated after it are kept.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.MONTH, -1)
                        val cutoffDate = calendar.time
                        val receivedList = historyResponse.result?.receivedGiftsDetails
                        if (!receivedList.isNullOrEmpty()) {
                            for (detail in receivedList) {
                                try {
                                    // parseDate can yield null. A null date keeps the entry out of
                                    // ALL. An exception is caught per entry, so one bad entry does
                                    // not drop the others.
                                    val itemDate = parseDate(detail.addedOn)
                                    val item = CustomTransactionResponse.Result.Item()
                                    item.type = VoucherCategory.SEND_RECEIVE_VOUCHERS
                                    item.label1 = activity.cmsText.received_vouchers
                                    item.label2 = detail.status ?: ""
                                    // label3 puts the formatted date on the first line and the
                                    // sender's name, mobile and email on the second, joined by
                                    // middle dots.
                                    item.label3 = (formatDate(detail.addedOn) ?: "") + "\n" + activity.cmsText.from + ": " + detail.senderName + " · " + detail.senderMobile + " · " + detail.senderEmail
                                    item.date = formatDate(detail.addedOn) ?: ""
                                    // ref1 records the direction of the gift: "received" here and
                                    // "sent" in the loop below.
                                    item.ref1 = "received"
                                    item.giftedVouchersData = detail
                                    // Under the send/receive filter every entry is kept. Under
                                    // ALL, only entries dated strictly after the cutoff are kept.
                                    // Under any other filter, nothing is added here.
                                    if (activity.filterId == VoucherCategory.SEND_RECEIVE_VOUCHERS.value ||
                                        (activity.filterId == VoucherCategory.ALL.value && itemDate != null && itemDate.after(cutoffDate))) {
                                        activity.transactions.add(item)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Sent gifts are built the same way, with the recipient's details in
                        // label3 and ref1 set to "sent".
                        val sentList = historyResponse.result?.sentGiftsDetails
                        if (!sentList.isNullOrEmpty()) {
                            for (detail in sentList) {
                                try {
                                    val itemDate = parseDate(detail.addedOn)
                                    val item = CustomTransactionResponse.Result.Item()
                                    item.type = VoucherCategory.SEND_RECEIVE_VOUCHERS
                                    item.label1 = activity.cmsText.sent_vouchers
                                    item.label2 = detail.status ?: ""
                                    item.label3 = (formatDate(detail.addedOn) ?: "") + "\n" + activity.cmsText.to + ": " + detail.recipientName + " · " + detail.recipientMobile + " · " + detail.recipientEmail
                                    item.date = formatDate(detail.addedOn) ?: ""
                                    item.ref1 = "sent"
                                    item.giftedVouchersData = detail
                                    if (activity.filterId == VoucherCategory.SEND_RECEIVE_VOUCHERS.value ||
                                        (activity.filterId == VoucherCategory.ALL.value && itemDate != null && itemDate.after(cutoffDate))) {
                                        activity.transactions.add(item)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Size is logged both before and after rendering to show how many entries
                        // this response added.
                        val tag = ActivitiesFragment.TAG
                        AppLog.logDebug(tag, "List Size => observeGiftedVoucherHistoryResponse : " + activity.transactions.size)
                        // While ALL is still being assembled, this response does not render. With
                        // SFE Park enabled, carpark transactions are requested next. Otherwise the
                        // pending flag is cleared and, if SFE data is still due, the receipts of
                        // the last 30 days are requested.
                        if (activity.isAllPending) {
                            // Only the value 1 for isSfeParkEnabled requests carpark transactions,
                            // and in that case isAllPending stays set for that response to handle.
                            if (activity.isSfeParkEnabled != 1) {
                                activity.isAllPending = false
                                if (activity.isSfePending) {
                                    // The 30-day window is recomputed immediately before the
                                    // receipt request, so it ends at the current end date.
                                    activity.startDate30days = getStartDate30Days()
                                    activity.endDate30days = getEndDate()
                                    (activity.getViewModel() as ActivitiesViewModel).loadReceiptTransactions(
                                        activity.requireContext(), activity.startDate30days,
                                        activity.endDate30days, activity.receiptPage, 99999)
                                    // isSfePending is cleared after the request is issued, so
                                    // receipts are requested once per ALL load.
                                    activity.isSfePending = false
                                }
                            } else {
                                (activity.getViewModel() as ActivitiesViewModel).loadCarparkTransactions(
                                    activity.requireContext(), activity.startDate30days,
                                    activity.endDate30days, activity.parkingPage, 99999
                                )
                            }
                        } else {
                            // Rendering happens only once nothing is pending: sort by date, then
                            // show the list or the empty view.
                            activity.stopShimmer()
                            // Sorting is skipped for zero or one entry. ActivityDateComparatorTwo
                            // orders the combined entries by date.
                            if (activity.transactions.size > 1) {
                                activity.transactions.sortWith(ActivityDateComparatorTwo<Any>(activity))
                            }
                            AppLog.logDebug(tag, "List Size => observeGiftedVoucherHistoryResponse - end : " + activity.transactions.size)
                            // An empty list shows the no-data view and hides the list. Any entries
                            // reverse that.
                            if (activity.transactions.size == 0) {
                                (activity.getBinding() as FragmentActivitiesBinding).llNoData.visibility = View.VISIBLE
                                (activity.getBinding() as FragmentActivitiesBinding).rvActivities.visibility = View.GONE
                            } else {
                                (activity.getBinding() as FragmentActivitiesBinding).llNoData.visibility = View.GONE
                                (activity.getBinding() as FragmentActivitiesBinding).rvActivities.visibility = View.VISIBLE
                            }
                            // Under ALL, no adapter is created or notified here. For other
                            // filters, the first response creates the adapter and later ones only
                            // notify it, since it holds the same transactions list.
                            if (activity.filterId != VoucherCategory.ALL.value) {
                                val adapter = activity.adapter
                                if (adapter == null) {
                                    activity.adapter = ActivitiesAdapter(activity.requireContext(), activity.transactions, activity)
                                    (activity.getBinding() as FragmentActivitiesBinding).rvActivities.adapter = activity.adapter
                                } else {
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    } else if (activity.isAllPending) {
                        (activity.getViewModel() as ActivitiesViewModel).loadCarparkTransactions(
                            activity.requireContext(), activity.startDate30days,
                            activity.endDate30days, activity.parkingPage, 99999
                        )
                        activity.isAllPending = false
                    }
                } catch (e: Exception) {
                    // Any exception in this branch is printed and swallowed, so the observer stays
                    // registered.
                    e.printStackTrace()
                }
            }
            9 -> {
                // Fills the receipt detail screen. Labels come from CMS text and from the item
                // that was selected on the previous screen.
                val activity = target as ReceiptTransactionDetailActivity
                val receiptResponse = value as ReceiptItemsResponse
                activity.showContent()
                activity.mBinding.lastUpdatedLabelView.text = activity.cmsText.last_updated
                activity.mBinding.submittedLabelView.text = activity.cmsTextTwo.submitted
                activity.mBinding.amountLabelView.text = activity.cmsTextThree.amount
                activity.mBinding.itemsView.text = activity.cmsText.items_s
                activity.mBinding.valueTitleView.text = activity.selectedItem.label1
                val lastModifiedDate = receiptResponse.result.lastModifiedDate
                // lastModifiedDate is read as local date-time text without a zone, using the
                // default locale and zone. Text that does not match the pattern leaves the label
                // null instead of throwing.
                val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val outputFormat: DateFormat = SimpleDateFormat("dd MMM yyyy · hh:mma", Locale.getDefault())
                val formattedDate: String? = try {
                    outputFormat.format(inputFormat.parse(lastModifiedDate))
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                // am and pm are upper-cased by plain text replacement. If the locale writes its
                // markers differently, the text is left as formatted.
                activity.mBinding.lastUpdatedView.text = formattedDate?.replace("am", "AM")?.replace("pm", "PM")
                // The label3 of a receipt item carries a "Submitted: " prefix, which is stripped
                // here because a separate label already says it.
                activity.mBinding.submittedView.text = activity.selectedItem.label3.replace("Submitted: ", "")
                activity.mBinding.tvStatus.text = activity.selectedItem.label2
                activity.receipts = receiptResponse.result.receipts
                activity.mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
                // The adapter receives the receipts list straight from the response, the same one
                // stored in activity.receipts.
                activity.adapter = ReceiptAdapter(activity, receiptResponse.result.receipts, activity)
                activity.mBinding.recyclerView.adapter = activity.adapter
                // Each receipt with a non-empty location sends its own outlet detail request, so N
                // located receipts give N requests. The loading view is shown once any such
                // request starts.
                for (i in 0 until activity.receipts.size) {
                    if (activity.receipts[i].location.isNotEmpty()) {
                        activity.showLoading()
                        val viewModel = activity.getViewModel()
                        val location = activity.receipts[i].location
                        val repository = viewModel.repository
                        val outletResponse = viewModel.outletDetailLiveData
                        val client = NetworkClient(activity, false)
                        val outletDetailCall = client.initCMSRetrofitClient().getOutLetDetail(location)
                        if (outletDetailCall != null) {
                            // The call is made directly through a new NetworkClient, and
                            // outletDetailRequestCode tells the repository how to route the
                            // answer.
                            client.performCall(outletDetailCall, repository.outletDetailRequestCode, repository)
                        }
                        // The view model's outlet LiveData is written back into the repository
                        // after each call, so responses are posted to the LiveData the screen
                        // observes.
                        repository.outletDetailLiveData = outletResponse
                    }
                }
            }
            12 -> {
                // Sets the save button's state from the CRM voucher data for this catalogue item.
                // hideLoading at the end runs on every path through this branch.
                val activity = target as CatalogueDetailsActivity
                val crmResponse = value as GetCRMVoucherDataResponse
                if (crmResponse.result.totalCount == 0) {
                    // No CRM voucher found: the button is enabled unless the stored is_guest value
                    // equals "0". A missing value, or no preference store at all, also enables it.
                    if (!activity.sharedPreferences?.getString("is_guest", "").equals("0")) {
                        activity.setActionButtonEnabled(true)
                    } else {
                        activity.setActionButtonEnabled(false)
                    }
                } else if (crmResponse.result.items.size > 0) {
                    activity.votItem = crmResponse.result.items[0]
                    val reachedIssuance = activity.votItem.issuanceLimit
                    val reachedLifetimeIssuance = activity.votItem.lifeTimeIssuanceLimit
                    val reachedRedemption = activity.votItem.redemptionLimit
                    val reachedLifetimeRedemption = activity.votItem.lifeTimeRedemptionLimit
                    val lifetimeRedeemedCount = activity.votItem.lifetimeRedeemedCount
                    val currentIssuedCount = activity.votItem.currentIssuedCount
                    val lifetimeIssuedCount = activity.votItem.lifetimeIssuedCount
                    // A limit of 0 or less counts as not set. Each Bool records whether its limit
                    // applies at all.
                    val issuanceBool = reachedIssuance > 0
                    val lifetimeIssuanceBool = reachedLifetimeIssuance > 0
                    val redemptionBool = reachedRedemption > 0
                    val lifetimeRedemptionBool = reachedLifetimeRedemption > 0
                    // For campaign type 2 with any redemption limit set, an exhausted lifetime
                    // redemption limit is checked first, then an exhausted lifetime issuance
                    // limit; either one disables the button as no longer available. Example: a
                    // lifetime redemption limit of 5 with 5 redeemed leaves 0 and disables it.
                    if (activity.result.campaign_type == 2) {
                        if (redemptionBool || lifetimeRedemptionBool) {
                            if (lifetimeRedemptionBool && (reachedLifetimeRedemption - lifetimeRedeemedCount <= 0)) {
                                activity.mBinding.llBtn.visibility = View.VISIBLE
                                activity.mBinding.btnSave.isEnabled = false
                                activity.mBinding.btnSave.text = activity.cmsTextTwo.no_longer_available
                            } else if (lifetimeIssuanceBool && (reachedLifetimeIssuance - lifetimeIssuedCount <= 0)) {
                                activity.mBinding.llBtn.visibility = View.VISIBLE
                                activity.mBinding.btnSave.isEnabled = false
                                activity.mBinding.btnSave.text = activity.cmsTextTwo.no_longer_available
                            } else {
                                // With neither lifetime limit exhausted, updateLimitState decides
                                // from the periodic issuance limit and the current issued count.
                                activity.updateLimitState(issuanceBool, reachedIssuance, currentIssuedCount)
                            }
                        } else {
                            // Campaign type 2 with no redemption limit at all shows the button
                            // enabled, as download to wallet.
                            activity.mBinding.llBtn.visibility = View.VISIBLE
                            activity.mBinding.btnSave.isEnabled = true
                            activity.mBinding.btnSave.text = activity.cmsText.download_to_wallet
                        }
                    } else if (activity.result.campaign_type == 3) {
                        // Campaign type 3 checks only the lifetime issuance limit before deferring
                        // to updateLimitState.
                        if (lifetimeIssuanceBool && (reachedLifetimeIssuance - lifetimeIssuedCount <= 0)) {
                            activity.mBinding.llBtn.visibility = View.VISIBLE
                            activity.mBinding.btnSave.isEnabled = false
                            activity.mBinding.btnSave.text = activity.cmsTextTwo.no_longer_available
                        } else {
                            activity.updateLimitState(issuanceBool, reachedIssuance, currentIssuedCount)
                        }
                    }
                } else if (activity.result.campaign_type == 2 || activity.result.campaign_type == 3) {
                    activity.setActionButtonEnabled(false)
                }
                activity.hideLoading()
            }
            13 -> {
                val activity = target as ChangeEmailActivity
                val profileResponse = value as MyProfileResponse
                if (profileResponse.success) {
                    // Only success shows the popup, and ActivityClickHandler receives the profile
                    // response for when it is dismissed. A failed response produces no feedback
                    // from this branch.
                    DialogHelper.showErrorPopup(activity, activity.cmsText.update_success, 0, activity.cmsText.update_email_success_message, 2131165548, activity.cmsText.close, ActivityClickHandler(activity, 1, profileResponse))
                }
            }
            14 -> {
                // The BaseResponse content is not read. It only triggers the next step, which is
                // skipped when no interest groups are selected.
                val activity = target as ChangeInterestsActivity
                val baseResponse = value as BaseResponse
                val interestGroupLists = activity.selectedInterestGroups
                if (interestGroupLists != null) {
                    val viewModel = activity.getViewModel()
                    val repository = viewModel.repository
                    val myProfileResponse = viewModel.myProfileLiveData
                    val client = NetworkClient(activity, true)
                    val call = client.initRetrofitClient()
                        .updateProfile(UpdateProfileRequest(UserSession.email, activity.smsSubscription, activity.mailingLists, interestGroupLists))
                    if (call != null) {
                        client.performCall(call, repository.myProfileRequestCode, repository)
                    }
                    // The view model's profile LiveData is written back into the repository so the
                    // answer reaches the observed LiveData.
                    repository.myProfileLiveData = myProfileResponse
                }
            }
            15 -> {
                val activity = target as DeleteAccountActivity
                val commonResponse = value as CommonBaseResponse
                // On success the account is logged out through logout2 with the view model's
                // baseResponse. On failure, Screen_Fail is tracked and an error popup is shown.
                if (commonResponse.success) {
                    val viewModel = activity.getViewModel()
                    viewModel.logoutRepository.logout2(activity, viewModel.baseResponse)
                } else {
                    activity.getViewModel().trackScreen("Screen_Fail")
                    DialogHelper.showErrorPopup(activity, activity.cmsText.failure_title, 1, activity.cmsText.failure_message, 2131165460, activity.cmsText.close, ClickDispatcher(7, activity))
                }
            }
            16 -> {
                val activity = target as GiftVoucherConfirmationActivity
                // The response may be null. The check below treats null, and a success that is
                // null or false, alike: nothing is shown.
                val voucherResponse = value as GiftVoucherResponse?
                if (voucherResponse != null && voucherResponse.success == true) {
                    var redemptionPin = voucherResponse.result?.redemptionPin
                    if (redemptionPin != null) {
                        // The short link is built asynchronously. The popup below is shown without
                        // waiting, and the link arrives later through ShortLinkSuccessListener.
                        val dynamicLink = Firebase.dynamicLinks.shortLinkAsync(LongLinkBuilderInit(activity, redemptionPin))
                        dynamicLink.addOnSuccessListener(ShortLinkSuccessListener(activity, redemptionPin))
                        // ShareFailureListener is the import alias for the CallbackDispatcher in
                        // app.voucher.share, a different class from this one.
                        dynamicLink.addOnFailureListener(ShareFailureListener(0))
                    }
                    // The count replaces the @@@@ marker; for example, 3 turns "You have sent @@@@
                    // vouchers" into "You have sent 3 vouchers". A null result inserts the text
                    // "null".
                    val message = activity.cmsTextThree.you_have_sent_x_vouchers.replace("@@@@", voucherResponse.result?.totalVoucherEGiftingCount.toString())
                    val subtitle = activity.cmsTextThree.send_vouchers_success_msg
                    val shareLabel = activity.cmsTextThree.share_redemption_pin
                    // Without a redemption pin, the share row shows an empty value and no short
                    // link is requested.
                    val pin = redemptionPin ?: ""
                    val footer = activity.cmsTextOne.close
                    val iconId = 2131165548
                    val negativeListener = ClickListener(5, activity)
                    val primaryListener = ActivityClickListener(5, activity)
                    try {
                        // Builds a full-screen, transparent, non-cancelable dialog dimmed to 0.8.
                        // Back presses and outside taps cannot dismiss it, which leaves the close
                        // link wired below.
                        val dialog = Dialog(activity, R.style.LightDialogTheme)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                        dialog.window!!.setDimAmount(0.8f)
                        val popupBinding = DataBindingUtil.inflate<PaymentFormBinding>(LayoutInflater.from(activity), R.layout.custom_popup, null, false)
                        popupBinding.ivLogo.setImageResource(iconId)
                        popupBinding.tvQuantity.text = message
                        if (subtitle.isNullOrEmpty()) {
                            popupBinding.tvLblItem.visibility = View.GONE
                        } else {
                            popupBinding.tvLblItem.text = subtitle
                            popupBinding.tvLblItem.visibility = View.VISIBLE
                        }
                        // The share row is shown and both standard buttons are hidden, so sharing
                        // and closing are the two actions this popup offers.
                        popupBinding.layoutShare.visibility = View.VISIBLE
                        popupBinding.btnPositive.visibility = View.GONE
                        popupBinding.btnNegative.visibility = View.GONE
                        popupBinding.tvShareLabel.text = shareLabel
                        popupBinding.tvShareValue.text = pin
                        // The close text is underlined and made visible only when footer text
                        // exists.
                        if (!footer.isNullOrEmpty()) {
                            popupBinding.tvClose.text = footer
                            popupBinding.tvClose.paintFlags = popupBinding.tvClose.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            popupBinding.tvClose.visibility = View.VISIBLE
                        }
                        // Tapping the share row goes through ViewClickListener 18 to the negative
                        // listener. Tapping close goes through DialogActionListener, which also
                        // receives the dialog.
                        popupBinding.layoutShare.setOnClickListener(ViewClickListener(18, negativeListener))
                        popupBinding.tvClose.setOnClickListener(DialogActionListener(dialog, primaryListener, 1))
                        dialog.setContentView(popupBinding.root)
                        // show is skipped if the dialog is already visible.
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    } catch (e: Exception) {
                        // A failure while building the dialog is printed, and no popup appears.
                        e.printStackTrace()
                    }
                }
            }
            17 -> {
                // Marks vouchers that can no longer be redeemed and removes them from the sendable
                // list before refreshing it.
                val activity = target as SendReceiveVouchersActivity
                val crmResponse = value as GetCRMVoucherDataResponse
                val crmItems = crmResponse.result.items
                val tempDataList = ArrayList<TempData>()
                if (crmItems.isNotEmpty()) {
                    for (index in 0 until crmItems.size) {
                        val redemptionLimit = crmItems[index].redemptionLimit
                        val lifetimeRedemptionLimit = crmItems[index].lifeTimeRedemptionLimit
                        val currentRedeemedCount = crmItems[index].currentRedeemedCount
                        val lifetimeRedeemedCount = crmItems[index].lifetimeRedeemedCount
                        val period = crmItems[index].redemptionLimitPeriodType
                        // An empty overlay means the voucher type can still be redeemed. Any text
                        // means its limit is used up.
                        var overlay: String = ""
                        // Period limit only: when nothing is left, the text is finished_for_the
                        // followed by the period type. Example: limit 2 with 2 redeemed leaves 0.
                        // Lifetime limit only: no_longer_available. Both limits: the lifetime
                        // limit is checked first. No limit set leaves the overlay empty.
                        if (redemptionLimit > 0 && lifetimeRedemptionLimit <= 0) {
                            overlay = if (redemptionLimit - currentRedeemedCount > 0) "" else activity.cmsText.finished_for_the + " " + period
                        } else if (redemptionLimit <= 0 && lifetimeRedemptionLimit > 0) {
                            overlay = if (lifetimeRedemptionLimit - lifetimeRedeemedCount > 0) "" else activity.cmsTextTwo.no_longer_available
                        } else if (redemptionLimit > 0 && lifetimeRedemptionLimit > 0) {
                            overlay = if (lifetimeRedemptionLimit - lifetimeRedeemedCount > 0) {
                                if (redemptionLimit - currentRedeemedCount <= 0) activity.cmsText.finished_for_the + " " + period else ""
                            } else {
                                activity.cmsTextTwo.no_longer_available
                            }
                        }
                        // Each TempData pairs a CRM voucher type code with its overlay text.
                        tempDataList.add(TempData(crmItems[index].code, overlay))
                    }
                }
                // Removes vouchers whose voucherNo matches a code with non-empty overlay text. On
                // API 24 and later, removeIf drops every match. Below that, the loop removes the
                // first match for each code and breaks at once, because iterating further after
                // remove would throw ConcurrentModificationException.
                for (tempData in tempDataList) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.vouchers.removeIf { item -> item.voucherNo == tempData.voucherTypeCode && tempData.overlayText.isNotEmpty() }
                    } else {
                        for (voucherItem in activity.vouchers) {
                            if (tempData.overlayText.length > 0 && voucherItem.voucherNo == tempData.voucherTypeCode) {
                                activity.vouchers.remove(voucherItem)
                                break
                            }
                        }
                    }
                }
                // The adapter is notified after removal. If no adapter exists yet, nothing is
                // notified.
                activity.adapter?.notifyDataSetChanged()
                val logText = "List size => " + activity.vouchers.size
                // The logger is created on first use before it is cast to AppLog.LogInterface.
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                val logger = AppLog.logger as AppLog.LogInterface
                logger.d("ImageUtils", logText)
                // The list is refreshed and the loading view shown before the pull-to-refresh
                // indicator is stopped.
                activity.refreshVoucherList()
                activity.showLoading()
                activity.mBinding.refreshLayout.finishRefresh()
                // With no vouchers, the empty view replaces the list only while the received tab
                // is checked. Otherwise visibility is left as it was.
                if (activity.vouchers.size == 0) {
                    if (activity.mBinding.receivedTab.isChecked) {
                        activity.mBinding.emptyLayout.visibility = View.VISIBLE
                        activity.mBinding.vouchersRecycler.visibility = View.GONE
                        activity.mBinding.selectAllLayout.visibility = View.GONE
                        activity.mBinding.btnSend.visibility = View.GONE
                    }
                } else {
                    activity.mBinding.emptyLayout.visibility = View.GONE
                    activity.mBinding.vouchersRecycler.visibility = View.VISIBLE
                    activity.mBinding.selectAllLayout.visibility = View.VISIBLE
                    activity.mBinding.btnSend.visibility = View.VISIBLE
                }
            }
            18 -> {
                // Stores the card details and then requests the profile. Nothing happens when the
                // response is not successful.
                val activity = target as LoginActivity
                val cardResponse = value as GetCardResponse
                if (cardResponse.success) {
                    // Each value is written with its own SecureEditor and applied separately,
                    // under getCard, cardNo and membershipStatusCode. If there is no preference
                    // store, the writes are skipped but the profile is still requested.
                    activity.sharedPreferences?.let { prefs ->
                        val editor = prefs.SecureEditor()
                        editor.putEncryptedString("getCard", cardResponse.result.cardTier)
                        editor.apply()
                    }
                    activity.sharedPreferences?.let { prefs ->
                        val editor = prefs.SecureEditor()
                        editor.putEncryptedString("cardNo", cardResponse.result.cardNo)
                        editor.apply()
                    }
                    activity.sharedPreferences?.let { prefs ->
                        val editor = prefs.SecureEditor()
                        editor.putEncryptedString("membershipStatusCode", cardResponse.result.membershipStatusCode)
                        editor.apply()
                    }
                    val viewModel = activity.getViewModel() as LoginViewModel
                    // The profile is requested only after all three card values have been handed
                    // to their editors.
                    viewModel.repository.getProfile(true, activity, viewModel.myProfileResponse)
                }
            }
            20 -> {
                // Checks the CRM data before payment. If the CRM result is not successful, nothing
                // is shown.
                val activity = target as PaymentLandingActivity
                val crmResponse = value as GetCRMVoucherDataResponse
                if (crmResponse.result.success) {
                    // A totalCount of 0 shows the data-not-found popup with "(HTTP 200)" appended.
                    // Otherwise the first item becomes orderItem.
                    if (crmResponse.result.totalCount == 0) {
                        val title = activity.cmsTextOne.failure_title
                        val message = activity.cmsTextOne.datanotfoundfromcrmsystem + "\n(HTTP 200)"
                        val back = activity.cmsTextOne.back
                        DialogHelper.showErrorPopup(activity, title, 1, message, 2131165460, back, ClickListener(11, activity))
                    } else {
                        activity.orderItem = crmResponse.result.items[0]
                        // A selling price of exactly 0.0 is treated as data not found and shown
                        // with a separate popup and listener.
                        if (activity.orderItem.sellingPrice != 0.0) {
                            // isStockAvailable weighs the periodic and lifetime issuance limits
                            // and counts against the requested quantity. Only when it passes does
                            // the QR payment screen open.
                            if (isStockAvailable(activity.orderItem.issuanceLimit, activity.orderItem.lifeTimeIssuanceLimit, activity.orderItem.lifetimeIssuedCount, activity.orderItem.currentIssuedCount, activity.quantity)) {
                                // The QR screen receives the order ID, the selected voucher type
                                // codes and isFrom set to "paymentLanding", and opens with a
                                // slide-in transition.
                                val doIntent = Intent(activity, PaymentQRActivity::class.java)
                                doIntent.putExtra("orderId", activity.orderId)
                                doIntent.putStringArrayListExtra("voucherTypeCode", activity.selectedVoucherCodes)
                                doIntent.putExtra("isFrom", "paymentLanding")
                                activity.activityLauncher.launch(doIntent)
                                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                            } else {
                                DialogHelper.showErrorPopup(activity, activity.cmsTextOne.failure_title, 1, activity.cmsTextThree.thereisnotenoughstock + "\n(HTTP 200)", 2131165460, activity.cmsTextOne.back, ClickDispatcher(11, activity))
                            }
                        } else {
                            DialogHelper.showErrorPopup(activity, activity.cmsTextOne.failure_title, 1, activity.cmsTextOne.datanotfoundfromcrmsystem + "\n(HTTP 200)", 2131165460, activity.cmsTextOne.back, ActivityClickListener(8, activity))
                        }
                    }
                }
            }
            21 -> {
                // Renders the created order. The shimmer gives way to the content before any field
                // is filled.
                val activity = target as PaymentQRActivity
                val orderResponse = value as CreateOrderRespomse
                activity.binding.shimmerLayout.visibility = View.GONE
                activity.binding.shimmerLayout.stopShimmer()
                activity.binding.contentLayout.visibility = View.VISIBLE
                activity.orderResult = orderResponse.result
                // The payment method name is the one whose ID matches the order. The loop does not
                // break, so with duplicate IDs the last match wins.
                if (activity.paymentMethods?.size!! > 0) {
                    for (i in 0 until activity.paymentMethods!!.size) {
                        if (orderResponse.result.payment_method_id == activity.paymentMethods!![i].payment_method_id) {
                            activity.binding.tvPaymentMethod.text = activity.paymentMethods!![i].payment_method_name
                        }
                    }
                }
                activity.isPaymentInProgress = false
                // With a non-empty template, its @@@ marker is replaced by the payment
                // instructions. Otherwise the instructions are used as they are.
                val descriptionHtml: String? = if (activity.htmlFormatTemplate?.isNotEmpty() == true) {
                    activity.htmlFormatTemplate?.replace("@@@", orderResponse.result.payment_instructions)
                } else {
                    orderResponse.result.payment_instructions
                }
                val qrDateTime = orderResponse.result.qr_details.qr_detetime
                // The QR date-time is parsed as local time in the default zone and reformatted.
                // Unparsable text leaves formatted null.
                val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                inputFormat.timeZone = TimeZone.getDefault()
                val outputFormat: DateFormat = SimpleDateFormat("d MMM yyyy hh:mma", Locale.getDefault())
                val formattedDate: String? = try {
                    outputFormat.format(inputFormat.parse(qrDateTime))
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val formatted = formattedDate?.replace("am", "AM")?.replace("pm", "PM")
                // The date fills the @@@@ marker. When the date could not be formatted,
                // htmlContent is null and the web view gets no new content.
                val htmlContent = if (formatted != null) descriptionHtml?.replace("@@@@", formatted) else null
                htmlContent?.let {
                    activity.binding.webView.settings.javaScriptEnabled = true
                    // The HTML is loaded with JavaScript enabled, an empty base URL and UTF-8
                    // encoding.
                    activity.binding.webView.loadDataWithBaseURL("", it, "text/html", "UTF-8", "")
                }
                // The web view client is set whether or not content was loaded.
                activity.binding.webView.webViewClient = PaymentQRWebViewClient(activity)
                // Status 1 shows the amount with an "S$ " prefix, the due date and the QR image.
                // Every other status shows a result popup instead.
                if (activity.orderResult.order_status == 1) {
                    activity.binding.tvAmount.text = "S\$ " + formatAmount(orderResponse.result.total_amount)
                    activity.binding.tvDueDate.text = "Due " + formatDateTime(orderResponse.result.qr_details.qr_detetime)
                    activity.qrImage = orderResponse.result.qr_details.qr_image
                    // Glide loads the QR image and uses the same landscape drawable both as
                    // placeholder and on error.
                    Glide.with(activity)
                        .load(activity.qrImage)
                        .placeholder(R.drawable.ic_general_landscape)
                        .error(R.drawable.ic_general_landscape)
                        .into(activity.binding.ivQrCode)
                    val remaining = activity.orderResult.qr_details.rq_remaining_sec.toString()
                    if (AppLog.logger == null) {
                        AppLog.logger = AppLogger()
                    }
                    val logger = AppLog.logger as AppLog.LogInterface
                    logger.d("rq_remaining_sec :: ", remaining)
                    // The Timer is kept in refreshTimer. QrCountdownTask runs immediately and then
                    // every 1000 ms.
                    Timer().also { activity.refreshTimer = it }.schedule(QrCountdownTask(activity), 0L, 1000L)
                } else {
                    val title: String
                    val message: String
                    val back: String
                    val listener: View.OnClickListener
                    val iconId: Int
                    when (activity.orderResult.order_status) {
                        // Status 2 is tracked as order complete, with the formatted total amount
                        // in the event label.
                        2 -> {
                            activity.getViewModel().trackScreen("Screen_Order_Payment_Complete")
                            activity.getViewModel()
                            AnalyticsTracker.trackEvent("SFE-Conversion", "OrderPayment-OrderComplete-View", "View=OrderComplete-" + formatAmount(activity.orderResult.total_amount), "Screen_Order_Payment_Complete")
                            title = activity.cmsText.purchase_successful
                            message = activity.orderResult.order_status_message
                            back = activity.cmsTextTwo.close
                            listener = PaymentQRClickListener(activity, 1)
                            iconId = 2131165548
                        }
                        // Status 3 is tracked only as an analytics event for order cancel. No
                        // screen view is tracked for it.
                        3 -> {
                            activity.getViewModel()
                            AnalyticsTracker.trackEvent("SFE-Conversion", "OrderPayment-OrderCancel-View", "View=OrderCancel-" + formatAmount(activity.orderResult.total_amount), "Screen_Order_Payment_Cancel")
                            title = activity.cmsTextTwo.failure_title
                            message = activity.orderResult.order_status_message
                            back = activity.cmsTextTwo.close
                            listener = ActivityClickListener(9, activity)
                            iconId = 2131165460
                        }
                        // Status 4 is tracked both as a screen view and as an event, each for a
                        // cancel timeout.
                        4 -> {
                            activity.getViewModel().trackScreen("Screen_Order_Payment_CancelTimeout")
                            activity.getViewModel()
                            AnalyticsTracker.trackEvent("SFE-Conversion", "OrderPayment-OrderCancelTimeout-View", "View=OrderCancelTimeout-" + formatAmount(activity.orderResult.total_amount), "Screen_Order_Payment_CancelTimeout")
                            title = activity.cmsTextTwo.failure_title
                            message = activity.orderResult.order_status_message
                            back = activity.cmsTextTwo.close
                            listener = ClickListener(12, activity)
                            iconId = 2131165460
                        }
                        else -> {
                            // Any other status shows the generic failure message rather than the
                            // order's own status message.
                            title = activity.cmsTextTwo.failure_title
                            message = activity.cmsTextTwo.failure_message
                            back = activity.cmsTextTwo.close
                            listener = ClickDispatcher(12, activity)
                            iconId = 2131165460
                        }
                    }
                    DialogHelper.showErrorPopup(activity, title, 0, message, iconId, back, listener)
                }
            }
            22 -> {
                // Shows the referral code and builds a share link for it. A failed response
                // changes nothing.
                val activity = target as ReferAndEarnActivity
                val referralResponse = value as GetReferCodeResponse
                if (referralResponse.success) {
                    activity.hideShimmer()
                    activity.binding.tvReferralCode.text = referralResponse.result.referralCode
                    activity.referralCode = referralResponse.result.referralCode
                    // shortLinkAsync takes a function with a DynamicLink.Builder receiver, so the
                    // initializer is cast to that type.
                    val linkTask = Firebase.dynamicLinks.shortLinkAsync(ShortLinkInitializer(activity) as (com.google.firebase.dynamiclinks.DynamicLink.Builder) -> Unit)
                    // A successful link goes to DynamicLinkSuccessListener with 0. A failure goes
                    // to the app.voucher.share CallbackDispatcher with 1, which is a different
                    // class from this one.
                    linkTask.addOnSuccessListener(DynamicLinkSuccessListener(activity, 0))
                    linkTask.addOnFailureListener(ShareFailureListener(1))
                }
            }
            23 -> {
                val activity = target as SFEParkConfirmationActivity
                val confirmationResponse = value as SFEConfirmationResponse
                // Only success is tracked and shown. The popup's close action is handled by
                // ClickDispatcher 11.
                if (confirmationResponse.success) {
                    activity.getViewModel().trackScreen("Screen_ParkingWallet_Checkout_RedeemParkingPoints_Success")
                    DialogHelper.showErrorPopup(activity, activity.cmsTextTwo.redemption_successful, 0, activity.cmsTextTwo.sfe_park_redemption_successful_message, 2131165548, activity.cmsText.close, ClickDispatcher(11, activity))
                }
            }
            24 -> {
                val activity = target as UseVouchersConfirmationActivity
                val voucherResponse = value as VoucherUtilizeResponse
                // There is no success check here: every VoucherUtilizeResponse tracks success and
                // shows the popup, and the response goes to ActivityClickHandler.
                activity.getViewModel().trackScreen("Screen_UseVouchers_Success")
                DialogHelper.showErrorPopup(activity, activity.cmsTextThree.use_of_vouchers_successful, 0, activity.cmsTextThree.your_items_was_successfully_used, 2131165548, activity.cmsText.close, ActivityClickHandler(activity, 2, voucherResponse))
            }
            else -> {
                // The fallback for every kind not matched above. It expects an SFEParkActivity and
                // SFE park details.
                val activity = target as SFEParkActivity
                val parkResponse = value as SFEParkDetailsResponse
                activity.binding.shimmerLayout.visibility = View.GONE
                activity.binding.shimmerLayout.stopShimmer()
                activity.binding.contentLayout.visibility = View.VISIBLE
                val parkResult = parkResponse.result
                // The terms text is kept in termsUrl for later use by the screen.
                activity.termsUrl = parkResult.terms_and_condition_description
                // With a non-empty template, @@@ is replaced by the page description. Otherwise
                // the description is loaded as it is.
                val htmlContent: String? = if (activity.htmlFormatTemplate?.isNotEmpty() == true) {
                    activity.htmlFormatTemplate?.replace("@@@", parkResult.page_description)
                } else {
                    parkResult.page_description
                }
                htmlContent?.let {
                    activity.binding.webView.settings.javaScriptEnabled = true
                    activity.binding.webView.loadDataWithBaseURL("", it, "text/html", "UTF-8", "")
                }
                // ParkWebViewClient is set after any content load has been requested.
                activity.binding.webView.webViewClient = ParkWebViewClient(activity)
            }
        }
    }

    /**
     * The datatransport critical sections work on fields that Uploader and WorkInitializer keep
     * private; they are read by name.
     */
    private inline fun <reified T> privateField(owner: Any, name: String): T {
        // getDeclaredField finds only fields declared on the object's own runtime class, not on
        // its superclasses. A missing name throws NoSuchFieldException.
        val field = owner.javaClass.getDeclaredField(name)
        // setAccessible lifts the private modifier for reflective reads of this field.
        field.isAccessible = true
        // The cast to T is unchecked at runtime. A field of another type fails only where the
        // caller first uses the value as T.
        return field.get(owner) as T
    }
}
