/*
 * Runs a float ValueAnimator from 0 to 1 and forwards its events to an AnimationCallbacks
 * listener: start goes to onStart, each frame's animated fraction goes to onUpdate, and cancel or
 * end goes to onEnd. The listener is a public field that starts as a no-op and can be swapped. The
 * cancelled flag links a cancel to the end event that follows it, so onEnd is reported once.
 */
package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class ValueAnimatorDriver implements AnimationDriver, Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public AnimationCallbacks listener = new NoOpAnimationCallbacks();
    /**
     * Set by onAnimationCancel and cleared by the next onAnimationEnd, which it suppresses.
     */
    private boolean cancelled;

    public ValueAnimatorDriver(Interpolator interpolator) {
        // The driver registers itself as both lifecycle and update listener, so every event of
        // this animator passes through the methods below.
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so that call is skipped and a cancelled
     * animation reaches onEnd once.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
        listener.onEnd();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (cancelled) {
            cancelled = false;
            return;
        }
        listener.onEnd();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) { }

    @Override
    public final void onAnimationStart(Animator animator) {
        listener.onStart();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        // getAnimatedFraction is the interpolated fraction, so a non-linear interpolator gives
        // listeners a non-linear progress value.
        listener.onUpdate(valueanimator.getAnimatedFraction());
    }
}
