package androidx.activity;

/**
 * A Runnable posted for later; kind selects what it does with target. 12: the game page called
 * gameExit (the target, GameActivity's page bridge, closes the game; see KindTarget).
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((KindTarget) target).runKind(kind);
                break;
            default:
                throw new IllegalStateException("no runnable of kind " + kind);
        }
    }
}
