/*
 * Holds the zoomable full image and exposes it twice, as ivFullImage and ivImage. Both are set
 * from one constructor argument, so they always refer to the same view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bribemex.utils.TouchImageView;

public abstract class ImageViewerBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TouchImageView ivFullImage;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageViewerBindingBase(Object _bindingComponent, View _root,
      TouchImageView ivFullImage) {
    super(_bindingComponent, _root, 0);
    this.ivFullImage = ivFullImage;
    this.ivImage = ivFullImage;
  }

  // The same view under the name ReceiptImageActivity reads.
  public final TouchImageView ivImage;
}
