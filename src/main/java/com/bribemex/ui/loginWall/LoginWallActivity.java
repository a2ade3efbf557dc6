/*
 * Shows a members-only wall that tells the user a feature needs an account and offers to log in,
 * sign up or close. onCreate inflates the layout, checks each required view, wraps them in a
 * ConfigurableBinding, fills the texts from CMS objects read when the activity is constructed, and
 * routes the three controls' taps to onClick. onClick tells the controls apart by view id and
 * shares one lastClickTime across them, so taps within a second of the last accepted one are
 * ignored. An accepted tap starts LoginActivity, starts SignupStepOneActivity or finishes this
 * screen. onResume reports the screen name to the view model each time the screen returns.
 */
package com.bribemex.ui.loginWall;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ConfigurableBinding;

import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.login.LoginActivity;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.utils.UtilsKt;

import java.util.LinkedHashMap;

import androidx.viewbinding.ViewBindings;
import app.util3.Intrinsics;

public final class LoginWallActivity extends BaseAppCompatActivity<EmptyViewModel> implements View.OnClickListener {
    /**
     * Assigned once in onCreate; every later access in this class reads it through this field.
     */
    public ConfigurableBinding binding;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime in milliseconds. It starts
     * at zero, so the first tap passes unless the device booted less than a second ago.
     */
    public long lastClickTime;
    /**
     * CMS texts for the two buttons and the description, read when the activity object is created
     * rather than in onCreate.
     */
    public ConfigResponse.Result.CmsTextTwo loginTexts = UtilsKt.getCmsTextTwo();
    /**
     * CMS text for the wall title.
     */
    public ConfigResponse.Result.CmsTextThree wallTexts = UtilsKt.getCmsTextThree();

    public LoginWallActivity() {
        new LinkedHashMap();
    }

    /**
     * Given to the base class as the view model type; in this class the view model is only used
     * for screen tracking in onResume.
     */
    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(com.feo.bribemex.prd.R.layout.activity_login_wall, null, false);
        // Tracks which required view is being looked up, for the error message
        int missingId = com.feo.bribemex.prd.R.id.btnLogin;
        // Each lookup runs only if the previous view was found, and missingId is moved on before
        // each one. A failed lookup therefore drops out of the nesting with missingId naming that
        // view. For example, if btnLogin and btnSignUp exist but ivClose is missing, the exception
        // names ivClose.
        Button btnLogin = (Button) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.btnLogin);
        if (btnLogin != null) {
            missingId = com.feo.bribemex.prd.R.id.btnSignUp;
            Button btnSignUp = (Button) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.btnSignUp);
            if (btnSignUp != null) {
                missingId = com.feo.bribemex.prd.R.id.ivClose;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.ivClose);
                if (ivClose != null) {
                    missingId = com.feo.bribemex.prd.R.id.ivLoginWall;
                    ImageView ivLoginWall = (ImageView) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.ivLoginWall);
                    if (ivLoginWall != null) {
                        missingId = com.feo.bribemex.prd.R.id.llBottom;
                        LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.llBottom);
                        if (llBottom != null) {
                            missingId = com.feo.bribemex.prd.R.id.tvDescription;
                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.tvDescription);
                            if (tvDescription != null) {
                                missingId = com.feo.bribemex.prd.R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.tvTitle);
                                if (tvTitle != null) {
                                    // The root is cast to RelativeLayout, so the layout's top
                                    // element must be one. The binding is stored in the field
                                    // before setContentView receives its container.
                                    setContentView((binding = new ConfigurableBinding((RelativeLayout) view, btnLogin,
                                            btnSignUp, ivClose, ivLoginWall, llBottom, tvTitle, tvDescription))
                                            .getContainer());
                                    if (binding == null) {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                    ((TextView) binding.label).setText(wallTexts.getTo_access_this_feature());
                                    if (binding == null) {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                    binding.description.setText(loginTexts.getLogin_wall_description());
                                    if (binding == null) {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                    ((Button) binding.button).setText(loginTexts.getI_already_have_an_account());
                                    if (binding == null) {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                    ((Button) binding.firstField).setText(loginTexts.getSign_up_for_free());
                                    if (binding == null) {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                    ((Button) binding.button).setOnClickListener(this);
                                    if (binding == null) {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                    ((Button) binding.firstField).setOnClickListener(this);
                                    if (binding == null) {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                    ((ImageView) binding.secondField).setOnClickListener(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        // A null view gives a null id, which matches no branch and returns without action.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == com.feo.bribemex.prd.R.id.btnLogin) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            intent = new Intent(this, LoginActivity.class);
        } else if (valueOf != null && valueOf.intValue() == com.feo.bribemex.prd.R.id.btnSignUp) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            intent = new Intent(this, SignupStepOneActivity.class);
        } else {
            // The close case is one condition: a different id, a null view or a tap within a
            // second all return. Otherwise lastClickTime is updated and the activity finishes
            // without starting anything.
            if (valueOf == null || valueOf.intValue() != com.feo.bribemex.prd.R.id.ivClose || SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            finish();
            return;
        }
        // Reached only from the login and sign-up branches, each of which has set intent.
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from login or sign-up reports the screen again.
        getViewModel().trackScreen("Screen_Wall_MembersOnly");
    }
}
