/*
 * Holds no views; hands the component and root to ViewDataBinding with no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBindingBase extends ViewDataBinding {

  public EmptyStateBindingBase(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
