/*
 * Lists payment methods in a RecyclerView, each row with a logo loaded by Glide, the method name
 * and a click handler. onCreateViewHolder inflates the row_paynow layout and binds its three child
 * views by hand into a LoginLayoutBinding. It fails at once if any of those views is absent.
 * onBindViewHolder reads the method at the position and wires up a DispatchClickListener with kind
 * 3 and this adapter.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse.Result.PaymentMethods;

import java.util.ArrayList;

import app.account.DispatchClickListener;
import app.binding.LoginLayoutBinding;
import listeners.OnItemClickListener;
import app.util3.MiscUtils;

public final class PaymentMethodAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public OnItemClickListener listener;
    public ArrayList<PaymentMethods> methods;

    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethods> arrayList, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.methods = arrayList;
        this.listener = onItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return methods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = methods.get(position);
        PaymentMethods paymentMethods = (PaymentMethods) obj;
        ((PaymentMethodViewHolder) holder).setIsRecyclable(false);
        // Both placeholder and error use the shortcut button drawable, so a slow or failed image
        // load still fills the logo slot.
        com.bumptech.glide.Glide.with(mContext).load(paymentMethods.getImage()).placeholder(R.drawable.ic_shortcutbutton).error(R.drawable.ic_shortcutbutton).into((ImageView) ((PaymentMethodViewHolder) holder).binding.btnSubmit);
        ((TextView) ((PaymentMethodViewHolder) holder).binding.tagHolder).setText(paymentMethods.getPayment_method_name());
        ((LinearLayout) ((PaymentMethodViewHolder) holder).binding.edtUsername).setOnClickListener(new DispatchClickListener(position, 3, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // Inflated without a parent, so the layout params declared on the XML root are not
        // applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.row_paynow, null);
        // missingId always holds the ID looked up most recently, so when a lookup returns null the
        // nested checks fall through with that ID. For example, if ivLogo is found but llPaynow is
        // null, missingId is left at llPaynow.
        int missingId = R.id.ivLogo;
        ImageView imageView = (ImageView) MiscUtils.findViewByIdDeep(inflate, R.id.ivLogo);
        if (imageView != null) {
            missingId = R.id.llPaynow;
            LinearLayout linearLayout = (LinearLayout) MiscUtils.findViewByIdDeep(inflate, R.id.llPaynow);
            if (linearLayout != null) {
                missingId = R.id.tvTitle;
                TextView textView = (TextView) MiscUtils.findViewByIdDeep(inflate, R.id.tvTitle);
                if (textView != null) {
                    // The root is cast to LinearLayout and passed twice, as the root and as the
                    // first child slot. A layout whose root is some other type throws
                    // ClassCastException here.
                    LoginLayoutBinding loginLayoutBinding = new LoginLayoutBinding((LinearLayout) inflate, (LinearLayout) inflate, imageView, linearLayout, textView);
                    return new PaymentMethodViewHolder(loginLayoutBinding);
                }
            }
        }
        // The exception message names the first required view that was not found, by its resource
        // name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        public final LoginLayoutBinding binding;

        public PaymentMethodViewHolder(LoginLayoutBinding loginLayoutBinding) {
            super(loginLayoutBinding.layoutFirst);
            this.binding = loginLayoutBinding;
        }
    }
}
