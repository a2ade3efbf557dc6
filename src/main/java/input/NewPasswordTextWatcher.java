package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.bribemex.ui.changePassword.ChangePasswordActivity;

import app.binding.LoginFormBinding;

/**
 * Keeps the four rule checkboxes of the change-password screen in step with the new password:
 * at least 8 characters, a lower-case letter, a symbol and an upper-case letter. An empty
 * password unticks them all.
 */
public final class NewPasswordTextWatcher implements TextWatcher {
    public final ChangePasswordActivity activity;

    public NewPasswordTextWatcher(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LoginFormBinding binding = activity.binding;
        if (binding == null) {
            return;
        }
        String password = s == null ? "" : s.toString();
        boolean lower = false;
        boolean upper = false;
        boolean symbol = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            lower |= Character.isLowerCase(c);
            upper |= Character.isUpperCase(c);
            symbol |= !Character.isLetterOrDigit(c);
        }
        // The checkboxes of layout variant 0: chkLength, chkLowerCase, chkSymbol, chkUpperCase.
        ((CompoundButton) binding.newslatterCheckbox).setChecked(password.length() >= 8);
        ((CompoundButton) binding.rbForgotFirst).setChecked(lower);
        ((CompoundButton) binding.rbForgotSecond).setChecked(symbol);
        ((CompoundButton) binding.remeberpassCheckbox).setChecked(upper);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
