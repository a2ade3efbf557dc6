/*
 * Shows the screen that links a Facebook login to the user's account and drives it from the
 * ViewModel's LiveData. onCreate binds the views, shows a shimmer, fetches the current
 * external-auth binding and wires the Facebook row to start a FacebookLoginManager login. The
 * manager reports back through the LoginResultListener methods, and onUserLogin and onLinkAccount
 * send the provider, key and access code to linkAccount. The observers then hide the shimmer and
 * show the response text.
 */
package com.bribemex.ui.linkAccounts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.components.ScreenCallbackDispatcher;
import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.ExternalAuth;
import com.bribemex.data.model.UserLoginDetails;
import com.bribemex.data.request.LinkAccountRequest;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.AppConstants;
import com.bribemex.utils.UtilsKt;

import app.callback.ResultDispatcher;
import app.login.FacebookLoginManager;
import app.login.LoginResultListener;

import app.binding.LinkAccountsBinding;

import app.util3.MiscUtils;

/**
 * Activity class for displaying UI for Linking a Facebook account to perform login operations
 */

public final class LinkAccountsActivity extends BaseAppCompatActivity<LinkAccountViewModel> implements LoginResultListener {

    /**
     * Assigned by the link tap (and the external-auth observer). onActivityResult and the logout calls
     * act only once it is set.
     */
    public FacebookLoginManager facebookManager;

    /**
     * Set once in onCreate; showLoading, hideLoading and the observers all read it, so none of
     * them may run before onCreate has built it.
     */
    public LinkAccountsBinding binding;

    /**
     * Both CMS text objects are read when the activity object is created, before onCreate, so
     * labels use the text held at that moment.
     */
    public final ConfigResponse.Result.CmsText cmsText =
            UtilsKt.getCmsText();

    public ConfigResponse.Result.CmsTextThree cmsTextThree =
            UtilsKt.getCmsTextThree();

    public long lastClickTime;

    /**
     * Hold the provider and key of the latest onLinkAccount call; the link response observer
     * reuses them for its follow-up request.
     */
    public String authProvider = "";
    public String providerKey = "";

