package androidx.activity;

/**
 * A target of the posted KindRunnable that does the work of its kinds itself
 * (GameActivity and its page bridge GameActivity.GameJsInterface).
 */
public interface KindTarget {
    void runKind(int kind);
}
