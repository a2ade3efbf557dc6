package span;

import android.app.Activity;

import com.bribemex.utils.UtilsKt;

/** Opens the stored terms URL (the config's aboutUs) in WebActivity. */
public final class TermsOfServiceSpan extends WebPageSpan {
    public TermsOfServiceSpan(Activity activity) {
        super(activity);
    }

    @Override
    protected String link() {
        return UtilsKt.getAboutUs().getTerms_url();
    }
}
