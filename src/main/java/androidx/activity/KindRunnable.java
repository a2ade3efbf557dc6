package androidx.activity;

import android.app.Dialog;

/**
 * A Runnable posted for later; kind selects what it does with target. 16: the timed toast dialog
 * of DialogHelper.showToast is dismissed.
 */
public final class KindRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public KindRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((Dialog) target).dismiss();
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                // GameActivity (11: onPause, 12: onResume), its page bridge (12: gameExit, 13: getGameChances), HomeFragment (14: the slider turns).
                if (!(target instanceof KindTarget)) {
                    throw new IllegalStateException("no runnable of kind " + kind);
                }
                ((KindTarget) target).runKind(kind);
                break;
            default:
                throw new IllegalStateException("no runnable of kind " + kind);
        }
    }
}
