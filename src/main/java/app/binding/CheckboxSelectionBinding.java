/*
 * Wraps the views of several row and screen layouts behind one ViewBinding type, and the variant
 * chosen by each constructor decides which stored view getRoot returns. The three constructors
 * fill the shared slots from different view shapes. They also set the typed aliases pdfView,
 * labelText, actionButton and recyclerView, leaving null the ones a shape lacks. inflate builds
 * the single-checkbox row, finds its three required views by deep id search, and throws when any
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.feo.bribemex.prd.R;
import com.github.barteksc.pdfviewer.PDFView;

import app.util3.MiscUtils;
import androidx.viewbinding.ViewBinding;

public final class CheckboxSelectionBinding implements ViewBinding {
  // Layout variant this binding was created for; decides which view is the root.
  public final int variant;

  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View rootLayout;

  public final Object extraView;

  @NonNull
  public final View label;

  @NonNull
  public final View target;

  /**
   * Row shape with a LinearLayout root and a RelativeLayout container. The caller's variant picks
   * the root; inflate passes 4, so getRoot returns the LinearLayout.
   */
  public CheckboxSelectionBinding(LinearLayout rootLayout,  View target,  View extraView,  RelativeLayout container,  TextView label,  int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.target = target;
    this.extraView = extraView;
    this.container = container;
    this.label = label;
    this.labelText = label;
    this.pdfView = null;
    this.actionButton = null;
    this.recyclerView = null;
  }

  /**
   * PDF screen shape, always variant 2: container holds the LinearLayout root, and the PDFView is
   * stored both as rootLayout and as pdfView.
   */
  public CheckboxSelectionBinding(LinearLayout container,  PDFView rootLayout,  ToolbarBinding extraView,  View target,  WebView label) {
    this.variant = 2;
    this.container = container;
    this.rootLayout = rootLayout;
    this.extraView = extraView;
    this.target = target;
    this.label = label;
    this.pdfView = rootLayout;
    this.labelText = null;
    this.actionButton = null;
    this.recyclerView = null;
  }

  /**
   * Callers must pass variant 0 or 1. With any other value, getRoot casts the RelativeLayout
   * container or the Button in rootLayout to LinearLayout and throws ClassCastException.
   */
  public CheckboxSelectionBinding(RelativeLayout container,  Button rootLayout,  ViewGroup target,  ToolbarBinding extraView,  TextView label,  int variant) {
    this.variant = variant;
    this.container = container;
    this.rootLayout = rootLayout;
    this.target = target;
    this.extraView = extraView;
    this.label = label;
    this.labelText = label;
    this.actionButton = rootLayout;
    this.recyclerView = target;
    this.pdfView = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 and 1 use the RelativeLayout container as root; 2, 3 and any other value go
    // through getRootLayout.
    switch (variant) {
      case 0:
        return getContainer();
      case 1:
        return getContainer();
      case 2:
        return getRootLayout();
      case 3:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Variant 2 keeps its LinearLayout in container, every other variant in rootLayout. The cast
    // throws ClassCastException if the slot holds another view type.
    switch (variant) {
      case 2:
        return (LinearLayout) container;
      case 3:
        return (LinearLayout) rootLayout;
      default:
        return (LinearLayout) rootLayout;
    }
  }

  @NonNull
  public RelativeLayout getContainer() {
    switch (variant) {
      case 0:
        return (RelativeLayout) container;
      default:
        return (RelativeLayout) container;
    }
  }

  @NonNull
  public static CheckboxSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.row_single_checkbox_selection, null, false);
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing, so the single error path below can name it.
    missingId: {
      id = R.id.chkFilter;
      ImageView checkImage = (ImageView) MiscUtils.findViewByIdDeep(rootView, R.id.chkFilter);
      if (checkImage == null) {
        break missingId;
      }
      // Assumes the layout root is a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.rlCheckbox;
      RelativeLayout checkboxLayout = (RelativeLayout) MiscUtils.findViewByIdDeep(rootView, R.id.rlCheckbox);
      if (checkboxLayout == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView nameText = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvName);
      if (nameText == null) {
        break missingId;
      }
      // Passes the check image as both target and extraView, and variant 4, which getRoot resolves
      // through the default branch to the LinearLayout root.
      return new CheckboxSelectionBinding(rootLayout, checkImage, checkImage, checkboxLayout, nameText, 4);
    }
    // Resolves the missing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The slots under the names their screens read: TermsAndConditionActivity (pdfView) and
  // NotificationFilterActivity (labelText, actionButton, recyclerView); a slot the shape lacks is
  // null.
  public final PDFView pdfView;

  public final TextView labelText;

  public final Button actionButton;

  public final ViewGroup recyclerView;

  // NotificationFilterActivity shows the binding through this name.
  @NonNull
  public View getRootView() {
    return getRoot();
  }
}
