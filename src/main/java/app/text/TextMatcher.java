package app.text;

/**
 * The shared matcher of the sign-up text rules. PasswordWatcher reads the one instance that
 * Utils.kt holds (UtilsKt.textMatcher) before it checks the password rules; the checks themselves
 * are the Utils.kt functions (hasUpperCase, hasNumber, hasSpecialCharacter).
 */
public final class TextMatcher {
}
