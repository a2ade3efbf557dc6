/*
 * Shows one horizontal section of home-screen campaigns in a RecyclerView. onCreateViewHolder
 * inflates the row layout and builds a RowHomeHorizontalBinding by hand, throwing when a required
 * child view is absent. onBindViewHolder fills one row from the campaign at that position: banner
 * image, a status badge built from the new and giftable flags, group and organisation names, an
 * optional overlay, and a price whose format depends on campaign and acquisition type. A "more"
 * icon appears only on the last row when the section holds more campaigns than were loaded, and
 * both the row and that icon get click listeners.
 */
package app.home;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;
import app.account.ViewClickListener;
import app.binding.RowHomeHorizontalBinding;
import app.catalogue.DialogClickListener;
import app.util3.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.HomeCommonData;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

public final class CampaignListAdapter extends RecyclerView.Adapter {
    /**
     * The rows shown; getItemCount and every bind read this list directly, so a caller that
     * replaces or edits it must notify the adapter.
     */
    public ArrayList<HomeCommonData.Result.Data.Item> items;
    public String campaignGroupSlug;
    public String campaignGroupTitle;
    /**
     * Size of the whole section, compared with items.size() to decide whether the last row shows
     * the more icon.
     */
    public int totalCount;
    public String sectionTitle;
    public Context context;
    /**
     * Fetched once in the constructor; supplies the words used in the status badge for every row.
     */
    public ConfigResponse.Result.CmsTextTwo cmsText;

