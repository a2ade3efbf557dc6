/*
 * Base binding class that keeps direct references to the views of one layout: text views, an
 * image, several LinearLayouts, a RecyclerView and spacer views. A subclass maps the inflated
 * layout and passes each view into the constructor, which stores it in a public final field so
 * callers can reach the views through the binding. Many views are exposed under two field names.
 * Code that writes through either name changes the same view object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the number of locally observed fields. Zero means this binding
     * registers no observable objects.
     */
    public static final int NO_ID=0;

    public final TextView titleView;

    public final ImageView imageView;

    public final View dividerView;

    public final LinearLayout containerLayout;

    public final LinearLayout messageLayout;

    public final LinearLayout bottomContainer;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final RecyclerView recyclerView;

    public final View bottomSpacerView;

    public final TextView nameLabel;

    public final TextView nameValue;

    public final TextView secureTitle;

    public final TextView emailValue;

    public final TextView contactLabel;

    public final TextView contactValue;

    public final TextView messageLabel;

    public final TextView totalPoints;

    public final TextView messageValue;

    public final TextView pointsValue;

    public final TextView headerTitle;

    public final TextView prevText;

    public final TextView nextText;

    public final TextView footerText;

    public final View spacerView;

    // The views above under the names the points transaction detail screen reads.
    public final TextView emailLabel;
    public final TextView mobileLabel;
    public final TextView mobileValue;
    public final TextView qtyLabel;
    public final TextView totalLabel;
    public final TextView totalValue;
    public final TextView titleText;
    public final TextView prevButtonText;
    public final TextView nextButtonText;
    public final TextView backText;
    public final View bottomDivider;
    public final View separatorView;
    public final LinearLayout buttonContainer;
    public final LinearLayout llBarcode;

    /**
     * Parameter order differs from field order, and fifteen of the parameters are TextViews.
     * Callers must pass views in exactly this positional order. A swapped pair still compiles but
     * wires the wrong view.
     */
    public ContentBinding(Object bindingComponent, View root, TextView titleView, ImageView imageView, View dividerView, View bottomSpacerView, LinearLayout bottomContainer, LinearLayout messageLayout, LinearLayout containerLayout, LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView, TextView nameLabel, TextView nameValue, TextView emailLabel, TextView emailValue, TextView contactLabel, TextView contactValue, TextView messageLabel, TextView totalPoints, TextView messageValue, TextView pointsValue, TextView headerTitle, TextView prevText, TextView nextText, TextView footerText, View spacerView) {
        super(bindingComponent, root, NO_ID);
            this.titleView = titleView;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.bottomSpacerView = bottomSpacerView;
        this.bottomContainer = bottomContainer;
        this.messageLayout = messageLayout;
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.nameLabel = nameLabel;
        this.nameValue = nameValue;
        // secureTitle receives the emailLabel argument, so secureTitle and emailLabel hold one and
        // the same view.
        this.secureTitle = emailLabel;
        this.emailValue = emailValue;
        this.contactLabel = contactLabel;
        this.contactValue = contactValue;
        this.messageLabel = messageLabel;
        this.totalPoints = totalPoints;
        this.messageValue = messageValue;
        this.pointsValue = pointsValue;
        this.headerTitle = headerTitle;
        this.prevText = prevText;
        this.nextText = nextText;
        this.spacerView = spacerView;
        // From here on, each assignment gives a second name to a view stored above. For example,
        // titleText is headerTitle and totalValue is pointsValue, so text set through one name
        // shows up under the other.
        this.emailLabel = emailLabel;
        this.mobileLabel = contactLabel;
        this.mobileValue = contactValue;
        this.qtyLabel = messageLabel;
        this.totalLabel = totalPoints;
        this.totalValue = pointsValue;
        this.titleText = headerTitle;
        this.prevButtonText = prevText;
        this.nextButtonText = nextText;
        this.backText = footerText;
        this.bottomDivider = spacerView;
        // separatorView, buttonContainer and llBarcode alias bottomSpacerView, headerLayout and
        // bottomContainer. Changing what one of those parameters receives changes both names.
        this.separatorView = bottomSpacerView;
        this.buttonContainer = headerLayout;
        this.llBarcode = bottomContainer;
    }
}
