/*
 * Holds the ad banner's image, close button and container views as final fields set once in the
 * constructor. The 0 passed to ViewDataBinding means no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdBannerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout adContainer;

  public AdBannerBindingBase(Object _bindingComponent, View _root,
      ImageView adImage, ImageView closeImage, RelativeLayout adContainer) {
    super(_bindingComponent, _root, 0);
    this.adImage = adImage;
    this.closeImage = closeImage;
    this.adContainer = adContainer;
  }
}
