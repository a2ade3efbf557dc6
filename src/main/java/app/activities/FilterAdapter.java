/*
 * Lists activity filters, each row showing its label and a checked or unchecked box according to
 * isSelected. Each holder gets an ActivityClickHandler of type 0 when it is created, and that
 * handler reports the clicked position to OnFilterClickListener. The adapter never changes
 * selection itself; the owner updates the data and rebinds.
 */
package app.activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractItemBinding;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ActivitiesFilterData;

import java.util.ArrayList;

import app.util3.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public ArrayList<ActivitiesFilterData> filters;
    public final OnFilterClickListener listener;

    public interface OnFilterClickListener {
        void onFilterSelected(int position);
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final AbstractItemBinding binding;

        public FilterViewHolder(AbstractItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once per holder rather than per bind, so the position is worked out at
            // click time instead of being fixed at creation.
            binding.layoutContent.setOnClickListener((new ActivityClickHandler(FilterAdapter.this, 0, this)));
        }
    }


    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.binding.labelText.setText(filters.get(position).getLabel());

        if (filters.get(position).isSelected()) {
            holder.binding.imageIcon.setImageResource(R.drawable.selected_check_box);
        } else {
            holder.binding.imageIcon.setImageResource(R.drawable.disable_check_box);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.f("parent", parent);
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_activities_filters, parent, false);

        Intrinsics.e("inflate(\n            Lay\u2026, parent, false\n        )", binding);
        return new FilterViewHolder((AbstractItemBinding) binding);
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    public FilterAdapter(ArrayList<ActivitiesFilterData> dataList, OnFilterClickListener listener) {
        super();
        Intrinsics.f("dataList", dataList);

        // This empty list is replaced by dataList two lines below, which is kept by reference.
        this.filters = new ArrayList<ActivitiesFilterData>();

        Intrinsics.f("mListener", listener);

        this.filters = dataList;
        this.listener = listener;
    }
}
