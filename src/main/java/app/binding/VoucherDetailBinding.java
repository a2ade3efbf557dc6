/*
 * Abstract base for the use-voucher detail layout, holding eight text views (title, value, number,
 * valid-from, valid-to, type, type code and giftable) passed in by a subclass. inflate goes
 * through DataBindingUtil for activity_use_voucher_detail, which returns the concrete binding for
 * that layout typed as this base.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VoucherDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView giftableView;

    public final TextView typeView;

    public final TextView typeCodeView;

    public final TextView validFromView;

    public final TextView validToView;

    public final TextView valueView;

    public final TextView voucherNoView;

    public final TextView voucherTitleView;

    public VoucherDetailBinding(
            Object bindingComponent,
            View root,
            TextView giftableView,
            TextView typeView,
            TextView typeCodeView,
            TextView validFromView,
            TextView validToView,
            TextView valueView,
            TextView voucherNoView,
            TextView voucherTitleView
    ) {
        // Zero observable local fields, so these views change only when callers set them directly.
        super(bindingComponent, root, 0);
        this.giftableView = giftableView;
        this.typeView = typeView;
        this.typeCodeView = typeCodeView;
        this.validFromView = validFromView;
        this.validToView = validToView;
        this.valueView = valueView;
        this.voucherNoView = voucherNoView;
        this.voucherTitleView = voucherTitleView;
    }

  public static VoucherDetailBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any parent, and
    // the returned tree stays detached until the caller attaches getRoot().
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_use_voucher_detail, null, false);
  }
}
