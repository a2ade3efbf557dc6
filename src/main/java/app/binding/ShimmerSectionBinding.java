/*
 * Plain view binding that stores a layout's views as public final fields, set once by the
 * constructor, and returns rootLayout from getRoot. Several fields are second names for another
 * field's view, so changing the view through one name changes what the other shows.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding directly, unlike the data binding classes here, so it keeps no dirty
 * state and nothing is rebound after construction.
 */
public final class ShimmerSectionBinding implements ViewBinding {
    public final LinearLayout leftContainer;
    public final ImageView logoImage;
    public final TextView priceText;
    public final LinearLayout rightContainer;
    public final LinearLayout rootLayout;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowTwo;
    public final ShimmerFrameLayout shimmerView;
    public final TextView titleText;
    public final TextView tvMoreA;
    public final TextView tvMoreB;
    public final TextView tvMoreC;
    public final TextView tvMoreD;
    public final TextView tvMoreF;
    public final TextView tvMoreG;
    public final TextView tvMoreH;

    public ShimmerSectionBinding(LinearLayout rootLayout, ImageView logoImage, LinearLayout leftContainer, LinearLayout rightContainer, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, ShimmerFrameLayout shimmerView, TextView titleText, TextView priceText, TextView tvMoreA, TextView tvMoreB, TextView tvMoreC, TextView tvMoreD, TextView tvMoreF, TextView tvMoreG, TextView tvMoreH) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.shimmerView = shimmerView;
        this.titleText = titleText;
        // Takes the tvMoreA argument, so priceText and tvMoreA are one view; the argument named
        // priceText is kept only in subtitleText.
        this.priceText = tvMoreA;
        this.tvMoreA = tvMoreA;
        this.tvMoreB = tvMoreB;
        this.tvMoreC = tvMoreC;
        this.tvMoreD = tvMoreD;
        this.tvMoreF = tvMoreF;
        this.tvMoreG = tvMoreG;
        this.tvMoreH = tvMoreH;
        // The three alias fields must be assigned here because they are blank finals. discountText
        // shares tvMoreB's view and detailTextB shares tvMoreF's view.
        this.subtitleText = priceText;
        this.discountText = tvMoreB;
        this.detailTextB = tvMoreF;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    // The texts under the names MyProfileActivity reads: the change-password label (subtitleText,
    // passed in the priceText place; priceText itself is the consent label), the date of birth
    // (discountText) and the link-account label (detailTextB).
    public final TextView subtitleText;
    public final TextView discountText;
    public final TextView detailTextB;
}
