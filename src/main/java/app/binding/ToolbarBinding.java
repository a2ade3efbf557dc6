/*
 * Base type for bindings of the custom toolbar layout, keeping its home icon and Toolbar, with
 * bind wrapping an already inflated view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(Object _bindingComponent, View _root, AppCompatImageView homeIcon,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.homeIcon = homeIcon;
    this.toolbar = toolbar;
  }

  public static ToolbarBinding bind(@NonNull View view) {
    // DataBindingUtil's mapper (DataBinderMapperImpl) picks the binding class for the layout.
    androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Binds against the custom_toolbar layout id, so the view passed in must come from that layout
    // for the cast to ToolbarBinding to hold.
    return (ToolbarBinding) ViewDataBinding.bind(component, view, R.layout.custom_toolbar);
  }
}
