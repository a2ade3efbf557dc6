/*
 * Holds the tutorial screen's get-started button, close image, dots layout and ViewPager as final
 * fields set once by the subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TutorialBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;
  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final ViewPager tutorialPager;

  public TutorialBindingBase(Object _bindingComponent, View _root,
      Button getStartedButton, ImageView closeImage, LinearLayout dotsLayout,
      ViewPager tutorialPager) {
    // Zero local fields: this binding observes nothing, so subclasses' onFieldChange has nothing
    // to handle.
    super(_bindingComponent, _root, 0);
    this.getStartedButton = getStartedButton;
    this.closeImage = closeImage;
    this.dotsLayout = dotsLayout;
    this.tutorialPager = tutorialPager;
  }
}
