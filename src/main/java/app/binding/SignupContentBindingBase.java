package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;

/**
 * Base for the vouchers-to-use confirmation layout (activity_use_vouchers_confirmation), which the
 * mapper binds with SignupBinding: the button row, the back icon, the voucher list and the back label.
 */
public abstract class SignupContentBindingBase extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final ImageView iconView;
    public final RecyclerView itemList;
    public final TextView labelView;

    protected SignupContentBindingBase(Object bindingComponent, View root, LinearLayout itemLayout,
            ImageView iconView, RecyclerView itemList, TextView labelView) {
        super(bindingComponent, root, 0);
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.itemList = itemList;
        this.labelView = labelView;
    }

    public static SignupContentBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_use_vouchers_confirmation, null, false);
    }
}
