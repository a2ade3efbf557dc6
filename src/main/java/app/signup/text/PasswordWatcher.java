/*
 * Keeps the password-rule checkboxes of the second signup step in line with the password field
 * while the user types. Each onTextChanged call reads the activity's binding afresh. If the
 * password has text, it sets the length, upper-case, number and special-character boxes from that
 * text and re-validates a non-empty confirmation field. If the password is empty, it unticks all
 * four boxes. The binding must be assigned before the watcher fires, because every read of a null
 * binding ends in a throw.
 */
package app.signup.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.signupStepTwo.SignupStepTwoActivity;
import com.bribemex.utils.UtilsKt;

import app.binding.SignupStepTwoBinding;
import app.helpers.ListHashHelper;
import app.text.TextMatcher;
import app.util3.Intrinsics;

public final class PasswordWatcher implements TextWatcher {
    public final SignupStepTwoActivity activity;

    public PasswordWatcher(SignupStepTwoActivity signupStepTwoActivity) {
        this.activity = signupStepTwoActivity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.f("s", s);
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.f("s", s);
        SignupStepTwoBinding binding = this.activity.binding;
        // This null check and throw repeat before every use of the binding, because the field is
        // re-read each time rather than kept in a local.
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        EditText passwordEditText = binding.passwordInput.getEditText();
        // Picks the branch: typing a first character gives length 1 and ticks rules below, while
        // deleting the last one gives 0 and falls through to clearing.
        if (ListHashHelper.length(passwordEditText == null ? null : passwordEditText.getText()) > 0) {
            // Tick each password rule that the current input meets.
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            CompoundButton checkBox = binding.lengthCheck;
            EditText editText = binding.passwordInput.getEditText();
            String password = String.valueOf(editText == null ? null : editText.getText());
            TextMatcher textMatcher = UtilsKt.textMatcher;
            // Length rule: "Abc12345" has 8 characters and ticks the box, "Abc1234" has 7 and
            // leaves it unticked.
            checkBox.setChecked(password.toString().length() >= 8);
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            // The upper-case, number and special-character boxes each mirror the boolean from a
            // UtilsKt helper run on the current password text.
            CompoundButton checkBox2 = binding.upperCaseCheck;
            EditText editText2 = binding.passwordInput.getEditText();
            checkBox2.setChecked(UtilsKt.hasUpperCase(String.valueOf(editText2 == null ? null : editText2.getText())));
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            CompoundButton checkBox3 = binding.numberCheck;
            EditText editText3 = binding.passwordInput.getEditText();
            checkBox3.setChecked(UtilsKt.hasNumber(String.valueOf(editText3 == null ? null : editText3.getText())));
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            CompoundButton checkBox4 = binding.specialCharacterCheck;
            EditText editText4 = binding.passwordInput.getEditText();
            checkBox4.setChecked(UtilsKt.hasSpecialCharacter(String.valueOf(editText4 != null ? editText4.getText() : null)));
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            EditText confirmEditText = binding.confirmPasswordInput.getEditText();
            CharSequence text;
            Integer confirmLength;
            // A missing confirmation field or text leaves confirmLength null instead of a count;
            // the code after it does not accept null.
            if (confirmEditText != null && (text = confirmEditText.getText()) != null) {
                confirmLength = text.length();
            } else {
                confirmLength = null;
            }
            Intrinsics.c(confirmLength);
            // With a blank confirmation field nothing is re-validated, so that field's state is
            // left untouched.
            if (confirmLength.intValue() > 0) {
                // Re-check the confirmation field against the changed password.
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                CustomLoginEditTextNew customLoginEditTextNew = binding.confirmPasswordInput;
                customLoginEditTextNew.updateFocusState(customLoginEditTextNew.validateRule(6));
            }
            // Returning here skips the clearing below, which applies only to an empty password.
            return;
        }
        // Empty password, for example after deleting every character: untick all four rule boxes
        // so none stays ticked for text that is gone.
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.upperCaseCheck.setChecked(false);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.lengthCheck.setChecked(false);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.numberCheck.setChecked(false);
        binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.specialCharacterCheck.setChecked(false);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        Intrinsics.f("s", s);
    }
}
