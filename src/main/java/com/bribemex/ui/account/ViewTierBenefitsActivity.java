/*
 * Shows the membership tier benefits screen. The constructor reads the cached card-images JSON and
 * two CMS text objects once. onCreate inflates the layout and checks five required views, throwing
 * if one is missing. It then sets the toolbar title, deserializes the JSON and adds one row per
 * card whose three benefit texts are all non-empty.
 */
package com.bribemex.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.feo.bribemex.prd.R;
import com.google.gson.Gson;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import app.login.SecureSharedPreferences;

import app.binding.LayoutHolderBinding;

import app.account.ViewClickListener;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ViewTierBenefitsActivity extends BaseAppCompatActivity<EmptyViewModel> {
    /**
     * Passed as the code to the ViewClickListener attached to the FAQ row.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Binding holder object
     */
    public LayoutHolderBinding binding;

    public long lastClickTime;

    /**
     * Card images JSON read from the preferences
     */
    public final String cardImagesJson;

    /**
     * Card images and CMS texts for the screen
     */
    public ArrayList<ConfigResponse.Result.CardImages> cardImages;
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo;
    public ConfigResponse.Result.CmsTextThree cmsTextThree;

    /**
     * Preferences and CMS texts are read during construction, so onCreate sees the values as of
     * creation, not later changes.
     */
    public ViewTierBenefitsActivity() {
        new LinkedHashMap<>();
        final SecureSharedPreferences sharedPreferences = UtilsKt.getSecureSharedPreferences();
        // Null when secure preferences are unavailable, and empty when the key is absent; in both
        // cases onCreate keeps the empty card list and adds no rows.
        this.cardImagesJson = sharedPreferences != null ? sharedPreferences.getString("cardImages", "") : null;
        this.cardImages = new ArrayList<>();
        this.cmsTextTwo = UtilsKt.getCmsTextTwo();
        this.cmsTextThree = UtilsKt.getCmsTextThree();
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    /**
     * Function initializing the Components of the screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View root = getLayoutInflater().inflate(R.layout.activity_view_tier_benefits, null, false);
        // Binding the required views; a missing one is reported by its resource name
        LayoutHolderBinding inflatedBinding = null;
        // missingId always names the view being checked, and advances only after a successful
        // lookup. If ivArrowRight and ivFaq exist but llTierBenefits does not, it stays
        // R.id.llTierBenefits and the exception reports that resource name.
        int missingId = R.id.ivArrowRight;
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.ivArrowRight) != null) {
            missingId = R.id.ivFaq;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.ivFaq) != null) {
                missingId = R.id.llTierBenefits;
                final LinearLayout llTierBenefits = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llTierBenefits);
                if (llTierBenefits != null) {
                    missingId = R.id.rlFAQ;
                    final RelativeLayout rlFAQ = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlFAQ);
                    if (rlFAQ != null) {
                        missingId = R.id.tvFAQ;
                        if ((TextView) ViewBindings.findChildViewById(root, R.id.tvFAQ) != null) {
                            // Only llTierBenefits and rlFAQ are kept in the binding; the other
                            // three views are only checked for presence.
                            inflatedBinding = new LayoutHolderBinding((LinearLayout) root, llTierBenefits, rlFAQ);
                        }
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            final String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflatedBinding;
        // Setting the Root View of the Layout
        this.setContentView(root);
        this.setupToolbar(this.cmsTextTwo.getMembership_tier_benefits());
        //set item card data
        if (this.cardImagesJson != null && this.cardImagesJson.length() > 0) {
            this.cardImages = (ArrayList<ConfigResponse.Result.CardImages>) new Gson()
                    .fromJson(this.cardImagesJson, new ViewTierBenefitsActivity$initView$1().getType());
        }
        // Setting ClickListener for the Activity
        this.binding.rlFAQ.setOnClickListener(new ViewClickListener(
                DEFAULT_CODE,
                this
        ));
        // Clears any children declared in the layout, so the container holds only the rows built
        // below.
        this.binding.llTierBenefits.removeAllViews();
        // loop of tier benefit card
        final Integer cardCount = this.cardImages.size();
        // Visits indices 0 to last inclusive and breaks after last, like an ordinary for loop over
        // the list; an empty list skips it.
        if (cardCount > 0) {
            int i = 0;
            final int last = this.cardImages.size() - 1;
            if (i <= last) {
                while (true) {
                    // attachToRoot is false, so a row is added only after its card passes the
                    // checks below; a skipped card's row is discarded.
                    final View rowView = LayoutInflater.from(this)
                            .inflate(R.layout.row_membership_tier_benefits, this.binding.llTierBenefits, false);
                    final TextView tvTierName = (TextView) rowView.findViewById(R.id.tvTierName);
                    final TextView tvOneDollar = (TextView) rowView.findViewById(R.id.tvOneDollar);
                    final TextView tvThreeDollar = (TextView) rowView.findViewById(R.id.tvThreeDollar);
                    final TextView tvBirthday = (TextView) rowView.findViewById(R.id.tvBirthday);
                    ArrayList<ConfigResponse.Result.CardImages> images = this.cardImages;
                    // A card is shown only if none of its three benefit texts equals the empty
                    // string. With three cards where the second has an empty birthday text, two
                    // rows are added.
                    if (!"".equals(images.get(i).getItems().getTier_dollar_one())) {
                        images = this.cardImages;
                        if (!"".equals(images.get(i).getItems().getTier_dollar_three())) {
                            images = this.cardImages;
                            if (!"".equals(images.get(i).getItems().getTier_birthday())) {
                                // The tier name is the tier code, a space, then the CMS tier word;
                                // tier code "Gold" with tier text "Tier" gives "Gold Tier".
                                final StringBuilder sb = new StringBuilder();
                                images = this.cardImages;
                                sb.append((((ConfigResponse.Result.CardImages) images.get(i)).getTier_code()));
                                sb.append(' ');
                                sb.append((this.cmsTextThree.getTier()));
                                tvTierName.setText(sb.toString());
                                images = this.cardImages;
                                tvOneDollar.setText((((ConfigResponse.Result.CardImages) images.get(i)).getItems().getTier_dollar_one()));
                                images = this.cardImages;
                                tvThreeDollar.setText((((ConfigResponse.Result.CardImages) images.get(i)).getItems().getTier_dollar_three()));
                                images = this.cardImages;
                                tvBirthday.setText((((ConfigResponse.Result.CardImages) images.get(i)).getItems().getTier_birthday()));
                                this.binding.llTierBenefits.addView(rowView);
                            }
                        }
                    }
                    if (i == last) {
                        break;
                    }
                    ++i;
                }
            }
        }
    }
}
