/*
 * Holds a row's root LinearLayout, an inner LinearLayout, a ShapeableImageView and a title
 * TextView, all set once by the constructor; getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class SimpleRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Takes views the caller already found; nothing is inflated or looked up here.
   */
  public SimpleRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ShapeableImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
