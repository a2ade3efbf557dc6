package app.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.utils.UtilsKt;
import com.feo.bribemex.prd.R;

import java.util.ArrayList;

import app.binding.ShapedProfileBinding;
import app.catalogue.adapters.ItemClickListener;
import listeners.OnItemClickListener;

/**
 * The voucher wallet's rows (row_voucher_list), one per voucher of the list it shares with
 * VouchersListActivity: image, name, description, expiry and the CRM overlay ("no longer
 * available" and the like) when the voucher has one. A row tap goes to listener with the row's
 * position (through ItemClickListener); the row root is llMain, the id the screen opens the
 * detail for.
 */
public final class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.VoucherViewHolder> {
    public final Context context;
    // Held by reference: the screen adds each page to it and notifies this adapter.
    public final ArrayList<VouchersResponse.Result.ActiveVoucherLists> vouchers;
    public final OnItemClickListener listener;
    // The list mode the rows were made for: 1 active, 2 redeemed, 4 expired.
    public final int filterMode;
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();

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
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShapedProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_voucher_list, parent, false);
        return new VoucherViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        VouchersResponse.Result.ActiveVoucherLists voucher = vouchers.get(position);
        ShapedProfileBinding binding = holder.binding;
        // row_voucher_list's views as BannerItemBinding hands them to the base: avatarImage is
        // sivBanner, detailView tvTitle, titleView tvDescription, subtitleView tvExpiry, dateView
        // tvOrganisation, firstRow rlOverlay with priceView tvOverlayText.
        UtilsKt.loadImage(context, voucher.getImageUrl(), R.drawable.ic_general_landscape, binding.avatarImage);
        binding.detailView.setText(voucher.getVoucherTypeName());
        binding.titleView.setText(voucher.getVoucherTypeDescription());
        binding.dateView.setText(voucher.getIssuedOutletName());
        binding.subtitleView.setText(cmsText.getExpiry() + ": " + UtilsKt.formatDate(voucher.getValidTo()));
        String overlay = voucher.getOverlayText();
        if (overlay != null && !overlay.isEmpty()) {
            binding.firstRow.setVisibility(View.VISIBLE);
            binding.priceView.setText(overlay);
        } else {
            binding.firstRow.setVisibility(View.GONE);
        }
        // Any id other than 0 to 2 is the VoucherListAdapter branch.
        binding.container.setOnClickListener(new ItemClickListener(position, 3, this));
    }

    public final class VoucherViewHolder extends RecyclerView.ViewHolder {
        public final ShapedProfileBinding binding;

        public VoucherViewHolder(ShapedProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
