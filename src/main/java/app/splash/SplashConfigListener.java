/*
 * Two callbacks for the splash activity. onActivityResult ignores what came back and moves on to
 * the next screen. onChanged takes a config response and writes it to secure preferences through
 * one editor, mostly as Gson JSON of each config section, with a few plain strings and ints. It
 * also sets the SSL switches and keys on UserSession statics, stores points for known card tiers,
 * applies the editor, keeps the landing data on the activity and finally asks the view model for
 * the mall list, so that request only starts after the config has been written.
 */
package app.splash;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.splash.SplashActivity;

import app.login.SecureSharedPreferences;
import app.login.UserSession;
import app.util3.Intrinsics;

public final class SplashConfigListener implements ActivityResultCallback, Observer {
    public final SplashActivity activity;

    public SplashConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Whatever the launched screen returns, start-up continues with openNextActivity.
     */
    public final void onActivityResult(Object result) {
        SplashActivity activity = this.activity;
        ActivityResult it = (ActivityResult) result;
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        Intrinsics.f("this$0", activity);
        Intrinsics.f("<anonymous parameter 0>", it);

        activity.openNextActivity();
    }

    @Override
    public final void onChanged(Object result) {
        SplashActivity activity = this.activity;
        ConfigResponse it = (ConfigResponse) result;

        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        // Stays null when the activity has no preferences; every write below is then skipped, but
        // the UserSession fields, the landing data and the mall-list request still go ahead.
        SecureSharedPreferences.SecureEditor editor = null;

        Intrinsics.f("this$0", activity);

        SecureSharedPreferences sharedPreference = activity.sharedPreferences;
        if (sharedPreference != null) {
            editor = sharedPreference.new SecureEditor();
        }

        if (editor != null) {
            // Each section is turned into a JSON string by a new Gson instance and stored under
            // its own key; a null section becomes the text "null".
            editor.putEncryptedString("cmsText", new Gson().toJson(it.getResult().getCms_text()));
        }

        if (editor != null) {
            editor.putEncryptedString("cmsTextTwo", new Gson().toJson(it.getResult().getCms_text2()));
        }

        if (editor != null) {
            editor.putEncryptedString("cmsTextTHREE", new Gson().toJson(it.getResult().getCms_text3()));
        }

        if (editor != null) {
            editor.putEncryptedString("delete_account", new Gson().toJson(it.getResult().getDelete_account()));
        }

        if (editor != null) {
            editor.putEncryptedString("activitiesFilter", new Gson().toJson(it.getResult().getActivities_filter()));
        }

        if (editor != null) {
            editor.putEncryptedString("apiDefaultValues", new Gson().toJson(it.getResult().getApi_default_values()));
        }

        if (editor != null) {
            editor.putEncryptedString("advertisements", new Gson().toJson(it.getResult().getAdvertisements()));
        }

        if (editor != null) {
            editor.putEncryptedString("tutorialData", new Gson().toJson(it.getResult().getTutorial_data()));
        }

        if (editor != null) {
            editor.putEncryptedString("landingData", new Gson().toJson(it.getResult().getLanding_data()));
        }

        if (editor != null) {
            editor.putEncryptedString("enquiryTypes", new Gson().toJson(it.getResult().getEnquiry_types()));
        }

        // These values go to static UserSession fields rather than preferences, so they last only
        // as long as the process.
        UserSession.sslCrmEnable = it.getResult().getSsl_crm_enable();
        UserSession.sslCmsEnable = it.getResult().getSsl_cms_enable();

        String sslCrmKey = it.getResult().getSsl_crm_key();
        Intrinsics.f("<set-?>", sslCrmKey);
        UserSession.sslCrmKey = sslCrmKey;

        String sslCmsKey = it.getResult().getSsl_cms_key();
        Intrinsics.f("<set-?>", sslCmsKey);
        UserSession.sslCmsKey = sslCmsKey;

        String sslOrderKey = it.getResult().getSsl_order_key();
        Intrinsics.f("<set-?>", sslOrderKey);
        UserSession.sslOrderKey = sslOrderKey;

        if (editor != null) {
            // The whole card image list is stored as JSON before the per-tier entries are pulled
            // out of it.
            editor.putEncryptedString("cardImages", new Gson().toJson(it.getResult().getCard_images()));
        }

        // The loop needs a non-null card image list; an empty list stores no tier points.
        int cardImages = it.getResult().getCard_images().size();

        // store the tier points of each known card tier
        for (int i = 0; i < cardImages; i++) {
            // Each entry is tested against the three tier names in turn and can only set the key
            // of the tier it matches; if a tier appears twice, the later index is written last and
            // wins.
            if (Intrinsics.a(it.getResult().getCard_images().get(i).getTier_code(), "Member")) {
                if (editor != null) {
                    // Points are stored as their String.valueOf text, e.g. 500 becomes "500".
                    editor.putEncryptedString("memberTierPoint", String.valueOf(it.getResult().getCard_images().get(i).getTier_point()));
                }
            }

            if (Intrinsics.a(it.getResult().getCard_images().get(i).getTier_code(), "Gold")) {
                if (editor != null) {
                    editor.putEncryptedString("goldTierPoint", String.valueOf(it.getResult().getCard_images().get(i).getTier_point()));
                }
            }

            if (Intrinsics.a(it.getResult().getCard_images().get(i).getTier_code(), "Black")) {
                if (editor != null) {
                    editor.putEncryptedString("blackTierPoint", String.valueOf(it.getResult().getCard_images().get(i).getTier_point()));
                }
            }
        }

        if (editor != null) {
            editor.putEncryptedString("mallSortFilter", new Gson().toJson(it.getResult().getMall_sort_filter()));
        }

        if (editor != null) {
            editor.putEncryptedString("notificationFilter", new Gson().toJson(it.getResult().getNotification_filter()));
        }

        if (editor != null) {
            editor.putEncryptedString("mallFilterByParkingType", new Gson().toJson(it.getResult().getMall_filter_by_parking_type()));
        }

        if (editor != null) {
            editor.putEncryptedString("mallFilterByType", new Gson().toJson(it.getResult().getFavorite_filter_by_type()));
        }

        if (editor != null) {
            editor.putEncryptedString("mallFilterBySort", new Gson().toJson(it.getResult().getNotification_filter()));
        }

        if (editor != null) {
            editor.putEncryptedString("voucherStatusFilterBySort", new Gson().toJson(it.getResult().getVoucher_status_filter()));
        }

        if (editor != null) {
            editor.putEncryptedString("voucherTypeFilterBySort", new Gson().toJson(it.getResult().getVoucher_type_filter()));
        }

        if (editor != null) {
            editor.putEncryptedString("favouritesFilterBySort", new Gson().toJson(it.getResult().getFavorite_filter_sort()));
        }

        if (editor != null) {
            editor.putEncryptedString("campaignFilterBySort", new Gson().toJson(it.getResult().getCampaign_filter_sort()));
        }

        if (editor != null) {
            editor.putEncryptedString("paymentMethods", new Gson().toJson(it.getResult().getPayment_methods()));
        }

        if (editor != null) {
            editor.putEncryptedString("aboutUs", new Gson().toJson(it.getResult().getAbout_us()));
        }

        if (editor != null) {
            // The HTML templates are stored as they arrive, not JSON-encoded, so reading them back
            // needs no Gson.
            editor.putEncryptedString("htmlFormatTemplate", it.getResult().getHtmlFormatTemplate());
        }

        if (editor != null) {
            editor.putEncryptedString("htmlFormatOnboarding", it.getResult().getHtmlFormatOnboarding());
        }

        if (editor != null) {
            // This value and the next two are stored with putInt instead of as JSON strings.
            editor.putInt("is_SFEPark_enable", it.getResult().is_SFEPark_enable());
        }

        if (editor != null) {
            editor.putInt("accountProgressTarget", it.getResult().getAccount_progress_target());
        }

        if (editor != null) {
            editor.putInt("sfeParkRate", it.getResult().getSfe_park_rate());
        }

        if (editor != null) {
            // Apply runs once, after every value above has been put.
            editor.apply();
        }

        // The mall-list branch of SplashLoginListener reads this list to preload landing images.
        activity.landingDataList = it.getResult().getLanding_data();

        // The mall-list request comes last so it starts only after all config values are stored;
        // the activity's current parking types are passed with it.
        activity.getViewModel().fetchMallList(activity, "", activity.parkingTypes);
    }
}
