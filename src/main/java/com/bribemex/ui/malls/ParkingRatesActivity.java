package com.bribemex.ui.malls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding.SingleLayoutBinding;
import app.login.SecureSharedPreferences;
import app.webclients.ParkingRatesWebClient;

import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import java.util.LinkedHashMap;

import androidx.viewbinding.ViewBindings;
import app.util3.j_2;

/**
 * Shows a parking-rates description as HTML in a WebView.
 */
public final class ParkingRatesActivity extends BaseAppCompatActivity<EmptyViewModel> {
    public static final int DEFAULT_FLAG = 0;
    public SingleLayoutBinding binding;
    public String parkingRatesDescription = "";
    public final String htmlTemplate;

    public ParkingRatesActivity() {
        new LinkedHashMap();
        SecureSharedPreferences preferences = UtilsKt.securePreferences;
        // Read once at construction. The value is null when securePreferences is null, and "" when
        // the key is absent; both cases skip the template.
        htmlTemplate = preferences != null ? preferences.getString("htmlFormatTemplate", "") : null;
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(com.feo.bribemex.prd.R.layout.activity_parking_rates, null, false);
        WebView webView = (WebView) ViewBindings.findChildViewById(view, com.feo.bribemex.prd.R.id.wvParkingRates);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(com.feo.bribemex.prd.R.id.wvParkingRates);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((binding = new SingleLayoutBinding((LinearLayout) view, webView, 0)).getContainer());
        setupToolbar("");
        if (getIntent() != null) {
            // A missing extra becomes the text "null" through String.valueOf. Without an intent,
            // the description stays "".
            this.parkingRatesDescription = String.valueOf(getIntent().getStringExtra("parkingRatesDes"));
        }
        // Wrap the description in the HTML template when one is configured
        String template = this.htmlTemplate;
        String str = (template != null && template.length() > 0)
                ? ea.i_2.K(this.htmlTemplate, "@@@", this.parkingRatesDescription)
                : this.parkingRatesDescription;
        if (str != null) {
            if (this.binding == null) {
                j_2.l("mBinding");
                throw null;
            }
            ((WebView) this.binding.divider).getSettings().setJavaScriptEnabled(true);
            if (this.binding == null) {
                j_2.l("mBinding");
                throw null;
            }
            ((WebView) this.binding.divider).loadDataWithBaseURL("", str, "text/html", "UTF-8", "");
        }
        if (this.binding == null) {
            j_2.l("mBinding");
            throw null;
        }
        ((WebView) this.binding.divider).setWebViewClient(new ParkingRatesWebClient(this));
    }
}
