/*
 * Shows a list of receipts in a RecyclerView, one row per list element. The constructor stores the
 * context, list and click listener and fetches two sets of CMS labels. onCreateViewHolder inflates
 * a data-bound row, and onBindViewHolder fills its transacted, spending, receipt number, rejected
 * reason and outlet name lines. Each line is hidden when its receipt value is empty, or zero for
 * the amount. Otherwise it is labelled with CMS text, or with a string resource when that text is
 * empty. A row click reaches mListener through a PositionClickListener in mode 0.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.ReceiptItemsResponse;
import com.bribemex.ui.activitiesDetails.ReceiptTransactionDetailActivity;
import com.bribemex.utils.UtilsKt;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.binding.TransactionBindingBase;

import listeners.OnItemClickListener;

import app.util3.Intrinsics;

public final class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {
    /**
     * CMS labels for the outlet receipt, rejected reason and outlet name lines, fetched when the
     * adapter is constructed.
     */
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo;
    public Context mContext;
    public OnItemClickListener mListener;
    /**
     * CMS labels for the transacted date and spending lines, also fetched in the constructor.
     */
    public ConfigResponse.Result.CmsTextThree cmsTextThree;
    public ArrayList<ReceiptItemsResponse.Result.Receipt> homeDealsData;

    public final class ReceiptViewHolder extends RecyclerView.ViewHolder {
        public final TransactionBindingBase mBinder;

        public ReceiptViewHolder(TransactionBindingBase transactionBindingBase) {
            super(transactionBindingBase.getRoot());
            this.mBinder = transactionBindingBase;
        }
    }

    /**
     * The activity is passed twice, once as the context for inflation and strings and once as the
     * click listener, so it has to implement OnItemClickListener.
     */
    public ReceiptAdapter(ReceiptTransactionDetailActivity receiptTransactionDetailActivity, ArrayList arrayList, ReceiptTransactionDetailActivity receiptTransactionDetailActivity2) {
        Intrinsics.checkParameter("homeDealsData", arrayList);
        this.mContext = receiptTransactionDetailActivity;
        this.homeDealsData = arrayList;
        this.mListener = receiptTransactionDetailActivity2;
        this.cmsTextTwo = UtilsKt.getCmsTextTwo();
        this.cmsTextThree = UtilsKt.getCmsTextThree();
    }

    @Override
    public final ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameter("parent", parent);
        LayoutInflater from = LayoutInflater.from(this.mContext);
        int defaultFlag = TransactionBindingBase.DEFAULT_FLAG;
        // Inflated with no parent and not attached here; RecyclerView attaches the returned row
        // itself.
        TransactionBindingBase transactionBindingBase = (TransactionBindingBase) DataBindingUtil.inflate(from, R.layout.row_receipt_detail_item, null, false, null);
        Intrinsics.checkExpression("inflate(\n            Lay\u2026          false\n        )", transactionBindingBase);
        return new ReceiptViewHolder(transactionBindingBase);
    }

    @Override
    public final int getItemCount() {
        return this.homeDealsData.size();
    }

    @Override
    public final void onBindViewHolder(ReceiptViewHolder holder, final int position) {
        Object item = this.homeDealsData.get(position);
        Intrinsics.checkExpression("homeDealsData[position]", item);
        ReceiptItemsResponse.Result.Receipt receipt = (ReceiptItemsResponse.Result.Receipt) item;
        // Keeps RecyclerView from reusing this holder's view for other positions.
        holder.setIsRecyclable(false);
        String string = null;
        if (UtilsKt.isNullOrEmptyText(receipt.getTransactDate())) {
            holder.mBinder.transactedText.setVisibility(8);
        } else {
            // The minimum date value stands for a missing transaction date
            if (receipt.getTransactDate().equals("0001-01-01T00:00:00+06:56")) {
                // That value still shows the line, with a dash in place of the date, and ignores
                // any CMS transacted label.
                holder.mBinder.transactedText.setVisibility(0);
                holder.mBinder.transactedText.setText(this.mContext.getString(R.string.transactedDetail, new Object[]{"-"}));
            } else {
                holder.mBinder.transactedText.setVisibility(0);
                // For each line a non-empty CMS label wins and is joined as label, colon, space,
                // value. An empty label falls back to the string resource, which takes the value
                // as its argument.
                if (this.cmsTextThree.getTransacted().length() > 0) {
                    string = this.cmsTextThree.getTransacted() + ": " + UtilsKt.formatDate(receipt.getTransactDate());
                } else {
                    string = this.mContext.getString(R.string.transactedDetail, new Object[]{UtilsKt.formatDate(receipt.getTransactDate())});
                }
                holder.mBinder.transactedText.setText(string);
            }
        }
        // Two decimals with groups of three in the default locale, so 1234567.8 shows as
        // 1,234,567.80 and 0.5 as 0.50.
        DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.00");
        // Only an amount of exactly 0.0 hides the spending line; negative amounts still show,
        // formatted with a minus sign.
        if (receipt.getDeclaredAmount() == 0.0d) {
            holder.mBinder.typeText.setVisibility(8);
        } else {
            holder.mBinder.typeText.setVisibility(0);
            if (this.cmsTextThree.getSpending().length() > 0) {
                // The CMS path adds the S$ prefix itself; on the resource path any currency text
                // comes from R.string.spendingAmt.
                string = this.cmsTextThree.getSpending() + ": S$ " + decimalFormat.format(receipt.getDeclaredAmount());
            } else {
                string = this.mContext.getString(R.string.spendingAmt, new Object[]{decimalFormat.format(receipt.getDeclaredAmount())});
            }
            holder.mBinder.typeText.setText(string);
        }
        if (UtilsKt.isNullOrEmptyText(receipt.getReceiptNumber())) {
            holder.mBinder.outletText.setVisibility(8);
        } else {
            holder.mBinder.outletText.setVisibility(0);
            if (!(this.cmsTextTwo.getOutlet_receipt().length() > 0)) {
                string = this.mContext.getString(R.string.outlet_receipt, new Object[]{receipt.getReceiptNumber()});
            } else {
                string = this.cmsTextTwo.getOutlet_receipt() + ": " + receipt.getReceiptNumber();
            }
            holder.mBinder.outletText.setText(string);
        }
        // The rejected reason goes into spendingText, and that line shows only for receipts that
        // carry a reason.
        if (UtilsKt.isNullOrEmptyText(receipt.getRejectedReason())) {
            holder.mBinder.spendingText.setVisibility(8);
        } else {
            holder.mBinder.spendingText.setVisibility(0);
            if (!(this.cmsTextTwo.getRejected_reason().length() > 0)) {
                string = this.mContext.getString(R.string.rejectedReason, new Object[]{receipt.getRejectedReason()});
            } else {
                string = this.cmsTextTwo.getRejected_reason() + ": " + receipt.getRejectedReason();
            }
            holder.mBinder.spendingText.setText(string);
        }
        if (UtilsKt.isNullOrEmptyText(receipt.getLocation_name())) {
            holder.mBinder.outletNameText.setVisibility(8);
        } else {
            holder.mBinder.outletNameText.setVisibility(0);
            boolean hasOutletNameLabel = true;
            // Same label choice as the lines above, written as a flag: an empty CMS outlet name
            // label selects R.string.outletName.
            if (this.cmsTextTwo.getOutlet_name().length() <= 0) {
                hasOutletNameLabel = false;
            }
            if (hasOutletNameLabel) {
                string = this.cmsTextTwo.getOutlet_name() + ": " + receipt.getLocation_name();
            } else {
                string = this.mContext.getString(R.string.outletName, new Object[]{receipt.getLocation_name()});
            }
            holder.mBinder.outletNameText.setText(string);
        }
        // The arrow is shown on every row whatever its data.
        holder.mBinder.arrowImage.setVisibility(0);
        // The listener keeps this bind's position and reports it unchanged on every click, so
        // mListener gets the position the row was bound at.
        holder.mBinder.verticalLayout.setOnClickListener(new PositionClickListener(this, position, 0));
    }

    // The submission's transaction details, set by ReceiptTransactionDetailActivity with the list.
    public Object transactionDetails;
}
