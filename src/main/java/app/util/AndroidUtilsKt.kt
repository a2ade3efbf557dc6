/*
 * Collects unrelated top-level helpers: a permission and app-op check, a debug-gated Facebook SDK
 * feature recorder, RxJava and coroutine helpers, color-space constants with an sRGB conversion,
 * small collection and comparison helpers, an app-signature hash, and logging. The functions are
 * independent and share no mutable state except debugEnabled, which only recordFeatureUsage reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:JvmName("AndroidUtilsKt")

package app.util

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Base64
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.util.NotificationLite
import io.reactivex.plugins.RxJavaPlugins
import kotlin.collections.builders.ListBuilder
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import org.json.JSONArray
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.HashSet
import java.util.NoSuchElementException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.math.pow

/**
 * Starts false, so recordFeatureUsage does nothing until this is set.
 */
var debugEnabled = false

val RGB_TO_LMS: Array<FloatArray> = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
)
/**
 * This is the inverse of RGB_TO_LMS: multiplying the two gives the identity matrix within float
 * rounding.
 */
val LMS_TO_RGB = arrayOf(
    floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
    floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
    floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
)

/**
 * The CIE D65 white point in XYZ, scaled so that Y is 100.
 */
val WHITE_POINT_D65 = floatArrayOf(95.047f, 100f, 108.883f)

/**
 * The middle row holds the Rec. 709 luminance weights, so it yields Y.
 */
val RGB_TO_XYZ = arrayOf(
    floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
    floatArrayOf(0.2126f, 0.7152f, 0.0722f),
    floatArrayOf(0.01932141f, 0.11916382f, 0.95034480f)
)

/**
 * A unique marker object, meant to be compared by identity; its toString only makes it readable in
 * logs.
 */
val CONDITION_FALSE: Any = object {
    override fun toString() = "<CONDITION_FALSE>"
}

/**
 * Returns -1 when the permission itself is denied, 0 when granted (on API below 23 or when the
 * permission has no app op), and otherwise 0 or -2 depending on whether the app-op mode is 0.
 */
fun checkOpPermission(context: Context, str: String): Int {
    val myPid = Process.myPid()
    val myUid = Process.myUid()
    var packageName: String? = context.packageName
    val noteOpNoThrow: Int
    return if (context.checkPermission(str, myPid, myUid) == -1) {
        -1
    } else if (Build.VERSION.SDK_INT >= 23) {
        val opToPublicName = AppOpsManager.permissionToOp(str)
        if (opToPublicName == null) {
            0
        } else {
            // If the context has no package name, the first package for this uid is used, and -1
            // is returned when the uid has none.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return -1
                }
                packageName = packagesForUid[0]
            }
            val myUid2 = Process.myUid()
            val packageName2 = context.packageName
            // Both uids come from Process.myUid(), so the proxy path is taken only when the
            // package name came from the fallback above.
            noteOpNoThrow = if (myUid2 != myUid || packageName2 != packageName) {
                if (Build.VERSION.SDK_INT >= 23) {
                    val unwrappedSystemService = context.getSystemService(AppOpsManager::class.java)!!
                    unwrappedSystemService.noteProxyOpNoThrow(opToPublicName, packageName)
                } else 1
            } else if (Build.VERSION.SDK_INT >= 29) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)!!
                // On API 29 and later, the op is checked for the calling uid first, and the app's
                // own uid is checked only if that result is 0.
                var mode = appOpsManager.checkOpNoThrow(opToPublicName, Binder.getCallingUid(), packageName)
                if (mode == 0) {
                    mode = appOpsManager.checkOpNoThrow(opToPublicName, myUid, context.opPackageName)
                }
                mode
            } else if (Build.VERSION.SDK_INT >= 23) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)!!
                appOpsManager.noteProxyOpNoThrow(opToPublicName, packageName)
            } else {
                1
            }
            // Any mode other than 0, for example 1, gives -2.
            if (noteOpNoThrow == 0) 0 else -2
        }
    } else {
        0
    }
}

/**
 * Each stack frame whose class maps to a known feature records that feature in shared preferences;
 * the names go into a set, so repeated frames add only one entry.
 */
fun recordFeatureUsage(e: Throwable?) {

    if (debugEnabled) {

        if (e == null) return

        val features = HashSet<String>()

        for (stackTraceElement in e.stackTrace) {

            val className = stackTraceElement.className

            var feature: com.facebook.internal.FeatureManager.Feature = com.facebook.internal.FeatureManager.getFeature(className)


            if (feature == com.facebook.internal.FeatureManager.Feature.Unknown) continue

            val prefs = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
            prefs.edit().putString(feature.toKey(), "15.1.0").apply()

            features.add(feature.toString())
        }

        // Instrument data is saved only when automatic event logging is on and at least one
        // feature was found.
        if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && features.isNotEmpty()) {
            com.facebook.internal.instrument.InstrumentData.Builder.build(JSONArray(features)).save()
        }
    }
}

