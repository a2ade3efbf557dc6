/*
 * Binds catalogue entries from a shared list into catalogue rows in a RecyclerView.
 * onCreateViewHolder inflates a CatalogueRowBinding for each row. onBindViewHolder fills that row
 * from the entry at its position: it rounds the corners of both images, loads the campaign image
 * through Glide, and sets the tag, group, organisation and overlay texts and a price chosen by
 * campaign type. Each bound row turns off recycling and gets a new RowClickListener built from the
 * entry and this adapter. The list is stored by reference, so the caller must notify the adapter
 * after changing it.
 */
package app.catalogue.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.bribemex.data.model.ConfigResponse.Result.CmsTextTwo;
import com.bribemex.data.model.request.MyFavouritesListResponse;
import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import app.binding.CatalogueRowBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CatalogueListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The adapter uses this list as given, and getItemCount and onBindViewHolder read it directly,
     * so its size and contents at bind time decide what is drawn.
     */
    public ArrayList<MyFavouritesListResponse.Result.Data> catalogueList;
    public String type;
    /**
     * Read once in the constructor and used for the tag, free and SFE labels.
     */
    public CmsTextTwo cmsText;

    /**
     * The activity is kept as the context for resources and Glide, and the last argument is not
     * stored.
     */
    public CatalogueListAdapter(CatalogueListActivity context, ArrayList<MyFavouritesListResponse.Result.Data> catalogueList, String type, CatalogueListActivity catalogueListActivity) {
        this.context = context;
        this.catalogueList = catalogueList;
        this.type = type;
        this.cmsText = UtilsKt.getCmsTextTwo();
    }

    @Override
    public final int getItemCount() {
        return catalogueList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyFavouritesListResponse.Result.Data catalogue;
        // On an empty list, or a position at or past the end, this returns before touching the
        // holder and leaves its views as they were.
        if (!catalogueList.isEmpty() && position < catalogueList.size()) {
            Object obj = catalogueList.get(position);
            catalogue = (MyFavouritesListResponse.Result.Data) obj;
        } else {
            return;
        }
        CatalogueViewHolder catalogueViewHolder = (CatalogueViewHolder) holder;
        // Turns off recycling for this holder, so RecyclerView does not put it back into the pool
        // for reuse at another position.
        catalogueViewHolder.setIsRecyclable(false);

        // The left corners take margin_4, the bottom right takes default_corner_radius and the top
        // right takes margin_20. The same corner layout is applied to both images below.
        float defaultRadius = context.getResources().getDimension(R.dimen.default_corner_radius);
        float radius = context.getResources().getDimension(R.dimen.margin_4);
        ShapeableImageView dvGeneral = catalogueViewHolder.binding.ivCampaignImage;
        ShapeAppearanceModel shapeAppearanceModel = dvGeneral.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        builder.setBottomRightCornerSize(defaultRadius);
        builder.setBottomLeftCornerSize(radius);
        float largeRadius = context.getResources().getDimension(R.dimen.margin_20);
        builder.setTopRightCornerSize(largeRadius);
        builder.setTopLeftCornerSize(radius);
        ShapeAppearanceModel updatedModel = builder.build();
        dvGeneral.setShapeAppearanceModel(updatedModel);

        // Same corner sizes as the campaign image, but built from this view's own current shape so
        // that its other shape settings are kept.
        ShapeableImageView ivCampaignGroup = catalogueViewHolder.binding.ivCampaignGroup;
        ShapeAppearanceModel shapeAppearanceModelIvCamp = ivCampaignGroup.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builderIvCamp = new ShapeAppearanceModel.Builder(shapeAppearanceModelIvCamp);
        builderIvCamp.setBottomRightCornerSize(defaultRadius);
        builderIvCamp.setBottomLeftCornerSize(radius);
        float largeRadiusIvCamp = context.getResources().getDimension(R.dimen.margin_20);
        builderIvCamp.setTopRightCornerSize(largeRadiusIvCamp);
        builderIvCamp.setTopLeftCornerSize(radius);
        ShapeAppearanceModel updatedModelIvCamp = builderIvCamp.build();
        ivCampaignGroup.setShapeAppearanceModel(updatedModelIvCamp);

        String imageUrl = catalogue.getCampaign_image();
        // DiskCacheStrategy.DATA keeps the downloaded source data on disk. The same landscape
        // drawable is shown while loading and again if the load fails.
        com.bumptech.glide.Glide.with(context).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ic_general_landscape).error(R.drawable.ic_general_landscape).into(catalogueViewHolder.binding.ivCampaignImage);

        // Each flag counts as on only when it is exactly 1. With both on, the two labels are
        // joined by a separator character, while is_new 1 and is_giftable 0 shows only the new
        // label. With both off the tag container is hidden (8 is View.GONE, 0 is View.VISIBLE).
        if (catalogue.is_new() == 1 && catalogue.is_giftable() == 1) {
            catalogueViewHolder.binding.tvTag.setText(cmsText.getNew() + " " + (char) 183 + " " + cmsText.getGiftable());
            catalogueViewHolder.binding.tagContainer.setVisibility(0);
        } else if (catalogue.is_new() == 1) {
            catalogueViewHolder.binding.tvTag.setText(cmsText.getNew());
            catalogueViewHolder.binding.tagContainer.setVisibility(0);
        } else if (catalogue.is_giftable() == 1) {
            catalogueViewHolder.binding.tvTag.setText(cmsText.getGiftable());
            catalogueViewHolder.binding.tagContainer.setVisibility(0);
        } else {
            catalogueViewHolder.binding.tagContainer.setVisibility(8);
        }

        String campaignGroupTitle = catalogue.getCampaign_group_title();
        // A null or empty group title hides the whole group container rather than showing empty
        // text.
        if (campaignGroupTitle == null || campaignGroupTitle.length() == 0) {
            catalogueViewHolder.binding.campaignGroupContainer.setVisibility(8);
        } else {
            catalogueViewHolder.binding.tvCampaignGroupTitle.setText(catalogue.getCampaign_group_title());
        }
        catalogueViewHolder.binding.tvOrganisationName.setText(catalogue.getCampaign_organisation_name());
        catalogueViewHolder.binding.tvCampaignTitle.setText(catalogue.getCampaign_title());

        // The overlay appears only when overlay_isvisible is exactly 1. Otherwise both its
        // container and its title are set to GONE.
        if (catalogue.getOverlay_isvisible() == 1) {
            catalogueViewHolder.binding.overlayContainer.setVisibility(0);
            catalogueViewHolder.binding.tvOverlayTitle.setText(catalogue.getOverlay_title());
        } else {
            catalogueViewHolder.binding.overlayContainer.setVisibility(8);
            catalogueViewHolder.binding.tvOverlayTitle.setVisibility(8);
        }

        // Type 2 shows the raw cost or the free label, type 3 shows a formatted price plus a usual
        // price, and any other type hides both price texts.
        int campaignType = catalogue.getCampaign_type();
        if (campaignType != 2) {
            if (campaignType == 3) {
                // Acquisition type 2 is cash, shown as "S$ " plus formatAmount. Every other
                // acquisition type is shown as formatPoints plus the SFE label.
                if (catalogue.getAcquisition_type() == 2) {
                    // Cash
                    catalogueViewHolder.binding.tvPrice.setText("S$ " + UtilsKt.formatAmount(Double.valueOf(catalogue.getAcquisition_cost())));
                    // A usual cost of 0 or below hides the second price. For example, a cost of
                    // 12.5 with a usual cost of 0 shows only the cash price.
                    if (catalogue.getAcquisition_usual_cost() > 0) {
                        catalogueViewHolder.binding.tvUsualPrice.setText("S$ " + UtilsKt.formatAmount(Double.valueOf(catalogue.getAcquisition_usual_cost())));
                    } else {
                        catalogueViewHolder.binding.tvUsualPrice.setVisibility(8);
                    }
                } else {
                    catalogueViewHolder.binding.tvPrice.setText("" + UtilsKt.formatPoints(Double.valueOf(catalogue.getAcquisition_cost())) + " " + cmsText.getSfe());
                    if (catalogue.getAcquisition_usual_cost() > 0) {
                        catalogueViewHolder.binding.tvUsualPrice.setText("" + UtilsKt.formatPoints(Double.valueOf(catalogue.getAcquisition_usual_cost())) + " " + cmsText.getSfe());
                    } else {
                        catalogueViewHolder.binding.tvUsualPrice.setVisibility(8);
                    }
                }
                // Strike through the usual price
                TextView textView = catalogueViewHolder.binding.tvUsualPrice;
                textView.setPaintFlags(textView.getPaintFlags() | 16);
            } else {
                // Others
                catalogueViewHolder.binding.tvUsualPrice.setVisibility(8);
                catalogueViewHolder.binding.tvPrice.setVisibility(8);
                catalogueViewHolder.binding.tvUsualPrice.setVisibility(8);
            }
        } else {
            // This is an exact comparison with 0.0. A nonzero cost is concatenated as a raw double
            // without formatPoints, e.g. 150.0 becomes "150.0 " followed by the SFE label.
            if (catalogue.getAcquisition_cost() != 0.0) {
                catalogueViewHolder.binding.tvPrice.setText("" + catalogue.getAcquisition_cost() + " " + cmsText.getSfe());
                catalogueViewHolder.binding.tvPrice.setVisibility(0);
            } else {
                // A cost of exactly 0.0 shows the free label in place of a number.
                catalogueViewHolder.binding.tvPrice.setText(cmsText.getFree());
                catalogueViewHolder.binding.tvPrice.setVisibility(0);
            }
            catalogueViewHolder.binding.tvUsualPrice.setVisibility(8);
        }

        // A new listener is created on each bind, so it always holds the entry bound most
        // recently.
        catalogueViewHolder.binding.rowContainer.setOnClickListener(new RowClickListener(catalogue, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // Inflated from the adapter's context rather than from the parent group that RecyclerView
        // passes in.
        CatalogueRowBinding inflate = CatalogueRowBinding.inflate(LayoutInflater.from(context));
        return new CatalogueViewHolder(inflate);
    }

    /**
     * Holds the row binding so that onBindViewHolder reaches the child views through fields
     * instead of lookups.
     */
    public final class CatalogueViewHolder extends RecyclerView.ViewHolder {
        public final CatalogueRowBinding binding;

        public CatalogueViewHolder(CatalogueRowBinding catalogueRowBinding) {
            // The binding's root layout becomes the item view that RecyclerView lays out.
            super(catalogueRowBinding.rootLayout);
            this.binding = catalogueRowBinding;
        }

        // The row tap callback app.catalogue.ItemClickListener (kind 1) hands on; none when unset.
        public listeners.OnItemClickListener itemClickListener;
    }
}
