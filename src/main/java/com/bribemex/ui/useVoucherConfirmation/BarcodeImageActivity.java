/*
 * Shows a voucher code from the "code" intent extra as a generated image with the code text
 * beneath it, under the cashier instruction taken from the CMS text. onCreate inflates the layout
 * once into the binding field, and every later step reads it from there. The image and the code
 * text are filled only when the generator returns a bitmap. Back does not return to the previous
 * screen: it opens VouchersListActivity marked as coming from used vouchers and finishes this
 * screen. Each resume records a screen view through the view model.
 */
package com.bribemex.ui.useVoucherConfirmation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.binding.ImageTextBinding;
import app.account.ActivityClickListener;
import app.util3.Intrinsics;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.vouchers.VouchersListActivity;
import com.bribemex.utils.UtilsKt;

import java.util.LinkedHashMap;

import qrcode.QrCodeGenerator;

public final class BarcodeImageActivity extends BaseAppCompatActivity<QRCodeScannerViewModel> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read once when the activity object is built, so the subtitle uses the CMS copy that was
     * current at construction.
     */
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();

    /**
     * Null until onCreate assigns it, so each access below is guarded by a null check.
     */
    public ImageTextBinding binding;

    public BarcodeImageActivity() {
        new LinkedHashMap();
    }

    @Override
    public final Class<QRCodeScannerViewModel> getViewModelClass() {
        return QRCodeScannerViewModel.class;
    }

    @Override
    public final void onBackPressed() {
        // Back starts the list screen with isFrom set to usedVouchers, and finish removes this
        // screen, so pressing back on the list does not come back here.
        Intent intent = new Intent(this, VouchersListActivity.class);
        intent.putExtra("isFrom", "usedVouchers");
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, then set as the content view, so the
        // binding's root becomes the whole screen.
        ImageTextBinding inflatedBinding = (ImageTextBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_barcode_image, null, false);
        Intrinsics.e("inflate(layoutInflater)", inflatedBinding);
        binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        ImageTextBinding imageTextBinding = binding;
        if (imageTextBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        imageTextBinding.subtitleView.setText(cmsTextTwo.getPlease_present_this_to_the_cashier());
        // Null when the extra is absent, and it is handed to the generator unchanged.
        String stringExtra = getIntent().getStringExtra("code");
        Bitmap bitmap = QrCodeGenerator.generate(stringExtra);
        // With no bitmap, the image and code text keep their layout defaults, while the subtitle
        // and the click listener are still set.
        if (!(bitmap == null)) {
            ImageTextBinding imageTextBinding2 = binding;
            if (imageTextBinding2 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            imageTextBinding2.iconView.setImageBitmap(bitmap);
            ImageTextBinding imageTextBinding3 = binding;
            if (imageTextBinding3 != null) {
                imageTextBinding3.titleView.setText(stringExtra);
            } else {
                Intrinsics.l("mBinding");
                throw null;
            }
        }
        ImageTextBinding imageTextBinding4 = binding;
        if (imageTextBinding4 != null) {
            // ActivityClickListener gets the tag 11 and this activity, and what the tap does is
            // decided there.
            imageTextBinding4.imageView.setOnClickListener(new ActivityClickListener(11, this));
        } else {
            Intrinsics.l("mBinding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getViewModel().trackScreen("Screen_UseVouchers_Success_Barcode");
    }
}
