package com.bribemex.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.login.PreferencesProvider
import app.login.SecureSharedPreferences
import listener.DataReadyListener
import listener.DoneListener
import listeners.ActivitiesTabListener
import listeners.ConfirmationListener
import listeners.RetryListener
import listeners.ReturnHomeListener
import com.bribemex.data.model.ConfigResponse
import com.bribemex.ui.base.BaseApplication
import com.bribemex.ui.catalogue.CatalogueListActivity
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity
import com.bribemex.ui.contactUs.ContactUsActivity
import com.bribemex.ui.help.HelpActivity
import com.bribemex.ui.malls.MallListActivity
import com.bribemex.ui.myFavourites.MyFavouritesActivity
import com.bribemex.ui.myProfile.MyProfileActivity
import com.bribemex.ui.redeemCode.RedeemCodeActivity
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity
import com.bribemex.ui.settings.SettingsActivity
import com.bribemex.ui.vehicleRegistration.VehicleRegistrationActivity
import com.bribemex.ui.web.WebActivity
import com.bribemex.ui.inAppReview.ReviewEventViewModel
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import app.login.ReviewRequestCompleteListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's secure preferences, shared through PreferencesProvider; created from the
 * application the first time anything asks. Null only before the application has started.
 */
val secureSharedPreferences: SecureSharedPreferences?
    get() {
        if (PreferencesProvider.instance == null) {
            val app = BaseApplication.instance ?: return null
            PreferencesProvider.instance = PreferencesProvider(app)
        }
        return PreferencesProvider.instance?.prefs
    }

/** Reads back a config part that SplashConfigListener stored as Gson JSON; [default] when absent. */
private fun <T> storedConfig(key: String, type: Class<T>, default: T): T {
    val json = secureSharedPreferences?.getString(key, "")
    if (json.isNullOrEmpty()) return default
    return try {
        Gson().fromJson(json, type) ?: default
    } catch (e: Exception) {
        e.printStackTrace()
        default
    }
}

fun getCmsText(): ConfigResponse.Result.CmsText =
    storedConfig("cmsText", ConfigResponse.Result.CmsText::class.java, ConfigResponse.Result.CmsText())

fun getCmsTextTwo(): ConfigResponse.Result.CmsTextTwo =
    storedConfig("cmsTextTwo", ConfigResponse.Result.CmsTextTwo::class.java, ConfigResponse.Result.CmsTextTwo())

fun getCmsTextThree(): ConfigResponse.Result.CmsTextThree =
    storedConfig("cmsTextTHREE", ConfigResponse.Result.CmsTextThree::class.java, ConfigResponse.Result.CmsTextThree())

fun getDeleteAccount(): ConfigResponse.Result.DeleteAccount =
    storedConfig("delete_account", ConfigResponse.Result.DeleteAccount::class.java, ConfigResponse.Result.DeleteAccount())

fun getApiDefaultValues(): ConfigResponse.Result.APIDefaultValues =
    storedConfig("apiDefaultValues", ConfigResponse.Result.APIDefaultValues::class.java, ConfigResponse.Result.APIDefaultValues())

fun getAboutUs(): ConfigResponse.Result.AboutUs =
    storedConfig("aboutUs", ConfigResponse.Result.AboutUs::class.java, ConfigResponse.Result.AboutUs())

/** The launch advertisement of the settings. */
fun getConfig(): ConfigResponse.Result.Advertisements =
    storedConfig("advertisements", ConfigResponse.Result.Advertisements::class.java, ConfigResponse.Result.Advertisements())

/** The app version line shown on the help and settings screens. */
fun getDeviceInfo(): String = getCmsText().app_version + ": 1.11.1"

/** The device lines that Contact us shows and appends to the message: app version, device model, OS version. */
fun getDefaultMessage(): String {
    val model = if (Build.MODEL.startsWith(Build.MANUFACTURER)) Build.MODEL else Build.MANUFACTURER + " " + Build.MODEL
    return getCmsText().app_version + ": 1.11.1\n" + getCmsText().device_model + ": " + model + "\n" +
        getCmsTextTwo().os_build_version + ": Android " + Build.VERSION.RELEASE
}

/** CSS font size of the SFE Park description pages. */
const val fontSpace = "14px"

// ---- numbers ----

private fun toBigDecimal(value: Any?): BigDecimal? = when (value) {
    null -> null
    is BigDecimal -> value
    is Number -> BigDecimal(value.toString())
    else -> value.toString().replace(",", "").trim().toBigDecimalOrNull()
}

/** A money amount with thousands separators and two decimals: 1234.5 gives "1,234.50". */
fun formatAmount(value: Any?): String =
    DecimalFormat("#,##0.00").format(toBigDecimal(value) ?: BigDecimal.ZERO)

/** SFE$ points with thousands separators and at most two decimals: 75.0 gives "75". */
fun formatPoints(value: Any?): String =
    DecimalFormat("#,##0.##").format(toBigDecimal(value) ?: BigDecimal.ZERO)

// ---- texts ----

