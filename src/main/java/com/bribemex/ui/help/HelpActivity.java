/*
 * Shows the help screen with two tappable rows, one opening ContactUsActivity and one opening
 * ForgotPasswordActivity, plus a device-info line. onCreate inflates the layout, checks that each
 * required view exists, builds the binding, fills the labels from CMS text and registers the
 * activity as click listener for both rows. onClick tells the rows apart by view id and ignores
 * any tap within 1000 ms of the last accepted one, using a single lastClickTime for both rows. If
 * a required view is missing, onCreate throws a NullPointerException naming that view's resource.
 */
package com.bribemex.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.forgotPassword.ForgotPasswordActivity;
import com.bribemex.utils.UtilsKt;

import java.util.LinkedHashMap;

import app.binding.HelpActivityBinding;

import app.util3.MiscUtils;

/**
 *  Screen {@link ForgotPasswordActivity} can be accessed from here,
 *  Screen {@link ContactUsActivity} can also be accessed from here
 */
public final class HelpActivity extends BaseAppCompatActivity<EmptyViewModel> implements View.OnClickListener {

    public HelpActivityBinding binding;
    /**
     * Both CMS text objects are fetched in field initialisers, when the activity object is
     * constructed, not in onCreate.
     */
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root is cast to LinearLayout and set as
        // the content view only after every lookup succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_help, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.ivContactUsArrow;
        // id is updated just before each lookup, so when one returns null the final throw names
        // that view; for example, a missing ivForgotPasswordArrow leaves id set to its resource.
        // The two arrow images are only checked for presence and are not kept in the binding.
        if ((ImageView) MiscUtils.findViewByIdDeep(view, R.id.ivContactUsArrow) != null) {
            id = R.id.ivForgotPasswordArrow;
            if ((ImageView) MiscUtils.findViewByIdDeep(view, R.id.ivForgotPasswordArrow) != null) {
                id = R.id.rlContactUs;
                RelativeLayout rlContactUs = (RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.rlContactUs);
                if (rlContactUs != null) {
                    id = R.id.rlForgotPassword;
                    RelativeLayout rlForgotPassword = (RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.rlForgotPassword);
                    if (rlForgotPassword != null) {
                        id = R.id.tvContactUsLabel;
                        TextView tvContactUsLabel = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvContactUsLabel);
                        if (tvContactUsLabel != null) {
                            id = R.id.tvDeviceInfo;
                            TextView tvDeviceInfo = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvDeviceInfo);
                            if (tvDeviceInfo != null) {
                                id = R.id.tvForgotPasswordLabel;
                                TextView tvForgotPasswordLabel = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvForgotPasswordLabel);
                                if (tvForgotPasswordLabel != null) {
                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new HelpActivityBinding(root, rlContactUs, rlForgotPassword, tvContactUsLabel, tvDeviceInfo, tvForgotPasswordLabel);
                                    setContentView(root);
                                    setupToolbar(cmsTextTwo.getHelp());

                                    binding.tvForgotPasswordLabel.setText(cmsText.getForgot_password());
                                    binding.tvContactUsLabel.setText(cmsText.getContact_us());
                                    binding.tvDeviceInfo.setText(UtilsKt.getDeviceInfo());

                                    // Both rows share this activity as listener; onClick decides
                                    // which screen to open from the clicked view's id.
                                    binding.rlContactUs.setOnClickListener(this);
                                    binding.rlForgotPassword.setOnClickListener(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // "package:id/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    /**
     * Shared by both rows, so a tap on either row blocks the other for a second; it starts at 0,
     * so the first tap passes once the device has been up longer than a second.
     */
    public long lastClickTime;

    public HelpActivity() {
        new LinkedHashMap();
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither branch, so nothing happens.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.rlContactUs) {
            // ignore taps within a second of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            // The time is stored before the activity starts, so a second tap during the transition
            // is dropped.
            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(HelpActivity.this, ContactUsActivity.class);
            // ContactUsActivity is started with isFrom set to "isWithoutLogin" and isFromMall set
            // to false.
            intent.putExtra("isFrom", "isWithoutLogin");
            intent.putExtra("isFromMall", false);
            startActivity(intent);
        } else if (viewId != null && viewId.intValue() == R.id.rlForgotPassword) {
            // Same one-second window as the contact row, checked against the shared timestamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            startActivity(new Intent(HelpActivity.this, ForgotPasswordActivity.class));
        }
    }

}
