/*
 * Abstract base for a detail layout. It stores a scroll view, an item list, a shimmer placeholder
 * and amount, date and submission text views given by a subclass, and looks up tvStatus itself.
 * inflate goes through DataBindingUtil for activity_receipt_history_detail, which returns the
 * concrete binding for that layout typed as this base. headerValue and infoValue are plain public
 * fields, so writing them triggers no rebind; screen code reads them and fills the views itself.
 */
package app.binding;

import com.feo.bribemex.prd.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView itemsView;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    /**
     * ShimmerFrameLayout draws an animated shimmer over its children, used here as a loading
     * placeholder.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final TextView amountView;

    public final TextView lastUpdatedView;

    public final TextView amountLabelView;

    public final TextView lastUpdatedLabelView;

    public final TextView submittedLabelView;

    public final TextView submittedView;

    public final TextView valueTitleView;
    public final TextView tvStatus;

    public ShimmerDetailBinding(
            Object bindingComponent,
            View root,
            TextView itemsView,
            NestedScrollView scrollView,
            RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout,
            TextView amountView,
            TextView lastUpdatedView,
            TextView amountLabelView,
            TextView lastUpdatedLabelView,
            TextView submittedLabelView,
            TextView submittedView,
            TextView valueTitleView
    ) {
        super(bindingComponent, root, 0);
        // tvStatus is found by ID rather than passed in, so it is null when the inflated tree has
        // no child with that ID. The lookup depends only on root, so running it before the other
        // assignments is harmless.
        this.tvStatus = ViewBindings.findChildViewById(root, R.id.tvStatus);
        this.itemsView = itemsView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.amountView = amountView;
        this.lastUpdatedView = lastUpdatedView;
        this.amountLabelView = amountLabelView;
        this.lastUpdatedLabelView = lastUpdatedLabelView;
        this.submittedLabelView = submittedLabelView;
        this.submittedView = submittedView;
        this.valueTitleView = valueTitleView;
    }

  public static ShimmerDetailBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned tree is detached; the caller must
    // attach getRoot() itself, for example through setContentView.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_receipt_history_detail, null, false);
  }

  // The layout's variables, set by ReceiptTransactionDetailActivity: the header text (transaction
  // type) and the outlet detail of the info block.
  public String headerValue;
  public com.bribemex.data.model.OutletDetailResponse.Result infoValue;
}
