/*
 * Relays pull-to-refresh and activity-result events to a NotificationsActivity. It does so by
 * writing that activity's public paging and filter fields and asking its view model for
 * notifications. A refresh restarts at offset zero with the current date range and empty strings
 * for the two blast arguments. An OK result carrying a filter name shows that name, turns it into
 * a from/to date range, restarts paging and refetches with the activity's blast IDs. Both paths
 * read deviceUid, appName and pageSize from the activity as they stand at call time.
 */
package app.notifications.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.refresh.RefreshListener;

import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.ui.notifications.NotificationsActivity;
import com.bribemex.utils.UtilsKt;

import kotlin.text.StringsKt;

import app.binding.ActivityNotificationsBinding;
import app.login.SecureSharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.util3.Intrinsics;

public final class NotificationsCallbacks implements RefreshListener, ActivityResultCallback {
    /**
     * The activity whose fields both callbacks read and change; it is the only state this class
     * holds.
     */
    public final NotificationsActivity activity;

    public NotificationsCallbacks(NotificationsActivity notificationsActivity) {
        this.activity = notificationsActivity;
    }

    @Override // app.refresh.RefreshListener
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        NotificationsActivity notificationsActivity = this.activity;
        int i = NotificationsActivity.DEFAULT_VALUE4;
        Intrinsics.f("this$0", notificationsActivity);
        Intrinsics.f("it", smartRefreshLayout);
        // Resetting the offset before the call makes the fetch ask for the first page of results.
        notificationsActivity.pageOffset = 0;
        // Unlike the filter path, this call sends empty strings in place of blastId and
        // blastHeaderId.
        notificationsActivity.getViewModel().fetchNotifications(notificationsActivity, notificationsActivity.deviceUid, notificationsActivity.appName, "", "", notificationsActivity.filterFrom, notificationsActivity.filterTo, notificationsActivity.pageSize, notificationsActivity.pageOffset);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        NotificationsActivity notificationsActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = NotificationsActivity.DEFAULT_VALUE4;
        Intrinsics.f("this$0", notificationsActivity);
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, leaves the label,
        // range and list untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                data.getStringExtra("mallFilterID");
            }
            Intent data2 = activityResult.getData();
            // String.valueOf on a null extra or null data yields the text "null", which then
            // becomes the label and is shown.
            String valueOf = String.valueOf(data2 == null ? null : data2.getStringExtra("mallFilterName"));
            notificationsActivity.filterLabel = valueOf;
            ActivityNotificationsBinding activityNotificationsBinding = notificationsActivity.mBinding;
            if (activityNotificationsBinding != null) {
                activityNotificationsBinding.tvFilter.setText(valueOf);
                // The label is matched by substring in the order 30, 60, 90, and the first hit
                // wins. A label containing none of them keeps the previous filterFrom and filterTo
                // but still refetches below.
                if (StringsKt.contains(notificationsActivity.filterLabel, "30", false)) {
                    notificationsActivity.filterFrom = UtilsKt.getStartDate30Days();
                    notificationsActivity.filterTo = UtilsKt.getEndDate();
                } else if (StringsKt.contains(notificationsActivity.filterLabel, "60", false)) {
                    SecureSharedPreferences securePreferences = UtilsKt.getSecureSharedPreferences();
                    // The start bound is formatted in the device's default time zone, with the
                    // time written as midnight and no zone suffix.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00");
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(new Date());
                    // Field 2 is Calendar.MONTH, so this steps back two calendar months from now
                    // before formatting.
                    instance.add(2, -2);
                    String format = simpleDateFormat.format(instance.getTime());
                    Intrinsics.e("formatter.format(fromDate)", format);
                    notificationsActivity.filterFrom = format;
                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                    Intrinsics.e("getTimeZone(\"UTC\")", timeZone);
                    // The end bound uses today's date in UTC, written with a midnight time and a
                    // trailing Z, unlike the start bound.
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'");
                    simpleDateFormat2.setTimeZone(timeZone);
                    String format2 = simpleDateFormat2.format(new Date());
                    Intrinsics.e("formatter.format(Date())", format2);
                    notificationsActivity.filterTo = format2;
                } else if (StringsKt.contains(notificationsActivity.filterLabel, "90", false)) {
                    SecureSharedPreferences securePreferences2 = UtilsKt.getSecureSharedPreferences();
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00");
                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTime(new Date());
                    // Same as the 60 branch, except the start is three calendar months back.
                    instance2.add(2, -3);
                    String format3 = simpleDateFormat3.format(instance2.getTime());
                    Intrinsics.e("formatter.format(fromDate)", format3);
                    notificationsActivity.filterFrom = format3;
                    TimeZone timeZone2 = TimeZone.getTimeZone("UTC");
                    Intrinsics.e("getTimeZone(\"UTC\")", timeZone2);
                    SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'");
                    simpleDateFormat4.setTimeZone(timeZone2);
                    String format4 = simpleDateFormat4.format(new Date());
                    Intrinsics.e("formatter.format(Date())", format4);
                    notificationsActivity.filterTo = format4;
                }
                // Paging restarts and the loading indicator shows before the fetch for the new
                // range is sent.
                notificationsActivity.pageOffset = 0;
                notificationsActivity.showLoading();
                // Every argument is read from the activity at this moment, so the range just set
                // and the reset offset go out together.
                notificationsActivity.getViewModel().fetchNotifications(notificationsActivity, notificationsActivity.deviceUid, notificationsActivity.appName, notificationsActivity.blastId, notificationsActivity.blastHeaderId, notificationsActivity.filterFrom, notificationsActivity.filterTo, notificationsActivity.pageSize, notificationsActivity.pageOffset);
                return;
            }
            // A null mBinding skips the label update and the fetch, and the method leaves by
            // throwing instead of returning.
            Intrinsics.l("mBinding");
            throw null;
        }
    }
}
