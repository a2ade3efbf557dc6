/*
 * One click listener serves many screens: the int kind chosen at construction picks a branch of
 * onClick, and target is the object that branch acts on, cast to the type it expects. Kinds 0 to
 * 13 have their own cases, and every other value falls to the default filter-row toggle. Branches
 * 3, 6 and 9 ignore repeat taps using SystemClock.elapsedRealtime and a timestamp field kept on
 * the target activity. Most branches either start another activity, finish or back out of the
 * current one, flip a check box, or reset views.
 */
package app.ui.listeners;

import app.callback.PickerDialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.feo.bribemex.prd.R;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.ui.changeInterests.ChangeInterestsActivity;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.game.GameActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.home.HomeViewModel;
import com.bribemex.ui.linkAccounts.LinkAccountsActivity;
import com.bribemex.ui.notifications.NotificationFilterActivity;
import com.bribemex.ui.notifications.NotificationsActivity;
import com.bribemex.ui.purchase.PaymentLandingActivity;
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity;
import com.bribemex.ui.sfeRedeem.SFEParkConfirmationActivity;
import com.bribemex.ui.signupStepFourth.SignupStepFourActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptViewModel;
import com.bribemex.utils.UtilsKt;

import app.binding.CatalogueListBinding;
import app.binding.LinkAccountsBinding;
import app.catalogue.adapters.FilterListAdapter;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.login.SecureSharedPreferences;
import listener.PermissionListener;
import app.upload.ImageSelectionCallback;
import app.upload2.AnalyticsTracker;
import app.upload2.PermissionHandler;
import app.util3.Intrinsics;
import app.voucher.FilterAdapter;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; negative values and values above 13 go to the default case,
     * which expects a FilterAdapter.FilterViewHolder.
     */
    public final int kind;

    /**
     * Must match kind at runtime, for example kind 3 needs a CatalogueListActivity and kind 12 a
     * SignupStepFourActivity; a wrong pairing throws ClassCastException when the view is clicked,
     * not at construction.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Cancels the picker, the same result DialogCancelListener produces when the
                // dialog itself is cancelled.
                PickerDialogFragment dialog = (PickerDialogFragment) target;
                Intrinsics.checkParameter("this$0", dialog);
                dialog.cancel();
                break;
            case 1:
                NetworkClient client = (NetworkClient) target;
                // The retry logic is static on NetworkClient, so the client instance and the
                // clicked view are both passed in.
                NetworkClient.restartAfterFailure(client, view);
                break;
            case 2:
                FilterListAdapter.FilterViewHolder listHolder = (FilterListAdapter.FilterViewHolder) target;
                Intrinsics.checkParameter("$holder", listHolder);
                // Flips chkMalls on each tap by reading its current state and setting the
                // opposite, so a checked box becomes unchecked and an unchecked one becomes
                // checked; a layout without that id would make the lookup null and the cast or
                // call fail.
                CheckBox chkMalls = (CheckBox) listHolder.binding.getRoot().findViewById(R.id.chkMalls);
                boolean checked = false;
                if (!((CheckBox) listHolder.binding.getRoot().findViewById(R.id.chkMalls)).isChecked()) {
                    checked = true;
                }

                chkMalls.setChecked(checked);
                break;
            case 3:
                CatalogueListActivity catalogueActivity = (CatalogueListActivity) target;
                int defaultPosition = CatalogueListActivity.defaultPosition;
                Intrinsics.checkParameter("this$0", catalogueActivity);
                // Taps closer than 1000 ms to the last accepted one are dropped, for example
                // lastRequestTime 5000 and a tap at 5600 does nothing, while a tap at 6000 runs
                // and stores 6000; the time is stored before the work so a quick second tap is
                // blocked.
                if (SystemClock.elapsedRealtime() - catalogueActivity.lastRequestTime >= 1000L) {
                    catalogueActivity.lastRequestTime = SystemClock.elapsedRealtime();
                    CatalogueListBinding mBinding = catalogueActivity.binding;
                    // Every read of the binding is null-checked because it is assigned later in
                    // the activity's life; a null binding ends the click through
                    // throwUninitialized rather than acting on partly reset views.
                    if (mBinding == null) {
                        Intrinsics.throwUninitialized("mBinding");
                        throw null;
                    }
                    // Clearing the text and focus first leaves the search field empty before the
                    // catalogue is shown again.
                    mBinding.edtSearch.setText("");
                    CatalogueListBinding focusBinding = catalogueActivity.binding;
                    if (focusBinding == null) {
                        Intrinsics.throwUninitialized("mBinding");
                        throw null;
                    }
                    focusBinding.edtSearch.clearFocus();
                    CatalogueListBinding catalogueBinding = catalogueActivity.binding;
                    if (catalogueBinding == null) {
                        Intrinsics.throwUninitialized("mBinding");
                        throw null;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE: the plain catalogue is shown, while
                    // search results, the empty-results view and the clear button are hidden.
                    catalogueBinding.catalogueView.setVisibility(0);
                    CatalogueListBinding resultsBinding = catalogueActivity.binding;
                    if (resultsBinding == null) {
                        Intrinsics.throwUninitialized("mBinding");
                        throw null;
                    }
                    resultsBinding.searchResultsView.setVisibility(8);
                    CatalogueListBinding emptyBinding = catalogueActivity.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitialized("mBinding");
                        throw null;
                    }
                    emptyBinding.emptyResultsView.setVisibility(8);
                    CatalogueListBinding clearBinding = catalogueActivity.binding;
                    if (clearBinding == null) {
                        Intrinsics.throwUninitialized("mBinding");
                        throw null;
                    }
                    clearBinding.clearSearchView.setVisibility(8);
                    CatalogueListBinding searchBinding = catalogueActivity.binding;
                    if (searchBinding == null) {
                        Intrinsics.throwUninitialized("mBinding");
                        throw null;
                    }
                    EditText editText = searchBinding.edtSearch;
                    Intrinsics.checkExpression("mBinding.edtSearch", editText);
                    // Takes the search field so the keyboard opened for it is dismissed after the
                    // reset.
                    UtilsKt.hideKeyboard(catalogueActivity, editText);
                }
                break;
            case 4:
                ContactUsActivity contactActivity = (ContactUsActivity) target;
                int defaultIndex = ContactUsActivity.STABILITY;
                Intrinsics.checkParameter("this$0", contactActivity);
                // Closes the screen without setting a result.
                contactActivity.finish();
                break;
            case 5:
                GameActivity gameActivity = (GameActivity) target;
                int gameDefault = GameActivity.gameDefault;
                Intrinsics.checkParameter("this$0", gameActivity);
                // Goes through the activity's own back handling instead of finishing directly, so
                // any back logic it overrides still runs.
                gameActivity.onBackPressed();
                break;
            case 6:
                HomeMainActivity homeActivity = (HomeMainActivity) target;
                HomeMainActivity.Companion companion = HomeMainActivity.Companion;
                Intrinsics.checkParameter("this$0", homeActivity);
                // Same 1000 ms repeat-tap rule as kind 3, using lastTimestamp.
                if (SystemClock.elapsedRealtime() - homeActivity.lastTimestamp >= 1000L) {
                    homeActivity.lastTimestamp = SystemClock.elapsedRealtime();
                    HomeViewModel viewModel = homeActivity.getViewModel();
                    // The analytics event is sent before the upload screen opens, and only for
                    // taps that pass the time check.
                    AnalyticsTracker.trackEvent("SFE-Engagement", "ScanButtons-Tap", "Tap=Earn Points", "Screen_Scan_Modal");
                    homeActivity.startActivity(new Intent(homeActivity, UploadRecieptActivity.class));
                }
                break;
            case 7:
                LinkAccountsActivity linkActivity = (LinkAccountsActivity) target;
                int defaultRequestCode = LinkAccountsActivity.defaultRequestCode;
                Intrinsics.checkParameter("this$0", linkActivity);
                LinkAccountsBinding linkBinding = linkActivity.binding;
                if (linkBinding != null) {
                    // Only ever sets the selected image, so repeated taps never switch it back.
                    linkBinding.chkFacebook.setImageResource(R.drawable.selected_check_box);
                    break;
                } else {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
            case 8:
                NotificationsActivity notificationsActivity = (NotificationsActivity) target;
                int defaultValue = NotificationsActivity.DEFAULT_VALUE4;
                Intrinsics.checkParameter("this$0", notificationsActivity);
                Intent filterIntent = new Intent(notificationsActivity, NotificationFilterActivity.class);
                // Passes the current filter label to the filter screen; its result returns through
                // filterLauncher.
                filterIntent.putExtra("notificationFilterValue", notificationsActivity.filterLabel);
                notificationsActivity.filterLauncher.launch(filterIntent);
                break;
            case 9:
                PaymentLandingActivity paymentActivity = (PaymentLandingActivity) target;
                int defaultInt = PaymentLandingActivity.DEFAULT_INT;
                Intrinsics.checkParameter("this$0", paymentActivity);
                // Same 1000 ms repeat-tap rule, using lastClickTime.
                if (SystemClock.elapsedRealtime() - paymentActivity.lastClickTime >= 1000L) {
                    paymentActivity.lastClickTime = SystemClock.elapsedRealtime();
                    // A plain back happens only when source is not "checkout" and paymentStatus is
                    // not "2"; either of those values instead sends the user to the home screen's
                    // activities tab.
                    if (!Intrinsics.isEqual(paymentActivity.source, "checkout") && !Intrinsics.isEqual(paymentActivity.paymentStatus, "2") && !Intrinsics.isEqual(paymentActivity.paymentStatus, "2")) {
                        paymentActivity.onBackPressed();
                    } else {
                        Intent intent = new Intent(paymentActivity, HomeMainActivity.class);
                        // Same flag value as the other home navigations in this class.
                        intent.setFlags(335577088);
                        intent.putExtra("selected_tab", "tab_activities");
                        intent.putExtra("fromReceipt", true);
                        paymentActivity.startActivity(intent);
                        paymentActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        // Finishing after the start keeps the payment screen out of the back
                        // stack, and the slide animation replaces the default transition.
                        paymentActivity.finish();
                    }
                }
                break;
            case 10:
                ReferAndEarnActivity referActivity = (ReferAndEarnActivity) target;
                int defaultState = ReferAndEarnActivity.DEFAULT_STATE;
                Intrinsics.checkParameter("this$0", referActivity);
                // Any exception while building or launching the share chooser is printed and the
                // tap then has no effect.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", referActivity.programTitle);
                    // The subject and body come from the activity's programTitle and shareText
                    // fields as they stand when tapped.
                    intent.putExtra("android.intent.extra.TEXT", referActivity.shareText);
                    Intent chooser = Intent.createChooser(intent, "Choose Options...");
                    referActivity.shareLauncher.launch(chooser);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case 11:
                SFEParkConfirmationActivity parkActivity = (SFEParkConfirmationActivity) target;
                int defaultFlag = SFEParkConfirmationActivity.DEFAULT_FLAG;
                Intrinsics.checkParameter("this$0", parkActivity);
                // Same home navigation as kind 9, but opening the wallet tab and with no
                // repeat-tap check.
                Intent walletIntent = new Intent(parkActivity, HomeMainActivity.class);
                walletIntent.setFlags(335577088);
                walletIntent.putExtra("selected_tab", "tab_wallet");
                walletIntent.putExtra("fromReceipt", true);
                parkActivity.startActivity(walletIntent);
                parkActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                parkActivity.finish();
                break;
            case 12:
                SignupStepFourActivity signupActivity = (SignupStepFourActivity) target;
                int defaultCode = SignupStepFourActivity.defaultCode;
                Intrinsics.checkParameter("this$0", signupActivity);
                SecureSharedPreferences sharedPreferences = signupActivity.sharedPreferences;
                // With null preferences both removals are skipped, yet tracking and navigation
                // still run; apply writes in the background and does not wait.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.delegate.edit();
                    editor.remove("referralCode");
                    editor.apply();
                }

                SecureSharedPreferences securePreferences = signupActivity.sharedPreferences;
                if (securePreferences != null) {
                    SharedPreferences.Editor editor = securePreferences.delegate.edit();
                    editor.remove("newReferralCode");
                    editor.apply();
                }

                signupActivity.getViewModel().trackScreen("Screen_SignUp_Success");
                // Three or more interest groups go straight to home and finish this screen, for
                // example 3 groups go home while 2 open ChangeInterestsActivity with the current
                // lists; on that path this activity is not finished here.
                if (signupActivity.interestGroupLists.size() >= 3) {
                    Intent intent = new Intent(signupActivity, HomeMainActivity.class);
                    intent.setFlags(335577088);
                    signupActivity.startActivity(intent);
                    signupActivity.finish();
                } else {
                    Intent intent = new Intent(signupActivity, ChangeInterestsActivity.class);
                    intent.setFlags(335577088);
                    intent.putExtra("isDirect", false);
                    intent.putExtra("smsSubscription", signupActivity.isBusy);
                    intent.putExtra("mailingLists", signupActivity.mailingLists);
                    intent.putExtra("interestGroupLists", signupActivity.interestGroupLists);
                    signupActivity.startActivity(intent);
                }
                break;
            case 13:
                UploadRecieptActivity uploadActivity = (UploadRecieptActivity) target;
                int resultNone = UploadRecieptActivity.RESULT_NONE;
                Intrinsics.checkParameter("this$0", uploadActivity);
                UploadRecieptViewModel uploadViewModel = uploadActivity.getViewModel();
                AnalyticsTracker.trackEvent("SFE-Engagement", "EarnPoints-Tap", "Tap=Gallery", "Screen_EarnPoints_ReceiptInstructions");
                // A new callback tied to this activity is assigned on every gallery tap, before
                // any permission branch runs.
                uploadActivity.imagePickCallback = new ImageSelectionCallback(uploadActivity);
                int sdkInt = Build.VERSION.SDK_INT;
                // API 33 and above asks for READ_MEDIA_IMAGES; older releases ask for
                // WRITE_EXTERNAL_STORAGE.
                String[] permissions = sdkInt >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                // Partial access, where only user-selected media is allowed and full image access
                // is not, goes to requestStorageAccess; holding the required permission opens the
                // picker at once; anything else requests it.
                if (BaseAppCompatActivity.hasPermissions(uploadActivity, new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}) && !BaseAppCompatActivity.hasPermissions(uploadActivity, new String[]{"android.permission.READ_MEDIA_IMAGES"})) {
                    uploadActivity.requestStorageAccess();
                } else if (BaseAppCompatActivity.hasPermissions(uploadActivity, permissions)) {
                    uploadActivity.openImagePicker();
                } else {
                    // The handler and the "Gallery" tag are stored on the activity so grants
                    // reported now or later can be matched to this request.
                    uploadActivity.permissionListener = new PermissionHandler(uploadActivity);
                    uploadActivity.pendingRequestTag = "Gallery";
                    ArrayList notGranted = new ArrayList();
                    int length = permissions.length;
                    for (int index = 0; index < length; index++) {
                        String permission = permissions[index];
                        boolean granted = true;
                        // Below API 23 there are no runtime permissions, so granted stays true and
                        // nothing is requested.
                        if (sdkInt >= 23) {
                            Intrinsics.checkValue(permission);
                            // Any nonzero result means not PERMISSION_GRANTED, which is 0.
                            if (ContextCompat.checkSelfPermission(uploadActivity, permission) != 0) {
                                granted = false;
                            }
                        }

                        if (!granted) {
                            notGranted.add(permissions[index]);
                        } else {
                            PermissionListener listener = uploadActivity.permissionListener;
                            if (listener != null) {
                                // Permissions already held are reported to the listener
                                // immediately, one call each, with the stored tag.
                                listener.onPermissionGranted(permissions[index], uploadActivity.pendingRequestTag);
                            }
                        }
                    }

                    // A request is made only when something is missing; the answer arrives in the
                    // activity's onRequestPermissionsResult with request code 231.
                    if (!notGranted.isEmpty()) {
                        Object[] array = notGranted.toArray(new String[notGranted.size()]);
                        Intrinsics.checkExpression("permissionsNotGranted.to…rrayPermissionNotGranted)", array);
                        ActivityCompat.requestPermissions(uploadActivity, (String[]) array, 231);
                    }
                }
                break;
            default:
                // Same flip of chkMalls as kind 2, but for FilterAdapter rows; every kind not
                // listed above ends up here.
                FilterAdapter.FilterViewHolder filterHolder = (FilterAdapter.FilterViewHolder) target;
                Intrinsics.checkParameter("$holder", filterHolder);
                CheckBox chkMallsFilter = (CheckBox) filterHolder.binding.getRoot().findViewById(R.id.chkMalls);
                boolean checkedState = false;
                if (!((CheckBox) filterHolder.binding.getRoot().findViewById(R.id.chkMalls)).isChecked()) {
                    checkedState = true;
                }

                chkMallsFilter.setChecked(checkedState);
                break;
        }
    }
}
