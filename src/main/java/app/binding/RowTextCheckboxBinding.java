/*
 * View binding for a list row with a name and a checkbox under a LinearLayout root. inflate builds
 * the row layout and finds each required view with a deep search. It then either returns a binding
 * or throws naming the first ID that was missing. rootView is a second name for the root layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util3.MiscUtils;

import com.feo.bribemex.prd.R;

public final class RowTextCheckboxBinding implements androidx.viewbinding.ViewBinding{
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox chkMalls;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  // rootLayout under the name the mall row click (ViewClickListener kind 10) reads.
  @NonNull
  public final LinearLayout rootView;

  public RowTextCheckboxBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox chkMalls,
      @NonNull LinearLayout llContainer, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.chkMalls = chkMalls;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.rootView = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RowTextCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the row to its container.
    View root = inflater.inflate(R.layout.row_text_checkbox_layout, null, false);
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, with id already holding
    // the ID that was not found.
    missingId: {
      id = R.id.chkMalls;
      CheckBox chkMalls = (CheckBox) MiscUtils.findViewByIdDeep(root, id);
      if (chkMalls == null) {
        break missingId;
      }

      // The container is the root itself, so llContainer, rootLayout and rootView all point to one
      // LinearLayout. A root of another type throws ClassCastException here.
      LinearLayout llContainer = (LinearLayout) root;

      id = R.id.rlCheckbox;
      // rlCheckbox must exist for inflate to succeed, but it is not stored in the binding.
      RelativeLayout rlCheckbox = (RelativeLayout) MiscUtils.findViewByIdDeep(root, id);
      if (rlCheckbox == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) MiscUtils.findViewByIdDeep(root, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowTextCheckboxBinding((LinearLayout) root, chkMalls, llContainer, tvName);
    }
    // For example, if chkMalls and rlCheckbox are found but tvName is not, id holds R.id.tvName
    // here and the message ends with that ID's full resource name.
    String missingName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
