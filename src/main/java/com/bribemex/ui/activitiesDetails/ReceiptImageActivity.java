/*
 * Shows one image on a screen of its own. onCreate inflates the image viewer layout and sets it as
 * content with an empty toolbar title. If the launching intent carries an "image_url" extra, Glide
 * loads that URL into the binding's image view. ReceiptDetailViewModel is named only because the
 * base activity needs a view model class, and this class calls nothing on it.
 */
package com.bribemex.ui.activitiesDetails;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.feo.bribemex.prd.R;
import com.bribemex.ui.base.BaseAppCompatActivity;

import app.binding.ImageViewerBindingBase;

import app.util3.Intrinsics;

public final class ReceiptImageActivity extends BaseAppCompatActivity<ReceiptDetailViewModel> {

    public ImageViewerBindingBase mBinding;

    /**
     * Stays empty when the intent has no "image_url" extra, and in that case no image load is
     * started.
     */
    public String imageUrl = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImageViewerBindingBase imageViewerBindingBase = (ImageViewerBindingBase) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_receipt_image, null, false);
        Intrinsics.e("inflate(layoutInflater)", imageViewerBindingBase);
        this.mBinding = imageViewerBindingBase;
        setContentView(imageViewerBindingBase.getRoot());
        setupToolbar("");
        if (getIntent() != null && getIntent().hasExtra("image_url")) {
            // If the extra is present but holds null, String.valueOf turns it into the four-letter
            // text "null", and Glide is then asked to load that text.
            this.imageUrl = String.valueOf(getIntent().getStringExtra("image_url"));
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(this.imageUrl);
            ImageViewerBindingBase imageViewerBindingBase2 = this.mBinding;
            if (imageViewerBindingBase2 != null) {
                requestBuilder.into(imageViewerBindingBase2.ivImage);
            } else {
                Intrinsics.l("mBinding");
                throw null;
            }
        }
    }

    @Override
    public final Class<ReceiptDetailViewModel> getViewModelClass() {
        return ReceiptDetailViewModel.class;
    }
}
