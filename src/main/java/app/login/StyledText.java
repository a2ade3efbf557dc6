/*
 * A SpannableString that applies one TypefaceSpan over its whole text, so the given typeface and
 * optional style are used wherever the text is shown.
 */
package app.login;

import android.graphics.Typeface;
import android.text.SpannableString;

import app.util3.Intrinsics;

public final class StyledText extends SpannableString {
    public StyledText(Typeface typeface, CharSequence charSequence, Integer num) {
        super(charSequence);
        Intrinsics.f("source", charSequence);
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the range 0 to length covers every character.
        setSpan(new TypefaceSpan(typeface, num), 0, charSequence.length(), 17);
    }
}
