package spans;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;

/**
 * A hint text drawn in the given typeface over its whole length; a non-zero color also tints it
 * (0 keeps the field's own hint color).
 */
public final class TypefaceHintText extends SpannableString {

    public TypefaceHintText(Typeface typeface, String text, int color) {
        super(text);
        setSpan(new TypefaceMetricSpan(typeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (color != 0) {
            setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Sets the typeface on the paint used to draw and to measure the text. */
    static final class TypefaceMetricSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceMetricSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(typeface);
        }
    }
}
