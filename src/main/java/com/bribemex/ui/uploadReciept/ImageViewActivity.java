/*
 * onCreate inflates the layout, sets the toolbar title, and subscribes dispatcher objects to the
 * view model's uploadResponse and submitResponse and to the review view model's response. Only
 * then does it call setupViews. setupViews sets up the amount field's hint, listener, validation
 * and input filter, and loads the image from the "image_url" extra into the preview. Input
 * callbacks from the field go to onStateChanged, which controls whether the action button is
 * enabled. The binding is shared with AmountInputFilter, and imageUrl serves both as the preview
 * source and as the upload file path.
 */
package com.bribemex.ui.uploadReciept;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.binding.AbstractAmountBinding;

import com.bumptech.glide.RequestBuilder;
import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.UploadRecieptResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;
import com.bribemex.utils.UtilsKt;

import java.io.File;

import listener.DoneListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import app.view.coroutines.ResponseDispatcher;

import app.util3.Intrinsics;

/**
 * Shows the chosen receipt image, takes the total amount and uploads the image file when Next is
 * tapped. onDone sends the user home.
 */
public final class ImageViewActivity extends BaseAppCompatActivity<UploadRecieptViewModel> implements CustomLoginEditTextNew.InputListener, View.OnClickListener, DoneListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Timestamp of the last accepted Next tap, used for the 1000 ms debounce.
     */
    public long lastClickTime;
    /**
     * Stays empty unless the "image_url" extra is present. The upload later wraps it in a File, so
     * it is read as a local path.
     */
    public String imageUrl = "";
    /**
     * Assigned in onCreate. AmountInputFilter also reads it, and every use here checks it for null
     * first.
     */
    public AbstractAmountBinding binding;
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();
    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this activity.
     */
    public ReviewEventViewModel reviewEventViewModel;

    @Override
    public final Class<UploadRecieptViewModel> getViewModelClass() {
        return UploadRecieptViewModel.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = (AbstractAmountBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_image_view, null, false);
        setContentView(binding.getRoot());
        // Has to be assigned before the observe call below reads its reviewEventResponse.
        reviewEventViewModel = new ViewModelProvider(this).get(ReviewEventViewModel.class);
        // An exception in any step skips the remaining setup and is logged.
        try {
            setupToolbar(cmsText.getConfirmation());

            // Each observer is a dispatcher that holds this activity and a numeric tag (22, 25 or
            // 23). The subscriptions follow this activity's lifecycle.
            getViewModel().uploadResponse.observe(this, new com.google.firebase.components.TaggedCallbackDispatcher(22, this));
            getViewModel().submitResponse.observe(this, new com.google.firebase.components.ScreenCallbackDispatcher(25, this));
            reviewEventViewModel.reviewEventResponse.observe(this, new ResponseDispatcher(23, this));
            // Called last, so the views are configured only after every observer is registered.
            setupViews();
        } catch (Exception e) {
            Log.e("ImageViewActivity", "Screen setup failed", e);
        }
    }

    public final void setupViews() {
        try {
            AbstractAmountBinding abstractAmountBinding = binding;
            if (abstractAmountBinding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            EditText editTextNew = abstractAmountBinding.inputAmount.getEditText();
            if (editTextNew != null) {
                // The CMS label gets a trailing asterisk: a label "Total" becomes "Total*".
                editTextNew.setHint(cmsTextThree.getTotal_receipt_amount() + "*");
            }

            AbstractAmountBinding abstractAmountBinding2 = binding;
            if (abstractAmountBinding2 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            // Registers this activity as the field's InputListener, whose callbacks are
            // onStateChanged and onViewClicked below.
            abstractAmountBinding2.inputAmount.setListenerLocal(this);

            AbstractAmountBinding abstractAmountBinding3 = binding;
            if (abstractAmountBinding3 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            CustomLoginEditTextNew customLoginEditTextNew2 = abstractAmountBinding3.inputAmount;
            String string = getString(R.string.blank_email_address);
            Intrinsics.e("getString(R.string.blank_email_address)", string);
            customLoginEditTextNew2.setError(string);
            AbstractAmountBinding abstractAmountBinding4 = binding;
            if (abstractAmountBinding4 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            // One rule code and one message are given in parallel arrays, paired by position.
            abstractAmountBinding4.inputAmount.setValidationRules(new int[]{1}, new String[]{getString(R.string.blank_email_address)});
            AbstractAmountBinding abstractAmountBinding5 = binding;
            if (abstractAmountBinding5 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            abstractAmountBinding5.btnAction.setOnClickListener(this);
            // Without the extra, imageUrl stays empty and no preview is requested.
            if (getIntent() != null && getIntent().hasExtra("image_url")) {
                imageUrl = String.valueOf(getIntent().getStringExtra("image_url"));
                // Glide loads the image asynchronously and is tied to this activity through
                // with(this).
                RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this).load(imageUrl);
                AbstractAmountBinding abstractAmountBinding6 = binding;
                if (abstractAmountBinding6 == null) {
                    Intrinsics.l("mBinding");
                    throw null;
                }
                requestBuilder.into(abstractAmountBinding6.imagePreview);
            }
            AbstractAmountBinding abstractAmountBinding8 = binding;
            if (abstractAmountBinding8 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            EditText amountEditText = abstractAmountBinding8.inputAmount.getEditText();
            if (amountEditText != null) {
                // Replaces any filters the field already had. Sign is off and decimal is on, so
                // only unsigned numbers with an optional point pass the default rules.
                amountEditText.setFilters(new InputFilter[]{new AmountInputFilter(this, Boolean.FALSE, Boolean.TRUE)});
            }
        } catch (Exception ignored) {
            Log.e("ImageViewActivity", "View setup failed", ignored);
        }
    }

    @Override
    public final void onStateChanged() {
        AbstractAmountBinding abstractAmountBinding = binding;
        if (abstractAmountBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        View view = abstractAmountBinding.btnAction;
        AbstractAmountBinding abstractAmountBinding2 = binding;
        if (abstractAmountBinding2 == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        // The button is enabled exactly while the field shows text, so clearing the last digit
        // disables it again.
        view.setEnabled(abstractAmountBinding2.inputAmount.hasVisibleText());
    }

    @Override
    public void onClick(View v) {
        Intrinsics.f("v", v);

        // Only the Next button is handled; any other id is ignored.
        if (v.getId() == R.id.btnNext) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            UploadRecieptViewModel viewModel = getViewModel();
            UploadRecieptRepository repository = viewModel.repository;
            MutableLiveData<UploadRecieptResponse> uploadResponse = viewModel.uploadResponse;
            // The upload reads the same path that the preview was loaded from.
            File file = new File(imageUrl);
            RequestBody requestBody = RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"), file);
            // Sent as the form field "attachment", using the file's own name.
            MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("attachment", file.getName(), requestBody);
            NetworkClient networkClient = new NetworkClient(this, true);
            Call<Object> call = networkClient.initRetrofitClient().uploadReceipt(part);
            // When no call is built, the request is skipped, but the LiveData link below still
            // runs.
            if (call != null) {
                // The repository receives the result through its RequestListener callbacks, keyed
                // by uploadRequestCode, which is -1.
                networkClient.performCall(call, repository.uploadRequestCode, repository);
            }
            // The repository delivers the upload result to the view model's LiveData
            repository.uploadResponse = uploadResponse;

        }
    }

    public final void navigateToHome() {
        Intent i = new Intent(this, HomeMainActivity.class);
        // Clearing the task leaves the home screen as the only activity, so Back cannot return to
        // the upload flow.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // These extras pick the activities tab and mark the arrival as coming from a receipt
        // upload.
        i.putExtra("selected_tab", "tab_activities");
        i.putExtra("fromReceipt",true);
        startActivity(i);
        // The slide transition is set before finish, so it applies to this switch.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public final void onDone() {
        // The DoneListener completion callback; all it does is route to home.
        navigateToHome();
    }

    /**
     * Item clicks from the amount field have no effect on this screen.
     */
    @Override
    public final void onViewClicked(int position) {
    }
}
