/*
 * Inflates activity_signup4 and binds six views in the constructor through find. find throws a
 * NullPointerException with the resource name of a missing id. The lookups run in field order,
 * from back button to Next, so the first missing view in that order is the one reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.feo.bribemex.prd.R;

/** Views of activity_signup4, sign-up step four: the "OTP sent" text, the OTP field, resend and Next. */
public final class ActivitySignup4Binding implements ViewBinding {
    public final View rootView;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView otpText;
    public final CustomLoginEditTextNew otpInput;
    public final TextView resendText;
    public final Button nextButton;

    private ActivitySignup4Binding(View root) {
        rootView = root;
        backButton = find(root, R.id.ivPrevious);
        titleText = find(root, R.id.tvSignupTitle);
        otpText = find(root, R.id.tvOtpSent);
        otpInput = find(root, R.id.cetOtp);
        resendText = find(root, R.id.tvResendOtp);
        nextButton = find(root, R.id.btnNext);
    }

    /**
     * T is inferred from the field being assigned, so a view of another type under the id fails
     * with ClassCastException at that assignment, not inside find.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivitySignup4Binding inflate(LayoutInflater inflater) {
        // No parent is given; the constructor does all lookups and checks, so this returns only a
        // fully bound instance.
        return new ActivitySignup4Binding(inflater.inflate(R.layout.activity_signup4, null, false));
    }
}
