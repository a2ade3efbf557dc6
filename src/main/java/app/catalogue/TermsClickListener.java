/*
 * Handles two buttons on the catalogue details screen. clickType 0 opens the terms screen for the
 * current campaign, debounced by the activity's shared lastClickTime. Any other value closes the
 * details screen.
 */
package app.catalogue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity;

import app.login.UserSession;

public final class TermsClickListener implements View.OnClickListener {
    public final int clickType;
    public final CatalogueDetailsActivity activity;

    public TermsClickListener(CatalogueDetailsActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CatalogueDetailsActivity screen;
        switch (clickType) {
            case 0: {
                screen = activity;
                int i = CatalogueDetailsActivity.DEFAULT_VALUE;
                if (SystemClock.elapsedRealtime() - screen.lastClickTime >= 1000L) {
                    screen.lastClickTime = SystemClock.elapsedRealtime();
                    // getResult must be non-null here. The terms value may be null and is passed
                    // on as it is.
                    String terms = screen.getResult().getCampaign_terms_conditions();
                    // The terms are handed over through a static field rather than the intent, so
                    // they must be set before the activity starts. They stay there until something
                    // else overwrites them.
                    UserSession.sessionTermsUrl = terms;

                    Intent intent = new Intent(screen, TermsAndConditionActivity.class);
                    // Always false from this screen.
                    intent.putExtra("isFromSFE", false);
                    screen.startActivity(intent);
                }
                break;
            }
            default: {
                screen = activity;
                int i = CatalogueDetailsActivity.DEFAULT_VALUE;
                screen.finish();
                break;
            }
        }
    }
}
