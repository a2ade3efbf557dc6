package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;

/**
 * Base for toolbar bindings. Subclasses pull the home icon and the toolbar out of their own
 * layouts.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(Object _bindingComponent, View _root, AppCompatImageView homeIcon,
      Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.homeIcon = homeIcon;
    this.toolbar = toolbar;
  }

  /**
   * The result is cast to this type, so the view must have been inflated from custom_toolbar.
   */
  public static ToolbarBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the binding utilities are initialised.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return (ToolbarBinding) DataBindingUtil.bind(ViewDataBinding.o(null), view, R.layout.custom_toolbar);
  }
}