    public static final int defaultRequestCode = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook results reach the SDK through the manager stored in facebookManager.
        if(facebookManager != null){
            if(facebookManager.callbackManager != null){
                facebookManager.callbackManager.handleActivityResult(requestCode,resultCode,data);
            }
        }
    }


    /**
     * Defines what should be done when the Activity is displayed on the screen
     *
     * @param savedInstanceState : the Bundle data from the previous sent from saved instance state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_link_accounts, null, false);

        // Bind the layout's views; missingId tracks the first required view that is not found
        int missingId = R.id.chkFacebook;
        ImageView chkFacebook = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.chkFacebook);
        if (chkFacebook != null) {
            missingId = R.id.ivFacebook;
            // ivFacebook has to exist but is not passed to the binding, unlike the other six
            // views.
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivFacebook) != null) {
                missingId = R.id.llLinkAccount;
                LinearLayout llLinkAccount = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.llLinkAccount);
                if (llLinkAccount != null) {
                    missingId = R.id.rlLinkFacebook;
                    RelativeLayout rlLinkFacebook = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rlLinkFacebook);
                    if (rlLinkFacebook != null) {
                        missingId = R.id.sflLinkAccount;
                        ShimmerFrameLayout sflLinkAccount = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.sflLinkAccount);
                        if (sflLinkAccount != null) {
                            missingId = R.id.tvFacebook;
                            TextView tvFacebook = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvFacebook);
                            if (tvFacebook != null) {
                                missingId = R.id.tvMessage;
                                TextView tvMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvMessage);
                                if (tvMessage != null) {
                                    binding = new LinkAccountsBinding((LinearLayout) root, chkFacebook, llLinkAccount,
                                            rlLinkFacebook, sflLinkAccount, tvFacebook, tvMessage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // binding stays null if any lookup fails, and missingId then names that view. For example,
        // a layout without tvFacebook stops at that check, and the exception carries the resource
        // name of R.id.tvFacebook.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);

        // An exception here is logged and the rest of the block is skipped, but the observers
        // below are still registered; an exception before the click listener leaves the Facebook
        // row without a handler.
        try {
            binding.tvFacebook.setText(cmsText.getConnect_wih_facebook());
            getViewModel().trackScreen("Screen_MyProfile_ConnectQuickLogIn");
            setupToolbar(cmsText.getConnect_for_quick_login());
            binding.tvMessage.setText(cmsText.getConnect_for_quick_login_message());
            // The shimmer shown here stays until the external-auth observer calls hideLoading.
            showLoading();
            getViewModel().fetchExternalAuth(this);

            // Each tap creates a new manager and stores it before login, so onActivityResult
            // forwards results to the latest manager; the callback assignment makes that manager
            // report to this activity.
            binding.rlLinkFacebook.setOnClickListener(view -> {
                FacebookLoginManager
                        facebookLoginManager = new FacebookLoginManager(LinkAccountsActivity.this);
                facebookManager = facebookLoginManager;
                facebookLoginManager.callback = LinkAccountsActivity.this;
                facebookLoginManager.login();
            });
        }catch (Exception er){
            Log.e("LinkAccountsActivity", "Link accounts screen setup failed", er);
        }

        // Observe the LiveData, passing in this activity as the LifecycleOwner and the observer.
        getViewModel().externalAuthResponse.observe(this, t -> {
            // The shimmer is hidden for every value, including null or failed responses.
            hideLoading();
            if (t != null) {
                if (t.getSeverity() != null) {
                    if (t.getSeverity().getCode() != null) {
                        // A manager is created only for a success code with a non-null result, and
                        // only if none exists yet, so onActivityResult and the logout checks can
                        // act before the row is tapped.
                        if (t.getSeverity().getCode().equals(AppConstants.WEB_SERVICE_RESPONSE_CODE_SUCCESS)) {
                            if (t.getResult() != null) {
                                if (facebookManager == null) {
                                    facebookManager = new FacebookLoginManager(LinkAccountsActivity.this);
                                }
                            }
                        }
                    }
                }
            }
        });
        getViewModel().linkResponse.observe(this, t -> {
            hideLoading();
            if (t != null) {
                if (t.getSeverity() != null) {
                    if (t.getSeverity().getText() != null) {
                        // A message appears only when severity, its text and its code are all
                        // non-null; an INFO code first triggers a follow-up link request.
                        if (t.getSeverity().getCode() != null) {
                            if (t.getSeverity().getCode().equals(AppConstants.WEB_SERVICE_RESPONSE_CODE_SEVERITY_INFO)) {
                                // The follow-up request uses the provider and key saved by the
                                // last onLinkAccount call.
                                onLinkAccount(new LinkAccountRequest(authProvider, providerKey, ""));
                                showMessageTop(t.getSeverity().getText());
                            } else {
                                showMessageTop(t.getSeverity().getText());
                            }
                        }
                    }
                }
            }
        });
        // Unlink results only end the loading state; their content is not read here.
        getViewModel().unlinkResponse.observe(this, t -> hideLoading());
        // These add a second observer to the external-auth and link LiveData, so each value there
        // reaches both the lambda above and this dispatcher.
        getViewModel().externalAuthResponse.observe(this, new ScreenCallbackDispatcher(12, this));
        getViewModel().linkResponse.observe(this, new ResultDispatcher(14, this));
    }

    @Override
    public final Class<LinkAccountViewModel> getViewModelClass() {
        return LinkAccountViewModel.class;
    }

    public final void showLoading() {
        // Swaps the content row for the shimmer; hideLoading reverses the same three steps.
        binding.sflLinkAccount.setVisibility(View.VISIBLE);
        binding.sflLinkAccount.startShimmer();
        binding.llLinkAccount.setVisibility(View.GONE);
    }

    public final void hideLoading() {
        binding.sflLinkAccount.setVisibility(View.GONE);
        binding.sflLinkAccount.stopShimmer();
        binding.llLinkAccount.setVisibility(View.VISIBLE);
    }

    /**
     * Override method for LoginResultListener interface
     *
     * @param accessToken link request from the facebook login to be passed to the webservice
     */
    @Override
    public final void onLinkAccount(LinkAccountRequest accessToken) {
        try {
            // String.valueOf turns a null provider or key into the text "null".
            authProvider = String.valueOf(accessToken.getAuthProvider());
            providerKey = String.valueOf(accessToken.getProviderKey());
            String accessCode = accessToken.getProviderAccessCode();
            // Without an access code no link request is sent, yet the Facebook session below is
            // still logged out.
            if (accessCode != null) {
                getViewModel().linkAccount(this, String.valueOf(accessToken.getAuthProvider()), String.valueOf(accessToken.getProviderKey()), accessCode);
            }
            // logOut is static, so this check only requires that the link tap (or the external-auth
            // fetch) created the manager.
            if (facebookManager != null) {
                FacebookLoginManager.logOut();
            }
        }catch (Exception er){

        }
    }


    @Override
    public final void onUserLogin(UserLoginDetails userLogin) {
        // The login details have to carry an ExternalAuth; its provider, key and access code take
        // the same path as a direct onLinkAccount call.
        ExternalAuth auth = userLogin.getExternalAuth();
        onLinkAccount(new LinkAccountRequest(auth.getAuthProvider(), auth.getProviderKey(), auth.getProviderAccessCode()));

    }

    /**
     * A cancelled login changes nothing: the shimmer state and facebookManager stay as they are.
     */
    @Override
    public final void onCancel() {

    }

    /**
     * Override method for LoginResultListener interface, Callback invoked when the third party auth failed
     */
    @Override
    public final void onFailure() {
        // Logs out of Facebook only when a manager exists, whether it was created by a tap or by
        // the external-auth observer.
        if (facebookManager != null) {
            FacebookLoginManager.logOut();
        }
    }

    /** Shows a response's severity text as a message at the top of the screen (the link response observer). */
    public final void showMessageTop(String message) {
        app.login.DialogHelper.showToast(this, message, R.drawable.alert_icon);
    }
}
