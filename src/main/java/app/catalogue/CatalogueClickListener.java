/*
 * Handles the two buttons on the catalogue details screen. clickType 0 shares the item's text, and
 * any other value opens the list of campaigns in the current result's campaign group.
 */
package app.catalogue;

import android.content.Intent;
import android.view.View;

import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.utils.UtilsKt;

public final class CatalogueClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int clickType;
    public final CatalogueDetailsActivity activity;

    public CatalogueClickListener(CatalogueDetailsActivity activity, int clickType) {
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
                // The shared body is the share text and the status name on two lines, sent under
                // the social meta title.
                UtilsKt.shareText(screen, screen.getSocialMetaTitle(), screen.getShareText() + "\n" + screen.getStatusName());
                break;
            }
            default: {
                screen = activity;
                int i = CatalogueDetailsActivity.DEFAULT_VALUE;
                Intent intent = new android.content.Intent(screen, CatalogueListActivity.class);
                // The catalogue type is passed as the string "0.0", not as a number.
                intent.putExtra("catalogueType", "0.0");
                // getResult must be non-null here, or the click throws before the activity starts.
                intent.putExtra("campaignGroupSlug", screen.getResult().getCampaign_group_slug());
                intent.putExtra("campaignGroupTitle", screen.getResult().getCampaign_group_title());
                screen.startActivity(intent);
                break;
            }
        }
    }
}
