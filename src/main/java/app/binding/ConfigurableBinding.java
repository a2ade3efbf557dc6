/*
 * Gives four different form and dialog layouts one ViewBinding type. Each constructor fixes
 * variant at 0 to 3 and stores its views in the shared slots, whose declared types are wide enough
 * for all four shapes. getRoot returns the RelativeLayout container for variants 0 to 2 and
 * rootLayout for variant 3. The aliases fieldA, fieldB and description are set per shape, so
 * screens can read one name whatever layout was bound.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bribemex.ui.common.CustomLoginEditTextNew;

import androidx.viewbinding.ViewBinding;

public final class ConfigurableBinding implements ViewBinding {
  // Layout variant this binding was created for; decides which view is the root.
  public final int variant;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View container;

  @NonNull
  public final View firstField;

  @NonNull
  public final TextView label;

  public final Object extra;

  @NonNull
  public final TextView button;

  @NonNull
  public final View icon;

  @NonNull
  public final View secondField;

  // The fields under the names the vehicle form's field watchers read: fieldA the vehicle number,
  // fieldB the IU number (variant 2).
  @NonNull
  public final View fieldA;

  @NonNull
  public final View fieldB;

  /**
   * Variant 0: label doubles as the description, and fieldA and fieldB follow firstField and
   * secondField.
   */
  public ConfigurableBinding(RelativeLayout container,  Button button,  LinearLayout rootLayout,  AppCompatImageView icon,  LinearLayout firstField,  LinearLayout secondField,  TextView label,  TextView extra) {
    this.variant = 0;
    this.container = container;
    this.button = button;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.firstField = firstField;
    this.secondField = secondField;
    this.label = label;
    this.extra = extra;
    this.description = label;
    this.fieldA = this.firstField;
    this.fieldB = this.secondField;
  }

  /**
   * Variant 1: extra is a TextView here, so description takes it through the cast.
   */
  public ConfigurableBinding(RelativeLayout container,  Button button,  Button firstField,  ImageView secondField,  ImageView icon,  LinearLayout rootLayout,  TextView label,  TextView extra) {
    this.variant = 1;
    this.container = container;
    this.button = button;
    this.firstField = firstField;
    this.secondField = secondField;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.label = label;
    this.extra = extra;
    this.description = (TextView) extra;
    this.fieldA = this.firstField;
    this.fieldB = this.secondField;
  }

  /**
   * Variant 2: extra holds a nested ToolbarBinding, so description stays null.
   */
  public ConfigurableBinding(RelativeLayout container,  Button button,  CustomLoginEditTextNew firstField,  CustomLoginEditTextNew secondField,  ImageView icon,  LinearLayout rootLayout,  ToolbarBinding extra,  TextView label) {
    this.variant = 2;
    this.container = container;
    this.button = button;
    this.firstField = firstField;
    this.secondField = secondField;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.extra = extra;
    this.label = label;
    this.description = null;
    // The vehicle form: its vehicle field (secondField) is the one PrimaryFieldWatcher watches.
    this.fieldA = this.secondField;
    // fieldB gets the other field, so the two aliases are swapped compared with variants 0, 1 and
    // 3.
    this.fieldB = this.firstField;
  }

  /**
   * Variant 3: the container slot holds an ImageView, so getContainer would throw
   * ClassCastException. getRoot avoids this by returning rootLayout for this variant.
   */
  public ConfigurableBinding(LinearLayout rootLayout,  ImageView container,  LinearLayout firstField,  TextView label,  TextView extra,  TextView button,  TextView icon,  LinearLayout secondField) {
    this.variant = 3;
    this.rootLayout = rootLayout;
    this.container = container;
    this.firstField = firstField;
    this.label = label;
    this.extra = extra;
    this.button = button;
    this.icon = icon;
    this.secondField = secondField;
    this.description = null;
    this.fieldA = this.firstField;
    this.fieldB = this.secondField;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0, 1 and 2 root at the RelativeLayout container; 3 and any other value root at
    // rootLayout.
    switch (variant) {
      case 0:
        return getContainer();
      case 1:
        return getContainer();
      case 2:
        return getContainer();
      default:
        return rootLayout;
    }
  }

  @NonNull
  public RelativeLayout getContainer() {
    // Every branch casts the same slot. The cast only succeeds for variants 0 to 2, whose
    // constructors take a RelativeLayout.
    switch (variant) {
      case 0:
        return (RelativeLayout) container;
      case 1:
        return (RelativeLayout) container;
      default:
        return (RelativeLayout) container;
    }
  }

  // The description text as LoginWallActivity reads it (variant 1; in variant 0 it is label);
  // null where the shape has none.
  public final TextView description;
}
