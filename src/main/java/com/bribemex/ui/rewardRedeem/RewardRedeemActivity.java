/*
 * Shows a selected reward or deal with its price and forwards it to the confirmation screen.
 * onCreate reads title, price, voucher code and type from the launching intent and fills the
 * labels. A Next tap passes the same four extras on to RewardRedeemConfirmationActivity. onResume
 * logs a checkout screen name chosen by type.
 */
package com.bribemex.ui.rewardRedeem;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.AbstractDetailBinding;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import java.util.Objects;

public final class RewardRedeemActivity extends BaseAppCompatActivity<EmptyViewModel> implements View.OnClickListener {
    public String title = "";
    public int price;
    public String type = "";
    public String voucherCode = "";
    /**
     * Uptime of the last accepted Next tap, used to drop taps that come less than 1000 ms apart.
     */
    public long lastClickTime = 0;
    public AbstractDetailBinding binding;
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        AbstractDetailBinding inflate = (AbstractDetailBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_reward_redeem, null, false);
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setupToolbar("Select");
        // A missing string extra becomes the text "null" through String.valueOf, and a missing
        // price becomes 0; a type of "null" matches neither branch in onResume.
        if (getIntent() != null) {
            this.title = String.valueOf(getIntent().getStringExtra("title"));
            this.price = getIntent().getIntExtra("price", 0);
            this.voucherCode = String.valueOf(getIntent().getStringExtra("voucherCode"));
            this.type = String.valueOf(getIntent().getStringExtra("type"));
        }
        this.binding.labelFirst.setText(this.title);
        // Both price labels show the number, a space and the CMS currency text; a price of 250,
        // for example, gives "250 " followed by getSfe().
        this.binding.labelThird.setText("" + this.price + ' ' + this.cmsTextTwo.getSfe());
        this.binding.labelSecond.setText("" + this.price + ' ' + this.cmsTextTwo.getSfe());
        this.binding.btnNext.setOnClickListener(this);
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btnNext) {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            // Extras are copied under the same keys that the confirmation screen reads.
            Intent intent = new Intent(this, RewardRedeemConfirmationActivity.class);
            intent.putExtra("title", this.title);
            intent.putExtra("price", this.price);
            intent.putExtra("type", this.type);
            intent.putExtra("voucherCode", this.voucherCode);
            startActivity(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only "reward" and "deal" log a screen; any other type logs nothing.
        if (Objects.equals(this.type, "reward")) {
            ((EmptyViewModel) getViewModel()).trackScreen("Screen_Catalogue_Campaign_Checkout_RedeemWithPoints_Confirmation");
        } else if (Objects.equals(this.type, "deal")) {
            ((EmptyViewModel) getViewModel()).trackScreen("Screen_Catalogue_Campaign_Checkout_DownloadToWallet_Confirmation");
        }
    }
}
