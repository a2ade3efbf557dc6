/*
 * Shows points and sales transactions in a RecyclerView, one row per list element. Each row has
 * six text lines: receipt number, outlet name, points, spending, a type label and the transaction
 * date. The constructor stores the context and list and fetches two CMS label sets;
 * onCreateViewHolder inflates a data-bound row and onBindViewHolder fills the lines. A line is
 * hidden when its value is empty, zero or unmapped. Each label comes from CMS text when that is
 * non-empty, else from a string resource. No click handling is attached to these rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.CustomTransactionResponse;
import com.bribemex.utils.UtilsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import app.binding.TotalsBinding;

import app.util3.Intrinsics;

public final class SalesTransactionAdapter extends RecyclerView.Adapter<SalesTransactionAdapter.SalesViewHolder> {
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo;
    public Context mContext;
    public ConfigResponse.Result.CmsTextThree cmsTextThree;
    /**
     * The list passed in is kept and read directly by getItemCount and onBindViewHolder.
     */
    public ArrayList<CustomTransactionResponse.Result.Item.SalesRelatedTransaction> homeDealsData;

    public final class SalesViewHolder extends RecyclerView.ViewHolder {
        public final TotalsBinding binding;

        public SalesViewHolder(TotalsBinding totalsBinding) {
            super(totalsBinding.getRoot());
            this.binding = totalsBinding;
        }
    }

    public SalesTransactionAdapter(Context context, ArrayList<CustomTransactionResponse.Result.Item.SalesRelatedTransaction> arrayList) {
        Intrinsics.checkParameter("mContext", context);
        Intrinsics.checkParameter("homeDealsData", arrayList);
        this.mContext = context;
        this.homeDealsData = arrayList;
        this.cmsTextTwo = UtilsKt.getCmsTextTwo();
        this.cmsTextThree = UtilsKt.getCmsTextThree();
    }

    @Override
    public final SalesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameter("parent", parent);
        LayoutInflater from = LayoutInflater.from(this.mContext);
        int layoutId = TotalsBinding.LAYOUT_ID;
        TotalsBinding totalsBinding = (TotalsBinding) DataBindingUtil.inflate(from, R.layout.row_transaction_detail_item, null, false, null);
        Intrinsics.checkExpression("inflate(\n            Lay\u2026          false\n        )", totalsBinding);
        return new SalesViewHolder(totalsBinding);
    }

    @Override
    public final int getItemCount() {
        return this.homeDealsData.size();
    }

    @Override
    public final void onBindViewHolder(SalesViewHolder holder, int position) {
        Object item = this.homeDealsData.get(position);
        Intrinsics.checkExpression("homeDealsData[position]", item);
        CustomTransactionResponse.Result.Item.SalesRelatedTransaction salesRelatedTransaction = (CustomTransactionResponse.Result.Item.SalesRelatedTransaction) item;
        // Marks the holder as not recyclable, so RecyclerView keeps its view out of the reuse
        // pool.
        holder.setIsRecyclable(false);
        String string = null;
        // The receipt and outlet name texts are set first and their visibility afterwards, so a
        // hidden line still holds text built from an empty or null value. The binding names do not
        // match the content: tvSubtotal carries the receipt number and tvTax the outlet name.
        if (this.cmsTextTwo.getOutlet_receipt().length() > 0) {
            holder.binding.tvSubtotal.setText(this.cmsTextTwo.getOutlet_receipt() + ": " + salesRelatedTransaction.getReceiptNo());
        } else {
            holder.binding.tvSubtotal.setText(this.mContext.getString(R.string.outlet_receipt, new Object[]{salesRelatedTransaction.getReceiptNo()}));
        }
        if (this.cmsTextTwo.getOutlet_name().length() > 0) {
            holder.binding.tvTax.setText(this.cmsTextTwo.getOutlet_name() + ": " + salesRelatedTransaction.getTransactOutletName());
        } else {
            holder.binding.tvTax.setText(this.mContext.getString(R.string.outlet_name, new Object[]{salesRelatedTransaction.getTransactOutletName()}));
        }
        if (UtilsKt.isNullOrEmptyText(salesRelatedTransaction.getReceiptNo())) {
            holder.binding.tvSubtotal.setVisibility(8);
        } else {
            holder.binding.tvSubtotal.setVisibility(0);
        }
        // tvDiscount holds the spending line and hides only when the amount is exactly 0.0.
        if (salesRelatedTransaction.getSpendingAmt() == 0.0d) {
            holder.binding.tvDiscount.setVisibility(8);
        } else {
            holder.binding.tvDiscount.setVisibility(0);
        }
        // tvShipping holds the points line. It hides when points are empty or exactly the string
        // 0.0. Values such as 0, 0.00 or -0.0 do not match that string and still show the line.
        if (!UtilsKt.isNullOrEmptyText(salesRelatedTransaction.getPoints()) && !Intrinsics.areEqual(salesRelatedTransaction.getPoints(), "0.0")) {
            holder.binding.tvShipping.setVisibility(0);
        } else {
            holder.binding.tvShipping.setVisibility(8);
        }
        if (UtilsKt.isNullOrEmptyText(salesRelatedTransaction.getTransactOutletName())) {
            holder.binding.tvTax.setVisibility(8);
        } else {
            holder.binding.tvTax.setVisibility(0);
        }
        // Maps the transaction type to a display label by exact, case-sensitive match. Both
        // adjustment types share one label, and SALES and RECEIPT share another. Any other type
        // gives an empty label, which hides the type line later. A null type would make this
        // String switch throw NullPointerException.
        String transactType = salesRelatedTransaction.getTransactType();
        String typeLabel;
        switch (transactType) {
            case "VOUCHER ISSUANCE WITH POINTS":
                typeLabel = "Used for reward redemption";
                break;
            case "PLUS ADJUSTMENT":
                typeLabel = "Adjusted";
                break;
            case "SALES":
                typeLabel = "Earned from approved receipt";
                break;
            case "MINUS ADJUSTMENT":
                typeLabel = "Adjusted";
                break;
            case "ADDITIONAL REWARDS":
                typeLabel = "Earned from bonus";
                break;
            case "POINTS REDEMPTION":
                typeLabel = "Used for parking redemption";
                break;
            case "POINTS EXPIRY":
                typeLabel = "Expired";
                break;
            case "RECEIPT":
                typeLabel = "Earned from approved receipt";
                break;
            default:
                typeLabel = "";
                break;
        }
        // Points are shown without their sign
        double pointsValue = UtilsKt.isNullOrEmptyText(salesRelatedTransaction.getPoints()) ? 0.0d : Double.parseDouble(StringsKt.startsWith(salesRelatedTransaction.getPoints(), "-", false) ? salesRelatedTransaction.getPoints().substring(1) : salesRelatedTransaction.getPoints());
        // The points text is built even when the line is hidden, so points that are not
        // numeric make the parse above throw. Both the label and the unit must come from CMS text,
        // otherwise both come from resources.
        if (this.cmsTextTwo.getPoints().length() > 0 && this.cmsTextTwo.getSfe().length() > 0) {
            // With points -120 the value passed on is 120.0, and empty points give 0.0. On the CMS
            // path the line reads label, colon, space, formatted number, space, unit.
            holder.binding.tvShipping.setText(this.cmsTextTwo.getPoints() + ": " + UtilsKt.formatPoints(pointsValue) + ' ' + this.cmsTextTwo.getSfe());
        } else {
            // The resource path supplies both the formatted points and the unit string
            // R.string.sfe as format arguments.
            holder.binding.tvShipping.setText(this.mContext.getString(R.string.pointsAmt, new Object[]{UtilsKt.formatPoints(Double.valueOf(pointsValue)), this.mContext.getString(R.string.sfe)}));
        }
        // The CMS spending label is followed by the S$ prefix and the amount; the resource form
        // takes only the formatted amount.
        if (this.cmsTextThree.getSpending().length() > 0) {
            // Both this path and the resource path go through formatAmount.
            holder.binding.tvDiscount.setText(this.cmsTextThree.getSpending() + ": S$ " + UtilsKt.formatAmount(Double.valueOf(salesRelatedTransaction.getSpendingAmt())));
        } else {
            holder.binding.tvDiscount.setText(this.mContext.getString(R.string.spendingAmt, new Object[]{UtilsKt.formatAmount(Double.valueOf(salesRelatedTransaction.getSpendingAmt()))}));
        }
        // tvGrandTotal is the type line, shown only when the switch above produced a label.
        if (UtilsKt.isNullOrEmptyText(typeLabel)) {
            holder.binding.tvGrandTotal.setVisibility(8);
        } else {
            holder.binding.tvGrandTotal.setVisibility(0);
            if (this.cmsTextThree.getType().length() > 0) {
                string = this.cmsTextThree.getType() + ": " + typeLabel;
            } else {
                string = this.mContext.getString(R.string.typeDetail, new Object[]{typeLabel});
            }
            holder.binding.tvGrandTotal.setText(string);
        }
        // The date line is handled last because an empty date ends the method here. No special
        // date value is checked, so any non-empty date goes to formatDate.
        if (UtilsKt.isNullOrEmptyText(salesRelatedTransaction.getTransactDate())) {
            holder.binding.tvTotal.setVisibility(8);
            return;
        }
        holder.binding.tvTotal.setVisibility(0);
        if (this.cmsTextThree.getTransacted().length() > 0) {
            string = this.cmsTextThree.getTransacted() + ": " + UtilsKt.formatDate(salesRelatedTransaction.getTransactDate());
        } else {
            string = this.mContext.getString(R.string.transactedDetail, new Object[]{UtilsKt.formatDate(salesRelatedTransaction.getTransactDate())});
        }
        holder.binding.tvTotal.setText(string);
    }
}
