/*
 * Binds each related catalogue item to a row inflated from CatalogueRowBinding. For each row it
 * reshapes the banner and its cover, loads the campaign image, and fills the badge, group title,
 * overlay and cost views from the item's flags. Labels come from the CMS text object that the
 * constructor fetches once and every row shares. Pricing depends on campaign type: type 2 shows
 * the Free text or the cost followed by the Sfe text, type 3 shows a current cost and a
 * struck-through usual cost, either with an S$ prefix or in points, and any other type hides both
 * costs. Each row's click goes to a DialogClickListener built from this adapter, 0 and the item.
 */
package app.catalogue;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CatalogueRowBinding;
import listeners.OnItemClickListener;

import com.feo.bribemex.prd.R;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.bribemex.data.model.CatalogueDetailsResponse;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

/**
 * Adapter for displaying a list of related catalogue items
 */
public final class RelatedDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list reach the
     * adapter.
     */
    public ArrayList<CatalogueDetailsResponse.Result.RelatedData> relatedData;
    /**
     * Supplies the New, Giftable, Free and Sfe labels used by every row.
     */
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo;

    public RelatedDataAdapter(Context mContext, ArrayList<CatalogueDetailsResponse.Result.RelatedData> relatedData, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.relatedData = relatedData;
        this.cmsTextTwo = UtilsKt.getCmsTextTwo();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(mContext);
        // The row is inflated with no parent ViewGroup, and the holder wraps the binding's root
        // layout.
        CatalogueRowBinding catalogueRowBinding = CatalogueRowBinding.inflate(from);
        return new RelatedViewHolder(catalogueRowBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = holder;
        // The holder is cast to RelatedViewHolder throughout, because onCreateViewHolder creates
        // only that type whatever the view type.
        CatalogueDetailsResponse.Result.RelatedData more = relatedData.get(position);
        CatalogueDetailsResponse.Result.RelatedData moreDatum = more;
        ((RelatedViewHolder) viewHolder).setIsRecyclable(false);
        final var radius = mContext.getResources().getDimension(R.dimen.default_corner_radius);
        final var margin = mContext.getResources().getDimension(R.dimen.margin_4);
        // The banner's bottom-right corner uses the default corner radius, its top-right corner
        // uses margin_20, and both left corners use margin_4.
        ShapeAppearanceModel shapeAppearanceModel = ((RelatedViewHolder) viewHolder).binding.sivBanner.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        builder.setBottomRightCornerSize(radius);
        builder.setBottomLeftCornerSize(margin);
        builder.setTopRightCornerSize(mContext.getResources().getDimension(R.dimen.margin_20));
        builder.setTopLeftCornerSize(margin);
        ShapeAppearanceModel withCornerSize = builder.build();
        (((RelatedViewHolder) viewHolder).binding.sivBanner).setShapeAppearanceModel(withCornerSize);
        // The cover gets the same corner sizes as the banner, so both layers share one outline.
        ShapeAppearanceModel shapeAppearanceModel2 = (((RelatedViewHolder) viewHolder).binding.sivBannerCover).getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder2 = new ShapeAppearanceModel.Builder(shapeAppearanceModel2);
        builder2.setBottomRightCornerSize(radius);
        builder2.setBottomLeftCornerSize(margin);
        builder2.setTopRightCornerSize(mContext.getResources().getDimension(R.dimen.margin_20));
        builder2.setTopLeftCornerSize(margin);
        ShapeAppearanceModel withCornerSize1 = builder2.build();
        (((RelatedViewHolder) viewHolder).binding.sivBannerCover).setShapeAppearanceModel(withCornerSize1);
        UtilsKt.loadImage(mContext, moreDatum.getCampaign_image(), R.drawable.ic_general_landscape, (((RelatedViewHolder) viewHolder).binding.sivBanner));
        // The flags must equal exactly 1. With both set, the badge shows the New text, a middle
        // dot and then the Giftable text. With neither set, the badge layout is hidden.
        if (moreDatum.is_new() == 1 && moreDatum.is_giftable() == 1) {
            ((RelatedViewHolder) viewHolder).binding.tvBadge.setText(cmsTextTwo.getNew() + " · " + cmsTextTwo.getGiftable());
            ((RelatedViewHolder) viewHolder).binding.layoutBadge.setVisibility(View.VISIBLE);
        }
        else if (moreDatum.is_new() == 1) {
            ((RelatedViewHolder) viewHolder).binding.tvBadge.setText(cmsTextTwo.getNew());
            ((RelatedViewHolder) viewHolder).binding.layoutBadge.setVisibility(View.VISIBLE);
        }
        else if (moreDatum.is_giftable() == 1) {
            ((RelatedViewHolder) viewHolder).binding.tvBadge.setText(cmsTextTwo.getGiftable());
            ((RelatedViewHolder) viewHolder).binding.layoutBadge.setVisibility(View.VISIBLE);
        }
        else {
            ((RelatedViewHolder) viewHolder).binding.layoutBadge.setVisibility(View.GONE);
        }
        // An empty group title hides the whole title layout. A non-empty title only sets the text
        // and leaves the layout's visibility as it was.
        if (moreDatum.getCampaign_group_title().length() > 0) {
            ((RelatedViewHolder) viewHolder).binding.tvGroupTitle.setText(moreDatum.getCampaign_group_title());
        }
        else {
            ((RelatedViewHolder) viewHolder).binding.layoutGroupTitle.setVisibility(View.GONE);
        }
        (((RelatedViewHolder) viewHolder).binding.tvOrganisationName).setText(moreDatum.getCampaign_organisation_name());
        (((RelatedViewHolder) viewHolder).binding.tvCampaignTitle).setText(moreDatum.getCampaign_title());
        // Only an overlay flag of 1 shows the overlay with its title; any other value hides both.
        if (moreDatum.getOverlay_isvisible() == 1) {
            (((RelatedViewHolder) viewHolder).binding.layoutOverlay).setVisibility(View.VISIBLE);
            (((RelatedViewHolder) viewHolder).binding.tvOverlayTitle).setText(moreDatum.getOverlay_title());
        }
        else {
            (((RelatedViewHolder) viewHolder).binding.layoutOverlay).setVisibility(View.GONE);
            (((RelatedViewHolder) viewHolder).binding.tvOverlayTitle).setVisibility(View.GONE);
        }
        // The campaign type decides how the cost views are filled; any type other than 2 or 3
        // hides both cost views.
        switch (moreDatum.getCampaign_type()) {
            case 2:
                // Only an exact 0.0 cost shows the Free text. Otherwise the raw double is printed,
                // so a cost of 50 shows as "50.0" followed by the Sfe text.
                if (moreDatum.getAcquisition_cost() == 0.0) {
                    (((RelatedViewHolder) viewHolder).binding.tvCost).setText(cmsTextTwo.getFree());
                    (((RelatedViewHolder) viewHolder).binding.tvCost).setVisibility(View.VISIBLE);
                }
                else {
                    (((RelatedViewHolder) viewHolder).binding.tvCost).setText("" + moreDatum.getAcquisition_cost() + ' ' + cmsTextTwo.getSfe());
                    (((RelatedViewHolder) viewHolder).binding.tvCost).setVisibility(View.VISIBLE);
                }
                (((RelatedViewHolder) viewHolder).binding.tvUsualCost).setVisibility(View.GONE);
                break;
            // Acquisition type 2 formats costs with formatAmount behind an S$ prefix, and any
            // other acquisition type uses formatPoints followed by the Sfe text. A usual cost
            // above zero is shown, while zero or below hides it. After either branch the
            // strike-through flag is OR-ed onto the existing paint flags, so the view is struck
            // through even when it is hidden.
            case 3:
                if (moreDatum.getAcquisition_type() == 2) {
                    ((RelatedViewHolder) viewHolder).binding.tvCost.setText("S$ " + UtilsKt.formatAmount(moreDatum.getAcquisition_cost()));
                    if (moreDatum.getAcquisition_usual_cost() > 0.0) {
                        ((RelatedViewHolder) viewHolder).binding.tvUsualCost.setText("S$ " + UtilsKt.formatAmount(moreDatum.getAcquisition_usual_cost()));
                    }
                    else {
                        (((RelatedViewHolder) viewHolder).binding.tvUsualCost).setVisibility(View.GONE);
                    }
                }
                else {
                    ((RelatedViewHolder) viewHolder).binding.tvCost.setText("" + UtilsKt.formatPoints(moreDatum.getAcquisition_cost()) + ' ' + cmsTextTwo.getSfe());
                    if (moreDatum.getAcquisition_usual_cost() > 0.0) {
                        ((RelatedViewHolder) viewHolder).binding.tvUsualCost.setText("" + UtilsKt.formatPoints(moreDatum.getAcquisition_usual_cost()) + ' ' + cmsTextTwo.getSfe());
                    }
                    else {
                        (((RelatedViewHolder) viewHolder).binding.tvUsualCost).setVisibility(View.GONE);
                    }
                }
                (((RelatedViewHolder) viewHolder).binding.tvUsualCost).setPaintFlags((((RelatedViewHolder) viewHolder).binding.tvUsualCost).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            default:
                (((RelatedViewHolder) viewHolder).binding.tvUsualCost).setVisibility(View.GONE);
                (((RelatedViewHolder) viewHolder).binding.tvCost).setVisibility(View.GONE);
                (((RelatedViewHolder) viewHolder).binding.tvUsualCost).setVisibility(View.GONE);
        }
        (((RelatedViewHolder) viewHolder).binding.layoutItem).setOnClickListener(new DialogClickListener(this, 0, moreDatum));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read on every
        // call.
        return relatedData.size();
    }

    /**
     * Holds the binding of one related item row.
     */
    public final class RelatedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the row binding so that onBindViewHolder can reach each view directly.
         */
        public final CatalogueRowBinding binding;

        public RelatedViewHolder(CatalogueRowBinding catalogueRowBinding) {
            super(catalogueRowBinding.rootLayout);
            this.binding = catalogueRowBinding;
        }
    }
}
