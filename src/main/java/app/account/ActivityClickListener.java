/*
 * Runs one of several click actions, picked by an integer type, with target being the screen
 * object that the action works on. Each switch branch casts target to the class that branch
 * expects, so the type and target given to the constructor must match, or a ClassCastException is
 * raised on the first click rather than at construction. Most branches close or back out of the
 * screen, and a few open another activity. Case 0 and the default branch ignore taps that come
 * within one second of the last accepted one, using a lastClickTime field kept on the target.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.bribemex.ui.account.ViewTierBenefitsActivity;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity;
import com.bribemex.ui.changePassword.ChangePasswordActivity;
import com.bribemex.ui.deleteMyAccount.DeleteAccountActivity;
import com.bribemex.ui.forgotPassword.ForgotPasswordActivity;
import com.bribemex.ui.giftVouchers.GiftVoucherConfirmationActivity;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;
import com.bribemex.ui.notifications.NotificationDetailsActivity;
import com.bribemex.ui.purchase.CheckoutConfirmationActivity;
import com.bribemex.ui.purchase.PaymentLandingActivity;
import com.bribemex.ui.purchase.PaymentQRActivity;
import com.bribemex.ui.uploadReciept.ImageCropActivity;
import com.bribemex.ui.useVoucherConfirmation.BarcodeImageActivity;
import com.bribemex.ui.vouchers.VoucherDetailActivity;

import voucher.types.TrackingAction;

import app.util3.Intrinsics;

/**
 * Click listener shared by several screens; {@code type} selects which screen {@code target} is.
 */
public final class ActivityClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 11 each have their own case, and any other value falls to
     * the VoucherDetailActivity branch.
     */
    public final int type;
    /**
     * Screen the action runs on, held as Object and cast per branch; the listener keeps a
     * reference to it for as long as the view holds the listener.
     */
    public final Object target;

    public ActivityClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                Intrinsics.f("this$0", (AccountFragment)this.target);
                // Ignores repeated taps within one second
                if(SystemClock.elapsedRealtime() - ((AccountFragment)this.target).lastClickTime >= 1000L) {
                    ((AccountFragment)this.target).lastClickTime = SystemClock.elapsedRealtime();
                    ((AccountFragment)this.target).startActivity(new Intent(((AccountFragment)this.target).requireActivity(), ViewTierBenefitsActivity.class));
                    return;
                }
                // A tap inside the window falls out of the switch with no effect and does not move
                // lastClickTime; for example, with lastClickTime at 5000 ms a tap at 5600 is
                // dropped, while one at 6100 opens the screen and stores 6100.
                break;
            }
            // Cases 1 and 11 go through onBackPressed, so the activity's own back handling decides
            // what happens, while the finish branches close the activity directly.
            case 1: {
                Intrinsics.f("this$0", (BaseAppCompatActivity)this.target);
                ((ComponentActivity)this.target).onBackPressed();
                return;
            }
            case 2: {
                Intrinsics.f("this$0", (ChangePasswordActivity)this.target);
                ((Activity)this.target).finish();
                return;
            }
            case 3: {
                Intrinsics.f("this$0", (DeleteAccountActivity)this.target);
                ((Activity)this.target).finish();
                return;
            }
            case 4: {
                Intrinsics.f("this$0", (ForgotPasswordActivity)this.target);
                ((Activity)this.target).finish();
                return;
            }
            case 5: {
                Intrinsics.f("this$0", (GiftVoucherConfirmationActivity)this.target);
                // When the view model is set, the tap is reported as the e-gift gifting action;
                // when it is null, the branch ends in an exception instead of returning.
                ReviewEventViewModel reviewEventViewModel = ((GiftVoucherConfirmationActivity)this.target).reviewEventViewModel;
                if(reviewEventViewModel != null) {
                    reviewEventViewModel.sendReviewEvent(((GiftVoucherConfirmationActivity)this.target), TrackingAction.EGIFT_GIFTING.getAction(), true);
                    return;
                }
                Intrinsics.l("reviewEventViewModel");
                throw null;
            }
            case 6: {
                // -1 is Activity.RESULT_OK, set before finish so that the caller receives it in
                // its result callback.
                Intrinsics.f("this$0", (NotificationDetailsActivity)this.target);
                ((Activity)this.target).setResult(-1);
                ((Activity)this.target).finish();
                return;
            }
            case 7: {
                Intrinsics.f("this$0", (CheckoutConfirmationActivity)this.target);
                ((Activity)this.target).finish();
                return;
            }
            case 8: {
                Intrinsics.f("this$0", (PaymentLandingActivity)this.target);
                ((Activity)this.target).finish();
                return;
            }
            case 9: {
                Intrinsics.f("this$0", (PaymentQRActivity)this.target);
                // When the sourceScreen check against "checkout" passes, the QR screen moves
                // forward to PaymentLandingActivity with the order id and voucher codes and stays
                // on the back stack; otherwise it returns RESULT_OK with a status extra of "3" to
                // its caller and closes.
                if(Intrinsics.a(((PaymentQRActivity)this.target).sourceScreen, "checkout")) {
                    Intent intent = new Intent(((PaymentQRActivity)this.target), PaymentLandingActivity.class);
                    intent.putExtra("orderId", ((PaymentQRActivity)this.target).orderId);
                    intent.putExtra("voucherCode", ((PaymentQRActivity)this.target).voucherTypeCodes);
                    intent.putExtra("isFrom", "checkout");
                    ((PaymentQRActivity)this.target).startActivity(intent);
                    return;
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("status", "3");
                ((PaymentQRActivity)this.target).setResult(-1, resultIntent);
                ((PaymentQRActivity)this.target).finish();
                return;
            }
            case 10: {
                Intrinsics.f("this$0", (ImageCropActivity)this.target);
                ((Activity)this.target).finish();
                return;
            }
            case 11: {
                Intrinsics.f("this$0", (BarcodeImageActivity)this.target);
                ((ComponentActivity)this.target).onBackPressed();
                return;
            }
            // Any type not listed above lands here, so a target that is not a
            // VoucherDetailActivity fails on this cast.
            default: {
                Intrinsics.f("this$0", (VoucherDetailActivity)this.target);
                // Same one-second debounce as case 0, using the voucher screen's own
                // lastClickTime; the terms screen is opened with isFromSFE set to false.
                if(SystemClock.elapsedRealtime() - ((VoucherDetailActivity)this.target).lastClickTime >= 1000L) {
                    ((VoucherDetailActivity)this.target).lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(((VoucherDetailActivity)this.target), TermsAndConditionActivity.class);
                    intent.putExtra("isFromSFE", false);
                    ((VoucherDetailActivity)this.target).startActivity(intent);
                }
            }
        }
    }
}
