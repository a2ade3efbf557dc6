package app.util;

import app.coroutines.context.ExecutionContext;

/** The context element that handles a coroutine's uncaught exception. */
public interface ErrorHandler {
    void handle(ExecutionContext context, Throwable error);

    /** The key the handler is stored under in its context. */
    final class Key implements ExecutionContext.Key<ErrorHandler> {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
