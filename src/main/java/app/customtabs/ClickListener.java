/*
 * Handles clicks for many screens with one listener class. The constructor stores an integer code
 * and a target object. onClick casts the target to the type that code expects and runs one action
 * on it: finishing an activity, toggling a checkbox, opening the favourites filter screen,
 * rotating a crop image, sending a review event or logging out. No state is shared between
 * instances, and each listener runs only the action its code selects.
 */
package app.customtabs;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.isseiaoki.simplecropview.CropImageView;
import com.bribemex.ui.account.AccountViewModel;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.common.CustomLoginPasswordEditTextNew;
import com.bribemex.ui.deleteMyAccount.DeleteAccountActivity;
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;
import com.bribemex.ui.myFavourites.FavouriteFilterActivity;
import com.bribemex.ui.myFavourites.MyFavouritesActivity;
import com.bribemex.ui.purchase.CheckoutConfirmationActivity;
import com.bribemex.ui.purchase.PaymentLandingActivity;
import com.bribemex.ui.purchase.PaymentQRActivity;
import com.bribemex.ui.redeemCode.RedeemCodeActivity;
import com.bribemex.ui.settings.LogoutViewModel;
import com.bribemex.ui.settings.SettingsActivity;
import com.bribemex.ui.uploadReciept.ImageCropActivity;
import com.bribemex.ui.uploadReciept.ImageViewActivity;
import com.bribemex.ui.walletSFECarkPark.SFEParkActivity;

import app.account.AccountFragment;
import app.binding.ItemDetailBinding;
import app.catalogue.adapters.MallListAdapter;
import app.focus.FocusRunnable;
import voucher.types.TrackingAction;

// Shared click listener; switchingField selects which target and action are used.
public final class ClickListener implements android.view.View.OnClickListener{


    /**
     * Selects the branch in onClick. Codes 0, 1 and 3 through 16 have their own branches, and
     * every other value falls through to the final else.
     */
    public final int switchingField;
    /**
     * Target of the action. Its runtime type must match the cast in the branch chosen by
     * switchingField, or onClick throws ClassCastException.
     */
    public final Object value;


    public ClickListener(int value, Object obj) {
        this.switchingField = value;
        this.value = obj;
    }

