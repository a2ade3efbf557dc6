/*
 * One click listener type that serves four unrelated screens; type selects the branch and fixes
 * what target and payload are cast to. Case 0 resolves a filter row's position and reports it to
 * the FilterAdapter listener. Case 1 saves a profile response to encrypted preferences and
 * UserSession, then closes the change-email screen with RESULT_OK. Case 2 sends a voucher-used
 * review event and keeps the transaction reference id. Any other type cancels a showing dialog and
 * forwards the click. Passing objects that do not match the type makes the casts throw
 * ClassCastException.
 */
package app.activities;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.login.SecureSharedPreferences;
import app.login.UserSession;

import com.google.gson.Gson;
import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.data.model.VoucherUtilizeResponse;
import com.bribemex.ui.changeEmail.ChangeEmailActivity;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;
import com.bribemex.ui.useVoucherConfirmation.UseVouchersConfirmationActivity;

import voucher.types.TrackingAction;

import app.util3.Intrinsics;

public final class ActivityClickHandler implements View.OnClickListener {

    /**
     * Picks the branch in onClick. 0 needs a FilterAdapter and its FilterViewHolder, 1 a
     * ChangeEmailActivity and MyProfileResponse, 2 a UseVouchersConfirmationActivity and
     * VoucherUtilizeResponse, and any other value a Dialog and an optional click listener.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public ActivityClickHandler(Object t, int type, Object val) {
        this.type = type;
        this.target = t;
        this.payload = val;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    FilterAdapter adapter = (FilterAdapter) target;
                    RecyclerView.ViewHolder holder = (FilterAdapter.FilterViewHolder) payload;
                    Intrinsics.f("this$0", adapter);
                    Intrinsics.f("this$1", holder);
                    FilterAdapter.OnFilterClickListener filterListener = adapter.listener;
                    // Position of the holder within its own adapter, -1 when it is not bound.
                    int position = -1;
                    // The position counts only when the holder is bound, sits in a RecyclerView,
                    // and that RecyclerView's current adapter is the holder's binding adapter. A
                    // row that is detached or bound to another adapter reports -1.
                    if (holder.getBindingAdapter() != null) {
                        RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
                        if (recyclerView != null) {
                            RecyclerView.Adapter current = recyclerView.getAdapter();
                            if (current != null) {
                                int globalPosition = recyclerView.getChildAdapterPosition(holder.itemView);
                                if (globalPosition != -1
                                        && holder.getBindingAdapter() == current) {
                                    position = globalPosition;
                                }
                            }
                        }
                    }
                    // The listener may receive -1, so it must check the value before indexing.
                    filterListener.onFilterSelected(position);
                }
                break;
            case 1:
                final ChangeEmailActivity activity = (ChangeEmailActivity) target;
                final MyProfileResponse result = (MyProfileResponse) payload;
                int requestCode = ChangeEmailActivity.DEFAULT_STATE;

                SecureSharedPreferences.SecureEditor editor = null;
                Intrinsics.f("this$0", activity);
                SecureSharedPreferences prefs = activity.sharedPreferences;
                // Without sharedPreferences the editor stays null and nothing is written to
                // storage, but the UserSession fields below are still set.
                if (prefs != null) {
                    editor = prefs.new SecureEditor();
                }
                if (editor != null) {
                    // The whole result is stored as Gson JSON under userData, beside separate
                    // firstName and surname entries.
                    editor.putEncryptedString("userData", new Gson().toJson(result.getResult()));
                }

                if (editor != null) {
                    editor.putEncryptedString("firstName", result.getResult().getName());
                    editor.apply();
                }

                if (editor != null) {
                    editor.putEncryptedString("surname", result.getResult().getSurname());
                    editor.apply();
                }

                if (editor != null) {
                    editor.apply();
                }

                String name = result.getResult().getName();
                Intrinsics.f("<set-?>", name);
                UserSession.firstName = name;
                String surname = result.getResult().getSurname();
                Intrinsics.f("<set-?>", surname);
                UserSession.surname = surname;
                String email = result.getResult().getEmail();
                Intrinsics.f("<set-?>", email);
                UserSession.email = email;
                String mobileNo = result.getResult().getMobileNo();
                Intrinsics.f("<set-?>", mobileNo);
                UserSession.mobileNo = mobileNo;
                // -1 is Activity.RESULT_OK, returned to the launching activity before this one
                // finishes.
                activity.setResult(-1);
                activity.finish();
                break;
            case 2:
                final UseVouchersConfirmationActivity activity1 = (UseVouchersConfirmationActivity) target;
                final VoucherUtilizeResponse response = (VoucherUtilizeResponse) payload;
                int resultNone = UseVouchersConfirmationActivity.RESULT_NONE;
                Intrinsics.f("this$0", activity1);
                ReviewEventViewModel reviewEventViewModel = activity1.reviewEventViewModel;
                if (reviewEventViewModel == null) {
                    Intrinsics.l("reviewEventViewModel");
                    throw null;
                }
                reviewEventViewModel.sendReviewEvent(
                        activity1,
                        TrackingAction.EVOUCHER_USED.getAction(),
                        true);

                // The reference id from the response is kept on the activity as codeText after the
                // review event has been sent.
                String str = response.getResult().getTransRefId();
                activity1.codeText = str;
                break;

            default:
                Dialog dialog = (Dialog) target;
                View.OnClickListener listener = (View.OnClickListener) payload;

                Intrinsics.f("$dialog", dialog);
                // The dialog is cancelled only if it is showing. The optional listener then
                // receives the same view, so a null listener just closes the dialog.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                if (listener != null) {
                    listener.onClick(view);
                }
                break;
        }

    }
}
