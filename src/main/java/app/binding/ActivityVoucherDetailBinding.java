/*
 * An abstract data-binding base for activity_voucher_detail. The concrete subclass passes every
 * view in through the constructor, and inflate goes through DataBindingUtil, which asks the
 * registered mappers for that subclass. Each passed-in view is stored twice: once under its
 * id-based name and once under a second name (voucherNo for tvVoucherNo, outlet for tvUsedAt, and
 * so on), so both names reach the same view. Six more fields are not constructor arguments; they
 * are found under root by id and can be null when the layout lacks them.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;

/**
 * Base for the voucher detail layout (activity_voucher_detail), which the mapper binds with
 * FragmentVoucherDetailBinding. The fields are named after the views' ids.
 */
public abstract class ActivityVoucherDetailBinding extends ViewDataBinding {
    public final ImageView ivVoucherImg;
    public final View lineCampaignDetail;
    public final View lineTerms;
    public final View lineTitle;
    public final View lineType;
    public final View lineTypeCode;
    public final View lineUsedAt;
    public final View lineUsedOn;
    public final View lineValidTo;
    public final View lineValue;
    public final View lineVoucherNo;
    public final LinearLayout llCampaignDetail;
    public final LinearLayout llGiftedMessage;
    public final LinearLayout llGiftedTo;
    public final LinearLayout llMain;
    public final LinearLayout llTNC;
    public final LinearLayout llType;
    public final LinearLayout llTypeCode;
    public final LinearLayout llUsedAt;
    public final LinearLayout llUsedOn;
    public final LinearLayout llValidTo;
    public final LinearLayout llValue;
    public final LinearLayout llVoucherNo;
    public final RelativeLayout rlOverlay;
    public final RelativeLayout rlStatus;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView tvCopy;
    public final TextView tvCopyValue;
    public final TextView tvGiftMessage;
    public final TextView tvGiftedTo;
    public final TextView tvLabelTNC;
    public final TextView tvOverlayText;
    public final TextView tvStatus;
    public final TextView tvType;
    public final TextView tvTypeCode;
    public final TextView tvUsedAt;
    public final TextView tvUsedOn;
    public final TextView tvValidTo;
    public final TextView tvValue;
    public final TextView tvVoucherNo;
    public final TextView tvVoucherTitle;
    /**
     * Second names start here. Each trio of text, container and divider copies one row's id-named
     * views: voucherNo, voucherNoContainer and voucherNoDivider are tvVoucherNo, llVoucherNo and
     * lineVoucherNo.
     */
    public final TextView voucherNo;
    public final LinearLayout voucherNoContainer;
    public final View voucherNoDivider;
    public final TextView validTo;
    public final LinearLayout validToContainer;
    public final View validToDivider;
    public final TextView usedOn;
    public final LinearLayout usedOnContainer;
    public final View usedOnDivider;
    /**
     * The outlet trio is the "used at" row: tvUsedAt, llUsedAt and lineUsedAt.
     */
    public final TextView outlet;
    public final LinearLayout outletContainer;
    public final View outletDivider;
    /**
     * typeText is tvType, while typeValue below is tvValue; the two are separate rows with
     * separate containers and dividers.
     */
    public final TextView typeText;
    public final LinearLayout typeContainer;
    public final View typeDivider;
    public final TextView typeValue;
    public final LinearLayout typeValueContainer;
    public final View typeValueDivider;
    public final TextView voucherTypeCode;
    public final LinearLayout voucherTypeCodeContainer;
    public final View voucherTypeCodeDivider;
    /**
     * It has no container alias, only the divider lineTitle, because the constructor receives no
     * container for the title.
     */
    public final TextView voucherTypeName;
    public final View voucherTypeNameDivider;
    public final RelativeLayout overlayContainer;
    public final TextView overlayText;
    public final TextView statusView;
    public final ShimmerFrameLayout shimmer;
    public final TextView copyButton;
    public final TextView copyValueButton;
    public final LinearLayout termsLayout;
    /**
     * The taggingRef fields are filled by id lookup in the constructor, not from arguments, so
     * they are null when the layout has no view with that id.
     */
    public final TextView taggingRef1;
    public final LinearLayout taggingRef1Container;
    public final TextView taggingRef3;
    public final LinearLayout taggingRef3Container;
    /**
     * Typed as plain View, so any kind of view under giftView or loadingView is accepted without a
     * cast.
     */
    public final View giftView;
    public final View loadingView;