    @Override
    public final void onClick(View v) {
        // Branches are tested in order. A code of 2, or any value below 0 or above 16, reaches the
        // last else, which calls onBackPressed on an SFEParkActivity.
        int i = this.switchingField;
        if (i == 0) {
            ((ExportDialogFragment) this.value).handleConfirm();
        } else if (i == 1) {
            MaterialDatePicker picker = (MaterialDatePicker) this.value;
            // The header toggle switches the picker between calendar and text input (its own
            // click handling flips the mode, the confirm button's state and the description).
            picker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        } else if (i == 3) {
            // If the dialog binding and its QR image exist, the old bitmap is cleared before the
            // view model is asked to generate a new QR code. A missing binding skips the clearing
            // but still generates.
            AccountFragment fragment = (AccountFragment) this.value;
            ItemDetailBinding binding = fragment.dialogBinding;
            if (binding != null) {
                ImageView qrImage = binding.qrImage;
                if (qrImage != null) {
                    qrImage.setImageBitmap(null);
                }
            }
            ((AccountViewModel) fragment.getViewModel()).generateQRCode(fragment.requireContext());
        } else if (i == 4) {
            MallListAdapter.MallViewHolder holder = (MallListAdapter.MallViewHolder) this.value;
            View root = holder.binding.getRoot();
            // The checkbox's current state is read and its opposite written back, so a checked box
            // becomes unchecked and an unchecked one becomes checked.
            int chkMalls = com.feo.bribemex.prd.R.id.chkMalls;
            ((CheckBox) root.findViewById(chkMalls))
                    .setChecked(!((CheckBox) holder.binding.getRoot().findViewById(chkMalls)).isChecked());
        } else if (i == 5) {
            ((CatalogueDetailsActivity) this.value).finish();
        } else if (i == 6) {
            CustomLoginPasswordEditTextNew editText = (CustomLoginPasswordEditTextNew) this.value;
            // A Handler built with no arguments uses the current thread's Looper, so the focus
            // runnable runs on a later loop pass after this click has been handled.
            new Handler().post(new FocusRunnable(editText));
        } else if (i == 7) {
            ((DeleteAccountActivity) this.value).finish();
        } else if (i == 8) {
            SendReceiveVouchersActivity activity = (SendReceiveVouchersActivity) this.value;
            ReviewEventViewModel reviewEventViewModel = activity.reviewEventViewModel;
            // A null reviewEventViewModel means the tracking call is never reached. If
            // Intrinsics.l returns, throw null raises a NullPointerException.
            if (reviewEventViewModel == null) {
                app.util3.Intrinsics.l("reviewEventViewModel");
                throw null;
            }
            reviewEventViewModel.sendReviewEvent(activity, TrackingAction.EGIFTING_REDEEMED.getAction(), true);
        } else if (i == 9) {
            MyFavouritesActivity activity = (MyFavouritesActivity) this.value;
            Intent intent = new Intent(activity, FavouriteFilterActivity.class);
            // The current sort and filter selections are passed to the filter screen. The result
            // comes back through loginLauncher.
            intent.putExtra("sortName", activity.sortLabel);
            // The selected type and mall names go as string ArrayLists under the keys filterType
            // and mall, next to the sortName label.
            intent.putStringArrayListExtra("filterType", activity.selectedTypeNames);
            intent.putStringArrayListExtra("mall", activity.selectedMallNames);
            activity.loginLauncher.launch(intent);
        } else if (i == 10) {
            ((CheckoutConfirmationActivity) this.value).finish();
        } else if (i == 11) {
            ((PaymentLandingActivity) this.value).finish();
        } else if (i == 12) {
            PaymentQRActivity activity = (PaymentQRActivity) this.value;
            Intent intent = new Intent();
            intent.putExtra("status", "");
            // -1 equals Activity.RESULT_OK, so the launching screen gets a success result carrying
            // the status extra before this activity closes.
            activity.setResult(-1, intent);
            activity.finish();
        } else if (i == 13) {
            RedeemCodeActivity activity = (RedeemCodeActivity) this.value;
            ReviewEventViewModel reviewEventViewModel = activity.reviewEventViewModel;
            // Same null handling as the voucher branch, but the review event reports a promo code
            // redemption.
            if (reviewEventViewModel == null) {
                app.util3.Intrinsics.l("reviewEventViewModel");
                throw null;
            }
            reviewEventViewModel.sendReviewEvent(activity, TrackingAction.PROMOCODE_REDEEMED.getAction(), true);
        } else if (i == 14) {
            // The logout screen is tracked through the view model before logout() runs, so the
            // event is recorded while the activity is still active.
            SettingsActivity activity = (SettingsActivity) this.value;
            ((LogoutViewModel) activity.getViewModel()).trackScreen("Screen_LogOut_Success");
            activity.logout();
        } else if (i == 15) {
            ImageCropActivity activity = (ImageCropActivity) this.value;
            CropImageView cropImageView = activity.cropImageView;
            // A null crop view ignores the click. Otherwise the image turns 90 degrees
            // counterclockwise, so four clicks bring it back to its start position.
            if (cropImageView != null) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        } else if (i == 16) {
            ImageViewActivity activity = (ImageViewActivity) this.value;
            ReviewEventViewModel reviewEventViewModel = activity.reviewEventViewModel;
            // A missing view model ends in throw null, as in the other review branches. Otherwise
            // a receipt submission event is sent.
            if (reviewEventViewModel == null) {
                app.util3.Intrinsics.l("reviewEventViewModel");
                throw null;
            }
            reviewEventViewModel.sendReviewEvent(activity, TrackingAction.RECEIPT_SUBMITTED.getAction(), true);
        } else {
            ((SFEParkActivity) this.value).onBackPressed();
        }
    }
}
