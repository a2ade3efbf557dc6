/*
 * Shows a paged, date-filtered list of in-app notifications and, when opened from a push, the
 * notifications for one blast. onCreate builds the view binding by hand, shows a shimmer
 * placeholder and sets a default 30-day range. It then chooses the request from the launching
 * intent: serialized NotificationData, a bundle carrying blastID, or the plain list.
 * NotificationsViewModel.fetchNotifications sends the request, and the parsed response comes back
 * through the view model's live data, which is observed at the end of onCreate. After a push
 * launch, back goes to the home screen on a cleared task instead of popping this screen.
 */
package com.bribemex.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.bribemex.data.NotificationData;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.NotificationListResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.landing.LandingActivity;
import com.bribemex.utils.UtilsKt;

import app.binding.ActivityNotificationsBinding;
import app.binding.EmptyErrorBinding;
import app.view.coroutines.ResponseDispatcher;
import listeners.OnItemClickListener;
import app.notifications.ui.NotificationAdapter;
import app.notifications.ui.NotificationsCallbacks;
import app.callback.ResultDispatcher;
import app.login.SecureSharedPreferences;
import kotlin.text.StringsKt;
import app.ui.listeners.ClickDispatcher;
import app.account.ViewClickListener;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

public class NotificationsActivity extends BaseAppCompatActivity<NotificationsViewModel> implements OnItemClickListener {

    public static final int DEFAULT_VALUE4 = 0;
    public ActivityNotificationsBinding mBinding;
    /**
     * Time in elapsedRealtime milliseconds of the last accepted item tap, used by onItemClick to
     * drop taps closer than 1000 ms.
     */
    public long lastClickTime = 0;
    public NotificationAdapter swipeRefreshHelper;
    /**
     * Every fetch in this class sends DEFAULT_VALUE4 (0), so only the first page of pageSize (10)
     * items is requested here.
     */
    public int pageOffset;
    public boolean isLastPage;
    /**
     * shouldReturnHome is set only on the two push paths in onCreate, and switches onBackPressed
     * to the home-screen route.
     */
    public boolean fromPush, shouldReturnHome;
    public ArrayList<NotificationListResponse.Items> notificationItems = new ArrayList<>(), filteredItems = new ArrayList<>();
    /**
     * Requires UtilsKt.getSecureSharedPreferences() to be set before this activity is constructed, otherwise
     * construction throws; a missing key gives an empty id.
     */
    public String deviceUid = Objects.requireNonNull(UtilsKt.getSecureSharedPreferences() != null ? UtilsKt.getSecureSharedPreferences().getString("ascentis-id", "") : null), appName = "DemoMall", blastId = "", blastHeaderId = "", filterFrom = "", filterTo = "";
    public int pageSize = 10;
    /**
     * Both CMS text holders are read once, when the activity is constructed, so later changes in
     * UtilsKt are not seen by this screen.
     */
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public String filterLabel = "";
    public com.google.firebase.components.ScreenCallbackDispatcher firebaseListener = new com.google.firebase.components.ScreenCallbackDispatcher(17, this);
    public androidx.activity.result.ActivityResultLauncher detailsLauncher, filterLauncher;

    @Override
    public final Class<NotificationsViewModel> getViewModelClass() {
        return NotificationsViewModel.class;
    }

