/*
 * A metric-affecting span that sets a typeface on the paint, optionally with a style such as
 * Typeface.BOLD.
 */
package app.login;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import app.util3.Intrinsics;

public final class TypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;
    /**
     * When null, the typeface is used as given. Otherwise Typeface.create derives the styled
     * variant each time the paint is updated.
     */
    public final Integer style;

    public TypefaceSpan(Typeface typeface, Integer num) {
        this.typeface = typeface;
        this.style = num;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.f("ds", textPaint);
        Integer num = this.style;
        textPaint.setTypeface(num != null ? Typeface.create(this.typeface, num.intValue()) : this.typeface);
    }

    /**
     * Measuring and drawing apply the same typeface, so the measured line widths match the drawn
     * text.
     */
    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.f("paint", textPaint);
        Integer num = this.style;
        textPaint.setTypeface(num != null ? Typeface.create(this.typeface, num.intValue()) : this.typeface);
    }
}
