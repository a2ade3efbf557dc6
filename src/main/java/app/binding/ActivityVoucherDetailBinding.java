package app.binding;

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
        super(bindingComponent, root, 0);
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

    public static ActivityVoucherDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_voucher_detail, null, false);
    }
}
