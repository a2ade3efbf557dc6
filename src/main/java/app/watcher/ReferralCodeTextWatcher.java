package app.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.bribemex.ui.signupStepThree.SignupStepThreeActivity;

/**
 * The other half of PromoCodeTextWatcher: while the referral field holds text, the promotion field
 * is dimmed and can't be edited; emptying it gives the promotion field back.
 */
public final class ReferralCodeTextWatcher implements TextWatcher {
    public final SignupStepThreeActivity activity;

    public ReferralCodeTextWatcher(SignupStepThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.mBinding != null) {
            PromoCodeTextWatcher.lock(activity.mBinding.cetPromoCode, s != null && s.toString().trim().length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
