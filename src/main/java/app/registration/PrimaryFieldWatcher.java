/*
 * Keeps the activity's button enabled state in step with what is typed into the first custom field
 * of its binding. On each text change it reads the field's current text. When the activity holds
 * no saved vehicle number, empty text disables the button; when a saved number exists, text equal
 * to it disables the button. In every other case the button is enabled only if the field shows
 * visible text and the activity's validateInputs also passes. onTextChanged and afterTextChanged
 * run the same decision, each reading activity.binding afresh, so the state is recomputed twice
 * per edit.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.vehicleRegistration.VehicleRegistrationActivity;

import app.binding.ConfigurableBinding;

import app.util3.Intrinsics;

/**
 * Holds no state of its own besides the activity; every input to the decision is read from it at
 * call time.
 */
public final class PrimaryFieldWatcher implements TextWatcher {
    public final VehicleRegistrationActivity activity;
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No work is done before a change apart from this Intrinsics.f call on the sequence.
        Intrinsics.f("s", s);
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.f("s", s);
        // A null saved number selects the plain rule: empty text disables the button, otherwise
        // visibility and validation decide.
        if (activity.savedVehicleNo == null) {
            String emptyText = "";
            ConfigurableBinding b = activity.binding;
            String noText = null;
            if (b == null) {
                Intrinsics.l("mBinding");
                // throw null raises a NullPointerException if Intrinsics.l returns, so no path
                // reaches fieldA with a null binding.
                throw null;
            }
            EditText editText = ((CustomLoginEditTextNew) b.fieldA).getEditText();
            // If getEditText returns null, String.valueOf turns the null into the four-letter text
            // "null". That is not empty, so control falls to the else branch below.
            String eds = String.valueOf(editText != null ? editText.getText() : noText);
            if (Intrinsics.a(eds,emptyText)) {
                ConfigurableBinding binding = activity.binding;
                boolean enabled;
                if (binding != null) {
                    enabled = false;
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                ((Button) binding.button).setEnabled(enabled);
            } else {
                boolean enabled;
                ConfigurableBinding binding = activity.binding;
                if (binding != null) {
                    // Visible text is a precondition; validateInputs is consulted only when this
                    // is true.
                    enabled = ((CustomLoginEditTextNew) binding.fieldA).hasVisibleText();
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                if (enabled == false) {
                    enabled = false;
                } else {
                    // The validation result becomes the button state directly: visible text plus a
                    // failing validateInputs leaves the button disabled.
                    enabled = activity.validateInputs();
                }
                ((Button) binding.button).setEnabled(enabled);
            }
        } else {
            // A saved number exists here, so the field's text is compared against it instead of
            // against the empty string.
            ConfigurableBinding b = activity.binding;
            if (b != null) {
                EditText editText2 = ((CustomLoginEditTextNew) b.fieldA).getEditText();
                // Typing back exactly the saved number disables the button, even if that text
                // would pass validateInputs.
                if (Intrinsics.a(String.valueOf(editText2 != null ? editText2.getText() : null), activity.savedVehicleNo)) {
                    ConfigurableBinding binding = activity.binding;
                    if (binding != null) {
                        ((Button) binding.button).setEnabled(false);
                    } else {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                } else {
                    ConfigurableBinding binding = activity.binding;
                    boolean enabled;
                    if (binding != null) {
                        enabled = ((CustomLoginEditTextNew) binding.fieldA).hasVisibleText();
                    } else {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    if (enabled == false) {
                        enabled = false;
                    } else {
                        enabled = activity.validateInputs();
                    }
                    ((Button) binding.button).setEnabled(enabled);
                }
            } else {
                Intrinsics.l("mBinding");
                throw null;
            }
        }
    }
    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.f("s", s);
        // Same rule as onTextChanged, applied again once the Editable holds the final text, so the
        // button ends in the state matching it.
        if (activity.savedVehicleNo == null) {
            String emptyText = "";
            ConfigurableBinding b = activity.binding;
            String noText = null;
            if (b == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            EditText editText = ((CustomLoginEditTextNew) b.fieldA).getEditText();
            String eds = String.valueOf(editText != null ? editText.getText() : noText);
            if (Intrinsics.a(eds,emptyText)) {
                ConfigurableBinding binding = activity.binding;
                boolean enabled;
                if (binding != null) {
                    enabled = false;
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                ((Button) binding.button).setEnabled(enabled);
            } else {
                boolean enabled;
                ConfigurableBinding binding = activity.binding;
                if (binding != null) {
                    enabled = ((CustomLoginEditTextNew) binding.fieldA).hasVisibleText();
                } else {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                if (enabled == false) {
                    enabled = false;
                } else {
                    enabled = activity.validateInputs();
                }
                ((Button) binding.button).setEnabled(enabled);
            }
        } else {
            ConfigurableBinding b = activity.binding;
            if (b != null) {
                EditText editText2 = ((CustomLoginEditTextNew) b.fieldA).getEditText();
                if (Intrinsics.a(String.valueOf(editText2 != null ? editText2.getText() : null), activity.savedVehicleNo)) {
                    ConfigurableBinding binding = activity.binding;
                    if (binding != null) {
                        ((Button) binding.button).setEnabled(false);
                    } else {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                } else {
                    ConfigurableBinding binding = activity.binding;
                    boolean enabled;
                    if (binding != null) {
                        enabled = ((CustomLoginEditTextNew) binding.fieldA).hasVisibleText();
                    } else {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    if (enabled == false) {
                        enabled = false;
                    } else {
                        enabled = activity.validateInputs();
                    }
                    ((Button) binding.button).setEnabled(enabled);
                }
            } else {
                Intrinsics.l("mBinding");
                throw null;
            }
        }
    }
    /**
     * The activity must have its binding set before any text change arrives, or every callback
     * ends in the mBinding error path.
     */
    public PrimaryFieldWatcher(VehicleRegistrationActivity activity) {
        this.activity = activity;
    }
}
