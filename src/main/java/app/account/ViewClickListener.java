/*
 * Runs one of eighteen numbered click actions, chosen by an integer type, against target.
 * Depending on the type, target is a screen, fragment, adapter, view holder or custom view, and
 * for any unlisted type it is another OnClickListener to delegate to. Each branch casts target to
 * the class it expects, so a mismatched type and target surfaces as a ClassCastException on the
 * first click. Several branches debounce taps with a one-second window kept in a time field on the
 * target, and several launch a new screen, either directly or through an ActivityResultLauncher
 * held by the target. Cases 1, 8 and 13 end in an exception when the launcher, binding or view
 * model they need is null.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;

import com.feo.bribemex.prd.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.bribemex.ui.account.ViewTierBenefitsActivity;
import com.bribemex.ui.activities.ActivitiesFilterActivity;
import com.bribemex.ui.activities.ActivitiesFragment;
import com.bribemex.ui.activities.ActivitiesViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.ui.changeInterests.ChangeInterestsActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.deleteMyAccount.DeleteAccountActivity;
import com.bribemex.ui.home.HomeFragment;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.home.HomeMallFilterActivity;
import com.bribemex.ui.home.HomeViewModel;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;
import com.bribemex.ui.linkAccounts.LinkAccountsActivity;
import com.bribemex.ui.login.LoginActivity;
import com.bribemex.ui.notifications.NotificationsActivity;
import com.bribemex.ui.purchase.PaymentLandingActivity;
import com.bribemex.ui.purchase.PaymentQRActivity;
import com.bribemex.ui.rewardRedeem.RewardRedeemConfirmationActivity;
import com.bribemex.ui.uploadReciept.ImageCropActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptViewModel;
import com.bribemex.ui.vouchers.VoucherDetailActivity;
import com.bribemex.ui.vouchers.VouchersListActivity;
import com.bribemex.ui.web.SimpleWebActivity;
import com.bribemex.utils.UtilsKt;

import java.util.Arrays;

import app.upload2.AnalyticsTracker;
import app.binding.LinkAccountsBinding;
import app.dispatch.CallbackDispatcher;
import app.dispatch.FilteredChangeCallback;
import app.exceptions.ExceptionUtils;
import app.focus.FocusRunnable;
import app.home.CampaignListAdapter;
import app.catalogue.adapters.MallListAdapter;
import app.permissions.PermissionResult;
import app.upload.CameraLaunchAction;
import app.upload.CameraPermissionHandler;

import voucher.types.TrackingAction;

import app.util3.Intrinsics;

/**
 * Click listener shared by several screens and views; {@code type} selects what {@code target} is.
 */
public final class ViewClickListener implements android.view.View.OnClickListener {
    /**
     * 0 to 17 select a branch; every other value, negative ones included, treats target as an
     * OnClickListener.
     */
    public final int type;
    public final Object target;

