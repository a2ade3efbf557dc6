package app.deeplink;

import android.view.View;

/**
 * Consumes long clicks so that no default action runs.
 */

public class ReferralLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long click as consumed, so no default long-press action runs.
        return true;
    }
}
