/*
 * Data-binding base that exposes the views of a list screen: an action button, two images, a
 * divider, a content container, a RecyclerView and twelve text views. The constructor only stores
 * what it is given and reserves no observable field slots. inflate builds an instance through
 * DataBindingUtil from activity_gift_voucher_confirmation.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAction;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout llContent;
    /**
     * Only the reference is held; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvNote;

    /**
     * Arguments map one to one onto fields in declaration order; twelve TextViews and two
     * ImageViews in a row can be swapped by a caller without any compile error.
     */
    public ListScreenBinding(Object bindingComponent, View root, Button btnAction,
        ImageView ivFirst, ImageView ivSecond, View divider, LinearLayout llContent,
        RecyclerView rvList, TextView tvTitle, TextView tvSubtitle, TextView tvDate, TextView tvTime,
        TextView tvPrice, TextView tvQuantity, TextView tvName, TextView tvDescription,
        TextView tvCategory, TextView tvLabel, TextView tvValue, TextView tvNote) {
        // No observable field slots, so nothing in this binding is watched for changes.
        super(bindingComponent, root, 0 /* localFieldCount */);
        this.btnAction = btnAction;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.divider = divider;
        this.llContent = llContent;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvName = tvName;
        this.tvDescription = tvDescription;
        this.tvCategory = tvCategory;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvNote = tvNote;
    }

  /**
   * DataBindingUtil.inflate returns the binding class generated for that layout through a generic
   * return type. The return therefore needs that class to be a ListScreenBinding subclass,
   * otherwise it throws ClassCastException at runtime. No parent is given, so the root is not
   * attached.
   */
  public static ListScreenBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_gift_voucher_confirmation, null, false);
  }
}
