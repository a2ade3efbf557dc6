package animation;

/**
 * Something that runs an animation and reports it to its AnimationCallbacks.
 */
public interface AnimationDriver {
}
