/*
 * Handles touches on a contact-us view. While the activity's wrapped edit field has focus, it
 * stops parent views from intercepting touches and hands them back only on a scroll action.
 */
package app.ui.contactus;

import android.view.MotionEvent;
import android.view.View;

import app.binding.CatalogueFilterBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.contactUs.ContactUsActivity;

import app.util3.Intrinsics;

public final class ContactUsEditTouchListener implements View.OnTouchListener {

    public final ContactUsActivity activity;

    public ContactUsEditTouchListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ContactUsActivity activity = this.activity;
        int defaultIndex = ContactUsActivity.STABILITY;
        Intrinsics.f("this$0", activity);
        CatalogueFilterBinding viewBinding = activity.binding;
        // With no binding the method cannot go on: if the Intrinsics.l call returns, throw null
        // raises a NullPointerException.
        if (viewBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        View editText = ((CustomLoginEditTextNew) viewBinding.labelMallClear).getEditText();

        boolean hasFocus = editText != null && editText.hasFocus();
        boolean consumed = false;
        if (hasFocus) {
            // Keep the parent from intercepting touches while the focused field is being scrolled
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 255 keeps the action code and drops the pointer-index bits; 8 is
            // Android's ACTION_SCROLL, the only action that releases the parent and is reported as
            // consumed.
            switch (event.getAction() & 255) {
                case 8:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    consumed = true;
                    break;
            }
        }
        // False in every other case, so the view's own touch handling still runs.
        return consumed;
    }
}
