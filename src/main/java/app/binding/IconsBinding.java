/*
 * Holds three ImageViews and their ConstraintLayout root, all passed in by the caller; getRoot
 * returns that root, and the class does no inflation or view lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconsBinding implements ViewBinding {

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ConstraintLayout rootConstraint;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public IconsBinding(
            ConstraintLayout rootConstraint,
            ImageView iconFirst,
            ImageView iconSecond,
            ImageView iconThird) {
        this.rootConstraint = rootConstraint;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
    }

    @Override
    public final View getRoot() {
        return rootConstraint;
    }
}
