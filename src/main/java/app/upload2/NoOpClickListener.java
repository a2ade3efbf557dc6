/*
 * Dialog click listener whose onClick does nothing, for buttons that need no action.
 */
package app.upload2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Empty.
    }
}