    protected ActivityVoucherDetailBinding(Object bindingComponent, View root,
            ImageView ivVoucherImg, View lineCampaignDetail, View lineTerms, View lineTitle,
            View lineType, View lineTypeCode, View lineUsedAt, View lineUsedOn,
            View lineValidTo, View lineValue, View lineVoucherNo, LinearLayout llCampaignDetail,
            LinearLayout llGiftedMessage, LinearLayout llGiftedTo, LinearLayout llMain, LinearLayout llTNC,
            LinearLayout llType, LinearLayout llTypeCode, LinearLayout llUsedAt, LinearLayout llUsedOn,
            LinearLayout llValidTo, LinearLayout llValue, LinearLayout llVoucherNo, RelativeLayout rlOverlay,
            RelativeLayout rlStatus, ShimmerFrameLayout shimmerLayout, TextView tvCopy, TextView tvCopyValue,
            TextView tvGiftMessage, TextView tvGiftedTo, TextView tvLabelTNC, TextView tvOverlayText,
            TextView tvStatus, TextView tvType, TextView tvTypeCode, TextView tvUsedAt,
            TextView tvUsedOn, TextView tvValidTo, TextView tvValue, TextView tvVoucherNo,
            TextView tvVoucherTitle) {
        // The third argument is the count of observable local fields; 0 means this binding watches
        // no observable values of its own.
        super(bindingComponent, root, 0);
        // The aliases are set before the id-named fields; the order does not matter, because both
        // sets copy constructor parameters.
        this.voucherNo = tvVoucherNo;
        this.voucherNoContainer = llVoucherNo;
        this.voucherNoDivider = lineVoucherNo;
        this.validTo = tvValidTo;
        this.validToContainer = llValidTo;
        this.validToDivider = lineValidTo;
        this.usedOn = tvUsedOn;
        this.usedOnContainer = llUsedOn;
        this.usedOnDivider = lineUsedOn;
        this.outlet = tvUsedAt;
        this.outletContainer = llUsedAt;
        this.outletDivider = lineUsedAt;
        this.typeText = tvType;
        this.typeContainer = llType;
        this.typeDivider = lineType;
        this.typeValue = tvValue;
        this.typeValueContainer = llValue;
        this.typeValueDivider = lineValue;
        this.voucherTypeCode = tvTypeCode;
        this.voucherTypeCodeContainer = llTypeCode;
        this.voucherTypeCodeDivider = lineTypeCode;
        this.voucherTypeName = tvVoucherTitle;
        this.voucherTypeNameDivider = lineTitle;
        this.overlayContainer = rlOverlay;
        this.overlayText = tvOverlayText;
        this.statusView = tvStatus;
        this.shimmer = shimmerLayout;
        this.copyButton = tvCopy;
        this.copyValueButton = tvCopyValue;
        this.termsLayout = llTNC;
        // findChildViewById searches root's children and their subtrees, not root itself, and
        // returns null on no match; the result is cast to the field's type, so a view of the wrong
        // type under the id throws ClassCastException.
        this.taggingRef1 = ViewBindings.findChildViewById(root, R.id.taggingRef1);
        this.taggingRef1Container = ViewBindings.findChildViewById(root, R.id.taggingRef1Container);
        this.taggingRef3 = ViewBindings.findChildViewById(root, R.id.taggingRef3);
        this.taggingRef3Container = ViewBindings.findChildViewById(root, R.id.taggingRef3Container);
        this.giftView = ViewBindings.findChildViewById(root, R.id.giftView);
        this.loadingView = ViewBindings.findChildViewById(root, R.id.loadingView);
        this.ivVoucherImg = ivVoucherImg;
        this.lineCampaignDetail = lineCampaignDetail;
        this.lineTerms = lineTerms;
        this.lineTitle = lineTitle;
        this.lineType = lineType;
        this.lineTypeCode = lineTypeCode;
        this.lineUsedAt = lineUsedAt;
        this.lineUsedOn = lineUsedOn;
        this.lineValidTo = lineValidTo;
        this.lineValue = lineValue;
        this.lineVoucherNo = lineVoucherNo;
        this.llCampaignDetail = llCampaignDetail;
        this.llGiftedMessage = llGiftedMessage;
        this.llGiftedTo = llGiftedTo;
        this.llMain = llMain;
        this.llTNC = llTNC;
        this.llType = llType;
        this.llTypeCode = llTypeCode;
        this.llUsedAt = llUsedAt;
        this.llUsedOn = llUsedOn;
        this.llValidTo = llValidTo;
        this.llValue = llValue;
        this.llVoucherNo = llVoucherNo;
        this.rlOverlay = rlOverlay;
        this.rlStatus = rlStatus;
        this.shimmerLayout = shimmerLayout;
        this.tvCopy = tvCopy;
        this.tvCopyValue = tvCopyValue;
        this.tvGiftMessage = tvGiftMessage;
        this.tvGiftedTo = tvGiftedTo;
        this.tvLabelTNC = tvLabelTNC;
        this.tvOverlayText = tvOverlayText;
        this.tvStatus = tvStatus;
        this.tvType = tvType;
        this.tvTypeCode = tvTypeCode;
        this.tvUsedAt = tvUsedAt;
        this.tvUsedOn = tvUsedOn;
        this.tvValidTo = tvValidTo;
        this.tvValue = tvValue;
        this.tvVoucherNo = tvVoucherNo;
        this.tvVoucherTitle = tvVoucherTitle;
    }

    /**
     * Inflated with no parent and without attaching; the result is whichever binding the
     * registered mappers return for this layout, cast to this type by the generic call.
     */
    public static ActivityVoucherDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_voucher_detail, null, false);
    }
}
