package app.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import app.binding.BannerItemBinding;
import app.catalogue.adapters.ItemClickListener;
import listeners.OnItemClickListener;

/**
 * The voucher wallet rows (row_voucher_list): image, name, description and expiry, the CRM overlay
 * ("finished for the ..." / "no longer available") when there is one, and a "used" status in used
 * mode (filterMode 2). The list is the caller's own, so filling it and calling
 * notifyDataSetChanged updates the rows. A tap on a row reaches listener.onItemClick with the row
 * as the view.
 */
public final class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<VouchersResponse.Result.ActiveVoucherLists> vouchers;
    public final OnItemClickListener listener;
    public final int filterMode;
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public final ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();

    public VoucherListAdapter(Context context, ArrayList<VouchersResponse.Result.ActiveVoucherLists> vouchers,
            OnItemClickListener listener, int filterMode) {
        this.context = context;
        this.vouchers = vouchers;
        this.listener = listener;
        this.filterMode = filterMode;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;

        public ViewHolder(BannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BannerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_voucher_list,
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VouchersResponse.Result.ActiveVoucherLists voucher = vouchers.get(position);
        BannerItemBinding binding = holder.binding;
        // The slots by view: detailView tvTitle, titleView tvDescription, subtitleView tvExpiry,
        // firstRow/priceView the overlay, secondRow/detailLabelView the status, avatarImage the banner.
        binding.detailView.setText(voucher.getVoucherTypeName());
        binding.titleView.setText(voucher.getVoucherTypeDescription());
        binding.subtitleView.setText(cmsText.getExpiry() + ": " + UtilsKt.formatDate(voucher.getValidTo()));
        Glide.with(context).load(voucher.getImageUrl()).placeholder(R.drawable.ic_general_landscape)
                .error(R.drawable.ic_general_landscape).into(binding.avatarImage);
        String overlay = voucher.getOverlayText();
        boolean hasOverlay = overlay != null && !overlay.isEmpty();
        binding.firstRow.setVisibility(hasOverlay ? View.VISIBLE : View.GONE);
        binding.priceView.setText(hasOverlay ? overlay : "");
        boolean used = filterMode == 2;
        binding.secondRow.setVisibility(used ? View.VISIBLE : View.GONE);
        binding.detailLabelView.setText(used ? cmsTextThree.getUsed() : "");
        // Kind 3 of ItemClickListener hands the tap to this adapter's listener.
        binding.getRoot().setOnClickListener(new ItemClickListener(position, 3, this));
    }
}
