/*
 * Shows sort and filter options as checkbox rows, each with a label and a checked or unchecked box
 * image from FilterBySort.is_checked. A tap on a row goes through ItemClickListener kind 0, which
 * calls this adapter's listener with the row position. The adapter never changes is_checked
 * itself, so a new box image appears only after the item changes and the row is bound again.
 */
package app.catalogue.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse.Result.FilterBySort;

import java.util.ArrayList;

import app.binding.CheckboxSelectionBinding;
import listeners.OnItemClickListener;

public final class SortFilterAdapter extends RecyclerView.Adapter {
    public Context mContext;
    /**
     * Read by ItemClickListener when a row is tapped. While it is null, taps are ignored.
     */
    public OnItemClickListener listener;
    public ArrayList<FilterBySort> listData;

    public SortFilterAdapter(Context context, ArrayList<FilterBySort> arrayList, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.listData = arrayList;
        this.listener = onItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return listData.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = listData.get(position);
        FilterBySort filterBySort = (FilterBySort) obj;
        ((SortFilterViewHolder) holder).setIsRecyclable(false);
        ((TextView) ((SortFilterViewHolder) holder).binding.label).setText(filterBySort.getName());
        // is_checked picks one of the two box drawables; there is no third state.
        if (filterBySort.is_checked()) {
            ((ImageView) ((SortFilterViewHolder) holder).binding.extraView).setImageResource(R.drawable.selected_check_box);
        } else {
            ((ImageView) ((SortFilterViewHolder) holder).binding.extraView).setImageResource(R.drawable.disable_check_box);
        }
        ((RelativeLayout) ((SortFilterViewHolder) holder).binding.container).setOnClickListener(new ItemClickListener(position, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        CheckboxSelectionBinding inflate = CheckboxSelectionBinding.inflate(LayoutInflater.from(mContext));
        return new SortFilterViewHolder(inflate);
    }

    /**
     * Keeps the checkbox row binding, whose root view becomes the item view.
     */
    public final class SortFilterViewHolder extends RecyclerView.ViewHolder {
        public final CheckboxSelectionBinding binding;

        public SortFilterViewHolder(CheckboxSelectionBinding checkboxSelectionBinding) {
            super(checkboxSelectionBinding.getRootLayout());
            this.binding = checkboxSelectionBinding;
        }
    }
}
