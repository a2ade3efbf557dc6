package app.customtabs;

/**
 * Who may see what the app posts for the member: the audience a login asks for.
 */
public enum LoginConfig {
    NONE,
    ONLY_ME,
    FRIENDS,
    EVERYONE
}
