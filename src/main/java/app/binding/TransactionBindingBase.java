/*
 * Holds the transaction row's arrow image, layout and five text views as final fields that the
 * subclass constructor fills once. ViewDataBinding is told that no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView outletNameText;

  @NonNull
  public final TextView outletText;

  @NonNull
  public final LinearLayout verticalLayout;

  @NonNull
  public final TextView spendingText;

  @NonNull
  public final TextView transactedText;

  @NonNull
  public final TextView typeText;

  /**
   * Subclasses must pass views in this parameter order, which differs from the order the fields
   * are declared in.
   */
  public TransactionBindingBase(Object _bindingComponent, View _root,
      ImageView arrowImage, LinearLayout verticalLayout, TextView outletText,
      TextView outletNameText, TextView spendingText, TextView transactedText, TextView typeText) {
    super(_bindingComponent, _root, 0);
    this.arrowImage = arrowImage;
    this.verticalLayout = verticalLayout;
    this.outletText = outletText;
    this.outletNameText = outletNameText;
    this.spendingText = spendingText;
    this.transactedText = transactedText;
    this.typeText = typeText;
  }
}
