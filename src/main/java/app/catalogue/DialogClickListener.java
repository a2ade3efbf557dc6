/*
 * One listener class serves five click sites. It casts host and payload according to kind, so a
 * host or payload of the wrong type throws ClassCastException only when the view is clicked. The
 * branches open catalogue details, store a guest login and enter home, route the splash screen by
 * the stored guest flag, or close a dialog and forward the click.
 */
package app.catalogue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bribemex.data.model.CatalogueDetailsResponse;
import com.bribemex.data.model.CmsLoginResponse;
import com.bribemex.data.model.HomeCommonData;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.continueAsGuest.ContinueAsGuestActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.splash.SplashActivity;

import app.home.CampaignListAdapter;

import app.login.SecureSharedPreferences;

import kotlin.text.StringsKt;

/**
 * kind selects the host and payload pair. 0 is the related-data adapter with a row, 1 a guest activity
 * with a login response, 2 an adapter with a home item, 3 a dialog with the splash screen, and any
 * other value a dialog with a click callback.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it must match the types of host and payload given with it.
     */
    public final int kind;
    public final Object host;
    public final Object payload;

    public DialogClickListener(Object host, int kind, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RelatedDataAdapter fragment = (RelatedDataAdapter)host;
                CatalogueDetailsResponse.Result.RelatedData rowObject = (CatalogueDetailsResponse.Result.RelatedData)payload;
                // The adapter's context starts the activity.
                Intent intent = new android.content.Intent(fragment.mContext, CatalogueDetailsActivity.class);
                intent.putExtra("refTableID", rowObject.getRef_table_id());
                intent.putExtra("refTableRecSlug", rowObject.getRef_table_rec_slug());
                fragment.mContext.startActivity(intent);
                return;
            }
            case 1: {
                ContinueAsGuestActivity guestActivity = (ContinueAsGuestActivity)host;
                CmsLoginResponse response = (CmsLoginResponse)payload;
                // The preferences field is read again before each write and checked for null each
                // time. If it is null, that value is skipped without failing the click.
                SecureSharedPreferences sp = guestActivity.sharedPreferences;
                if (sp != null) {
                    // getResult must be non-null, or the click throws before any flag is written.
                    String headerToken = response.getResult().getHeaderToken();
                    SecureSharedPreferences.SecureEditor editor = sp.new SecureEditor();
                    editor.putEncryptedString("headerToken", headerToken);
                    editor.apply();
                }
                sp = guestActivity.sharedPreferences;
                if (sp != null) {
                    SecureSharedPreferences.SecureEditor editor = sp.new SecureEditor();
                    // Stores "1", so on the next splash check the user is not treated as
                    // registered and goes straight to home.
                    editor.putEncryptedString("is_guest", "1");
                    editor.apply();
                }
                sp = guestActivity.sharedPreferences;
                if (sp != null) {
                    SecureSharedPreferences.SecureEditor editor = sp.new SecureEditor();
                    editor.putEncryptedBoolean("isFromDeepLink", false);
                    editor.apply();
                }
                Intent i = new Intent(guestActivity, HomeMainActivity.class);
                // The same flag value is used for every route into HomeMainActivity in this class.
                // The guest screen then finishes, so it is not left behind the home screen.
                i.setFlags(335577088);
                guestActivity.startActivity(i);
                guestActivity.finish();
                return;
            }
            case 2: {
                CampaignListAdapter adapter = (CampaignListAdapter)host;
                HomeCommonData.Result.Data.Item rowObject = (HomeCommonData.Result.Data.Item)payload;
                String sectionTitle = adapter.sectionTitle;
                String title = rowObject.getCampaign_title();
                String eventLabel = "Tap=" + sectionTitle + "-" + title;
                Intent i = new Intent(adapter.context, CatalogueDetailsActivity.class);
                i.putExtra("refTableID", rowObject.getRef_table_id());
                i.putExtra("refTableRecSlug", rowObject.getRef_table_rec_slug());
                adapter.context.startActivity(i);
                return;
            }
            case 3: {
                Dialog dialog = (Dialog)host;
                SplashActivity splash = (SplashActivity)payload;
                // The dialog is dismissed before routing, whichever branch follows.
                dialog.dismiss();
                SecureSharedPreferences sp = splash.sharedPreferences;
                // A missing preferences object counts as "no flag stored" and falls through to
                // openNextActivity.
                boolean contains = sp != null && sp.contains("is_guest");
                if(contains) {
                    SecureSharedPreferences sp1 = splash.sharedPreferences;
                    // A stored "0" marks a registered user.
                    if(StringsKt.equals(sp1 != null ? sp1.getString("is_guest", "") : null, "0", false)){
                        // A registered user renews the session instead of going straight to home.
                        splash.getViewModel().renewSession(splash);
                    }
                    else {
                        Intent intent1 = new Intent(splash, HomeMainActivity.class);
                        intent1.putExtra("fromPush", splash.isFromPush);
                        intent1.putExtra("notification_data", splash.notificationData);
                        intent1.setFlags(335577088);
                        splash.startActivity(intent1);
                        splash.finish();
                    }
                }
                else {
                    splash.openNextActivity();
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog)host;
                View.OnClickListener cb = (View.OnClickListener)payload;
                // The dialog is cancelled only if it is still showing. The callback still runs
                // after a dismissed dialog, and a null callback is simply skipped.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (cb != null) {
                    cb.onClick(view);
                }
            }
        }
    }
}
