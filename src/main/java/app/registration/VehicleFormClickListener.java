package app.registration;

import android.view.View;

import com.bribemex.ui.vehicleRegistration.VehicleRegistrationActivity;

/**
 * Registered as a click listener, but it changes no state, so a click has no effect.
 */
public final class VehicleFormClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Only reads the activity's static value; the result is not used.
        int value = VehicleRegistrationActivity.DEFAULT_INT_VALUE;
    }
}
