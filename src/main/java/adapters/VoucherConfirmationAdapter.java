/*
 * Lists the vouchers in voucherList using the row_use_voucher layout, one row per voucher, showing
 * the voucher type name and an expiry line. onCreateViewHolder finds the title and expiry views
 * once per row with MiscUtils.findViewByIdDeep and keeps them in the ViewHolder, so
 * onBindViewHolder only sets text. The expiry label comes from CMS text that is read once, when
 * the adapter is constructed.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import app.util3.MiscUtils;

/**
 * The vouchers about to be used or gifted, one row each (row_use_voucher): name and expiry. The
 * rows are read-only here, so the row's checkbox and "view details" link stay hidden.
 */
public final class VoucherConfirmationAdapter extends RecyclerView.Adapter<VoucherConfirmationAdapter.ViewHolder> {
    public Context context;
    public ArrayList<VouchersResponse.Result.ActiveVoucherLists> voucherList;
    /**
     * Set once in the constructor from UtilsKt.getCmsText(), so CMS text that changes later is not
     * seen by this adapter.
     */
    public ConfigResponse.Result.CmsText cmsText;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView expiryView;

        public ViewHolder(View rowView, TextView titleView, TextView expiryView) {
            super(rowView);
            this.titleView = titleView;
            this.expiryView = expiryView;
        }
    }

    public VoucherConfirmationAdapter(Context context, ArrayList<VouchersResponse.Result.ActiveVoucherLists> voucherList) {
        this.context = context;
        this.voucherList = voucherList;
        this.cmsText = UtilsKt.getCmsText();
    }

    @Override
    public int getItemCount() {
        return voucherList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_use_voucher, parent, false);
        // Hidden at creation rather than at bind time: no row of this adapter ever shows them, and
        // reused holders keep the GONE state.
        MiscUtils.findViewByIdDeep(rowView, R.id.chkVoucher).setVisibility(View.GONE);
        MiscUtils.findViewByIdDeep(rowView, R.id.tvViewDetails).setVisibility(View.GONE);
        // The two looked-up views are cast to TextView here, so a view of another type under those
        // ids fails with ClassCastException when the row is created.
        return new ViewHolder(rowView,
                (TextView) MiscUtils.findViewByIdDeep(rowView, R.id.tvVoucherTitle),
                (TextView) MiscUtils.findViewByIdDeep(rowView, R.id.tvVoucherExpiry));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VouchersResponse.Result.ActiveVoucherLists voucher = voucherList.get(position);
        holder.titleView.setText(voucher.getVoucherTypeName());
        // The line is the CMS expiry label, then ": ", then formatDate's output for getValidTo();
        // with a label of "Expiry" the row reads "Expiry: " followed by the formatted date.
        holder.expiryView.setText(cmsText.getExpiry() + ": " + UtilsKt.formatDate(voucher.getValidTo()));
    }
}