    public NotificationsActivity() {
        super();
        // registerForActivityResult must run before the activity reaches STARTED, and registering
        // from the constructor meets that rule.
        filterLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new NotificationsCallbacks(this));
        detailsLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ResponseDispatcher(14, this));
    }

    @Override
    public final void onBackPressed() {
        // A push launch has no screen of this app below it, so the code restarts HomeMainActivity
        // on the home tab rather than popping the stack.
        if (shouldReturnHome) {
            // The advertisement flag is written only when preferences exist. Navigation home
            // happens either way.
            if (sharedPreferences != null) {
                SecureSharedPreferences.SecureEditor editor = sharedPreferences.new SecureEditor();
                editor.putEncryptedBoolean("isShowAdvertisement", true);
                editor.apply();
            }
            Intent intent = new Intent(this, HomeMainActivity.class);
            // CLEAR_TOP | NEW_TASK | CLEAR_TASK
            intent.setFlags(67108864 | 268435456 | 32768);
            intent.putExtra("selected_tab", "tab_home");
            intent.putExtra("fromReceipt", true);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The required child views are checked one by one. missingId is advanced before each
        // lookup, so a failure names the first view that was not found.
        View view = getLayoutInflater().inflate(R.layout.activity_notifications, null, false);
        ActivityNotificationsBinding binding = null;
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.emptyLayout;
        View emptyLayout = ViewBindings.findChildViewById(view, R.id.emptyLayout);
        if (emptyLayout != null) {
            EmptyErrorBinding emptyBinding = EmptyErrorBinding.bind(emptyLayout);
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.ivFilter;
                // ivFilter and toolbar only have to exist; they are not passed to the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivFilter) != null) {
                    missingId = R.id.llMain;
                    LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMain);
                    if (llMain != null) {
                        missingId = R.id.rlFilter;
                        RelativeLayout rlFilter = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlFilter);
                        if (rlFilter != null) {
                            missingId = R.id.rvNotification;
                            SuperRecyclerView rvNotification = (SuperRecyclerView) ViewBindings.findChildViewById(view, R.id.rvNotification);
                            if (rvNotification != null) {
                                missingId = R.id.sflNotification;
                                ShimmerFrameLayout sflNotification = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.sflNotification);
                                if (sflNotification != null) {
                                    missingId = R.id.swipelayout;
                                    SmartRefreshLayout swipelayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipelayout);
                                    if (swipelayout != null) {
                                        missingId = R.id.toolbar;
                                        if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                            missingId = R.id.tvFilter;
                                            TextView tvFilter = (TextView) ViewBindings.findChildViewById(view, R.id.tvFilter);
                                            if (tvFilter != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new ActivityNotificationsBinding(root, emptyBinding, ivBack, llMain, rlFilter,
                                                            rvNotification, sflNotification, swipelayout, tvFilter, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rlFilter is absent, missingId is still R.id.rlFilter, and the exception
        // message ends with that view's resource name.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        mBinding = binding;
        setContentView(view);
        mBinding.tvTitle.setText(cmsTextTwo.getNotifications());
        mBinding.ivBack.setOnClickListener(new ViewClickListener(11, this));
        // Orientation 1 is vertical, not reversed.
        mBinding.rvNotification.setLayoutManager(new LinearLayoutManager(this, 1, false));
        mBinding.tvFilter.setText(cmsTextTwo.getLast_30_days());
        filterLabel = cmsTextTwo.getLast_30_days();
        // This default range and the label shown in tvFilter must describe the same period,
        // because both are set together here.
        filterFrom = UtilsKt.getStartDate30Days();
        filterTo = UtilsKt.getEndDate();
        // Visibility 0 is VISIBLE and 8 is GONE, so the list area stays hidden until the loading
        // state changes.
        showLoading();
        mBinding.rlFilter.setOnClickListener(new ClickDispatcher(8, this));
        // Refresh listener of the pull-to-refresh layout
        mBinding.swipelayout.refreshListener = new NotificationsCallbacks(this);
        // With no intent, no request is made, but the observer below is still registered.
        if (getIntent() != null) {
            if (getIntent().hasExtra("fromPush")) {
                // If fromPush is present but false, or notification_data is absent, the plain
                // list is fetched.
                if (getIntent().getBooleanExtra("fromPush", false) && getIntent().hasExtra("notification_data")) {
                    fromPush = true;
                    shouldReturnHome = true;
                    // If the extra deserializes to null, no request is made, yet back still goes
                    // home because shouldReturnHome is already set.
                    NotificationData notificationData = (NotificationData) getIntent().getSerializableExtra("notification_data");
                    if (notificationData != null) {
                        // This throws if the preferences were never set up.
                        Objects.requireNonNull(sharedPreferences);
                        // The comparison is case-sensitive and needs exactly "0". A stored "1", or
                        // a missing key that defaults to "", sends the user to LandingActivity
                        // with the push data, and this screen finishes.
                        if (!StringsKt.equals(sharedPreferences.getString("is_guest", ""), "0", false)) {
                            Intent intent = new Intent(this, LandingActivity.class);
                            // These are the same clear-task flags as in onBackPressed, so
                            // LandingActivity becomes the only activity in a new task.
                            intent.setFlags(67108864 | 268435456 | 32768);
                            intent.putExtra("notification_data", notificationData);
                            intent.putExtra("fromPush", fromPush);
                            startActivity(intent);
                            finish();
                        } else {
                            blastId = notificationData.getBlastID();
                            blastHeaderId = notificationData.getBlastHeaderID();
                            pageOffset = DEFAULT_VALUE4;
                            // The push's blast and header ids narrow the request to that blast,
                            // within the default 30-day range.
                            getViewModel().fetchNotifications(this, deviceUid, appName, notificationData.getBlastID(), notificationData.getBlastHeaderID(), filterFrom, filterTo, pageSize, pageOffset);
                        }
                    }
                } else {
                    pageOffset = DEFAULT_VALUE4;
                    getViewModel().fetchNotifications(this, deviceUid, appName, "", "", filterFrom, filterTo, pageSize, pageOffset);
                }
            } else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("blastID") != null) {
                fromPush = true;
                shouldReturnHome = true;
                NotificationData pushData = new NotificationData();
                Bundle extras = getIntent().getExtras();
                Objects.requireNonNull(extras);
                if (extras.containsKey("blastID")) {
                    pushData.setBlastID(String.valueOf(extras.getString("blastID")));
                }
                if (extras.containsKey("blastHeaderID")) {
                    pushData.setBlastHeaderID(String.valueOf(extras.getString("blastHeaderID")));
                }
                if (extras.containsKey("category")) {
                    pushData.setMessage_body(String.valueOf(extras.getString("category")));
                }
                pageOffset = DEFAULT_VALUE4;
                String blastID = extras.getString("blastID");
                if (blastID != null) {
                    String blastHeaderID = extras.getString("blastHeaderID");
                    // A bundle without blastHeaderID fetches with an empty header id.
                    getViewModel().fetchNotifications(this, deviceUid, appName, blastID, blastHeaderID != null ? blastHeaderID : "", filterFrom, filterTo, pageSize, pageOffset);
                }
            } else {
                pageOffset = DEFAULT_VALUE4;
                getViewModel().fetchNotifications(this, deviceUid, appName, "", "", filterFrom, filterTo, pageSize, pageOffset);
            }
        }
        // LiveData hands its latest value to an observer when it becomes active, so a response set
        // before this line is still delivered. Delivery happens only while the activity is at
        // least started.
        getViewModel().notificationsLiveData.observe(this, new ResultDispatcher(17, this));
    }

    // Shows the shimmer placeholder and hides the content while loading
    public final void showLoading() {
        mBinding.sflNotification.setVisibility(0);
        mBinding.sflNotification.startShimmer();
        mBinding.llMain.setVisibility(8);
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Only taps on the row view with id llNotification open details. The row data is read from
        // notificationItems by adapter position, not from filteredItems.
        if (view.getId() == R.id.llNotification) {
            // Example: a tap accepted at 5000 ms followed by one at 5600 ms gives 600 < 1000, so
            // the second tap is ignored. A tap at 6100 ms would be accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(this, NotificationDetailsActivity.class);
            intent.putExtra("notificationTitle", notificationItems != null && notificationItems.get(position) != null ? notificationItems.get(position).getInAppSubject() : null);
            intent.putExtra("notificationDateTime", notificationItems != null && notificationItems.get(position) != null ? notificationItems.get(position).getSentOn() : null);
            intent.putExtra("notificationMessage", notificationItems != null && notificationItems.get(position) != null ? notificationItems.get(position).getInAppMessage() : null);
            // Details open with a plain startActivity, so no result comes back through
            // detailsLauncher from this path.
            startActivity(intent);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is the back key. The activity finishes with RESULT_OK (-1), and the event is
        // still passed to super afterwards.
        if (keyCode == 4) {
            setResult(-1);
            finish();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so returning from details or filter logs the screen view
        // again.
        getViewModel().trackScreen("Screen_Notifications_List");
    }
}
