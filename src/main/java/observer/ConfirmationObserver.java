package observer;

import androidx.lifecycle.Observer;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.rewardRedeem.RewardRedeemConfirmationActivity;

import app.account.ViewClickListener;
import app.login.DialogHelper;
import kotlin.jvm.internal.Ref;

/**
 * Shows the success dialog once a reward or deal is redeemed, or the CRM's error when it refused. The title and message are chosen by
 * the screen from the redeem type; closing the dialog asks for a review event (ViewClickListener
 * 13), whose answer then leads on to the vouchers list.
 */
public final class ConfirmationObserver implements Observer<VouchersResponse> {
    public final RewardRedeemConfirmationActivity activity;
    public final Ref.ObjectRef<String> title;
    public final Ref.ObjectRef<String> message;

    public ConfirmationObserver(RewardRedeemConfirmationActivity activity, Ref.ObjectRef<String> title,
            Ref.ObjectRef<String> message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onChanged(VouchersResponse response) {
        if (!response.getSuccess()) {
            Object error = response.getError();
            DialogHelper.showErrorPopup(activity, activity.cmsText.getFailure_title(), 0,
                    String.valueOf(error instanceof java.util.Map ? ((java.util.Map<?, ?>) error).get("message") : error),
                    R.drawable.exclamation, activity.cmsText.getClose(), view -> { });
            return;
        }
        DialogHelper.showErrorPopup(activity, title.element, 0, message.element, R.drawable.ic_success,
                activity.cmsText.getClose(), new ViewClickListener(13, activity));
    }
}
