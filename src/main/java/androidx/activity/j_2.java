package androidx.activity;

/**
 * A Runnable posted for later; kind selects what it does with target. 11: GameActivity.onPause
 * (the target pauses its game page, see KindTarget).
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((KindTarget) target).runKind(kind);
                break;
            default:
                throw new IllegalStateException("no runnable of kind " + kind);
        }
    }
}
