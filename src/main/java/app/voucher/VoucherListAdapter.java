package app.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.feo.bribemex.prd.R;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import app.binding.BannerItemBinding;
import app.catalogue.adapters.ItemClickListener;
import listeners.OnItemClickListener;

/**
 * The vouchers of VouchersListActivity, one row_voucher_list row each: image, name, expiry and the
 * overlay text that ResponseDispatcher 26 works out (the row is dimmed under it when it is set).
 * In used mode (filterMode 2) each row carries the "used" status. The list is the screen's own, so
 * paging into it and notifyDataSetChanged update the rows. A tap goes to listener with the row's
 * position (ItemClickListener).
 */
public final class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<VouchersResponse.Result.ActiveVoucherLists> vouchers;
    public final OnItemClickListener listener;
    public final int filterMode;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;

        public ViewHolder(BannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public VoucherListAdapter(Context context, ArrayList<VouchersResponse.Result.ActiveVoucherLists> vouchers,
            OnItemClickListener listener, int filterMode) {
        this.context = context;
        this.vouchers = vouchers;
        this.listener = listener;
        this.filterMode = filterMode;
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BannerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_voucher_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VouchersResponse.Result.ActiveVoucherLists voucher = vouchers.get(position);
        BannerItemBinding row = holder.binding;
        Glide.with(context).load(voucher.getImageUrl())
                .placeholder(R.drawable.ic_general_landscape)
                .error(R.drawable.ic_general_landscape)
                .into(row.avatarImage);
        row.detailView.setText(voucher.getVoucherTypeName());
        row.subtitleView.setText(UtilsKt.getCmsText().getExpiry() + ": " + UtilsKt.formatDate(voucher.getValidTo()));
        boolean overlaid = voucher.getOverlayText().length() > 0;
        row.firstRow.setVisibility(overlaid ? View.VISIBLE : View.GONE);
        row.priceView.setText(voucher.getOverlayText());
        row.secondRow.setVisibility(filterMode == 2 ? View.VISIBLE : View.GONE);
        row.detailLabelView.setText(UtilsKt.getCmsTextThree().getUsed());
        holder.itemView.setOnClickListener(new ItemClickListener(position, 3, this));
    }
}
