package app.customtabs;

/**
 * The app a login signs in to.
 */
public enum LoginTarget {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    private final String target;

    LoginTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return target;
    }
}