/** Stands for "nothing emitted yet" in single(), apart from an emitted null. */
private val NO_VALUE = Any()

/** Thrown by single()'s collector to stop the flow after the first value; owner is that collector. */
private class AbortFlowException(val owner: FlowCollector<*>) :
    CancellationException("Flow was aborted, no more elements needed")

/**
 * Returns the first value emitted and stops collecting right away by throwing from the collector;
 * it never checks whether a second value would follow.
 */
suspend fun <T> Flow<T>.single(): T {

    var result: Any? = NO_VALUE

    // Stores the first emitted value and aborts the collection
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw AbortFlowException(this)
        }
    }

    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // An abort thrown by a different collector, for example a nested single(), is rethrown so
        // that it reaches its own caller.
        if (e.owner !== collector) {
            throw e
        }
    }

    // Comparing against NO_VALUE tells an empty flow apart from one that emitted null.
    if (result === NO_VALUE) {
        throw NoSuchElementException("Expected at least one element")
    }

    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * A lock-free compare-and-set loop that retries until no other thread has changed the counter in
 * between; Long.MAX_VALUE means unbounded and is left unchanged.
 */
fun subtractProduced(al: AtomicLong, produced: Long) {
    var current: Long
    var update: Long
    do {
        current = al.get()
        if (current == Long.MAX_VALUE) {
            return
        }
        update = current - produced
        // For example, current 5 with produced 7 gives -2, which is reported to RxJavaPlugins and
        // clamped to 0.
        if (update < 0) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
            update = 0
        }
    } while (!al.compareAndSet(current, update))
}

/**
 * Runs source on the calling thread's loop: notifications are queued by the blocking observer and
 * delivered to observer one at a time until it is disposed, a terminal event arrives, or the
 * thread is interrupted.
 */
fun <T> blockingSubscribe(source: ObservableSource<T>, observer: Observer<in T>) {

    val queue = LinkedBlockingQueue<Any>()

    val blockingObserver = BlockingObserver<T>(queue)

    // The observer receives blockingObserver as its disposable, so disposing it ends the loop
    // below.
    observer.onSubscribe(blockingObserver)

    source.subscribe(blockingObserver)

    var disposed: Boolean
    var value: Any?
    do {
        if (blockingObserver.get() === DisposableHelper.DISPOSED) {
            return
        }
        // poll returns a value that is ready without blocking, and take waits only when the queue
        // is empty.
        value = queue.poll()
        if (value == null) {
            try {
                value = queue.take()
            } catch (e: InterruptedException) {
                blockingObserver.dispose()
                observer.onError(e)
                return
            }
        }
        // Dispose is checked again after waiting, so a value taken after disposal is not
        // delivered.
        disposed = blockingObserver.get() === DisposableHelper.DISPOSED
    } while (!disposed && value !== BlockingObserver.TERMINATED && !NotificationLite.acceptFull(value, observer))
}

/**
 * Inverts CIE lightness for L* = 50: (66/116)^3 ≈ 0.1842, giving a luminance Y of about 18.42.
 */
fun defaultLuminance(): Float = Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f

/**
 * Adds to the requested count in a compare-and-set loop; a sum that overflows past Long.MAX_VALUE
 * turns negative and is capped at Long.MAX_VALUE.
 */
fun addRequested(al: AtomicLong, requested: Long) {
    var current: Long
    var update: Long
    do {
        current = al.get()
        if (current == Long.MAX_VALUE) {
            return
        }
        update = current + requested
        if (update < 0) {
            update = Long.MAX_VALUE
        }
    } while (!al.compareAndSet(current, update))
}

/**
 * A transform always wins; otherwise CharSequence and null are appended directly, a Char as a
 * character rather than its code, and anything else through toString.
 */
@Throws(IOException::class)
fun <T> StringBuilder.appendElement(element: T, transform: ((T) -> CharSequence)?) {

    if (transform != null) append(transform(element))
    else if (element == null || element is CharSequence) append(element as CharSequence?)
    else if (element is Char) append(element)
    else append(element.toString())
}

/**
 * An empty vararg gives a fresh empty list; otherwise the elements are copied into a new
 * ArrayList.
 */
fun <T> newArrayList(vararg elements: T): ArrayList<T> {
    return if (elements.isEmpty()) {
        ArrayList<T>()
    } else {

        ArrayList<T>(ArrayAsCollection(elements, isVarargs = true))
    }
}

/**
 * A negative capacity throws IllegalArgumentException; the array's runtime element type is Any?,
 * not T.
 */
fun <T> newNullArray(capacity: Int): Array<T?> {
    require(capacity >= 0) { "capacity must be non-negative." }
    @Suppress("UNCHECKED_CAST")
    return arrayOfNulls<Any?>(capacity) as Array<T?>
}

