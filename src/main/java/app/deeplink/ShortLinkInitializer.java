/*
 * Acts as a one-argument Kotlin function that receives a Firebase DynamicLink.Builder. It sets on
 * that builder a long link assembled from the activity's referral code and its program title,
 * description and terms texts, then logs the link twice: once as a raw string and once as read
 * back from the builder. The activity fields are read only when invoke runs, so they must hold
 * their values by then.
 */
package app.deeplink;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity;

import app.login.AppLog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShortLinkInitializer extends Lambda implements Function1 {
    public final ReferAndEarnActivity activity;

    public ShortLinkInitializer(ReferAndEarnActivity activity) {
        // The value 1 passed to Lambda is the function's arity, which matches Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a DynamicLink.Builder fails here with ClassCastException.
        DynamicLink.Builder builder = (DynamicLink.Builder) o;
        // The program texts are encoded; the code goes into the query without encoding, so it must
        // not contain '&', '=', '#' or spaces.
        Uri uri = Uri.parse("https://links.example/?link=https://www.mall.example/en/Rewards/" + activity.referralCode
                + "&apn=com.example.app&afl=https://play.google.com/store/apps/details?id=com.example.app&ibi=com.example.app&ofl=https://www.mall.example/en/Rewards&st="
                + Uri.encode(activity.programTitle) + "&sd=" + Uri.encode(activity.programDescription) + "&si=" + Uri.encode(activity.termsText) + "&isi=YOUR_APP_STORE_ID");
        builder.setLongLink(uri);
        // This log uses the texts without encoding, so it can differ from the URI actually set on
        // the builder.
        AppLog.logDebug("longLink ==>",
                "https://links.example/?link=https://www.mall.example/en/Rewards/" + activity.referralCode
                + "&apn=com.example.app&afl=https://play.google.com/store/apps/details?id=com.example.app&ibi=com.example.app&ofl=https://www.mall.example/en/Rewards&st="
                + activity.programTitle + "&sd=" + activity.programDescription + "&si=" + activity.termsText + "&isi=YOUR_APP_STORE_ID");
        Uri parcelable = builder.getLongLink();
        // A null long link from the builder is logged as Uri.EMPTY instead of throwing.
        String longLink = (parcelable == null ? Uri.EMPTY : parcelable).toString();
        AppLog.logDebug("longLink ==>", longLink);
        // Unit is returned because Function1 has to return an object.
        return kotlin.Unit.INSTANCE;
    }
}
