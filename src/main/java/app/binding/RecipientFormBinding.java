package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.demo.SmartRefreshLayout;

/**
 * Base for the gift recipient form. It holds four CustomLoginEditTextNew inputs, the design list,
 * a shimmer view and the navigation views, all filled in by GiftRecipientBinding.
 */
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
    /**
     * This is the only view field with no entry in the subclass's id table; it is filled from slot
     * 1.
     */
    public final ShimmerFrameLayout shimmerView;
    public final TextView tvChooseDesign;
    public final TextView tvFillInYourOwnEmail;
    public final TextView tvMessageForRecipient;
    public final TextView tvPrevious;
    public final TextView tvScreenTitle;
    public final TextView tvWhatIsFor;

    /**
     * Parameter order differs from slot order, so every argument must be matched by slot in the
     * subclass. For example, btnNext is passed first but sits in slot 20.
     */
    public RecipientFormBinding(Object bindingComponent, View root, Button btnNext, CustomLoginEditTextNew cetMessage, CustomLoginEditTextNew cetRecipientEmail, CustomLoginEditTextNew cetRecipientMobileNo, CustomLoginEditTextNew cetRecipientName, ImageView ivBack, LinearLayout llContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rlBtnContainer, ShimmerFrameLayout shimmerView, TextView tvChooseDesign, TextView tvFillInYourOwnEmail, TextView tvMessageForRecipient, TextView tvPrevious, TextView tvScreenTitle, TextView tvWhatIsFor) {
        super(bindingComponent, root, 0);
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
}
