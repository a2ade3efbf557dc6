/*
 * Shows VoucherFilterBySort items as rows with a name label and a check icon. Each row's container
 * click is routed through an ItemClickListener carrying the position, code 3 and this adapter. The
 * same listener instance is held in both mListener and itemClickListener.
 */
package app.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckboxSelectionBinding;
import listeners.OnItemClickListener;
import app.catalogue.ItemClickListener;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;

import java.util.ArrayList;

public final class SortAdapter extends RecyclerView.Adapter {
    public ArrayList<ConfigResponse.Result.VoucherFilterBySort> listData;
    public Context mContext;
    public OnItemClickListener mListener;
    // mListener under the name app.catalogue.ItemClickListener reads.
    public OnItemClickListener itemClickListener;

    /**
     * Both listener fields receive the same instance, so either name reaches one callback.
     */
    public SortAdapter(Context context, ArrayList<ConfigResponse.Result.VoucherFilterBySort> list, OnItemClickListener listener) {
        this.mContext = context;
        this.listData = list;
        this.mListener = listener;
        this.itemClickListener = listener;
    }

    @Override
    public final int getItemCount() {
        return listData.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
        // Inflated without a parent, so the row root's XML layout parameters are not applied
        // against the RecyclerView.
        CheckboxSelectionBinding binding = CheckboxSelectionBinding.inflate(LayoutInflater.from(mContext));
        return new SortViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortViewHolder viewHolder = (SortViewHolder) holder;
        ConfigResponse.Result.VoucherFilterBySort data = listData.get(position);
        ConfigResponse.Result.VoucherFilterBySort listItem = data;
        // Holders are never recycled, so each row keeps the views it was bound with.
        viewHolder.setIsRecyclable(false);
        CheckboxSelectionBinding binding = viewHolder.binding;

        ((TextView) binding.label).setText(listItem.getName());
        // Both branches set the icon, so the image always shows the item's current is_checked
        // value, using the selected or the disabled drawable.
        if (listItem.is_checked()) {
            ((ImageView) binding.extraView).setImageResource(R.drawable.selected_check_box);
        } else {
            ((ImageView) binding.extraView).setImageResource(R.drawable.disable_check_box);
        }
        ((RelativeLayout) binding.container)
                .setOnClickListener(new ItemClickListener(position, 3, this));
    }

    public final class SortViewHolder extends RecyclerView.ViewHolder {
        public final CheckboxSelectionBinding binding;

        public SortViewHolder(CheckboxSelectionBinding binding) {
            // The holder's itemView is the binding's root layout, which is required to be non-null
            // by the ViewHolder constructor.
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
