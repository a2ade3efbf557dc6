package androidx.activity;

/**
 * A target of the posted Runnables d_2, j_2 and l_2 that does the work of its kinds itself
 * (GameActivity and its page bridge GameActivity.GameJsInterface).
 */
public interface KindTarget {
    void runKind(int kind);
}
