/*
 * Empty AnimationCallbacks implementation that ValueAnimatorDriver uses as its default listener,
 * so events can always be forwarded without a null check.
 */
package animation;

public final class NoOpAnimationCallbacks implements AnimationCallbacks {
    @Override
    public final void onEnd() { }

    @Override
    public final void onStart() { }

    @Override
    public final void onUpdate(float fraction) { }
}
