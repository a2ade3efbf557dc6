package app.webclients;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse.Result.MallSortFilter;

import java.util.ArrayList;

import app.binding.CheckboxSelectionBinding;
import app.catalogue.ItemClickListener;
import listeners.OnItemClickListener;

/**
 * The mall filter's sort choices (MallFilterActivity), one checkbox row each. The check state is
 * read from is_checked on every bind; a tap on a row goes to itemClickListener (ItemClickListener
 * kind 2) with the row's position, and the screen checks it and redraws the list.
 */
public final class OfferViewHolder extends RecyclerView.Adapter<OfferViewHolder.SortViewHolder> {
    public Context context;
    public ArrayList<MallSortFilter> listData;
    public OnItemClickListener itemClickListener;

    public static final class SortViewHolder extends RecyclerView.ViewHolder {
        public final CheckboxSelectionBinding binding;

        public SortViewHolder(CheckboxSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public OfferViewHolder(Context context, ArrayList<MallSortFilter> listData, OnItemClickListener itemClickListener) {
        this.context = context;
        this.listData = listData;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortViewHolder(CheckboxSelectionBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        MallSortFilter sortFilter = listData.get(position);
        ((TextView) holder.binding.label).setText(sortFilter.getName());
        ((ImageView) holder.binding.target).setImageResource(
                sortFilter.is_checked() ? R.drawable.selected_check_box : R.drawable.disable_check_box);
        holder.binding.container.setOnClickListener(new ItemClickListener(position, 2, this));
    }
}
