package app.util;

import app.coroutines.context.ExecutionContext;

/**
 * Where a coroutine exception goes when its context has no ErrorHandler (or the handler failed):
 * the current thread's uncaught-exception handler.
 */
public final class FallbackErrorHandler {
    private FallbackErrorHandler() {
    }

    public static void handle(ExecutionContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
