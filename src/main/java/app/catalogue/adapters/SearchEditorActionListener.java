/*
 * Starts a catalogue search when the keyboard's search action fires in the search field. It
 * returns true, consuming the action, only when the trimmed text passes the non-empty check and
 * showProducts has been called. Any other action, or empty text, returns false and leaves the
 * default handling to run.
 */
package app.catalogue.adapters;

import android.view.KeyEvent;
import android.widget.TextView;

import app.binding.CatalogueListBinding;

import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.utils.UtilsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final CatalogueListActivity activity;

    public SearchEditorActionListener(CatalogueListActivity catalogueListActivity) {
        this.activity = catalogueListActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        CatalogueListActivity catalogueListActivity = this.activity;
        int i2 = CatalogueListActivity.defaultPosition;
        app.util3.Intrinsics.f("this$0", catalogueListActivity);
        boolean z = false;
        // 3 is the IME search action
        if (i == 3) {
            CatalogueListBinding catalogueListBinding = catalogueListActivity.binding;
            if (catalogueListBinding != null) {
                // The check runs on the trimmed text, unlike the untrimmed check in
                // CatalogueListHandler.onRefresh.
                if (!UtilsKt.isNullOrEmptyText(kotlin.text.StringsKt.trim(catalogueListBinding.searchInput.getText().toString()).toString())) {
                    catalogueListActivity.showProducts();
                    z = true;
                }
                return z;
            } else {
                // A null binding ends in throw null, raising a NullPointerException.
                app.util3.Intrinsics.l("mBinding");
                throw null;
            }
        }
        return false;
    }
}
