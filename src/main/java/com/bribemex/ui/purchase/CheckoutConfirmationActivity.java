/*
 * Shows the order confirmation screen. onCreate fills CMS labels and copies the item, quantity,
 * total price, voucher code and the payment method's name and image from the launching intent into
 * the views. It then observes the view model's voucher and order LiveData through two dispatcher
 * objects. A tap on btnNext is debounced, logged to analytics, and starts at most one Firebase
 * Remote Config fetch, whose result is handed to CheckoutMaintenanceListener. onResume logs the
 * screen view each time the activity resumes.
 */
package com.bribemex.ui.purchase;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.RequestBuilder;
import com.feo.bribemex.prd.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.GetCRMVoucherDataResponse;
import com.bribemex.data.model.MaintenanceResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import app.upload2.AnalyticsTracker;
import app.callback.ResultDispatcher;
import app.binding.CustomToolbarBinding2;
import app.payment.ui.CheckoutMaintenanceListener;

import java.util.ArrayList;

public final class CheckoutConfirmationActivity extends BaseAppCompatActivity<CheckoutConfirmationViewModel> implements View.OnClickListener {
    /**
     * Fallback for the "quantity" extra, so a missing value shows as "x0".
     */
    public static final int DEFAULT_INT = 0;
    public CustomToolbarBinding2 binding;
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();
    public int quantity;
    /**
     * elapsedRealtime() of the last accepted btnNext tap, used for the one-second debounce.
     */
    public long lastClickTime;
    public FirebaseRemoteConfig remoteConfig;
    public double totalPrice;
    /**
     * Holds the "ptotalPrice" extra; totalPrice is the value shown on screen.
     */
    public double promoTotalPrice;
    /**
     * Item name from the intent, shown in tvNote and appended to the analytics label.
     */
    public String item = "";
    public String voucherCode = "";
    public GetCRMVoucherDataResponse.Result.Item crmVoucherItem = new GetCRMVoucherDataResponse.Result.Item();
    public ArrayList<String> items = new ArrayList<>();
    /**
     * Set on the first accepted tap so that later taps start no second remote-config fetch.
     */
    public boolean fetchStarted;
    public boolean isVoucherLoading;

    public MaintenanceResponse maintenanceResponse = new MaintenanceResponse();
    public String extraText = "";

    /**
     * Handles only btnNext; any other view or null is ignored. Analytics is logged on every tap
     * that passes the debounce, even after a fetch has begun, because the fetchStarted check comes
     * later.
     */
    @Override
    public void onClick(@Nullable View v) {
        if (v != null && v.getId() == R.id.btnNext) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            CheckoutConfirmationViewModel f_viewModel = getViewModel();
            StringBuilder sb = new StringBuilder();
            // Label example: btnBack text "Pay" and item "Coffee" give "Tap=Pay-Coffee".
            sb.append("Tap=");
            CustomToolbarBinding2 b = binding;
            sb.append(b.btnBack.getText());
            sb.append('-');
            sb.append(this.item);
            AnalyticsTracker.trackEvent("SFE-Conversion", "CatalogueCampaign-CheckoutEnd-Tap", sb.toString(), "Screen_Catalogue_Campaign_Checkout_PurchaseWithDollar_Confirmation");

            if (this.fetchStarted) {
                return;
            }
            this.fetchStarted = true;
            FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
            if (firebaseRemoteConfig != null) {
                // The listener is bound to this activity, so it is removed when the activity
                // stops.
                Task<Boolean> task = firebaseRemoteConfig.fetchAndActivate();
                if (task != null) {
                    task.addOnCompleteListener(this, new CheckoutMaintenanceListener(this));
                }
            }
        }
    }

    /**
     * Order matters: the binding is inflated and set as content before any view is written, and
     * the observers are attached only after the views and intent fields are filled.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater layoutInflater = getLayoutInflater();
        CustomToolbarBinding2 f = (CustomToolbarBinding2) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_checkout_confirmation, null, false);
        this.binding = f;

        CustomToolbarBinding2 b = this.binding;
        setContentView(b.getRoot());
        setupToolbar(this.cmsText.getConfirmation());
        CustomToolbarBinding2 b1 = this.binding;
        b1.tvTitle.setText(this.cmsText.getConfirmation_message());

        CustomToolbarBinding2 b3 = this.binding;
        b3.tvSubtitle.setText(this.cmsTextTwo.getItem());
        CustomToolbarBinding2 b4 = this.binding;
        b4.tvAction.setText(this.cmsTextTwo.getQuantity());
        CustomToolbarBinding2 b5 = this.binding;
        b5.tvCount.setText(this.cmsTextThree.getTotal_price());

        this.remoteConfig = FirebaseRemoteConfig.getInstance();

        // Each extra has a fallback. A missing string becomes the text "null" through
        // String.valueOf, quantity becomes 0 and both prices become 0.0.
        if (getIntent() != null) {
            this.item = String.valueOf(getIntent().getStringExtra("item"));
            this.quantity = getIntent().getIntExtra("quantity", DEFAULT_INT);
            this.totalPrice = getIntent().getDoubleExtra("totalPrice", 0.0d);
            this.promoTotalPrice = getIntent().getDoubleExtra("ptotalPrice", 0.0d);
            this.voucherCode = String.valueOf(getIntent().getStringExtra("voucherCode"));

            getIntent().getStringExtra("type");
            CustomToolbarBinding2 b8 = this.binding;
            b8.tvLabel.setText(getIntent().getStringExtra("paymentMethod"));
            // A null image model leaves ivBack on ic_shortcutbutton, which serves as both the
            // placeholder and the error drawable.
            RequestBuilder request = com.bumptech.glide.Glide.with(this).load(getIntent().getStringExtra("paymentImage"));
            request = (RequestBuilder) request.placeholder(R.drawable.ic_shortcutbutton);

            RequestBuilder request2 = (RequestBuilder) request.error(R.drawable.ic_shortcutbutton);

            CustomToolbarBinding2 b15 = this.binding;
            request2.into(b15.ivBack);

        }

        CustomToolbarBinding2 b10 = this.binding;
        b10.tvNote.setText(this.item);


        CustomToolbarBinding2 b11 = this.binding;
        // Example: totalPrice 25.0 shows "S$ " + formatAmount(25.0), and quantity 2 shows "x2".
        b11.tvTotalPrice.setText("S$ " + UtilsKt.formatAmount(this.totalPrice));
        CustomToolbarBinding2 b12 = this.binding;
        b12.tvPrice.setText("x" + this.quantity);
        CustomToolbarBinding2 b13 = this.binding;
        b13.btnBack.setOnClickListener(this);
        CheckoutConfirmationViewModel f_viewModel = getViewModel();
        // Both observers are tied to this activity's lifecycle, so LiveData delivers to them only
        // while it is started and removes them when it is destroyed.
        ResultDispatcher resultDispatcher = new ResultDispatcher(18, this);

        f_viewModel.voucherLiveData.observe(this, resultDispatcher);

        CheckoutConfirmationViewModel f_viewModel2 = getViewModel();
        com.google.firebase.components.ScreenCallbackDispatcher orderObserver = new com.google.firebase.components.ScreenCallbackDispatcher(18, this);
        f_viewModel2.orderLiveData.observe(this, orderObserver);
    }

    @Override
    public final Class<CheckoutConfirmationViewModel> getViewModelClass() {
        return CheckoutConfirmationViewModel.class;
    }

    /**
     * Runs on every resume, so returning to this screen logs the screen view again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().trackScreen("Screen_Catalogue_Campaign_Checkout_PurchaseWithDollar_Confirmation");
    }
}
