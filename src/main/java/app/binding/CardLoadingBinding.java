/*
 * Abstract data-binding base that stores a CardView and a loading indicator supplied by a
 * subclass. The same card object is assigned to both cardView and progressView.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class CardLoadingBinding extends ViewDataBinding {

    public final CardView cardView;

    public final AVLoadingIndicatorView progressIndicator;
    // cardView under the name the use-vouchers screen hides once its list has loaded.
    public final CardView progressView;

    public CardLoadingBinding(Object bindingComponent, View root, CardView cardView, AVLoadingIndicatorView progressIndicator) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.progressIndicator = progressIndicator;
        this.progressView = cardView;
    }

}
