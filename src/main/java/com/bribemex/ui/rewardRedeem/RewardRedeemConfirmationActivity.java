/*
 * Confirms a reward or deal redemption, sends it to the server and moves on to the voucher list.
 * onCreate reads the same four extras as the previous screen, picks the success title and message
 * by type, and observes the view model's voucherLiveData and the review-event response. A tap logs
 * a conversion event and posts a redeem request with the voucher code, routing the repository's
 * result into voucherLiveData. onDone, the DoneListener callback, calls navigateToVouchers, which
 * logs the success screen and replaces this screen with VouchersListActivity.
 */
package com.bribemex.ui.rewardRedeem;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.binding.AbstractActionBinding;
import app.callback.ResultDispatcher;
import listener.DoneListener;
import observer.ConfirmationObserver;
import kotlin.jvm.internal.Ref;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.RewardRedeemRequest;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;
import com.bribemex.ui.vouchers.VouchersListActivity;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;

public final class RewardRedeemConfirmationActivity extends BaseAppCompatActivity<RewardRedeemViewModel> implements View.OnClickListener, DoneListener {
    public String title = "";
    public int price;
    public String type = "";
    public String voucherCode = "";
    public long lastClickTime = 0;
    public AbstractActionBinding binding;
    public ReviewEventViewModel reviewEventViewModel;
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        AbstractActionBinding inflate = (AbstractActionBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_reward_redeem_confirmation, null, false);
        this.binding = inflate;
        setContentView(inflate.getRoot());
        this.reviewEventViewModel = new ViewModelProvider(this).get(ReviewEventViewModel.class);
        setupToolbar(this.cmsText.getConfirmation());
        // As on the previous screen, a missing string extra becomes "null" and a missing price
        // becomes 0.
        if (getIntent() != null) {
            this.title = String.valueOf(getIntent().getStringExtra("title"));
            this.price = getIntent().getIntExtra("price", 0);
            this.voucherCode = String.valueOf(getIntent().getStringExtra("voucherCode"));
            this.type = String.valueOf(getIntent().getStringExtra("type"));
        }
        this.binding.labelFirst.setText(this.title);
        this.binding.labelSecond.setText("" + this.price + ' ' + this.cmsTextTwo.getSfe());
        this.binding.btnAction.setOnClickListener(this);
        // Success dialog title and message, chosen by the redeem type
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        // Both strings stay empty for any type other than "reward" and "deal".
        objectRef.element = "";
        Ref.ObjectRef objectRef2 = new Ref.ObjectRef<>();
        objectRef2.element = "";
        // The Ref holders are handed to ConfirmationObserver below, so it receives whichever title
        // and message were picked here.
        if (Objects.equals(this.type, "reward")) {
            objectRef.element = this.cmsTextTwo.getRedemption_successful();
            objectRef2.element = this.cmsTextThree.getYour_item_was_redeemed();
        } else if (Objects.equals(this.type, "deal")) {
            objectRef.element = this.cmsText.getDownload_successful();
            objectRef2.element = this.cmsText.getDownloadsuccessfuldetailsmessage();
        }
        ((RewardRedeemViewModel) getViewModel()).voucherLiveData.observe(this, new ConfirmationObserver(this, objectRef, objectRef2));
        // Both observers are bound to this activity's lifecycle.
        this.reviewEventViewModel.reviewEventResponse.observe(this, new ResultDispatcher(19, this));
    }

    @Override
    public final Class<RewardRedeemViewModel> getViewModelClass() {
        return RewardRedeemViewModel.class;
    }

    @Override
    public void onClick(View v) {
        String eventAction;
        String screenName;
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        // The request goes out only when the tapped view's id is btnNext; any other id does
        // nothing.
        if (viewId != null && viewId.intValue() == R.id.btnNext) {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            if (Objects.equals(this.type, "reward")) {
                RewardRedeemViewModel rewardRedeemViewModel = (RewardRedeemViewModel) getViewModel();
                // The label joins the button text and the title; button "Redeem" with title
                // "Coffee" gives "Tap=Redeem-Coffee".
                CharSequence text = this.binding.btnAction.getText();
                eventAction = "CatalogueCampaign-CheckoutEnd-Tap";
                screenName = "Screen_Catalogue_Campaign_Checkout_RedeemWithPoints_Confirmation";
                rewardRedeemViewModel.trackEvent("SFE-Conversion", eventAction, "Tap=" + ((Object) text) + '-' + this.title, screenName);
            } else if (Objects.equals(this.type, "deal")) {
                RewardRedeemViewModel rewardRedeemViewModel2 = (RewardRedeemViewModel) getViewModel();
                CharSequence text2 = this.binding.btnAction.getText();
                eventAction = "CatalogueCampaign-CheckoutEnd-Tap";
                screenName = "Screen_Catalogue_Campaign_Checkout_DownloadToWallet_Confirmation";
                rewardRedeemViewModel2.trackEvent("SFE-Conversion", eventAction, "Tap=" + ((Object) text2) + '-' + this.title, screenName);
            }
            // The request is sent for every type, even when no event was logged above.
            RewardRedeemViewModel viewModel = getViewModel();
            String rewardId = this.voucherCode;
            RewardRedeemRepository repository = viewModel.repository;
            MutableLiveData<VouchersResponse> value = viewModel.voucherLiveData;
            ArrayList<RewardRedeemRequest.Rewards> rewards = new ArrayList<>();
            // The request carries one entry pairing the voucher code with the string "1".
            rewards.add(new RewardRedeemRequest.Rewards(rewardId, "1"));
            NetworkClient networkClient = new NetworkClient(this, true);
            Call<Object> redeemReward = networkClient.initRetrofitClient().redeemReward(new RewardRedeemRequest(rewards));
            if (redeemReward != null) {
                // With a null Call nothing is sent, but the LiveData is still attached below.
                networkClient.performCall(redeemReward, repository.requestId, repository);
            }
            // Routes the repository's parsed VouchersResponse into the view model's LiveData that
            // onCreate observes.
            repository.voucherResponse = value;
        }
    }

    @Override
    public final void onDone() {
        navigateToVouchers();
    }

    /**
     * Logs the success screen for the type, opens the voucher list with isFrom set to "redeem",
     * and finishes so that Back skips this screen.
     */
    public final void navigateToVouchers() {
        if (Objects.equals(this.type, "reward")) {
            ((RewardRedeemViewModel) getViewModel()).trackScreen("Screen_Catalogue_Campaign_Checkout_RedeemWithPoints_Success");
        } else if (Objects.equals(this.type, "deal")) {
            ((RewardRedeemViewModel) getViewModel()).trackScreen("Screen_Catalogue_Campaign_Checkout_DownloadToWallet_Success");
        }
        Intent intent = new Intent(this, VouchersListActivity.class);
        intent.putExtra("isFrom", "redeem");
        startActivity(intent);
        finish();
    }
}
