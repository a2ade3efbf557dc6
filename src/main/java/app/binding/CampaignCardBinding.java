/*
 * Holds a campaign card's views as public final fields, plus overlayTitleText as a second name for
 * the overlay text, so list code can reach them without lookups. CampaignCardItemBinding finds the
 * views and passes them through the single constructor. The 0 given to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CampaignCardBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final TextView campaignNameText;
    public final LinearLayout campaignGroup;
    public final TextView descriptionText;
    public final LinearLayout listItem;
    public final TextView moreText;
    public final TextView organizationNameText;
    public final RelativeLayout overlayLayout;
    public final TextView priceText;
    public final RelativeLayout statusLayout;
    public final TextView statusText;
    public final TextView strikePriceText;
    public final TextView tvOverlayText;
    // tvOverlayText under the name the home list adapter reads.
    public final TextView overlayTitleText;

    /**
     * Four parameter names are crossed with the fields they fill: tvOverlayText with moreText, and
     * strikePriceText with statusText. CampaignCardItemBinding passes tvMore in the tvOverlayText
     * place and tvStatus in the strikePriceText place, so each field gets the view of its own id.
     */
    public CampaignCardBinding(Object bindingComponent, View root, LinearLayout campaignGroup, LinearLayout listItem, RelativeLayout overlayLayout, RelativeLayout statusLayout, ImageView bannerImage, TextView campaignNameText, TextView descriptionText, TextView tvOverlayText, TextView organizationNameText, TextView moreText, TextView priceText, TextView strikePriceText, TextView statusText) {
        super(bindingComponent, root, 0);
        this.campaignGroup = campaignGroup;
        this.listItem = listItem;
        this.overlayLayout = overlayLayout;
        this.statusLayout = statusLayout;
        this.bannerImage = bannerImage;
        this.campaignNameText = campaignNameText;
        this.descriptionText = descriptionText;
        this.moreText = tvOverlayText;
        this.organizationNameText = organizationNameText;
        this.tvOverlayText = moreText;
        this.priceText = priceText;
        this.statusText = strikePriceText;
        this.strikePriceText = statusText;
        // Copies the field assigned above, so both names hold one TextView; it must stay after
        // that assignment.
        this.overlayTitleText = this.tvOverlayText;
    }
}
