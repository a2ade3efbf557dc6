/*
 * Shows filter types from config as rows of a name and a checkbox. Each bind sets the name, ticks
 * the box when is_checked is true and collapses the row for one id. It then wires row taps to
 * ClickDispatcher and checkbox changes to FilterCheckedListener with kind 0, which calls the
 * FilterListener given at construction. items holds the list passed in, not a copy, so later
 * changes to that list show once the adapter is notified.
 */
package app.catalogue.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowTextCheckboxBinding;
import app.ui.listeners.ClickDispatcher;

import com.bribemex.data.model.ConfigResponse;

import java.util.ArrayList;

public final class FilterListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ConfigResponse.Result.FilterByType> items;
    public FilterListener listener;

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final RowTextCheckboxBinding binding;

        public FilterViewHolder(RowTextCheckboxBinding rowTextCheckboxBinding) {
            super(rowTextCheckboxBinding.rootLayout);
            binding = rowTextCheckboxBinding;
        }
    }

    public FilterListAdapter(Context mContext, ArrayList<ConfigResponse.Result.FilterByType> listData, FilterListener listener) {
        app.util3.Intrinsics.f("mContext", mContext);
        app.util3.Intrinsics.f("listData", listData);
        app.util3.Intrinsics.f("mListener", listener);
        items = listData;
        context = mContext;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        app.util3.Intrinsics.f("parent", viewGroup);
        // Inflated without the parent view group, so the root element's layout width and height
        // attributes are not applied.
        RowTextCheckboxBinding inflate = RowTextCheckboxBinding.inflate(LayoutInflater.from(context));
        return new FilterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder viewHolder2 = (FilterViewHolder) viewHolder;
        Object obj = items.get(i);
        app.util3.Intrinsics.e("listData[position]", obj);
        ConfigResponse.Result.FilterByType filterByType = (ConfigResponse.Result.FilterByType) obj;

        // Recycling is turned off, so a holder is bound once and never rebound for another row;
        // the checkbox is only ever set to true here, never cleared.
        viewHolder2.setIsRecyclable(false);
        viewHolder2.binding.tvName.setText(filterByType.getName());
        if (filterByType.is_checked()) {
            viewHolder2.binding.chkMalls.setChecked(true);
        }
        // the filter type with id "7.0" is hidden from the list
        if (app.util3.Intrinsics.a(filterByType.getId(), "7.0")) {
            viewHolder2.binding.rootLayout.setVisibility(View.GONE);
            // Hiding alone leaves the row's space, so the layout params are also set to 0 by 0 to
            // collapse it.
            viewHolder2.binding.rootLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        viewHolder2.binding.llContainer.setOnClickListener(new ClickDispatcher(2, viewHolder2));
        // Attached after setChecked, so ticking a pre-checked item during binding is not reported
        // as a change.
        viewHolder2.binding.chkMalls.setOnCheckedChangeListener(new FilterCheckedListener(this, i, 0));
    }

    public interface FilterListener {
        void onFilterChecked(View view, int i, boolean z);
    }
}
