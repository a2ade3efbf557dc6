/*
 * Handles two results in the fourth signup step, selected by the constructor's type. Type 0 reads
 * a GetCardResponse. On success it saves the card tier, card number and membership status to the
 * activity's secure preferences and then requests the profile into the view model's
 * myProfileResponse. Any other type reads a MyProfileResponse. On success it saves the name and
 * surname, copies subscription and list data onto the activity, fills UserSession's static fields
 * and shows the sign-up success popup. A response whose success flag is false does nothing in
 * either branch.
 */
package app.signup.observers;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.login.DialogHelper;
import app.login.SecureSharedPreferences;
import app.login.UserSession;
import app.ui.listeners.ClickDispatcher;

import com.bribemex.R;
import com.bribemex.data.model.GetCardResponse;
import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.signupStepFourth.SignupStepFourActivity;
import com.bribemex.ui.signupStepFourth.SignupStepFourViewModel;

import app.util3.Intrinsics;

public final class SignupDataObserver implements Observer<Object>
{
    /**
     * 0 handles the card result, and any other value handles the profile result.
     */
    public final int type;
    public final SignupStepFourActivity activity;

    public SignupDataObserver(SignupStepFourActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o)
    {
        switch (type)
        {
            case 0:
            {
                BaseAppCompatActivity activity = this.activity;
                // The cast throws ClassCastException if this observer receives anything other than
                // a GetCardResponse.
                GetCardResponse response = (GetCardResponse) o;

                if (response.getSuccess())
                {
                    // Each of the three writes checks preferences on its own and applies
                    // separately. Values are encrypted before they are stored, and a null value is
                    // put as null, which SharedPreferences treats as removing the key.
                    SecureSharedPreferences sharedPreferences = activity.sharedPreferences;
                    if (sharedPreferences != null)
                    {
                        SharedPreferences.Editor editor = sharedPreferences.delegate.edit();
                        String cardTier = response.getResult().getCardTier();
                        editor.putString("getCard", cardTier != null ? SecureSharedPreferences.encrypt(sharedPreferences, cardTier) : null);
                        editor.apply();
                    }

                    SecureSharedPreferences sharedPreferences2 = activity.sharedPreferences;
                    if (sharedPreferences2 != null)
                    {
                        SharedPreferences.Editor editor = sharedPreferences2.delegate.edit();
                        String cardNo = response.getResult().getCardNo();
                        editor.putString("cardNo", cardNo != null ? SecureSharedPreferences.encrypt(sharedPreferences2, cardNo) : null);
                        editor.apply();
                    }

                    SecureSharedPreferences sharedPreferences3 = activity.sharedPreferences;
                    if (sharedPreferences3 != null)
                    {
                        SharedPreferences.Editor editor = sharedPreferences3.delegate.edit();
                        String membershipStatusCode = response.getResult().getMembershipStatusCode();
                        editor.putString("membershipStatusCode",
                                membershipStatusCode != null ? SecureSharedPreferences.encrypt(sharedPreferences3, membershipStatusCode) : null);
                        editor.apply();
                    }

                    SignupStepFourViewModel viewModel = (SignupStepFourViewModel) activity.getViewModel();
                    // The profile is requested only on success, after all three card writes have
                    // been queued by apply.
                    viewModel.loginRepository.getProfile(true, activity, viewModel.myProfileResponse);
                }
                return;
            }
            default:
            {
                SignupStepFourActivity activity = this.activity;

                // Each read below repeats the cast on o and calls getResult again, so a null
                // result throws NullPointerException.
                if (((MyProfileResponse) o).getSuccess())
                {

                    SecureSharedPreferences sharedPreferences = activity.sharedPreferences;
                    if (sharedPreferences != null)
                    {
                        SharedPreferences.Editor editor = sharedPreferences.delegate.edit();
                        String name = ((MyProfileResponse) o).getResult().getName();
                        editor.putString("firstName", name != null ? SecureSharedPreferences.encrypt(sharedPreferences, name) : null);
                        editor.apply();
                    }

                    SecureSharedPreferences sharedPreferences2 = activity.sharedPreferences;
                    if (sharedPreferences2 != null)
                    {
                        SharedPreferences.Editor editor = sharedPreferences2.delegate.edit();
                        String surname = ((MyProfileResponse) o).getResult().getSurname();
                        editor.putString("surname", surname != null ? SecureSharedPreferences.encrypt(sharedPreferences2, surname) : null);
                        editor.apply();
                    }

                    // These three assignments put the profile's SMS subscription into isBusy and
                    // its mailing and interest-group lists onto the activity, with no null checks.
                    activity.isBusy = ((MyProfileResponse) o).getResult().getSmsSubscription();
                    activity.mailingLists = ((MyProfileResponse) o).getResult().getMailingLists();
                    activity.interestGroupLists = ((MyProfileResponse) o).getResult().getInterestGroupLists();

                    // The name, surname, email and mobile number are each passed to Intrinsics.f
                    // before they are stored. UserSession keeps them in static fields, visible to
                    // any code in the process after this runs.
                    String name = ((MyProfileResponse) o).getResult().getName();
                    Intrinsics.f("<set-?>", name);
                    UserSession.firstName = name;
                    String surname = ((MyProfileResponse) o).getResult().getSurname();
                    Intrinsics.f("<set-?>", surname);
                    UserSession.surname = surname;
                    String email = ((MyProfileResponse) o).getResult().getEmail();
                    Intrinsics.f("<set-?>", email);
                    UserSession.email = email;
                    String mobileNo = ((MyProfileResponse) o).getResult().getMobileNo();
                    Intrinsics.f("<set-?>", mobileNo);
                    UserSession.mobileNo = mobileNo;


                    // The popup shows the CMS title and description texts, a large tick image and
                    // the close label, and its button handler is a ClickDispatcher built with 12
                    // and this activity.
                    DialogHelper.showErrorPopup(activity, activity.cmsTextTwo.getSign_up_success_title(), 0,
                            activity.cmsTextTwo.getSign_up_success_desc(), R.drawable.tick_large_gr, activity.cmsText.getClose(), new ClickDispatcher(12, activity));

                }
                return;
            }
        }
    }


}
