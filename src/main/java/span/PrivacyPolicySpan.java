package span;

import android.app.Activity;

import com.bribemex.utils.UtilsKt;

/** Opens the stored privacy URL (the config's aboutUs) in WebActivity. */
public final class PrivacyPolicySpan extends WebPageSpan {
    public PrivacyPolicySpan(Activity activity) {
        super(activity);
    }

    @Override
    protected String link() {
        return UtilsKt.getAboutUs().getPrivacy_url();
    }
}
