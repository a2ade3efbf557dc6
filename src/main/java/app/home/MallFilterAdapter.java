/*
 * Shows one selectable row per mall. onCreateViewHolder inflates the row and builds its binding by
 * looking up each required child view. onBindViewHolder fills in the logo, name and check state,
 * then attaches click and check-change listeners. The mall list and filter listener come in
 * through the constructor, and holders are marked non-recyclable so each row keeps the listeners
 * bound to its own position.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.bribemex.data.model.request.MallListResponseNew;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import app.binding.CheckboxSelectionBinding;

import listeners.OnFilterTypeCheckedListener;

import app.ui.checks.CheckedChangeListener;
import app.ui.clicks.ClickListener;

import androidx.viewbinding.ViewBindings;
import app.util3.Intrinsics;

/**
 * Adapter for the mall filter list, one checkable row per mall.
 */
public final class MallFilterAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MallListResponseNew.Result> malls;
    /**
     * Stored filter callback; the check-change listener attached in onBindViewHolder receives this
     * adapter.
     */
    public OnFilterTypeCheckedListener listener;

    public MallFilterAdapter(Context mContext,
                             ArrayList<MallListResponseNew.Result> mallListData,
                             OnFilterTypeCheckedListener listener) {
        Intrinsics.f("mContext", mContext);
        this.context = mContext;
        this.malls = mallListData;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.f("parent", parent);
        // Inflated without a parent and not attached, so the row root's layout params are not
        // resolved against the RecyclerView.
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.row_home_mall_filter, null, false);
        // Each child is looked up in turn, and id is updated before each lookup, so on failure it
        // names the first missing view. For example, if chkMall is found but ivMallImage is not,
        // the exception reports the resource name of R.id.ivMallImage.
        int id = R.id.chkMall;
        CheckBox chkMall = (CheckBox) ViewBindings.findChildViewById(itemView, id);
        if (chkMall != null) {
            id = R.id.ivMallImage;
            ShapeableImageView ivMallImage = (ShapeableImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivMallImage != null) {
                id = R.id.rlMall;
                RelativeLayout mallImage = (RelativeLayout) ViewBindings.findChildViewById(itemView, id);
                if (mallImage != null) {
                    id = R.id.tvMallName;
                    TextView tvMallName = (TextView) ViewBindings.findChildViewById(itemView, id);
                    if (tvMallName != null) {
                        return new MallRowHolder(new CheckboxSelectionBinding(
                                (LinearLayout) itemView, ivMallImage, chkMall, mallImage, tvMallName,
                                3
                        ));
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MallRowHolder holder = (MallRowHolder) viewHolder;
        MallListResponseNew.Result mall = this.malls.get(position);
        Intrinsics.e("mallListData[position]", mall);
        // Marked non-recyclable so the check state and listeners bound here stay with this
        // position.
        holder.setIsRecyclable(false);
        Context context2 = this.context;
        ShapeableImageView imageView = (ShapeableImageView) holder.binding.target;
        Intrinsics.e("holder.mBinding.ivMallImage", imageView);
        // The style is applied before the logo loads, and both act on the same image view.
        UtilsKt.applyImageStyle(context2, imageView);
        Context context3 = this.context;
        String mallLogo = mall.getMall_logo();
        ShapeableImageView logoView = (ShapeableImageView) holder.binding.target;
        Intrinsics.e("holder.mBinding.ivMallImage", logoView);
        UtilsKt.loadImage(
                context3,
                mallLogo,
                R.drawable.ic_general_landscape,
                logoView
        );
        ((TextView) holder.binding.label).setText(mall.getMall_name());
        // Only a checked mall touches the box; for an unchecked one it is left as it was.
        // setChecked runs before the check-change listener is attached below, so the check made at
        // bind time does not fire that listener.
        if (mall.is_checked()) {
            ((CheckBox) holder.binding.extraView).setChecked(true);
        }
        ((RelativeLayout) holder.binding.container).setOnClickListener(new ClickListener(8, holder));
        ((CheckBox) holder.binding.extraView).setOnCheckedChangeListener(
                new CheckedChangeListener(this, position, 1)
        );
    }

    @Override
    public final int getItemCount() {
        // One row per entry in the mall list.
        return this.malls.size();
    }

    /**
     * Holds the manually built binding; its root layout becomes the item view.
     */
    public final class MallRowHolder extends RecyclerView.ViewHolder {
        public final CheckboxSelectionBinding binding;

        public MallRowHolder(CheckboxSelectionBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
