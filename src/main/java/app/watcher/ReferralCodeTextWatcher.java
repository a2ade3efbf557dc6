package app.watcher;

import app.binding.ActivitySignupThreeBinding;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.signupStepThree.SignupStepThreeActivity;

/** While the referral field holds text, the promotion field is locked. */
public final class ReferralCodeTextWatcher extends ExclusiveCodeWatcher {
    public ReferralCodeTextWatcher(SignupStepThreeActivity activity) {
        super(activity);
    }

    @Override
    CustomLoginEditTextNew otherField(ActivitySignupThreeBinding binding) {
        return binding.cetPromoCode;
    }
}
