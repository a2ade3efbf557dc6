/*
 * Base binding that keeps no views beyond the root and tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    public EmptyLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
