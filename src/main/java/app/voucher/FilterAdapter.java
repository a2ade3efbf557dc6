/*
 * Shows FilterByType items as rows with a name and a checkbox. Row clicks go to a ClickDispatcher
 * built with code 14 and the holder. Checkbox changes go to a FilterCheckedListener built with
 * this adapter and the row position. That listener reaches callers through mListener's
 * onFilterChecked.
 */
package app.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowTextCheckboxBinding;
import app.catalogue.adapters.FilterCheckedListener;
import app.ui.listeners.ClickDispatcher;

import com.bribemex.data.model.ConfigResponse;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public ArrayList<ConfigResponse.Result.FilterByType> listData;
    public OnFilterCheckedListener mListener;

    public FilterAdapter(Context context, ArrayList<ConfigResponse.Result.FilterByType> list, OnFilterCheckedListener listener) {
        this.mContext = context;
        this.listData = list;
        this.mListener = listener;
    }

    @Override
    public final int getItemCount() {
        return listData.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
        // Inflated without a parent, so the row root's XML layout parameters are not resolved
        // against the RecyclerView.
        RowTextCheckboxBinding binding = RowTextCheckboxBinding.inflate(LayoutInflater.from(mContext));
        return new FilterViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        ConfigResponse.Result.FilterByType data = listData.get(position);
        ConfigResponse.Result.FilterByType listItem = data;
        // Holders are kept out of the recycle pool, so a row never inherits an earlier row's
        // checkbox state. The check below only ever sets true.
        viewHolder.setIsRecyclable(false);
        RowTextCheckboxBinding rowTextCheckboxBinding = viewHolder.binding;
        rowTextCheckboxBinding.tvName.setText(listItem.getName());
        if (listItem.is_checked()) {
            rowTextCheckboxBinding.chkMalls.setChecked(true);
        }
        viewHolder.binding.llContainer.setOnClickListener(new ClickDispatcher(14, viewHolder));
        // Attached after the initial setChecked, so restoring the stored state during binding does
        // not trigger the listener.
        viewHolder.binding.chkMalls.setOnCheckedChangeListener(new FilterCheckedListener(this, position, 1));
    }

    public interface OnFilterCheckedListener {

        /**
         * Receives the checkbox view, the bound position and the new checked state.
         */
        public abstract void onFilterChecked(View view, int position, boolean checked);
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final RowTextCheckboxBinding binding;

        public FilterViewHolder(RowTextCheckboxBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