/** True for null, blank or the text "null" (a null value turned into text). */
fun isNullOrEmptyText(text: String?): Boolean =
    text == null || text.trim().isEmpty() || text.trim().equals("null", ignoreCase = true)

fun isValidEmail(text: String?): Boolean =
    !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

fun hasUpperCase(text: String?): Boolean = text?.any { it.isUpperCase() } == true

fun hasNumber(text: String?): Boolean = text?.any { it.isDigit() } == true

fun hasSpecialCharacter(text: String?): Boolean = text?.any { !it.isLetterOrDigit() } == true

fun toSpannable(text: String?): SpannableString = SpannableString(text.orEmpty())

/** Shows a stored value in a form field: a null value (or "null") shows as nothing. */
fun String?.displayText(): String = if (isNullOrEmptyText(this)) "" else this!!.trim()

/** A redemption PIN as it is entered: without surrounding spaces, in capitals. */
fun String?.formatPin(): String = orEmpty().trim().uppercase(Locale.ROOT)

// ---- dates ----

private val serverDatePatterns = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd MMM yyyy \u00B7 hh:mma",
    "dd MMM yyyy", "EEE MMM dd HH:mm:ss zzz yyyy"
)

/** Reads a date as the server or the app writes it; null when it is none of those forms. */
fun parseDate(text: String?): Date? {
    if (isNullOrEmptyText(text)) return null
    // Fractions of a second beyond milliseconds (".1234567") are cut to three digits.
    val value = text!!.trim().replace(Regex("(\\.\\d{3})\\d+"), "$1")
    for (pattern in serverDatePatterns) {
        val locale = if (pattern.startsWith("EEE")) Locale.US else Locale.getDefault()
        val format = SimpleDateFormat(pattern, locale)
        format.isLenient = false
        val position = ParsePosition(0)
        val date = format.parse(value, position)
        // The whole text must match, so "yyyy-MM-dd" doesn't take the date part of a timestamp.
        if (date != null && position.index == value.length) return date
    }
    return null
}

private fun formatParsed(text: String?, pattern: String): String? =
    parseDate(text)?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }

/** "dd MMM yyyy", e.g. "16 Dec 2026"; null when the date can't be read. */
fun formatDate(text: String?): String? = formatParsed(text, "dd MMM yyyy")

/** "dd MMM yyyy · hh:mma", e.g. "16 Dec 2026 · 09:30AM"; null when the date can't be read. */
fun formatDateTime(text: String?): String? =
    formatParsed(text, "dd MMM yyyy \u00B7 hh:mma")?.replace("am", "AM")?.replace("pm", "PM")

/** A transaction date as "yyyy-MM-dd", the date part of the ISO timestamps the app builds. */
fun convertTransactDate(text: String?): String = formatParsed(text, "yyyy-MM-dd").orEmpty()

fun currentCalendar(): Calendar = Calendar.getInstance()

fun parseCalendar(text: String?): Calendar? =
    parseDate(text)?.let { date -> Calendar.getInstance().also { it.time = date } }

private fun startOfDayDaysAgo(days: Int): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, -days)
    return SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.US).format(calendar.time)
}

/** Start of the "last 30 days" range: local midnight 30 days ago. */
fun getStartDate30Days(): String = startOfDayDaysAgo(30)

/** Start of the default list range: local midnight 90 days ago. */
fun getStartDate(): String = startOfDayDaysAgo(90)

/** End of a range: the end of today, local time. */
fun getEndDate(): String = SimpleDateFormat("yyyy-MM-dd'T'23:59:59", Locale.US).format(Date())

// ---- vouchers ----

/**
 * Whether [quantity] more items (at least one) can still be issued: a limit of 0 means no limit,
 * else the issued count plus the quantity must stay within it, both per period and for life.
 */
fun isStockAvailable(
    issuanceLimit: Int,
    lifeTimeIssuanceLimit: Int,
    lifetimeIssuedCount: Int,
    currentIssuedCount: Int,
    quantity: Int
): Boolean {
    val wanted = maxOf(quantity, 1)
    if (issuanceLimit > 0 && currentIssuedCount + wanted > issuanceLimit) return false
    if (lifeTimeIssuanceLimit > 0 && lifetimeIssuedCount + wanted > lifeTimeIssuanceLimit) return false
    return true
}

// ---- views ----

fun Context.loadImage(url: String?, placeholder: Int, imageView: ImageView) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(imageView)
}

/** Rounds the corners of a mall or banner image. */
fun Context.applyImageStyle(imageView: ShapeableImageView) {
    val radius = resources.displayMetrics.density * 8
    imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
        .setAllCorners(CornerFamily.ROUNDED, radius).build()
}

fun View.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/** Shows every item's label on the bottom navigation, not only the selected one's. */
fun BottomNavigationView.disableShiftMode() {
    labelVisibilityMode = com.google.android.material.navigation.NavigationBarView.LABEL_VISIBILITY_LABELED
}

@JvmOverloads
fun hideKeyboard(activity: Activity, view: View? = null) {
    val target = view ?: activity.currentFocus ?: View(activity)
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(target.windowToken, 0)
}

