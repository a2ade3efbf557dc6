/*
 * Limits what can be typed or pasted into a field to letters, digits, space and a fixed list of
 * ASCII symbols. Android calls filter with the range of new text about to be inserted. Returning
 * null keeps that text unchanged. Returning an empty string drops the whole insertion, so a paste
 * with one disallowed character is rejected rather than trimmed.
 */
package app.signup.text;

import android.text.InputFilter;
import android.text.Spanned;

import com.bribemex.ui.signupStepTwo.SignupStepTwoActivity;

import app.helpers.HashCodeHelper;

public final class SpecialCharacterFilter implements InputFilter {
    // Rejects the whole input if any character is neither a letter, a digit nor one of the allowed symbols.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int defaultIndex = SignupStepTwoActivity.defaultIndex;
        // Only source from start up to end is scanned; dest and the replaced range dstart to dend
        // are never examined. A pure deletion gives an empty range and passes.
        for (int index = start; index < end; index++) {
            // Character.isLetterOrDigit accepts any Unicode letter or digit, such as accented
            // letters, not only ASCII ones. Any other character must equal one of the listed
            // symbols or the insertion is refused.
            if (!Character.isLetterOrDigit(source.charAt(index)) && !HashCodeHelper.charEquals(source, index, " ") && !HashCodeHelper.charEquals(source, index, "!") && !HashCodeHelper.charEquals(source, index, "\"") && !HashCodeHelper.charEquals(source, index, "$") && !HashCodeHelper.charEquals(source, index, "%") && !HashCodeHelper.charEquals(source, index, "&") && !HashCodeHelper.charEquals(source, index, "'") && !HashCodeHelper.charEquals(source, index, "(") && !HashCodeHelper.charEquals(source, index, ")") && !HashCodeHelper.charEquals(source, index, "*") && !HashCodeHelper.charEquals(source, index, "+") && !HashCodeHelper.charEquals(source, index, ",") && !HashCodeHelper.charEquals(source, index, "-") && !HashCodeHelper.charEquals(source, index, ".") && !HashCodeHelper.charEquals(source, index, ";") && !HashCodeHelper.charEquals(source, index, "<") && !HashCodeHelper.charEquals(source, index, "=") && !HashCodeHelper.charEquals(source, index, ">") && !HashCodeHelper.charEquals(source, index, "?") && !HashCodeHelper.charEquals(source, index, "@") && !HashCodeHelper.charEquals(source, index, "[") && !HashCodeHelper.charEquals(source, index, "]") && !HashCodeHelper.charEquals(source, index, "^") && !HashCodeHelper.charEquals(source, index, "_") && !HashCodeHelper.charEquals(source, index, "`") && !HashCodeHelper.charEquals(source, index, "{") && !HashCodeHelper.charEquals(source, index, "}") && !HashCodeHelper.charEquals(source, index, "|") && !HashCodeHelper.charEquals(source, index, "~") && !HashCodeHelper.charEquals(source, index, "/") && !HashCodeHelper.charEquals(source, index, "\\") && !HashCodeHelper.charEquals(source, index, ":") && !HashCodeHelper.charEquals(source, index, "#")) {
                return "";
            }
        }
        return null;
    }
}
