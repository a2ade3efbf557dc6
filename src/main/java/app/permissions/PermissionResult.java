package app.permissions;

/**
 * What a permission request hands back: value is the request's CallbackDispatcher, to which the
 * caller adds its own answer listeners.
 */
public final class PermissionResult {
    public final Object value;

    public PermissionResult(Object value) {
        this.value = value;
    }
}
