/*
 * Shows vouchers as checkable rows, each with the voucher type name and an expiry line built from
 * CMS text and the formatted valid-to date. onCreateViewHolder inflates a row and looks up its
 * four child views. onBindViewHolder fills the row and attaches a VoucherCheckListener, which
 * records the choice on the voucher and reports it through VoucherSelectionListener. The adapter
 * keeps the list it is given without copying it, so callers that change that list must notify the
 * adapter themselves.
 */
package app.vouchers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import app.account.DispatchClickListener;
import app.binding.TabsLayoutBinding;

import app.util3.MiscUtils;

import listeners.OnItemClickListener;

public final class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {
    public Context context;
    /**
     * CMS strings are fetched once, in the constructor, and the expiry line uses their getExpiry()
     * text.
     */
    public ConfigResponse.Result.CmsText cmsText;
    public OnItemClickListener listener;
    public ArrayList<VouchersResponse.Result.ActiveVoucherLists> voucherData;
    /**
     * Receives select and deselect events; VoucherCheckListener reads this field when a check box
     * changes, so it must be non-null by then.
     */
    public VoucherSelectionListener onItemClick;

    public final class VoucherViewHolder extends RecyclerView.ViewHolder {
        public final TabsLayoutBinding binding;

        public VoucherViewHolder(TabsLayoutBinding tabsLayoutBinding) {
            super((LinearLayout) tabsLayoutBinding.rootView);
            this.binding = tabsLayoutBinding;
        }
    }

    /**
     * Exactly one of these two runs per check-box change, and it gets that row's voucher.
     */
    public interface VoucherSelectionListener {
        void onVoucherDeselected(VouchersResponse.Result.ActiveVoucherLists activeVoucherLists);

        void onVoucherSelected(VouchersResponse.Result.ActiveVoucherLists activeVoucherLists);
    }

    public VoucherAdapter(Context context, ArrayList<VouchersResponse.Result.ActiveVoucherLists> voucherData, OnItemClickListener listener, VoucherSelectionListener onItemClick) {
        this.context = context;
        this.voucherData = voucherData;
        this.listener = listener;
        this.onItemClick = onItemClick;
        this.cmsText = UtilsKt.getCmsText();
    }

    @Override
    public final int getItemCount() {
        return this.voucherData.size();
    }

    @Override
    public final void onBindViewHolder(VoucherViewHolder voucherViewHolder, int position) {
        Object item = this.voucherData.get(position);
        VouchersResponse.Result.ActiveVoucherLists activeVoucherLists = (VouchersResponse.Result.ActiveVoucherLists) item;
        voucherViewHolder.setIsRecyclable(false);
        TabsLayoutBinding tabsLayoutBinding = voucherViewHolder.binding;
        ((TextView) tabsLayoutBinding.contentView).setText(activeVoucherLists.getVoucherTypeName());
        ((TextView) tabsLayoutBinding.headerView).setText(this.cmsText.getExpiry() + ": " + UtilsKt.formatDate(activeVoucherLists.getValidTo()));
        ((TextView) tabsLayoutBinding.navBar).setOnClickListener(new DispatchClickListener(position, 4, this));
        ((CheckBox) tabsLayoutBinding.container).setChecked(activeVoucherLists.isSelected());
        // This reads the same index again, so currentItem and activeVoucherLists are the same
        // voucher. The checked state is restored above before this listener is attached, so
        // restoring it from isSelected() does not report a selection through the new listener.
        Object currentItem = this.voucherData.get(position);
        ((CheckBox) tabsLayoutBinding.container).setOnCheckedChangeListener(new VoucherCheckListener(activeVoucherLists, this, (VouchersResponse.Result.ActiveVoucherLists) currentItem));
    }

    @Override
    public final VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent and is not attached; the RecyclerView adds it
        // itself.
        View rowView = LayoutInflater.from(this.context).inflate(R.layout.row_use_voucher, (ViewGroup) null, false);
        // missingId always names the view about to be looked up, so a null lookup leaves the right
        // id for the exception below. For example, a found check box with a missing details view
        // reports tvViewDetails.
        int missingId = R.id.chkVoucher;
        CheckBox checkBox = (CheckBox) MiscUtils.findViewByIdDeep(rowView, R.id.chkVoucher);
        if (checkBox != null) {
            missingId = R.id.tvViewDetails;
            TextView detailsView = (TextView) MiscUtils.findViewByIdDeep(rowView, R.id.tvViewDetails);
            if (detailsView != null) {
                missingId = R.id.tvVoucherExpiry;
                TextView expiryView = (TextView) MiscUtils.findViewByIdDeep(rowView, R.id.tvVoucherExpiry);
                if (expiryView != null) {
                    missingId = R.id.tvVoucherTitle;
                    TextView titleView = (TextView) MiscUtils.findViewByIdDeep(rowView, R.id.tvVoucherTitle);
                    if (titleView != null) {
                        return new VoucherViewHolder(new TabsLayoutBinding((LinearLayout) rowView, checkBox, detailsView, expiryView, titleView));
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId)));
    }
}