    /**
     * Each non-nullable argument is checked before any field is set; totalCount is a primitive and
     * needs no check.
     */
    public CampaignListAdapter(
            Context context,
            ArrayList<HomeCommonData.Result.Data.Item> items,
            String campaignGroupSlug,
            String campaignGroupTitle,
            int totalCount,
            String sectionTitle,
            OnItemClickListener onItemClickListener) {

        Intrinsics.checkNotNullParameter("mContext", context);
        Intrinsics.checkNotNullParameter("bonanzaGrabData", items);
        Intrinsics.checkNotNullParameter("campaign_group_slug", campaignGroupSlug);
        Intrinsics.checkNotNullParameter("campaign_group_title", campaignGroupTitle);
        Intrinsics.checkNotNullParameter("section_title", sectionTitle);

        this.context = context;
        this.items = items;
        this.campaignGroupSlug = campaignGroupSlug;
        this.campaignGroupTitle = campaignGroupTitle;
        this.totalCount = totalCount;
        this.sectionTitle = sectionTitle;
        this.cmsText = UtilsKt.getCmsTextTwo();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    public final class CampaignViewHolder extends RecyclerView.ViewHolder {
        public final RowHomeHorizontalBinding binding;

        public CampaignViewHolder(RowHomeHorizontalBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter("parent", parent);
        // Inflated without a parent, so the parent's layout params are not applied to the row
        // root.
        View view = LayoutInflater.from(context).inflate(R.layout.row_home_horizontal_list, null, false);
        // Every required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.ivMore;
        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
        if (ivMore != null) {
            missingId = R.id.llCampaignGroup;
            LinearLayout llCampaignGroup = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCampaignGroup);
            if (llCampaignGroup != null) {
                missingId = R.id.llListItem;
                LinearLayout llListItem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llListItem);
                if (llListItem != null) {
                    missingId = R.id.llStatus;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.llStatus) != null) {
                        missingId = R.id.rlOverlay;
                        RelativeLayout rlOverlay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlOverlay);
                        if (rlOverlay != null) {
                            missingId = R.id.rlStatus;
                            RelativeLayout rlStatus = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlStatus);
                            if (rlStatus != null) {
                                missingId = R.id.sivBanner;
                                ImageView sivBanner = (ImageView) ViewBindings.findChildViewById(view, R.id.sivBanner);
                                if (sivBanner != null) {
                                    missingId = R.id.sivBannerOverLay;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.sivBannerOverLay) != null) {
                                        missingId = R.id.tvCampaignName;
                                        TextView tvCampaignName = (TextView) ViewBindings.findChildViewById(view, R.id.tvCampaignName);
                                        if (tvCampaignName != null) {
                                            missingId = R.id.tvDescription;
                                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                            if (tvDescription != null) {
                                                missingId = R.id.tvOrganizationName;
                                                TextView tvOrganizationName = (TextView) ViewBindings.findChildViewById(view, R.id.tvOrganizationName);
                                                if (tvOrganizationName != null) {
                                                    missingId = R.id.tvOverlayText;
                                                    TextView tvOverlayText = (TextView) ViewBindings.findChildViewById(view, R.id.tvOverlayText);
                                                    if (tvOverlayText != null) {
                                                        missingId = R.id.tvPrice;
                                                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                                                        if (tvPrice != null) {
                                                            missingId = R.id.tvStatus;
                                                            TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                            if (tvStatus != null) {
                                                                missingId = R.id.tvStrikePrice;
                                                                TextView tvStrikePrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvStrikePrice);
                                                                if (tvStrikePrice != null) {
                                                                    // llStatus and sivBannerOverLay must exist for the
                                                                    // row to be built, yet the binding keeps no
                                                                    // reference to them; the root must be a LinearLayout
                                                                    // or the cast throws.
                                                                    RowHomeHorizontalBinding binding = new RowHomeHorizontalBinding(
                                                                            (LinearLayout) view, ivMore, llCampaignGroup, llListItem,
                                                                            rlOverlay, rlStatus, sivBanner, tvCampaignName,
                                                                            tvDescription, tvOrganizationName, tvOverlayText,
                                                                            tvPrice, tvStatus, tvStrikePrice);
                                                                    return new CampaignViewHolder(binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds the id of the first absent
        // child, e.g. a layout with no tvPrice reports the tvPrice resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CampaignViewHolder viewHolder = (CampaignViewHolder) holder;

        HomeCommonData.Result.Data.Item item = items.get(position);
        Intrinsics.checkNotNullExpressionValue("bonanzaGrabData[position]", item);
        HomeCommonData.Result.Data.Item campaign = item;

        // The holder is kept out of the recycled pool, so each bound row is not reused for another
        // position.
        viewHolder.setIsRecyclable(false);
        RowHomeHorizontalBinding binding = viewHolder.binding;

        context.getResources().getDimension(R.dimen.default_corner_radius);
        context.getResources().getDimension(R.dimen.margin_4);

        ImageView ivBanner = binding.sivBanner;
        Intrinsics.checkNotNullExpressionValue("holder.mBinding.sivBanner", ivBanner);
        // Loads the campaign image into the banner, with ic_general_landscape as the drawable
        // passed for the placeholder or error case.
        UtilsKt.loadImage(context, campaign.getCampaign_image(), R.drawable.ic_general_landscape, ivBanner);

        TextView tvStatus = binding.tvStatus;
        RelativeLayout rlStatus = binding.rlStatus;
        // Only the value 1 counts as set; both flags at 1 give the combined "new · giftable" text,
        // one flag gives its own word, and neither hides the badge.
        if (campaign.is_new() == 1 && campaign.is_giftable() == 1) {
            tvStatus.setText(cmsText.getNew() + " · " + cmsText.getGiftable());
            rlStatus.setVisibility(View.VISIBLE);
        } else if (campaign.is_new() == 1) {
            tvStatus.setText(cmsText.getNew());
            rlStatus.setVisibility(View.VISIBLE);
        } else if (campaign.is_giftable() == 1) {
            tvStatus.setText(cmsText.getGiftable());
            rlStatus.setVisibility(View.VISIBLE);
        } else {
            rlStatus.setVisibility(View.GONE);
        }

        // The group bar is shown only when the group title has text, but the title is written
        // either way.
        if (!UtilsKt.isNullOrEmptyText(campaign.getCampaign_group_title())) {
            binding.llCampaignGroup.setVisibility(View.VISIBLE);
        } else {
            binding.llCampaignGroup.setVisibility(View.GONE);
        }
        binding.tvCampaignName.setText(campaign.getCampaign_group_title());
        binding.tvOrganizationName.setText(campaign.getCampaign_organisation_name());

        binding.tvDescription.setText(campaign.getCampaign_title());

        // The visible branch sets only the overlay text; the hidden branch hides both the overlay
        // and its text view.
        if (campaign.getOverlay_isvisible() == 1) {
            binding.rlOverlay.setVisibility(View.VISIBLE);
            binding.tvOverlayText.setText(campaign.getOverlay_title());
        } else {
            binding.rlOverlay.setVisibility(View.GONE);
            binding.tvOverlayText.setVisibility(View.GONE);
        }

        // Type 2 shows the raw cost, e.g. 150.0 becomes "150.0 SFE$"; a zero cost sets "Free" but
        // hides the price view, and this type never shows a strike price.
        if (campaign.getCampaign_type() == 2) { // SFE$
            if (campaign.getAcquisition_cost() != 0.0) {
                binding.tvPrice.setText("" + campaign.getAcquisition_cost() + " SFE$");
                binding.tvPrice.setVisibility(View.VISIBLE);
            } else {
                binding.tvPrice.setText("Free");
                binding.tvPrice.setVisibility(View.GONE);
            }
            binding.tvStrikePrice.setVisibility(View.GONE);
        } else if (campaign.getCampaign_type() == 3) {
            // Acquisition type 2 formats the cost with formatAmount behind "S$ "; any other value
            // formats it with formatPoints and the SFE$ suffix.
            if (campaign.getAcquisition_type() == 2) { // SGD
                binding.tvPrice.setText("S$ " + UtilsKt.formatAmount(campaign.getAcquisition_cost()));
                // The usual cost appears as a struck-through price only when it is above zero;
                // otherwise the strike view is hidden.
                if (campaign.getAcquisition_usual_cost() > 0) {
                    binding.tvStrikePrice.setText("S$ " + UtilsKt.formatAmount(campaign.getAcquisition_usual_cost()));
                } else {
                    binding.tvStrikePrice.setVisibility(View.GONE);
                }
            } else { // SFE$
                binding.tvPrice.setText("" + UtilsKt.formatPoints(campaign.getAcquisition_cost()) + " SFE$");
                if (campaign.getAcquisition_usual_cost() > 0) {
                    binding.tvStrikePrice.setText("" + UtilsKt.formatPoints(campaign.getAcquisition_usual_cost()) + " SFE$");
                } else {
                    binding.tvStrikePrice.setVisibility(View.GONE);
                }
            }
            // The strike-through flag is added to the existing paint flags for every type-3 row,
            // whether or not the strike view stays visible.
            binding.tvStrikePrice.setPaintFlags(binding.tvStrikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Any campaign type other than 2 or 3 shows no price at all.
            binding.tvStrikePrice.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.GONE);
            binding.tvStrikePrice.setVisibility(View.GONE);
        }

        // The whole row gets a DialogClickListener built from this adapter, the value 2 and the
        // bound campaign.
        binding.llListItem.setOnClickListener(new DialogClickListener(this, 2, campaign));

        // Example: with 10 items loaded and totalCount 25, only position 9 shows the icon; with
        // totalCount 10 no row does.
        if ((items.size() - 1 == position) && (totalCount > items.size())) {
            binding.ivMore.setVisibility(View.VISIBLE);
        } else {
            binding.ivMore.setVisibility(View.GONE);
        }

        // The listener is set on every row; on rows where the icon is GONE it cannot be clicked.
        binding.ivMore.setOnClickListener(new ViewClickListener(7, this));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
