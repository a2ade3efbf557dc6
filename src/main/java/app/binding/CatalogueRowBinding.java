/*
 * Holds the views of one catalogue row for the ViewBinding contract: a LinearLayout root and
 * thirteen child views. inflate builds the row with no parent, finds each child by id through
 * MiscUtils.findViewByIdDeep and passes them to the constructor. The constructor stores each view
 * once under its layout name and again under one or more alias names. The aliases are plain
 * references to the same view objects, so a change made through any name shows through all of
 * them. When a child is not found, inflate throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.util3.MiscUtils;

import com.feo.bribemex.prd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CatalogueRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llCampaignName;

  // The root layout again, under its own id.
  public final LinearLayout llRoot;

  public final LinearLayout llMain;

  public final RelativeLayout rlOverlay;

  public final RelativeLayout rlStatus;

  public final ShapeableImageView sivBanner;

  public final ShapeableImageView sivBannerOverLay;

  public final TextView tvCampaignName;

  public final TextView tvDescription;

  public final TextView tvOrganizationName;

  public final TextView tvOverlayText;

  public final TextView tvPrice;

  public final TextView tvStatus;

  public final TextView tvStrikePrice;

  // The views above under the names the row adapters read (catalogue list, related items,
  // favourites).
  public final LinearLayout rootLayout;
  /**
   * Ten of the thirteen child views carry two or three aliases; for example, layoutGroupTitle,
   * campaignGroupContainer and groupTitleContainer are all llCampaignName. sivBanner,
   * tvOverlayText and tvPrice carry one alias each.
   */
  public final LinearLayout layoutGroupTitle;
  public final LinearLayout campaignGroupContainer;
  public final LinearLayout groupTitleContainer;
  public final LinearLayout layoutItem;
  public final LinearLayout rowContainer;
  public final LinearLayout cardContainer;
  public final RelativeLayout layoutOverlay;
  public final RelativeLayout overlayContainer;
  public final RelativeLayout layoutBadge;
  public final RelativeLayout tagContainer;
  public final RelativeLayout badgeContainer;
  public final ShapeableImageView ivCampaignImage;
  public final ShapeableImageView sivBannerCover;
  public final ShapeableImageView ivCampaignGroup;
  public final ShapeableImageView sivOverlay;
  public final TextView tvGroupTitle;
  public final TextView tvCampaignGroupTitle;
  public final TextView tvCampaignTitle;
  /**
   * tvTitle refers to tvDescription, the same view as tvCampaignTitle, not a separate title view.
   */
  public final TextView tvTitle;
  public final TextView tvOrganisationName;
  public final TextView tvOrganisation;
  public final TextView tvOverlayTitle;
  public final TextView tvCost;
  public final TextView tvBadge;
  public final TextView tvTag;
  public final TextView tvUsualCost;
  public final TextView tvUsualPrice;

  /**
   * Each argument is stored under its own name first and then copied into its aliases. No argument
   * is null-checked here. The inflate path passes the root as both rootView and llRoot, so
   * rootView, llRoot and rootLayout then point to one view.
   */
  public CatalogueRowBinding(LinearLayout rootView, LinearLayout llCampaignName,
      LinearLayout llRoot, LinearLayout llMain, RelativeLayout rlOverlay,
      RelativeLayout rlStatus, ShapeableImageView sivBanner,
      ShapeableImageView sivBannerOverLay, TextView tvCampaignName,
      TextView tvDescription, TextView tvOrganizationName,
      TextView tvOverlayText, TextView tvPrice, TextView tvStatus,
      TextView tvStrikePrice) {
    this.rootView = rootView;
    this.llCampaignName = llCampaignName;
    this.llRoot = llRoot;
    this.llMain = llMain;
    this.rlOverlay = rlOverlay;
    this.rlStatus = rlStatus;
    this.sivBanner = sivBanner;
    this.sivBannerOverLay = sivBannerOverLay;
    this.tvCampaignName = tvCampaignName;
    this.tvDescription = tvDescription;
    this.tvOrganizationName = tvOrganizationName;
    this.tvOverlayText = tvOverlayText;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvStrikePrice = tvStrikePrice;
    this.rootLayout = rootView;
    this.layoutGroupTitle = llCampaignName;
    this.campaignGroupContainer = llCampaignName;
    this.groupTitleContainer = llCampaignName;
    this.layoutItem = llMain;
    this.rowContainer = llMain;
    this.cardContainer = llMain;
    this.layoutOverlay = rlOverlay;
    this.overlayContainer = rlOverlay;
    this.layoutBadge = rlStatus;
    this.tagContainer = rlStatus;
    this.badgeContainer = rlStatus;
    this.ivCampaignImage = sivBanner;
    this.sivBannerCover = sivBannerOverLay;
    this.ivCampaignGroup = sivBannerOverLay;
    this.sivOverlay = sivBannerOverLay;
    this.tvGroupTitle = tvCampaignName;
    this.tvCampaignGroupTitle = tvCampaignName;
    this.tvCampaignTitle = tvDescription;
    this.tvTitle = tvDescription;
    this.tvOrganisationName = tvOrganizationName;
    this.tvOrganisation = tvOrganizationName;
    this.tvOverlayTitle = tvOverlayText;
    this.tvCost = tvPrice;
    this.tvBadge = tvStatus;
    this.tvTag = tvStatus;
    this.tvUsualCost = tvStrikePrice;
    this.tvUsualPrice = tvStrikePrice;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CatalogueRowBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the row unattached, and the root element's
    // layout parameters are not applied against any parent.
    View rootView = inflater.inflate(R.layout.row_catalogue_list, null, false);
    // Look up each child view; the first one missing is reported by its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. Reaching the return skips the code after the block, so that code runs only after a
    // break. The lookups go in a fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.llCampaignName;
      LinearLayout llCampaignName = (LinearLayout) MiscUtils.findViewByIdDeep(rootView, R.id.llCampaignName);
      if (llCampaignName == null) {
        break missingId;
      }

      // The root is cast only after llCampaignName is found. If the layout root is not a
      // LinearLayout, this cast throws ClassCastException, and so does each cast below when a
      // found view has another type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) MiscUtils.findViewByIdDeep(rootView, R.id.llMain);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rlOverlay;
      RelativeLayout rlOverlay = (RelativeLayout) MiscUtils.findViewByIdDeep(rootView, R.id.rlOverlay);
      if (rlOverlay == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout rlStatus = (RelativeLayout) MiscUtils.findViewByIdDeep(rootView, R.id.rlStatus);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.sivBanner;
      ShapeableImageView sivBanner = (ShapeableImageView) MiscUtils.findViewByIdDeep(rootView, R.id.sivBanner);
      if (sivBanner == null) {
        break missingId;
      }

      id = R.id.sivBannerOverLay;
      ShapeableImageView sivBannerOverLay = (ShapeableImageView) MiscUtils.findViewByIdDeep(rootView, R.id.sivBannerOverLay);
      if (sivBannerOverLay == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvCampaignName);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvOrganizationName);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvOverlayText;
      TextView tvOverlayText = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvOverlayText);
      if (tvOverlayText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStrikePrice;
      TextView tvStrikePrice = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvStrikePrice);
      if (tvStrikePrice == null) {
        break missingId;
      }

      // root is passed twice, filling both rootView and llRoot.
      return new CatalogueRowBinding(root, llCampaignName, root, llMain, rlOverlay, rlStatus,
          sivBanner, sivBannerOverLay, tvCampaignName, tvDescription, tvOrganizationName,
          tvOverlayText, tvPrice, tvStatus, tvStrikePrice);
    }
    // getResourceName turns the int id into its full resource name. For an absent tvPrice, for
    // example, the message ends with that id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
