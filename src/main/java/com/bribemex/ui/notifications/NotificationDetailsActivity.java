/*
 * Displays one notification: its title, timestamp and HTML body come from intent extras, and the
 * body is shown in a WebView, wrapped in an HTML template when one was read from secure
 * preferences at construction. onCreate builds the binding by hand, fills the views, reformats the
 * timestamp and loads the page. onKeyDown treats the back key as a successful finish, and onResume
 * reports the screen for tracking. The template is read once per instance, so a changed preference
 * only takes effect in a new activity.
 */
package com.bribemex.ui.notifications;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import kotlin.text.StringsKt;

import app.login.SecureSharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.binding.NotificationDetailsBinding;

import app.account.ActivityClickListener;

import app.notifications.ui.NotificationWebViewClient;

import androidx.viewbinding.ViewBindings;

public final class NotificationDetailsActivity extends BaseAppCompatActivity<EmptyViewModel> {
    public static final int DEFAULT_INT = 0;
    public final String htmlTemplate;
    public NotificationDetailsBinding binding;
    public String title = "";
    public String dateTime = "";
    public String message = "";

    public NotificationDetailsActivity() {
        SecureSharedPreferences preferences = UtilsKt.getSecureSharedPreferences();
        // With no preferences object the template stays null, and onCreate then shows the message
        // without wrapping.
        this.htmlTemplate = preferences != null ? preferences.getString("htmlFormatTemplate", "") : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout root must itself be a NestedScrollView (cast
        // below) and becomes the content view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_notification_details, null, false);
        // Tracks the view being looked up so a missing one can be named in the error
        int i = R.id.ivBack;
        ImageView imageBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
        if (imageBack != null) {
            i = R.id.llMain;
            // llMain and sflNotificationDetails are only checked to exist and are not kept in the
            // binding; any null lookup in this chain falls through to the throw at the end, with i
            // naming that view.
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llMain);
            if (llContent != null) {
                i = R.id.sflNotificationDetails;
                ShimmerFrameLayout sflProgress = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.sflNotificationDetails);
                if (sflProgress != null) {
                    i = R.id.toolbar;
                    Toolbar appToolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if (appToolbar != null) {
                        i = R.id.tvDateTime;
                        TextView txtDate = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDateTime);
                        if (txtDate != null) {
                            i = R.id.tvSubject;
                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubject);
                            if (txtTitle != null) {
                                i = R.id.wvDetails;
                                WebView webNotificationDetails = (WebView) ViewBindings.findChildViewById(inflate, R.id.wvDetails);
                                if (webNotificationDetails != null) {
                                    NestedScrollView rootView = (NestedScrollView) inflate;
                                    NotificationDetailsBinding activityNotificationDetailsBinding = new NotificationDetailsBinding(rootView, imageBack, txtDate, txtTitle, webNotificationDetails);
                                    this.binding = activityNotificationDetailsBinding;
                                    setContentView(rootView);
                                    if (getIntent() != null) {
                                        // String.valueOf turns a missing extra into the text
                                        // "null", so these fields are never null; a missing date
                                        // then fails to parse and leaves the date view unset.
                                        this.title = String.valueOf(getIntent().getStringExtra("notificationTitle"));
                                        this.message = String.valueOf(getIntent().getStringExtra("notificationMessage"));
                                        this.dateTime = String.valueOf(getIntent().getStringExtra("notificationDateTime"));
                                        getIntent().getBooleanExtra("fromPush", false);
                                    }
                                    this.binding.tvSubject.setText(this.title);
                                    this.binding.ivBack.setOnClickListener(new ActivityClickListener(6, this));
                                    final String dateTimeSetting = this.dateTime;

                                  String str = null;
                                  try
                                  {
                                    // The input must end in the literal characters +08:00, which
                                    // are matched as text rather than read as an offset, so the
                                    // zone is set explicitly to interpret the clock fields; any
                                    // other suffix throws ParseException.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'", Locale.getDefault());
                                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("E, d MMM yyyy · hh:mma", Locale.getDefault());
                                    // replaceFirst strips the first dot followed by digits, so a
                                    // value with fractional seconds such as ss.123 still parses;
                                    // the output is weekday, day, month, year, a middle dot and
                                    // 12-hour time with its marker, in the device locale.
                                    str = simpleDateFormat2.format(simpleDateFormat.parse(dateTimeSetting.replaceFirst("\\.\\d+", "")));
                                  }
                                  catch (ParseException e)
                                  {
                                    // On a failed parse str stays null and the date view keeps
                                    // whatever text the layout gave it.
                                    e.printStackTrace();
                                  }

                                    if (str != null) {
                                        // Uppercases the marker, so a time produced as 09:30pm is
                                        // shown as 09:30PM.
                                        String timePart = StringsKt.replace(StringsKt.replace(str, "am", "AM", false), "pm", "PM", false);

                                        if (StringsKt.endsWith(timePart, "am", false)) {
                                            this.binding.tvDateTime.setText(StringsKt.replace(timePart, "am", "AM", false));
                                        } else if (StringsKt.endsWith(timePart, "pm", false)) {
                                            this.binding.tvDateTime.setText(StringsKt.replace(timePart, "pm", "PM", false));
                                        } else {
                                            this.binding.tvDateTime.setText(timePart);
                                        }
                                    }
                                    String resultMessage = this.message;
                                    String str2 = this.htmlTemplate;
                                    // An empty or absent template means the message is loaded as
                                    // it is.
                                    boolean z = str2 != null && str2.length() > 0;

                                    if (z) {
                                        // Every @@@ in the template is replaced by the message, so
                                        // the template supplies the page markup around the body.
                                        resultMessage = StringsKt.replace(this.htmlTemplate, "@@@", this.message, false);
                                    }

                                    if (resultMessage != null) {
                                        // JavaScript is enabled before loading so scripts in the
                                        // message or template can run.
                                        this.binding.wvDetails.getSettings().setJavaScriptEnabled(true);
                                        this.binding.wvDetails.loadDataWithBaseURL("", resultMessage, "text/html", "UTF-8", "");
                                    }

                                    this.binding.wvDetails.setWebViewClient(new NotificationWebViewClient(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first view whose lookup failed, so the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; other keys go straight to the default handling.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        // -1 is RESULT_OK, so the caller sees a normal completion; the event is still passed to
        // super after finishing.
        setResult(-1);
        finish();
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports this screen under a fixed name each time the activity returns to the foreground.
        getViewModel().trackScreen("Screen_Notifications_Detail");
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }
}
