/*
 * Holds the views of a checkbox row, as given to the constructor: a LinearLayout root, the
 * CheckBox, its RelativeLayout container and a label. It reports the root for the ViewBinding
 * contract, and nothing is looked up or checked here.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCheckboxBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox checkBox;

  public final RelativeLayout rlContainer;

  public final TextView tvLabel;

  public ItemCheckboxBinding(LinearLayout rootView, CheckBox checkBox,
      RelativeLayout rlContainer, TextView tvLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rlContainer = rlContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
