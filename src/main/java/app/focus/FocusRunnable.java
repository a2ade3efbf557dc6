package app.focus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Puts the focus into the text field of a tapped input view and opens the keyboard for it.
 * The view is either the field itself or a layout that holds it.
 */
public final class FocusRunnable implements Runnable {
    public final View view;

    public FocusRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        View field = findField(this.view);
        if (field == null) {
            field = this.view;
        }
        field.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText field = findField(group.getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }
}
