/*
 * Base binding for the gift recipient form. It holds the form's views as public final fields, some
 * under two names, and finds two more views itself by id under the root. GiftRecipientBinding
 * supplies the seventeen constructor views from its mapped slots. inflate creates a binding from
 * the activity_choose_gift_design layout through DataBindingUtil. No observable fields are
 * tracked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.feo.bribemex.prd.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class RecipientFormBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final Button btnNext;
    public final CustomLoginEditTextNew cetMessage;
    public final CustomLoginEditTextNew cetRecipientEmail;
    public final CustomLoginEditTextNew cetRecipientMobileNo;
    public final CustomLoginEditTextNew cetRecipientName;
    public final ImageView ivBack;
    public final LinearLayout llContainer;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlBtnContainer;
    public final ShimmerFrameLayout shimmerView;
    public final TextView tvChooseDesign;
    public final TextView tvFillInYourOwnEmail;
    public final TextView tvMessageForRecipient;
    public final TextView tvPrevious;
    public final TextView tvScreenTitle;
    public final TextView tvWhatIsFor;
    // Read by the gift design screen: the loading indicator, the design section (llContainer) and
    // the view shown when there are no designs.
    public final AVLoadingIndicatorView progressShimmer;
    public final LinearLayout containerLayout;
    public final View emptyView;
    // The same views under the names the design list callback reads.
    public final RecyclerView rvDesigns;
    public final TextView designHeader;
    public final ShimmerFrameLayout shimmerLayout;
    public final RelativeLayout bottomLayout;

    /**
     * The alias assignments share view objects: containerLayout, rvDesigns, designHeader,
     * shimmerLayout and bottomLayout are the same objects as llContainer, recyclerView,
     * tvChooseDesign, shimmerView and rlBtnContainer. A change made through one name shows through
     * the other.
     */
    public RecipientFormBinding(Object bindingComponent, View root, Button btnNext, CustomLoginEditTextNew cetMessage, CustomLoginEditTextNew cetRecipientEmail, CustomLoginEditTextNew cetRecipientMobileNo, CustomLoginEditTextNew cetRecipientName, ImageView ivBack, LinearLayout llContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rlBtnContainer, ShimmerFrameLayout shimmerView, TextView tvChooseDesign, TextView tvFillInYourOwnEmail, TextView tvMessageForRecipient, TextView tvPrevious, TextView tvScreenTitle, TextView tvWhatIsFor) {
        super(bindingComponent, root, 0);
        // findChildViewById searches beneath the root's child views for the id and returns null
        // when none matches, so progressShimmer and emptyView are null if the layout lacks them.
        // The result is cast to the field's type, so a view of another class there throws
        // ClassCastException.
        this.progressShimmer = ViewBindings.findChildViewById(root, R.id.progressIndicator);
        this.containerLayout = llContainer;
        this.emptyView = ViewBindings.findChildViewById(root, R.id.emptyView);
        this.rvDesigns = recyclerView;
        this.designHeader = tvChooseDesign;
        this.shimmerLayout = shimmerView;
        this.bottomLayout = rlBtnContainer;
        this.btnNext = btnNext;
        this.cetMessage = cetMessage;
        this.cetRecipientEmail = cetRecipientEmail;
        this.cetRecipientMobileNo = cetRecipientMobileNo;
        this.cetRecipientName = cetRecipientName;
        this.ivBack = ivBack;
        this.llContainer = llContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlBtnContainer = rlBtnContainer;
        this.shimmerView = shimmerView;
        this.tvChooseDesign = tvChooseDesign;
        this.tvFillInYourOwnEmail = tvFillInYourOwnEmail;
        this.tvMessageForRecipient = tvMessageForRecipient;
        this.tvPrevious = tvPrevious;
        this.tvScreenTitle = tvScreenTitle;
        this.tvWhatIsFor = tvWhatIsFor;
    }

    public static RecipientFormBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the caller must attach the returned
        // root itself. The generic result is cast to RecipientFormBinding, so the layout's
        // generated binding must be this type or a subclass.
        return DataBindingUtil.inflate(inflater, R.layout.activity_choose_gift_design, null, false);
    }
}
