package app.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.ActivitySignupThreeBinding;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.signupStepThree.SignupStepThreeActivity;

/**
 * A sign-up takes a promotion code or a referral code, not both. While the watched field holds
 * text, the other code field is dimmed and can't be edited; emptying it gives the other field back.
 */
abstract class ExclusiveCodeWatcher implements TextWatcher {
    public final SignupStepThreeActivity activity;

    ExclusiveCodeWatcher(SignupStepThreeActivity activity) {
        this.activity = activity;
    }

    /** The code field that this field's text locks. */
    abstract CustomLoginEditTextNew otherField(ActivitySignupThreeBinding binding);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.mBinding != null) {
            lock(otherField(activity.mBinding), s != null && s.toString().trim().length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** Dims the other code field and stops its editing while locked; undoes both otherwise. */
    static void lock(CustomLoginEditTextNew field, boolean locked) {
        field.setAlpha(locked ? 0.5f : 1f);
        EditText editText = field.getEditText();
        if (editText != null) {
            editText.setFocusable(!locked);
            editText.setFocusableInTouchMode(!locked);
            editText.setClickable(!locked);
        }
    }
}
