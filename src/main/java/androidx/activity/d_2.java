package androidx.activity;

import android.app.Dialog;

/**
 * A Runnable posted for later; kind selects what it does with target. 16: the timed toast dialog
 * of DialogHelper.showToast is dismissed.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((Dialog) target).dismiss();
                break;
            case 12:
            case 13:
            case 14:
                // GameActivity (12: onResume), its page bridge (13: getGameChances), HomeFragment (14: the slider turns).
                ((KindTarget) target).runKind(kind);
                break;
            default:
                throw new IllegalStateException("no runnable of kind " + kind);
        }
    }
}
