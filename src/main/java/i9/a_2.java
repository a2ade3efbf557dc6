package i9;

/**
 * Last stop for an error that no observer can take any more (it arrived after the stream ended):
 * it is printed and handed to the current thread's uncaught-exception handler.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(Throwable throwable) {
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null.");
        }
        throwable.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
