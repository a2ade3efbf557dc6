/*
 * Callback contract for an animation's lifecycle: start, per-frame progress as a fraction, then
 * end.
 */
package animation;

public interface AnimationCallbacks {
    void onEnd();

    void onStart();

    void onUpdate(float fraction);
}
