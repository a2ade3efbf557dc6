/*
 * Checks each edit of the receipt amount field and decides whether the inserted text is accepted.
 * It builds the would-be text by appending the inserted characters to the field's current text. It
 * then rejects the edit when that text has too many integer digits, or too many decimal digits
 * after the point, depending on where the cursor sits. Input that is not ruled on falls through to
 * DigitsKeyListener. The field is read on every call through the owning ImageViewActivity's
 * binding, so the binding has to exist before typing starts.
 */
package com.bribemex.ui.uploadReciept;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import app.binding.AbstractAmountBinding;

import kotlin.text.StringsKt;

import app.util3.Intrinsics;

// Limits the receipt amount to a maximum number of integer and decimal digits.
public final class AmountInputFilter extends DigitsKeyListener {
    /**
     * The owning screen. Its binding supplies the live field text and the cursor position.
     */
    public final ImageViewActivity activity;
    /**
     * Default limits are 7 digits before the point and 2 after, so the largest accepted form is
     * 1234567.89.
     */
    public int maxIntegerDigits = 7;
    public int maxDecimalDigits = 2;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.f("source", source);

        try {
            AbstractAmountBinding abstractAmountBinding = this.activity.binding;
            Integer cursorPos = null;
            if (abstractAmountBinding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }

            EditText editTextNew = abstractAmountBinding.inputAmount.getEditText();
            String text = String.valueOf(editTextNew != null ? editTextNew.getText() : null);
            // A deletion (no new characters) is kept as it is; typing into an empty field goes
            // through the limits below.
            if (source.length() == 0) {
                return null;
            }

            StringBuilder sb = new StringBuilder();
            AbstractAmountBinding abstractAmountBinding2 = this.activity.binding;
            if (abstractAmountBinding2 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }

            EditText currentEditText = abstractAmountBinding2.inputAmount.getEditText();

            // Combined text is always the current text followed by the inserted characters,
            // whatever dstart is. For example, "12.3" plus "4" gives "12.34".
            String sourceStr = sb.append(currentEditText != null ? currentEditText.getText() : null)
                    .append(source)
                    .toString();

            if (sourceStr.length() > 0) {
                if (Intrinsics.a(sourceStr, ".")) return "0.";

                int indexOfFirstBlankField = StringsKt.indexOf(sourceStr, ".", 0, false);
                // With no point yet, only the length counts. "1234567" plus "8" gives 8
                // characters, more than 7, so returning "" rejects the insert.
                if (indexOfFirstBlankField == -1) {
                    if (sourceStr.length() > this.maxIntegerDigits) {
                        return "";
                    }
                } else {
                    AbstractAmountBinding abstractAmountBinding3 = this.activity.binding;
                    if (abstractAmountBinding3 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                    }

                    EditText selectionEditText = abstractAmountBinding3.inputAmount.getEditText();
                    if (selectionEditText != null) {
                        cursorPos = selectionEditText.getSelectionStart();
                    }

                    // The point's index comes from the existing text if it has a point. Otherwise
                    // it comes from the combined text, so typing the point itself still yields an
                    // index.
                    int refLastIndex = StringsKt.indexOf(text, ".", 0, false) == -1
                            ? StringsKt.indexOf(sourceStr, ".", 0, false)
                            : StringsKt.indexOf(text, ".", 0, false);

                    if (cursorPos != null) {
                        // A cursor at or before the point means the edit is in the integer part.
                        // Take text "1234567.5": the point is at 7 and the cursor at 3. The 7
                        // integer digits are not fewer than 7, so a digit is rejected, but a typed
                        // "." is returned as it is.
                        if (cursorPos <= refLastIndex) {
                            // When the field is empty, this check is skipped and the default
                            // filter decides.
                            if (text.length() > 0) {
                                String subStringValue = text.substring(0, refLastIndex);
                                Intrinsics.e("this as java.lang.String\u2026ing(startIndex, endIndex)", subStringValue);

                                return (subStringValue.length() < this.maxIntegerDigits)
                                        || StringsKt.equals(source.toString(), ".", true)
                                        ? source
                                        : "";
                            }
                        } else {
                            // A cursor after the point means the digits following the point in the
                            // combined text are counted. "3.45" plus "6" gives "456", which is 3
                            // digits, more than 2, so the insert is rejected.
                            indexOfFirstBlankField = StringsKt.indexOf(sourceStr, ".", 0, false);
                            String subStringValue2 = sourceStr.substring(indexOfFirstBlankField + 1);
                            Intrinsics.e("this as java.lang.String).substring(startIndex)", subStringValue2);

                            if (subStringValue2.length() > this.maxDecimalDigits) {
                                return "";
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no limit returned early, or when an exception in the checks above was
        // swallowed. DigitsKeyListener then applies its own character rules.
        return super.filter(source, start, end, dest, dstart, dend);
    }

    /**
     * sign and decimal are unboxed and passed to DigitsKeyListener. They decide whether a minus
     * sign and a decimal point are allowed at all.
     */
    public AmountInputFilter(ImageViewActivity activity, Boolean sign, Boolean decimal) {
        super(sign, decimal);
        this.activity = activity;
    }
}
