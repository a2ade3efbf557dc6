/*
 * Feeds a RecyclerView with one checkbox row per entry in the filters list. onCreateViewHolder
 * inflates a checkbox row binding. onBindViewHolder writes each filter's name and checked state
 * into that binding, then gives the row container a click listener built from this adapter and the
 * row's position.
 */
package app.notifications.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PositionClickListener;
import app.binding.CheckboxSelectionBinding;
import listeners.OnItemClickListener;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;

import java.util.ArrayList;

import app.util3.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show in the rows;
     * getItemCount reads its size directly, so it must not be null.
     */
    public ArrayList<ConfigResponse.Result.NotificationFilter> filters;
    public OnItemClickListener listener;

    public FilterAdapter(Context mContext, ArrayList<ConfigResponse.Result.NotificationFilter> filters, OnItemClickListener mListener) {
        Intrinsics.f("mContext", mContext);
        Intrinsics.f("mListener", mListener);
        this.context = mContext;
        this.filters = filters;
        this.listener = mListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final FilterViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.f("parent", parent);
        // The parent is not handed to inflate, so the row is built from this adapter's context
        // alone.
        CheckboxSelectionBinding inflate = CheckboxSelectionBinding.inflate(LayoutInflater.from(this.context));
        return new FilterViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(FilterViewHolder filterViewHolder, int position) {
        FilterViewHolder filterViewHolder2 = filterViewHolder;
        ArrayList<ConfigResponse.Result.NotificationFilter> arrayList = this.filters;
        Object obj = arrayList.get(position);
        Intrinsics.e("listData[position]", obj);
        ConfigResponse.Result.NotificationFilter value = (ConfigResponse.Result.NotificationFilter) obj;
        // Turning recycling off keeps this holder from being reused for another position, so its
        // text, icon and captured click position stay tied to this row.
        filterViewHolder2.setIsRecyclable(false);
        ((TextView) filterViewHolder2.binding.label).setText(value.getName());
        // The checked flag picks one of two drawables, and both branches set an image, so a holder
        // never keeps an earlier icon.
        if (value.is_checked()) {
            ((ImageView) filterViewHolder2.binding.extraView).setImageResource(R.drawable.selected_check_box);
        } else {
            ((ImageView) filterViewHolder2.binding.extraView).setImageResource(R.drawable.disable_check_box);
        }

        ((RelativeLayout) filterViewHolder2.binding.container).setOnClickListener(new PositionClickListener(this, position, 1));

    }


    /**
     * Wraps one inflated checkbox row; the binding's root layout is the view RecyclerView places.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final CheckboxSelectionBinding binding;

        public FilterViewHolder(CheckboxSelectionBinding checkboxSelectionBinding) {
            super(checkboxSelectionBinding.getRootLayout());
            this.binding = checkboxSelectionBinding;
        }
    }
}
