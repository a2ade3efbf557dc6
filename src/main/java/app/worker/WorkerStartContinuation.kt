// CoroutineWorker.future is internal to work-runtime (its own startWork completes it); this
// extension completes it the same way, as AndroidUtilsKt reaches coroutines internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.worker

import androidx.work.CoroutineWorker

/**
 * Completes the worker's future with doWork's result. If doWork throws, the future fails with that
 * error instead.
 */
suspend fun CoroutineWorker.runWork() {
    try {
        val result = doWork()
        future.set(result)
    } catch (throwable: Throwable) {
        future.setException(throwable)
    }
}