fun showKeyboard(activity: Activity, view: View) {
    view.requestFocus()
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun openInBrowser(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun shareText(activity: Activity, title: String?, text: String?) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, title)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    activity.startActivity(Intent.createChooser(intent, title))
}

/** Asks Play for the in-app review flow; the listeners send the review event and call back. */
fun showReviewDialog(activity: Activity, listener: DoneListener, reviewEventViewModel: ReviewEventViewModel) {
    val reviewManager = ReviewManagerFactory.create(activity)
    val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
    request.addOnCompleteListener(ReviewRequestCompleteListener(reviewManager, activity, listener, reviewEventViewModel))
}

// ---- redirection ----

/** redirection_type values of home shortcuts, banners and account-menu items (8, the game, is handled by the callers). */
private const val REDIRECT_EXTERNAL_URL = 1
private const val REDIRECT_CAMPAIGN = 2
private const val REDIRECT_CAMPAIGN_GROUP = 3
private const val REDIRECT_SCREEN = 4

/** screen_id values of REDIRECT_SCREEN. */
private val redirectScreens: Map<Int, Class<out Activity>> = mapOf(
    1 to MyProfileActivity::class.java,
    2 to SettingsActivity::class.java,
    3 to MyFavouritesActivity::class.java,
    4 to RedeemCodeActivity::class.java,
    5 to MallListActivity::class.java,
    6 to CatalogueListActivity::class.java,
    7 to ReferAndEarnActivity::class.java,
    8 to VehicleRegistrationActivity::class.java,
    9 to ContactUsActivity::class.java,
    10 to HelpActivity::class.java
)

/**
 * Opens what a shortcut, banner or menu item points at: an external link in the web screen, a
 * campaign, a campaign group's catalogue, or one of the app's screens (screen 6 opens the
 * catalogue search). Unknown types and screens do nothing.
 */
fun handleRedirection(
    context: Context,
    redirectionType: Int,
    screenId: Int,
    externalUrl: String?,
    refTableId: Int,
    refTableSlug: String?,
    campaignGroupTitle: String?
) {
    val intent = when (redirectionType) {
        REDIRECT_EXTERNAL_URL -> {
            if (isNullOrEmptyText(externalUrl)) return
            Intent(context, WebActivity::class.java).putExtra("link", externalUrl)
        }
        REDIRECT_CAMPAIGN -> Intent(context, CatalogueDetailsActivity::class.java)
            .putExtra("refTableID", refTableId)
            .putExtra("refTableRecSlug", refTableSlug.orEmpty())
        REDIRECT_CAMPAIGN_GROUP -> Intent(context, CatalogueListActivity::class.java)
            .putExtra("catalogueType", "0.0")
            .putExtra("campaignGroupSlug", refTableSlug.orEmpty())
            .putExtra("campaignGroupTitle", campaignGroupTitle.orEmpty())
        REDIRECT_SCREEN -> {
            val screen = redirectScreens[screenId] ?: return
            Intent(context, screen).also { if (screenId == 6) it.putExtra("screen", "search") }
        }
        else -> return
    }
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

// ---- showReviewDialog for the screens that name their "review finished" callback after themselves ----

/** PaymentLandingActivity (ResponseDispatcher): when the review flow ends, onDataReady runs. */
fun showReviewDialog(activity: Activity, listener: DataReadyListener, reviewEventViewModel: ReviewEventViewModel) =
    showReviewDialog(activity, DoneListener { listener.onDataReady() }, reviewEventViewModel)

/** GiftVoucherConfirmationActivity (ScreenCallbackDispatcher): when the review flow ends, the screen returns to the activities tab. */
fun showReviewDialog(activity: Activity, listener: ActivitiesTabListener, reviewEventViewModel: ReviewEventViewModel) =
    showReviewDialog(activity, DoneListener { listener.returnToActivitiesTab() }, reviewEventViewModel)

/** SendReceiveVouchersActivity (ResponseDispatcher): when the review flow ends, the screen returns home. */
fun showReviewDialog(activity: Activity, listener: ReturnHomeListener, reviewEventViewModel: ReviewEventViewModel) =
    showReviewDialog(activity, DoneListener { listener.onReturnToHome() }, reviewEventViewModel)

/** ReferAndEarnActivity (ResponseDispatcher): when the review flow ends, onRetryClicked runs. */
fun showReviewDialog(activity: Activity, listener: RetryListener, reviewEventViewModel: ReviewEventViewModel) =
    showReviewDialog(activity, DoneListener { listener.onRetryClicked() }, reviewEventViewModel)

/** UseVouchersConfirmationActivity (ScreenCallbackDispatcher): when the review flow ends, the confirmation goes on. */
fun showReviewDialog(activity: Activity, listener: ConfirmationListener, reviewEventViewModel: ReviewEventViewModel) =
    showReviewDialog(activity, DoneListener { listener.onConfirmationSuccess() }, reviewEventViewModel)
/** The shared text matcher that PasswordWatcher reads as UtilsKt.textMatcher. */
@JvmField
val textMatcher = app.text.TextMatcher()
