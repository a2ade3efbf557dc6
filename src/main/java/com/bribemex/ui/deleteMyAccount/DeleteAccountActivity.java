/*
 * Shows the final delete-account confirmation screen. It builds the layout, fills the title,
 * message and button from the configured delete-account texts, and wires the back and delete taps.
 * Tapping delete sends a delete request, and the result lands in the view model's
 * deleteAccountResponse live data. Observers registered in onCreate show toasts for that result
 * and for baseResponse, and pass device-info updates to the application helper. Both taps share
 * one one-second debounce held in lastClickTime, and onResume reports the screen name for
 * tracking.
 */
package com.bribemex.ui.deleteMyAccount;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import app.binding.ConfigurableBinding;
import androidx.viewbinding.ViewBindings;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.base.BaseApplication;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.UpdateDeviceInfoResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.DeleteAccountRequest;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.CommonUtils;
import com.bribemex.utils.KeyUtils;
import app.util3.MiscUtils;
import com.bribemex.utils.UtilsKt;

import retrofit2.Call;

public final class DeleteAccountActivity extends BaseAppCompatActivity<DeleteAccountViewModel> implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;
    /**
     * Starts at 0, so the first tap passes as long as elapsedRealtime is already past 1000 ms;
     * after that it holds the time of the last accepted tap on either button.
     */
    public long lastClickTime = INITIAL_VALUE;
    public ConfigurableBinding binding;

    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();

    /**
     * Read once, when the activity object is constructed, so the labels set in onCreate use the
     * texts available at that moment.
     */
    public final ConfigResponse.Result.DeleteAccount deleteAccountText = UtilsKt.getDeleteAccount();
    @Override
    public final Class<DeleteAccountViewModel> getViewModelClass() {
        return DeleteAccountViewModel.class;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout's views; fails on the first required view that is missing.
        View view = getLayoutInflater().inflate(R.layout.activity_delete_account, null, false);
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null it still names that view. For example, if tvDescription is absent, the exception
        // reports R.id.tvDescription.
        int missingId = R.id.btnDelete;
        Button btnDelete = (Button) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            missingId = R.id.cvButton;
            LinearLayout cvButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cvButton);
            if (cvButton != null) {
                missingId = R.id.ivPrevious;
                AppCompatImageView ivPrevious = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPrevious);
                if (ivPrevious != null) {
                    missingId = R.id.llBottom;
                    LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottom);
                    if (llBottom != null) {
                        missingId = R.id.llMainView;
                        LinearLayout llMainView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMainView);
                        if (llMainView != null) {
                            missingId = R.id.tvDescription;
                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                            if (tvDescription != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // The binding is built only after all seven views are found.
                                    // Its container becomes the content view before any text or
                                    // listener is set on the bound views.
                                    binding = new ConfigurableBinding((RelativeLayout) view, btnDelete, cvButton,
                                            ivPrevious, llBottom, llMainView, tvDescription, tvTitle);
                                    setContentView(binding.getContainer());
                                    ((TextView) binding.extra).setText(deleteAccountText.getDelete_account_title());
                                    binding.label.setText(deleteAccountText.getDelete_account_message());
                                    ((Button) binding.button).setText(deleteAccountText.getDelete_account_btn());
                                    ((AppCompatImageView) binding.icon).setOnClickListener(this);
                                    ((Button) binding.button).setOnClickListener(this);
                                    // These observers are tied to this activity's lifecycle, so
                                    // LiveData delivers values only while the screen is started
                                    // and drops the observers when it is destroyed.
                                    getViewModel().deleteAccountResponse.observe(this, this::showDeleteAccountResponse);
                                    getViewModel().updateDeviceInfoResponse.observe(this, this::updateDeviceResponse);
                                    getViewModel().baseResponse.observe(this, basicResponse -> {
                                        if (basicResponse != null) {
                                            // A null value posted to baseResponse is skipped
                                            // rather than shown as an empty toast.
                                            CommonUtils.showToast(basicResponse.message(), Toast.LENGTH_SHORT);
                                        }
                                    });
                                    // A cancelled membership logs out (CallbackDispatcher 15); the logout's answer shows the success popup, whose button ends the session (11).
                                    getViewModel().deleteAccountResponse.observe(this, new callbacks.CallbackDispatcher(15, this));
                                    getViewModel().baseResponse.observe(this, new com.google.firebase.components.TaggedCallbackDispatcher(11, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form, so the message reads like
        // "Missing required view with ID: …:id/tvTitle".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void showDeleteAccountResponse(CommonBaseResponse commonBaseResponse) {
        // The live data can carry null; in that case no toast is shown.
        if(commonBaseResponse == null){
            return;
        }
        CommonUtils.showToast(commonBaseResponse.message(), Toast.LENGTH_SHORT);
    }

    private void updateDeviceResponse(UpdateDeviceInfoResponse updateDeviceInfoResponse) {
        // The helper gets the network response only when both the response and its result are
        // non-null. Otherwise it gets whatever MiscUtils.parseConfigResponse yields for
        // KeyUtils.DEVICE_INFO, cast to UpdateDeviceInfoResponse.
        BaseApplication.getInstance().getHelper().updateDeviceInfo(updateDeviceInfoResponse != null && updateDeviceInfoResponse.getResult() != null ? updateDeviceInfoResponse : (UpdateDeviceInfoResponse) MiscUtils.parseConfigResponse(KeyUtils.DEVICE_INFO));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reports it again.
        getViewModel().trackScreen("Screen_Delete_Account");
    }

    @Override
    public void onClick(View view) {
        // A null view leaves id null, so neither branch runs and the tap is ignored.
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }
        if (id != null && id == R.id.btnDelete) {
            // Debounce: with lastClickTime at 5000 ms, a tap at 5400 ms gives 400 < 1000 and
            // returns, while a tap at 6100 ms is accepted and becomes the new lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Sends the delete request; the repository posts the result into the view model's live data.
            DeleteAccountViewModel viewModel = getViewModel();
            DeleteAccountRepository repository = viewModel.repository;
            MutableLiveData<CommonBaseResponse> deleteAccountResponse = viewModel.deleteAccountResponse;
            NetworkClient networkClient = new NetworkClient(this, true);
            Call<Object> call = networkClient.initRetrofitClient().deleteAccount(new DeleteAccountRequest());
            // When the client returns no call, nothing is sent, but the repository's live data is
            // still repointed below.
            if (call != null) {
                networkClient.performCall(call, repository.requestCode, repository);
            }
            // Points the repository's result target at the view model's deleteAccountResponse, so
            // the parsed reply set in onSuccess or onError reaches the observers registered in
            // onCreate.
            repository.responseLiveData = deleteAccountResponse;
        } else if ((id != null && id == R.id.ivPrevious)) {
            // This uses the same lastClickTime as the delete button, so a back tap within a second
            // of an accepted delete tap is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        }
    }
}
