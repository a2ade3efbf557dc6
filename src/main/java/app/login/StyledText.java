package app.login;

import android.graphics.Typeface;
import android.text.SpannableString;

import app.util3.j_2;

public final class StyledText extends SpannableString {
    public StyledText(Typeface typeface, CharSequence charSequence, Integer num) {
        super(charSequence);
        j_2.f("source", charSequence);
        setSpan(new TypefaceSpan(typeface, num), 0, charSequence.length(), 17);
    }
}
