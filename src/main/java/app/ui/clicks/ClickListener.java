/*
 * Dispatches one shared View.OnClickListener to screen-specific actions picked by the integer type
 * given at construction. target holds the activity or view holder that the chosen branch works on.
 * Types 0 to 13 each have a case, and every other value falls to the image-crop branch. A branch
 * casts target and then, for example, starts or finishes an activity, toggles a checkbox, shares
 * text or starts a crop. Types 1 and 7 ignore taps that come within one second of the last
 * accepted tap. Type and target must match, or the cast throws ClassCastException.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.feo.bribemex.prd.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.catalogue.CatalogueFilterActivity;
import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.forgotPassword.ForgotPasswordActivity;
import com.bribemex.ui.giftVouchers.GiftVoucherConfirmationActivity;
import com.bribemex.ui.giftVouchers.GiftVoucherDetailsActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.home.HomeViewModel;
import com.bribemex.ui.linkAccounts.LinkAccountsActivity;
import com.bribemex.ui.login.LoginActivity;
import com.bribemex.ui.purchase.CheckoutConfirmationActivity;
import com.bribemex.ui.purchase.PaymentLandingActivity;
import com.bribemex.ui.purchase.PaymentQRActivity;
import com.bribemex.ui.settings.SettingsActivity;
import com.bribemex.ui.uploadReciept.ImageCropActivity;
import com.bribemex.ui.useVouchers.UseVouchersActivity;
import com.bribemex.utils.UtilsKt;

import app.login.LoadingDialog;

import app.binding.LinkAccountsBinding;

import app.home.MallFilterAdapter;

import app.upload2.AnalyticsTracker;

import app.util3.Intrinsics;


import adapters.InterestsAdapter;


import com.isseiaoki.simplecropview.callback.CropCallback;

public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Any value outside 0 to 13 runs the crop branch.
     */
    public final int type;

    /**
     * Each branch casts this to the class it expects.
     */
    public final Object target;


    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // The type selects which screen's click is handled.
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // Hands the network client and the clicked view to its static handler. This branch
                // has no null check on target.
                NetworkClient.openLandingOnError((NetworkClient) target, v);
                break;
            case 1:
                int defaultPosition = CatalogueListActivity.defaultPosition;
                CatalogueListActivity listActivity = (CatalogueListActivity) target;
                Intrinsics.checkNotNullParameter("this$0", listActivity);
                // Debounce example: with lastRequestTime at 5000 ms, a tap at 5600 is dropped,
                // while one at 6100 is accepted and becomes the new reference. elapsedRealtime
                // does not jump when the wall clock is changed.
                if (SystemClock.elapsedRealtime() - listActivity.lastRequestTime < 1000) {
                    return;
                }
                listActivity.lastRequestTime = SystemClock.elapsedRealtime();
                // Passes the current sort, catalogue name and both filter lists to the filter
                // screen. Launching through resultLauncher returns that screen's result to the
                // activity's registered callback.
                Intent filterIntent = new Intent(listActivity, CatalogueFilterActivity.class);
                filterIntent.putExtra("sortName", listActivity.sortLabel);
                filterIntent.putExtra("filterTypeName", listActivity.catalogueName);
                filterIntent.putStringArrayListExtra("filterType", listActivity.filterLabels);
                filterIntent.putStringArrayListExtra("mall", listActivity.filterTitles);
                listActivity.resultLauncher.launch(filterIntent);
                break;
            case 2:
                int defaultValue = CatalogueDetailsActivity.DEFAULT_VALUE;
                CatalogueDetailsActivity detailsActivity = (CatalogueDetailsActivity) target;
                Intrinsics.checkNotNullParameter("this$0", detailsActivity);
                Intent listIntent = new Intent(detailsActivity, CatalogueListActivity.class);
                // Passes the campaign group slug and title taken from the loaded result.
                listIntent.putExtra("catalogueType", "0.0");
                listIntent.putExtra("campaignGroupSlug", detailsActivity.getResult().getCampaign_group_slug());
                listIntent.putExtra("campaignGroupTitle", detailsActivity.getResult().getCampaign_group_title());
                detailsActivity.startActivity(listIntent);
                break;
            case 3:
                // Inverts the row checkbox's current state, so each click flips it on or off.
                InterestsAdapter.ViewHolder holder = (InterestsAdapter.ViewHolder) target;
                Intrinsics.checkNotNullParameter("$holder", holder);
                ((CheckBox) holder.binding.root.findViewById(R.id.chkInterests)).setChecked(
                        !((CheckBox) holder.binding.root.findViewById(R.id.chkInterests)).isChecked());
                break;
            case 4:
                ForgotPasswordActivity forgotActivity = (ForgotPasswordActivity) target;
                int DEFAULT_VALUE3 = ForgotPasswordActivity.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter("this$0", forgotActivity);
                Intent loginIntent = new Intent(forgotActivity, LoginActivity.class);
                // Opens login with the given intent flags and finishes this screen, so back does
                // not return to it.
                loginIntent.setFlags(335577088);
                forgotActivity.startActivity(loginIntent);
                forgotActivity.finish();
                break;
            case 5:
                int defaultCode = GiftVoucherConfirmationActivity.defaultCode;
                GiftVoucherConfirmationActivity confirmationActivity = (GiftVoucherConfirmationActivity) target;
                Intrinsics.checkNotNullParameter("this$0", confirmationActivity);
                // Shares only when emptyText holds text, using the share title from cmsTextThree.
                // When it is empty the tap does nothing.
                if (confirmationActivity.emptyText.length() > 0) {
                    UtilsKt.shareText(confirmationActivity, confirmationActivity.cmsTextThree.getShare_gift_voucher_title(),
                            confirmationActivity.emptyText);
                }
                break;
            case 6:
                GiftVoucherDetailsActivity target2 = (GiftVoucherDetailsActivity) target;
                int DEFAULT_CODE = GiftVoucherDetailsActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter("this$0", (Object) target2);
                // -1 is Activity.RESULT_OK, which is returned to the caller before the screen
                // closes.
                target2.setResult(-1);
                target2.finish();
                break;
            case 7:
                HomeMainActivity sharedInstance = HomeMainActivity.instance;
                HomeMainActivity instance = (HomeMainActivity) target;
                Intrinsics.checkNotNullParameter("this$0", instance);
                // Same one-second debounce as type 1, using lastTimestamp. The analytics event is
                // sent only for accepted taps, before UseVouchersActivity starts.
                if (SystemClock.elapsedRealtime() - instance.lastTimestamp < 1000) {
                    return;
                }
                instance.lastTimestamp = SystemClock.elapsedRealtime();
                HomeViewModel viewModel = instance.getViewModel();
                AnalyticsTracker.trackEvent("SFE-Engagement", "ScanButtons-Tap", "Tap=Use Vouchers",
                        "Screen_Scan_Modal");
                instance.startActivity(new Intent(instance, UseVouchersActivity.class));
                break;
            case 8:
                // Same toggle as type 3, with the mall checkbox found inside the row container.
                MallFilterAdapter.MallRowHolder holder2 = (MallFilterAdapter.MallRowHolder) this.target;
                Intrinsics.checkNotNullParameter("$holder", holder2);
                ((CheckBox) ((RelativeLayout) holder2.binding.container).findViewById(R.id.chkMall)).setChecked(
                        !((CheckBox) ((RelativeLayout) holder2.binding.container).findViewById(R.id.chkMall)).isChecked());
                break;
            case 9:
                int defaultRequestCode = LinkAccountsActivity.defaultRequestCode;
                LinkAccountsActivity linkActivity = (LinkAccountsActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", linkActivity);
                LinkAccountsBinding linkAccountsBinding = linkActivity.binding;
                // binding must be assigned before this click arrives. If it is null, the
                // uninitialized-property path runs and the method ends in an exception.
                if (linkAccountsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Shows the selected check-box image on the account row.
                linkAccountsBinding.chkFacebook.setImageResource(
                        R.drawable.selected_check_box);
                break;
            case 10:
                int DEFAULT_INT = CheckoutConfirmationActivity.DEFAULT_INT;
                CheckoutConfirmationActivity checkoutActivity = (CheckoutConfirmationActivity) target;
                Intrinsics.checkNotNullParameter("this$0", checkoutActivity);
                // Types 10 and 11 only close their screen, which returns to the activity below it.
                checkoutActivity.finish();
                break;
            case 11:
                int DEFAULT_INT2 = PaymentLandingActivity.DEFAULT_INT;
                PaymentLandingActivity landingActivity = (PaymentLandingActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", landingActivity);
                landingActivity.finish();
                break;
            case 12:
                int DEFAULT_STATE = PaymentQRActivity.DEFAULT_STATE;
                PaymentQRActivity qrActivity = (PaymentQRActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", qrActivity);
                // From checkout, the landing screen opens with the order id and voucher codes, and
                // this method returns without finishing, so the QR screen stays below it. From
                // anywhere else it reports RESULT_OK with an empty status and closes.
                if (Intrinsics.areEqual(qrActivity.sourceScreen, "checkout")) {
                    Intent intent = new Intent(qrActivity, PaymentLandingActivity.class);
                    intent.putExtra("orderId", qrActivity.orderId);
                    intent.putExtra("voucherCode", qrActivity.voucherTypeCodes);
                    intent.putExtra("isFrom", "checkout");
                    qrActivity.startActivity(intent);
                    return;
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("status", "");
                qrActivity.setResult(-1, resultIntent);
                qrActivity.finish();
                break;
            case 13:
                int DEFAULT_FLAG = SettingsActivity.DEFAULT_FLAG;
                BaseAppCompatActivity settingsActivity = (SettingsActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", settingsActivity);
                // logout is called through the BaseAppCompatActivity type.
                settingsActivity.logout();
                break;
            default:
                int INITIAL_VALUE = ImageCropActivity.INITIAL_VALUE;
                // Every type not handled above lands here, so target must be an ImageCropActivity.
                ImageCropActivity cropActivity = (ImageCropActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", cropActivity);
                try {
                    // A loading dialog that is already showing is dismissed before a new one
                    // replaces the field, so the old one is not left on screen.
                    try {
                        Dialog dialog = cropActivity.loadingView;
                        if (dialog != null && dialog.isShowing()) {
                            LoadingDialog loadingDialog = cropActivity.loadingView;
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    } catch (Exception dismissError) {
                        // Failures while dismissing or creating the dialog are printed and
                        // swallowed, so the crop still starts.
                        dismissError.printStackTrace();
                    }
                    cropActivity.loadingView = new LoadingDialog(cropActivity);
                } catch (Exception dialogError) {
                    dialogError.printStackTrace();
                }
                CropImageView cropImageView = cropActivity.cropImageView;
                // Cropping starts only once the view is set. sourceUri and saveCallback are passed
                // along, and the cropped result reaches saveCallback asynchronously.
                if (cropImageView != null) {
                    Uri uri = cropActivity.sourceUri;
                    CropCallback saveCallback = cropActivity.saveCallback;
                    cropImageView.cropAsync(uri, saveCallback);
                }
                break;
        }
    }
}
