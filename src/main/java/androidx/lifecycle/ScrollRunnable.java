package androidx.lifecycle;

import com.bribemex.ui.home.HomeFragment;

/**
 * A Runnable posted for later; kind selects what it does with target. 10: HomeScrollListener posts
 * it 1000 ms after a scroll that did not reach the bottom, so the home feed's paging flag (set on
 * every scroll) is cleared once scrolling has settled.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                ((HomeFragment) target).setPaging(false);
                break;
            default:
                throw new IllegalStateException("no runnable of kind " + kind);
        }
    }
}
