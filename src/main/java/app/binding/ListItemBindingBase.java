/*
 * Holds a list item row's views: an icon, a label, a nested RecyclerView and the enclosing layout,
 * stored as passed with no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView ivIcon;

  public final RecyclerView rcItemList;

  public final TextView tvLabel;

  public final LinearLayout ySubMenuBehavior;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * ySubMenuBehavior comes first in the parameters but last among the fields. The four types are
   * unrelated, so a misordered call fails to compile.
   */
  public ListItemBindingBase(Object _bindingComponent, View _root, LinearLayout ySubMenuBehavior,
      ImageView ivIcon, RecyclerView rcItemList, TextView tvLabel) {
    super(_bindingComponent, _root, 0);
    this.ySubMenuBehavior = ySubMenuBehavior;
    this.ivIcon = ivIcon;
    this.rcItemList = rcItemList;
    this.tvLabel = tvLabel;
  }
}
