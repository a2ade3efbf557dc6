package app.watcher;

import app.binding.ActivitySignupThreeBinding;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.signupStepThree.SignupStepThreeActivity;

/**
 * While the promotion field holds text, the referral field is locked (as the promotion field is
 * when a stored referral code is filled in).
 */
public final class PromoCodeTextWatcher extends ExclusiveCodeWatcher {
    public PromoCodeTextWatcher(SignupStepThreeActivity activity) {
        super(activity);
    }

    @Override
    CustomLoginEditTextNew otherField(ActivitySignupThreeBinding binding) {
        return binding.cetReferralCode;
    }
}
