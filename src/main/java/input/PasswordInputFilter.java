package input;

import android.text.InputFilter;
import android.text.Spanned;

import app.signup.text.SpecialCharacterFilter;

/**
 * The character filter of the change-password fields. A password takes the same characters here
 * as at sign-up, so it hands on to the sign-up filter: a chunk with any other character is
 * dropped whole.
 */
public final class PasswordInputFilter implements InputFilter {
    private final SpecialCharacterFilter filter = new SpecialCharacterFilter();

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return filter.filter(source, start, end, dest, dstart, dend);
    }
}
