/*
 * Inflates activity_signup2 and looks up each of its views by id once, in the private constructor,
 * so every public field is non-null once inflate returns. Every lookup goes through find, which
 * throws on the first missing id. A layout change that drops or renames an id therefore fails at
 * inflation rather than at first use. inflate is the only way to construct an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.CustomLoginPasswordEditTextNew;
import com.feo.bribemex.prd.R;

/** Views of activity_signup2, sign-up step two: personal details, password rules and consents. */
public final class SignupStepTwoBinding implements ViewBinding {
    public final View rootView;
    public final ImageView backButton;
    public final TextView titleText;
    public final CustomLoginEditTextNew nameInput;
    public final CustomLoginEditTextNew surnameInput;
    public final CustomLoginEditTextNew mobileInput;
    public final TextView genderLabel;
    public final TextView dobLabel;
    public final CustomLoginPasswordEditTextNew passwordInput;
    public final CheckBox lengthCheck;
    public final CheckBox upperCaseCheck;
    public final CheckBox numberCheck;
    public final CheckBox specialCharacterCheck;
    public final CustomLoginEditTextNew confirmPasswordInput;
    public final CheckBox smsCheck;
    public final CheckBox termsCheck;
    public final TextView termsText;
    public final Button nextButton;

    private SignupStepTwoBinding(View root) {
        rootView = root;
        // Some field names differ from the layout ids, for example backButton reads ivPrevious and
        // specialCharacterCheck reads chkSymbol, so search by id when changing the layout.
        backButton = find(root, R.id.ivPrevious);
        titleText = find(root, R.id.tvSignupTitle);
        nameInput = find(root, R.id.cetName);
        surnameInput = find(root, R.id.cetSurname);
        mobileInput = find(root, R.id.cetMobileNo);
        genderLabel = find(root, R.id.tvGender);
        dobLabel = find(root, R.id.tvDob);
        passwordInput = find(root, R.id.cetPassword);
        lengthCheck = find(root, R.id.chkLength);
        upperCaseCheck = find(root, R.id.chkUpperCase);
        numberCheck = find(root, R.id.chkNumber);
        specialCharacterCheck = find(root, R.id.chkSymbol);
        confirmPasswordInput = find(root, R.id.cetConfirmPassword);
        smsCheck = find(root, R.id.chkSms);
        termsCheck = find(root, R.id.chkTerms);
        termsText = find(root, R.id.tvTnC);
        nextButton = find(root, R.id.btnNext);
    }

    /**
     * T is inferred from the field being assigned, so a field declared with the wrong view type
     * throws ClassCastException at the caller's assignment rather than inside this method.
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

    public static SignupStepTwoBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached and has no parent
        // layout parameters, so the caller must attach it.
        return new SignupStepTwoBinding(inflater.inflate(R.layout.activity_signup2, null, false));
    }
}
