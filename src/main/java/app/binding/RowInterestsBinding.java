/*
 * Inflates row_interests without attaching it to the parent, then finds its three child views by
 * id and returns a binding only when all three exist. The lookups run in the order image, name,
 * checkbox, and id is updated before each one so the exception names the first view that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.feo.bribemex.prd.R;

/** One interest row (row_interests): image, name and checkbox. */
public final class RowInterestsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ImageView ivInterests;
  @NonNull
  public final TextView tvInterestName;
  @NonNull
  public final CheckBox chkInterests;

  public RowInterestsBinding(LinearLayout root, ImageView ivInterests, TextView tvInterestName, CheckBox chkInterests) {
    this.root = root;
    this.ivInterests = ivInterests;
    this.tvInterestName = tvInterestName;
    this.chkInterests = chkInterests;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  public static RowInterestsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false: parent only supplies layout parameters, and adding the row to it is
    // left to the caller.
    View root = inflater.inflate(R.layout.row_interests, parent, false);
    int id = R.id.ivInterests;
    ImageView ivInterests = ViewBindings.findChildViewById(root, id);
    if (ivInterests != null) {
      id = R.id.tvInterestName;
      TextView tvInterestName = ViewBindings.findChildViewById(root, id);
      if (tvInterestName != null) {
        id = R.id.chkInterests;
        CheckBox chkInterests = ViewBindings.findChildViewById(root, id);
        if (chkInterests != null) {
          // The cast assumes the layout's root element is a LinearLayout; any other root throws
          // ClassCastException here.
          return new RowInterestsBinding((LinearLayout) root, ivInterests, tvInterestName, chkInterests);
        }
      }
    }
    // Reached only when a lookup returned null, and id still holds that view's id; for example, if
    // the image was found but the name was not, the message names tvInterestName.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
