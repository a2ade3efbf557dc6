/*
 * Binds a list of favourite campaigns to catalogue-row cards in a RecyclerView. Each row's view
 * binding is kept in a FavouriteViewHolder. onBindViewHolder reshapes the banner and overlay
 * corners and loads the image. It then picks the badge, group title, overlay and price text from
 * the item's numeric flags and the CMS strings read once in the constructor. Clicking a card
 * passes the adapter, the position and the value 1 to FavouriteClickAction.
 */
package app.favourites;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CatalogueRowBinding;

import com.feo.bribemex.prd.R;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.request.MyFavouritesListResponse;
import com.bribemex.utils.UtilsKt;

import app.click.FavouriteClickAction;

import java.util.ArrayList;

import listeners.OnItemClickListener;

public final class FavouritesAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read this same list.
     */
    public ArrayList<MyFavouritesListResponse.Result.Data> favourites;
    public OnItemClickListener listener;
    /**
     * Read once at construction and used for every badge and price label.
     */
    public ConfigResponse.Result.CmsTextTwo cmsText;

    public FavouritesAdapter(Context mContext, ArrayList<MyFavouritesListResponse.Result.Data> favouritesData,
                             OnItemClickListener listener) {
        this.context = mContext;
        this.favourites = favouritesData;
        this.listener = listener;
        cmsText = UtilsKt.getCmsTextTwo();
    }

    @Override
    public final int getItemCount() {
        return favourites.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        CatalogueRowBinding binding = CatalogueRowBinding.inflate(LayoutInflater.from(context));
        return new FavouriteViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;

        MyFavouritesListResponse.Result.Data favouritesResponse = favourites.get(position);
        // Holders are never recycled, so a view hidden below for one item is not reused for
        // another.
        holder.setIsRecyclable(false);

        // The banner gets the default corner radius at bottom-right, margin_4 on both left corners
        // and margin_20 at top-right.
        float corner = context.getResources().getDimension(R.dimen.default_corner_radius);
        float margin = context.getResources().getDimension(R.dimen.margin_4);

        ShapeAppearanceModel.Builder bannerShape =
                new ShapeAppearanceModel.Builder(holder.binding.sivBanner.getShapeAppearanceModel());
        bannerShape.setBottomRightCornerSize(corner);
        bannerShape.setBottomLeftCornerSize(margin);
        bannerShape.setTopRightCornerSize(context.getResources().getDimension(R.dimen.margin_20));
        bannerShape.setTopLeftCornerSize(margin);
        holder.binding.sivBanner.setShapeAppearanceModel(bannerShape.build());

        // The overlay gets the same corners as the banner so the two shapes line up.
        ShapeAppearanceModel.Builder overlayShape =
                new ShapeAppearanceModel.Builder(holder.binding.sivOverlay.getShapeAppearanceModel());
        overlayShape.setBottomRightCornerSize(corner);
        overlayShape.setBottomLeftCornerSize(margin);
        overlayShape.setTopRightCornerSize(context.getResources().getDimension(R.dimen.margin_20));
        overlayShape.setTopLeftCornerSize(margin);
        holder.binding.sivOverlay.setShapeAppearanceModel(overlayShape.build());

        // The landscape drawable is the placeholder while the campaign image loads.
        UtilsKt.loadImage(context, favouritesResponse.getCampaign_image(), R.drawable.ic_general_landscape,
                holder.binding.sivBanner);

        // Flags count only when equal to 1. With both set, the badge reads the two CMS labels
        // joined by a middle dot; with one set it shows that label alone; with neither the badge
        // is hidden.
        if (favouritesResponse.is_new() == 1 && favouritesResponse.is_giftable() == 1) {
            holder.binding.tvBadge.setText(cmsText.getNew() + " \u00B7 " + cmsText.getGiftable());
            holder.binding.badgeContainer.setVisibility(View.VISIBLE);
        } else if (favouritesResponse.is_new() == 1) {
            holder.binding.tvBadge.setText(cmsText.getNew());
            holder.binding.badgeContainer.setVisibility(View.VISIBLE);
        } else if (favouritesResponse.is_giftable() == 1) {
            holder.binding.tvBadge.setText(cmsText.getGiftable());
            holder.binding.badgeContainer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.badgeContainer.setVisibility(View.GONE);
        }

        // An empty group title hides its container; a null title would throw here.
        boolean z = favouritesResponse.getCampaign_group_title().length() > 0;
        if (z) {
            holder.binding.tvGroupTitle.setText(favouritesResponse.getCampaign_group_title());
        } else {
            holder.binding.groupTitleContainer.setVisibility(View.GONE);
        }

        holder.binding.tvOrganisation.setText(favouritesResponse.getCampaign_organisation_name());
        holder.binding.tvTitle.setText(favouritesResponse.getCampaign_title());

        // The overlay shows only when its flag is 1; otherwise the container, the overlay image
        // and its title are all hidden.
        if (favouritesResponse.getOverlay_isvisible() == 1) {
            holder.binding.overlayContainer.setVisibility(View.VISIBLE);
            holder.binding.tvOverlayTitle.setText(favouritesResponse.getOverlay_title());
        } else {
            holder.binding.overlayContainer.setVisibility(View.GONE);
            holder.binding.sivOverlay.setVisibility(View.GONE);
            holder.binding.tvOverlayTitle.setVisibility(View.GONE);
        }

        switch (favouritesResponse.getCampaign_type()) {
            case 3:
                // For campaign type 3, acquisition type 2 shows an S$ amount via formatAmount, and
                // any other type shows points via formatPoints followed by the CMS points label;
                // the usual price appears only when it is above 0.
                if (favouritesResponse.getAcquisition_type() == 2) {
                    holder.binding.tvPrice.setText("S$ " + UtilsKt.formatAmount(favouritesResponse.getAcquisition_cost()));
                    if (favouritesResponse.getAcquisition_usual_cost() > 0)
                        holder.binding.tvUsualPrice.setText("S$ " + UtilsKt.formatAmount(favouritesResponse.getAcquisition_usual_cost()));
                    else holder.binding.tvUsualPrice.setVisibility(View.GONE);
                } else {
                    holder.binding.tvPrice.setText("" + UtilsKt.formatPoints(favouritesResponse.getAcquisition_cost()) + ' ' + cmsText.getSfe());
                    if (favouritesResponse.getAcquisition_usual_cost() > 0) {
                        holder.binding.tvUsualPrice.setText("" + UtilsKt.formatPoints(favouritesResponse.getAcquisition_usual_cost()) + ' ' + cmsText.getSfe());
                    } else holder.binding.tvUsualPrice.setVisibility(View.GONE);
                }
                // The strike-through flag is added to the usual price whether or not it is
                // visible.
                holder.binding.tvUsualPrice.setPaintFlags(holder.binding.tvUsualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 2:
                // For campaign type 2, a zero cost shows the CMS free label; otherwise the raw
                // cost is printed with the points label and no formatting; the usual price is
                // always hidden.
                if (favouritesResponse.getAcquisition_cost() != 0.0) {
                    holder.binding.tvPrice.setText("" + favouritesResponse.getAcquisition_cost() + ' ' + cmsText.getSfe());
                    holder.binding.tvPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tvPrice.setText(cmsText.getFree());
                    holder.binding.tvPrice.setVisibility(View.VISIBLE);
                }
                holder.binding.tvUsualPrice.setVisibility(View.GONE);
                break;
            default:
                // Any other campaign type hides both price views.
                holder.binding.tvUsualPrice.setVisibility(View.GONE);
                holder.binding.tvPrice.setVisibility(View.GONE);
                holder.binding.tvUsualPrice.setVisibility(View.GONE);
                break;
        }

        // A new click action is attached on each bind and captures this bind's position.
        holder.binding.cardContainer.setOnClickListener(new FavouriteClickAction(this, position, 1));

    }

    /**
     * Holds the row binding; the binding's root layout is the holder's item view.
     */
    public final class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public final CatalogueRowBinding binding;

        public FavouriteViewHolder(CatalogueRowBinding catalogueRowBinding) {
            super(catalogueRowBinding.rootLayout);
            this.binding = catalogueRowBinding;
        }
    }

}