// ListBuilder (kotlin.collections.builders) is internal to the standard library.
@Suppress("EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
fun <E> ListBuilder<E>.freezeBuilder(): ListBuilder<E> {

    // build() checks that the builder is still mutable, then makes it read-only.

    build()



    // Returns the same builder so calls can be chained; because build() requires a mutable
    // builder, calling this twice on one builder fails.
    return this
}

/**
 * Identical references, including two nulls, compare as 0, and null sorts before any value, so
 * null against 3 gives -1.
 */
fun <T : Comparable<T>> T?.compareNullable(other: T?) = when {

    this === other -> 0
    this == null   -> -1
    other == null  -> 1
    else -> this.compareTo(other)
}

/**
 * Returns the SHA-1 of each signing signature in Base64, joined by ":", or an empty string if the
 * package or algorithm is missing.
 */
fun Context.getAppSignatureHash(): String {
    return try {
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

        val signatureStringBuilder = StringBuilder()

        val digest = MessageDigest.getInstance("SHA1")

        for (signature in signatures) {
            digest.update(signature.toByteArray())

            // digest() resets the MessageDigest, so each signature is hashed on its own;
            // Base64.DEFAULT ends each encoding with a newline, which stays in the result.
            signatureStringBuilder.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT)).append(":")
        }

        // Removes the trailing ":" added after the last signature.
        if (signatureStringBuilder.isNotEmpty()) signatureStringBuilder.setLength(signatureStringBuilder.length - 1)

        signatureStringBuilder.toString()
    } catch (ex: PackageManager.NameNotFoundException) {
        ""
    } catch (ex: NoSuchAlgorithmException) {
        ""
    }
}

/**
 * Uses the identity hash rather than any overridden hashCode; null gives "0".
 */
fun Any?.identityHexString(): String = Integer.toHexString(System.identityHashCode(this))

/**
 * An empty list gives -1.
 */
fun List<*>.lastIndex(): Int = size - 1

fun Uri?.isMediaStoreUri(): Boolean {

    // True only for content URIs whose authority is media; null is false.
    return this != null && "content" == scheme && "media" == authority
}

/**
 * Applies the sRGB transfer curve to a 0–255 channel and scales it to 0–100, for example 255 → 100
 * and 10 → 10/255/12.92 × 100 ≈ 0.30; values outside 0–255 are not clamped.
 */
fun Int.srgbToLinearPercent(): Float {

    var l = toFloat() / 255f

    l = if (l <= 0.04045f) l / 12.92f else ((l + 0.055f) / 1.055f).pow(2.4f)
    return l * 100f
}

fun <T> T.singletonListOf(): List<T> = Collections.singletonList(this)

/**
 * asList wraps the vararg array without copying it.
 */
fun <T> listOfArgs(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else EmptyList

fun logVerbose(str: String) {

    // Logging only happens when the tag is enabled at the matching level.
    if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        Log.v("InstallReferrerClient", str)
    }
}

fun logWarning(str: String) {

    if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        Log.w("InstallReferrerClient", str)
    }
}

/**
 * Returns the shared empty list for size 0, a new single-element list for size 1, and the same
 * list otherwise.
 */
fun <T> List<T>.singletonOrEmpty(): List<T> = when (size) {

    0 -> EmptyList

    1 -> this[0].singletonListOf()

    else -> this
}

fun SupportSQLiteDatabase.queryDatabase(sqLiteQuery: SupportSQLiteQuery): Cursor {

    // Runs without a cancellation signal.
    return query(sqLiteQuery, null)
}

fun fillNulls(fillFrom: Int, fillTo: Int, array: Array<Any?>) {
    // fillFrom is inclusive and fillTo exclusive, so nothing is cleared when fillFrom >= fillTo.
    for (index in fillFrom until fillTo) {
        array[index] = null
    }
}

// DispatchedTask is internal to kotlinx-coroutines, like the other coroutines internals used here.
@Suppress("EXPOSED_RECEIVER_TYPE")
fun <T> DispatchedTask<T>.dispatchResume(delegate: Continuation<T>, undispatched: Boolean) {
    // Turns the task's stored state into a success or failure Result before resuming.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(getSuccessfulResult(state))
    }
    // When undispatched, the coroutine's thread-context elements are installed for the resume and
    // restored afterwards.
    if (undispatched) {
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val continuation = dispatchedContinuation.continuation
        val countOrElement = dispatchedContinuation.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContext(context, countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            // The context is restored here unless an undispatched completion exists and declines
            // to clear it.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

fun throwIndexOverflow() {
    // Always throws; it never returns normally.
    throw ArithmeticException("Index overflow has happened.")
}

fun Continuation<*>.toDebugString(): String {
    // DispatchedContinuation uses its own toString; other continuations print as
    // toString@identity-hash, falling back to the class name if toString throws.
    return if (javaClass.name == "kotlinx.coroutines.internal.DispatchedContinuation") {
        toString()
    } else {
        runCatching { "$this@${identityHexString()}" }
            .getOrElse { javaClass.name + "@" + identityHexString() }
    }
}
