package app.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.signupStepThree.SignupStepThreeActivity;

/**
 * A sign-up takes a promotion code or a referral code, not both. While the promotion field holds
 * text, the referral field is dimmed and can't be edited, as the promotion field is when a stored
 * referral code is filled in; emptying it gives the referral field back.
 */
public final class PromoCodeTextWatcher implements TextWatcher {
    public final SignupStepThreeActivity activity;

    public PromoCodeTextWatcher(SignupStepThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.mBinding != null) {
            lock(activity.mBinding.cetReferralCode, s != null && s.toString().trim().length() > 0);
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
