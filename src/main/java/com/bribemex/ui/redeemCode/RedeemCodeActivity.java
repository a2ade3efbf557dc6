/*
 * Lets the user type a promo code, sends it to the redeem endpoint, and reacts to the answer.
 * onCreate builds the views by hand, wires the redeem button and the input listener, and observes
 * the view model's redeemResponse and the review-event response. A tap on the button posts the
 * trimmed code through NetworkClient with the view model's repository as listener. It then points
 * the repository's LiveData at the view model's, so results land where onCreate observes.
 * onStateChanged keeps the button enabled only while the input shows text, and onDone closes the
 * screen and opens the wallet tab.
 */
package com.bribemex.ui.redeemCode;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.binding.ToolbarBinding;
import app.binding.EmptyErrorBinding;
import app.view.coroutines.ResponseDispatcher;
import listener.DoneListener;
import kotlin.text.StringsKt;
import app.util3.MiscUtils;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.RedeemCodeRequest;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;
import com.bribemex.utils.UtilsKt;

import java.util.Objects;

import retrofit2.Call;

public final class RedeemCodeActivity extends BaseAppCompatActivity<RedeemCodeViewModel> implements CustomLoginEditTextNew.InputListener, View.OnClickListener, DoneListener {
    public EmptyErrorBinding binding;
    /**
     * Uptime in milliseconds of the last accepted redeem tap; it starts at 0, so the first tap
     * passes once the device has been up for a second.
     */
    public long lastClickTime = 0;
    public ReviewEventViewModel reviewEventViewModel;
    /**
     * CMS texts are fetched once, when the activity object is created, not on each use.
     */
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();

    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btnRedeem) {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            // Only accepted taps reset the clock: taps at 5000 and 5600 ms send once and drop the
            // second, and a third tap at 6100 ms is accepted because 6100 - 5000 >= 1000.
            this.lastClickTime = SystemClock.elapsedRealtime();
            RedeemCodeViewModel viewModel = getViewModel();
            EditText editText = ((CustomLoginEditTextNew) this.binding.messageView).getEditText();
            // Surrounding whitespace is dropped, so "  AB12 " is sent as "AB12".
            String promoCode = StringsKt.trim(String.valueOf(editText != null ? editText.getText() : null)).toString();
            RedeemCodeRepository repository = viewModel.repository;
            MutableLiveData<CommonBaseResponse> value = viewModel.redeemResponse;
            NetworkClient networkClient = new NetworkClient(this, true);
            Call<Object> redeem = networkClient.initRetrofitClient().redeemCode(new RedeemCodeRequest(promoCode));
            // A null Call fails here at once with NullPointerException, before performCall is
            // reached.
            Objects.requireNonNull(redeem);
            // The repository is the RequestListener; its callbacks never compare the request id,
            // so redeemRequestId only labels the call.
            networkClient.performCall(redeem, repository.redeemRequestId, repository);
            // Points the repository at the view model's LiveData, which onCreate observes; the
            // repository's own default LiveData has no observer on this screen.
            repository.redeemResponse = value;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_redeem_code, null, false);
        // i holds the id being looked up, so the exception below names the first missing view;
        // with the button found but cetRedeemCode absent, for example, it reports cetRedeemCode.
        int i = R.id.btnRedeem;
        Button button = (Button) MiscUtils.findViewByIdDeep(inflate, R.id.btnRedeem);
        if (button != null) {
            i = R.id.cetRedeemCode;
            CustomLoginEditTextNew customLoginEditTextNew = (CustomLoginEditTextNew) MiscUtils.findViewByIdDeep(inflate, R.id.cetRedeemCode);
            if (customLoginEditTextNew != null) {
                i = R.id.toolbar;
                View toolbarView = MiscUtils.findViewByIdDeep(inflate, R.id.toolbar);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    RelativeLayout rootLayout = (RelativeLayout) inflate;
                    // EmptyErrorBinding's fields are reused under other names: messageView holds
                    // the code input and titleView holds the redeem button, which is how the casts
                    // below read them.
                    this.binding = new EmptyErrorBinding(rootLayout, toolbarBinding.getRoot(), customLoginEditTextNew, button, 0);
                    setContentView(rootLayout);
                    this.reviewEventViewModel = new ViewModelProvider(this).get(ReviewEventViewModel.class);
                    setupToolbar(this.cmsTextTwo.getRedeem_code());
                    TextView editText = ((CustomLoginEditTextNew) this.binding.messageView).getEditText();
                    if (editText != null) {
                        editText.setHint(this.cmsText.getEnter_code());
                    }
                    ((Button) this.binding.titleView).setText(this.cmsTextTwo.getRedeem());
                    ((Button) this.binding.titleView).setOnClickListener((View.OnClickListener) this);
                    ((CustomLoginEditTextNew) this.binding.messageView).setListenerLocal((CustomLoginEditTextNew.InputListener) this);
                    CustomLoginEditTextNew codeInput = (CustomLoginEditTextNew) this.binding.messageView;
                    String string = getString(R.string.blank_redeem_code);
                    // The blank-code message is set as the initial error and is also the message
                    // for the single input rule set below.
                    codeInput.setError(string);
                    ((CustomLoginEditTextNew) this.binding.messageView).setRules(new int[]{1}, new String[]{getString(R.string.blank_redeem_code)});
                    ((RedeemCodeViewModel) getViewModel()).redeemResponse.observe(this, new com.google.firebase.components.TaggedCallbackDispatcher(19, this));
                    this.reviewEventViewModel.reviewEventResponse.observe(this, new ResponseDispatcher(16, this));
                    return;
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final Class<RedeemCodeViewModel> getViewModelClass() {
        return RedeemCodeViewModel.class;
    }

    @Override
    public final void onViewClicked(int id) {
    }

    @Override
    public final void onStateChanged() {
        Button button = (Button) this.binding.titleView;
        // Invoked by the code input, registered in onCreate through setListenerLocal; the redeem
        // button is enabled exactly when the input reports visible text.
        button.setEnabled(((CustomLoginEditTextNew) this.binding.messageView).hasVisibleText());
    }

    @Override
    public final void onDone() {
        finish();
        HomeMainActivity instance = HomeMainActivity.instance;
        // The home activity is reached through its static instance; when there is none, the screen
        // just closes without switching tabs.
        if (instance != null) {
            HomeMainActivity.openTab(instance, "tab_wallet");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen logs the screen view again.
        getViewModel().trackScreen("Screen_RedeemCode");
    }
}
