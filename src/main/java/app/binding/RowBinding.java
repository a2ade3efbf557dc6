/*
 * Holds a LinearLayout root, an included empty-or-error binding and a content LinearLayout.
 * getRoot always returns the root passed first to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {

    public final EmptyErrorBinding includedBinding;
    public final LinearLayout llContent;

    public final LinearLayout llRoot;


    public RowBinding(LinearLayout llRoot, EmptyErrorBinding includedBinding, LinearLayout llContent) {

        this.llRoot = llRoot;
        this.includedBinding = includedBinding;
        this.llContent = llContent;
    }


    @Override
    public final View getRoot() {
        return this.llRoot;
    }
}
