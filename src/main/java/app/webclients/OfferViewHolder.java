package app.webclients;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribemex.data.model.ConfigResponse;
import com.feo.bribemex.prd.R;

import java.util.ArrayList;

import app.binding.CheckboxSelectionBinding;
import app.catalogue.ItemClickListener;
import listeners.OnItemClickListener;

/**
 * The mall filter screen's sort list: one check row per sort option, ticked from is_checked on
 * every bind. A row tap (on rlCheckbox) goes to itemClickListener with the row's position, through
 * app.catalogue.ItemClickListener (kind 2); the screen moves the tick and notifies this adapter.
 */
public final class OfferViewHolder extends RecyclerView.Adapter<OfferViewHolder.SortViewHolder> {
    public final Context context;
    // Held by reference, as the screen changes is_checked on its own list.
    public final ArrayList<ConfigResponse.Result.MallSortFilter> sortFilters;
    public final OnItemClickListener itemClickListener;
    // itemClickListener under the name app.catalogue.adapters.ItemClickListener (id 2) reads.
    public final OnItemClickListener listener;

    public OfferViewHolder(Context context, ArrayList<ConfigResponse.Result.MallSortFilter> sortFilters,
                           OnItemClickListener itemClickListener) {
        this.context = context;
        this.sortFilters = sortFilters;
        this.itemClickListener = itemClickListener;
        this.listener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return sortFilters.size();
    }

    @Override
    public SortViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new SortViewHolder(CheckboxSelectionBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        ConfigResponse.Result.MallSortFilter sortFilter = sortFilters.get(position);
        ((TextView) holder.binding.label).setText(sortFilter.getName());
        ((ImageView) holder.binding.extraView).setImageResource(
                sortFilter.is_checked() ? R.drawable.selected_check_box : R.drawable.disable_check_box);
        ((RelativeLayout) holder.binding.container).setOnClickListener(new ItemClickListener(position, 2, this));
    }

    public final class SortViewHolder extends RecyclerView.ViewHolder {
        public final CheckboxSelectionBinding binding;

        public SortViewHolder(CheckboxSelectionBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