    public ViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                Intrinsics.f("this$0", (ViewTierBenefitsActivity)this.target);
                // Ignores repeated taps within one second
                if(SystemClock.elapsedRealtime() - ((ViewTierBenefitsActivity)this.target).lastClickTime >= 1000L) {
                    ((ViewTierBenefitsActivity)this.target).lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(((ViewTierBenefitsActivity)this.target), SimpleWebActivity.class);
                    intent.putExtra("title", "");
                    // The FAQ address comes from UtilsKt.getAboutUs(), and the web screen gets an
                    // empty title.
                    intent.putExtra("link", UtilsKt.getAboutUs().getFaq_url());
                    ((ViewTierBenefitsActivity)this.target).startActivity(intent);
                    return;
                }
                // Taps within the window fall out of the switch with nothing done and
                // lastClickTime unchanged.
                break;
            }
            case 1: {
                Intrinsics.f("this$0", (ActivitiesFragment)this.target);
                if(SystemClock.elapsedRealtime() - ((ActivitiesFragment)this.target).lastClickTime >= 1000L) {
                    ((ActivitiesFragment)this.target).lastClickTime = SystemClock.elapsedRealtime();
                    ((ActivitiesViewModel)((ActivitiesFragment)this.target).getViewModel()).trackScreen("Screen_Activities_ListControls");
                    // The screen view is tracked first, then the current filter list travels under
                    // the fragment's SORT_TYPE_KEY, so the filter screen starts from the choices
                    // already made.
                    Intent intent = new Intent(((ActivitiesFragment)this.target).requireContext(), ActivitiesFilterActivity.class);
                    intent.putParcelableArrayListExtra(((ActivitiesFragment)this.target).getSORT_TYPE_KEY(), ((ActivitiesFragment)this.target).getFilterList());
                    // A null launcher ends the branch in an exception after lastClickTime has
                    // already been updated; otherwise the slide animation is applied right after
                    // launch.
                    androidx.activity.result.ActivityResultLauncher<Intent> launcher = ((ActivitiesFragment)this.target).activityResultLauncher;
                    if(launcher != null) {
                        launcher.launch(intent);
                        ((ActivitiesFragment)this.target).requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    }
                    Intrinsics.l("mActivityResultFilter");
                    throw null;
                }
                break;
            }
            case 2: {
                Intrinsics.f("this$0", (CatalogueListActivity)this.target);
                // This screen keeps its debounce time in lastRequestTime rather than
                // lastClickTime, with the same one-second window.
                if(SystemClock.elapsedRealtime() - ((CatalogueListActivity)this.target).lastRequestTime >= 1000L) {
                    ((CatalogueListActivity)this.target).lastRequestTime = SystemClock.elapsedRealtime();
                    ((Activity)this.target).finish();
                    return;
                }
                break;
            }
            case 3: {
                Intrinsics.f("this$0", (CustomLoginEditTextNew)this.target);
                // Handler() binds to the looper of the thread running onClick, so FocusRunnable
                // runs after the current click dispatch returns rather than inside it.
                new Handler().post(new FocusRunnable(((CustomLoginEditTextNew)this.target)));
                return;
            }
            case 4: {
                Intrinsics.f("this$0", (ContactUsActivity)this.target);
                ((Activity)this.target).finish();
                return;
            }
            case 5: {
                // Logout is the method inherited from BaseAppCompatActivity.
                Intrinsics.f("this$0", (DeleteAccountActivity)this.target);
                ((BaseAppCompatActivity)this.target).logout();
                return;
            }
            case 6: {
                Intrinsics.f("this$0", (HomeFragment)this.target);
                if(SystemClock.elapsedRealtime() - ((HomeFragment)this.target).lastClickTime >= 1000L) {
                    ((HomeFragment)this.target).lastClickTime = SystemClock.elapsedRealtime();
                    // The mall-control tap is logged through AnalyticsTracker before
                    // HomeMallFilterActivity is launched, carrying the current filterHomeMall,
                    // through the fragment's mallFilterLauncher.
                    HomeViewModel homeViewModel = (HomeViewModel)((HomeFragment)this.target).getViewModel();
                    AnalyticsTracker.trackEvent("SFE-Core", "HomeTopNavigation-MallControls-Tap", "Tap", "Screen_Home");
                    Intent intent = new Intent(((HomeFragment)this.target).requireContext(), HomeMallFilterActivity.class);
                    intent.putExtra("filterHomeMall", ((HomeFragment)this.target).filterHomeMall);
                    ((HomeFragment)this.target).mallFilterLauncher.launch(intent);
                    return;
                }
                break;
            }
            case 7: {
                Intrinsics.f("this$0", (CampaignListAdapter)this.target);
                // No debounce here; the adapter's own context starts CatalogueListActivity with
                // catalogueType "0.0" and the campaign group slug and title held on the adapter.
                Intent intent = new Intent(((CampaignListAdapter)this.target).context, CatalogueListActivity.class);
                intent.putExtra("catalogueType", "0.0");
                intent.putExtra("campaignGroupSlug", ((CampaignListAdapter)this.target).campaignGroupSlug);
                intent.putExtra("campaignGroupTitle", ((CampaignListAdapter)this.target).campaignGroupTitle);
                ((CampaignListAdapter)this.target).context.startActivity(intent);
                return;
            }
            case 8: {
                Intrinsics.f("this$0", (LinkAccountsActivity)this.target);
                LinkAccountsBinding linkAccountsBinding = ((LinkAccountsActivity)this.target).binding;
                if(linkAccountsBinding != null) {
                    // Only the check box image is switched to the disabled drawable; with a null
                    // binding the branch ends in an exception.
                    linkAccountsBinding.checkBoxImage.setImageResource(R.drawable.disable_check_box);
                    return;
                }
                Intrinsics.l("mBinding");
                throw null;
            }
            case 9: {
                Intrinsics.f("this$0", (LoginActivity)this.target);
                ((LoginActivity)this.target).getViewModel().trackScreen("Screen_LogIn_Success");
                // Login success is tracked first. Three or more interest groups send the user
                // straight to HomeMainActivity and close login; fewer, for example two, open
                // ChangeInterestsActivity carrying the subscription flag, mailing lists and
                // interest group lists.
                if(((LoginActivity)this.target).interestGroupLists.size() >= 3) {
                    Intent intent = new Intent(((LoginActivity)this.target), HomeMainActivity.class);
                    intent.setFlags(335577088);
                    ((LoginActivity)this.target).startActivity(intent);
                    ((LoginActivity)this.target).finish();
                    return;
                }
                Intent intent = new Intent(((LoginActivity)this.target), ChangeInterestsActivity.class);
                intent.setFlags(335577088);
                intent.putExtra("isDirect", false);
                intent.putExtra("smsSubscription", ((LoginActivity)this.target).isProcessing);
                intent.putExtra("mailingLists", ((LoginActivity)this.target).mailingLists);
                intent.putExtra("interestGroupLists", ((LoginActivity)this.target).interestGroupLists);
                ((LoginActivity)this.target).startActivity(intent);
                return;
            }
            case 10: {
                // Here target is a mall row's view holder, so each row gets its own listener
                // instance.
                MallListAdapter.MallViewHolder holder = (MallListAdapter.MallViewHolder)this.target;
                Intrinsics.f("$holder", holder);
                View rootView = holder.binding.rootView;
                int chkMalls = R.id.chkMalls;
                // Toggles the mall's check box
                ((CheckBox)rootView.findViewById(chkMalls))
                        .setChecked(!((CheckBox)holder.binding.rootView.findViewById(chkMalls)).isChecked());
                return;
            }
            case 11: {
                // RESULT_OK (-1) is set before finish, so the opener's result callback sees it.
                Intrinsics.f("this$0", (NotificationsActivity)this.target);
                ((Activity)this.target).setResult(-1);
                ((Activity)this.target).finish();
                return;
            }
            case 12: {
                Intrinsics.f("this$0", (PaymentQRActivity)this.target);
                // Matches the QR branch in ActivityClickListener for a checkout source; from any
                // other source this version goes back through onBackPressed instead of returning a
                // status extra.
                if(Intrinsics.a(((PaymentQRActivity)this.target).sourceScreen, "checkout")) {
                    Intent intent = new Intent(((PaymentQRActivity)this.target), PaymentLandingActivity.class);
                    intent.putExtra("orderId", ((PaymentQRActivity)this.target).orderId);
                    intent.putExtra("voucherCode", ((PaymentQRActivity)this.target).voucherTypeCodes);
                    intent.putExtra("isFrom", "checkout");
                    ((PaymentQRActivity)this.target).startActivity(intent);
                    return;
                }
                ((PaymentQRActivity)this.target).onBackPressed();
                return;
            }
            case 13: {
                Intrinsics.f("this$0", (RewardRedeemConfirmationActivity)this.target);
                ReviewEventViewModel reviewEventViewModel = ((RewardRedeemConfirmationActivity)this.target).reviewEventViewModel;
                if(reviewEventViewModel != null) {
                    // Reports a redeemed reward or deal; a null view model ends the branch in an
                    // exception.
                    reviewEventViewModel.sendReviewEvent(((RewardRedeemConfirmationActivity)this.target), TrackingAction.REWARD_OR_DEAL_REDEEMED.getAction(), true);
                    return;
                }
                Intrinsics.l("reviewEventViewModel");
                throw null;
            }
            case 14: {
                Intrinsics.f("this$0", (ImageCropActivity)this.target);
                CropImageView cropImageView = ((ImageCropActivity)this.target).cropImageView;
                if(cropImageView != null) {
                    // Each tap turns the crop image a quarter turn; with no crop view the tap is
                    // ignored.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    return;
                }
                break;
            }
            case 15: {
                Intrinsics.f("this$0", (UploadRecieptActivity)this.target);
                UploadRecieptViewModel uploadRecieptViewModel = ((UploadRecieptActivity)this.target).getViewModel();
                AnalyticsTracker.trackEvent("SFE-Engagement", "EarnPoints-Tap", "Tap=Camera", "Screen_EarnPoints_ReceiptInstructions");
                // Storage permission is only requested below Android 13
                String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.CAMERA"} : new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                // Arrays.copyOf passes a fresh array of the same length as the permission list,
                // and CameraLaunchAction is built around the activity.
                PermissionResult permissionResult = ExceptionUtils.requestPermissions(((UploadRecieptActivity)this.target), Arrays.copyOf(permissions, permissions.length), new CameraLaunchAction(((UploadRecieptActivity)this.target)));
                CameraPermissionHandler cameraPermissionHandler = new CameraPermissionHandler(((UploadRecieptActivity)this.target));
                // The result's value is cast to CallbackDispatcher, and a FilteredChangeCallback
                // around CameraPermissionHandler is added to its changeListeners, so the handler
                // is reached through that dispatcher's change notifications.
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher)permissionResult.value;
                callbackDispatcher.changeListeners.add(new FilteredChangeCallback(cameraPermissionHandler));
                return;
            }
            case 16: {
                // Same RESULT_OK-then-finish sequence as case 11, for the voucher detail screen.
                Intrinsics.f("this$0", (VoucherDetailActivity)this.target);
                ((Activity)this.target).setResult(-1);
                ((Activity)this.target).finish();
                return;
            }
            case 17: {
                Intrinsics.f("this$0", (VouchersListActivity)this.target);
                if(SystemClock.elapsedRealtime() - ((VouchersListActivity)this.target).lastClickTime >= 1000L) {
                    ((VouchersListActivity)this.target).lastClickTime = SystemClock.elapsedRealtime();
                    // When Intrinsics.a holds for source against "redeem" or "usedVouchers", the
                    // home activity is started on the wallet tab with fromReceipt set, slides in,
                    // and this screen closes; any other source just goes back.
                    if(Intrinsics.a(((VouchersListActivity)this.target).source, "redeem") || Intrinsics.a(((VouchersListActivity)this.target).source, "usedVouchers")) {
                        Intent intent = new Intent(((VouchersListActivity)this.target), HomeMainActivity.class);
                        intent.setFlags(335577088);
                        intent.putExtra("selected_tab", "tab_wallet");
                        intent.putExtra("fromReceipt", true);
                        ((VouchersListActivity)this.target).startActivity(intent);
                        ((VouchersListActivity)this.target).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        ((Activity)this.target).finish();
                        return;
                    }
                    ((VouchersListActivity)this.target).onBackPressed();
                    return;
                }
                // Taps inside the one-second window do nothing.
                break;
            }
            default: {
                // Any other type treats target as a wrapped OnClickListener and passes the click
                // through; a null target makes the tap a no-op.
                View.OnClickListener listener = (View.OnClickListener)this.target;
                if(listener != null) {
                    listener.onClick(view);
                }
            }
        }
    }
}
