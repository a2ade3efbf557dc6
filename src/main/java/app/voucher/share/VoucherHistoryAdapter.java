package app.voucher.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.GiftedVoucherHistoryResponse.Result.GiftsDetails.GiftVoucherData;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import app.binding.SingleLayoutBinding;

/**
 * Lists gifted vouchers, one text view per row holding three label and value lines.
 */
public final class VoucherHistoryAdapter extends RecyclerView.Adapter<VoucherHistoryAdapter.VoucherHistoryViewHolder> {
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo;
    public ConfigResponse.Result.CmsTextThree cmsTextThree;
    public Context context;
    public ArrayList<GiftVoucherData> vouchers;

    public VoucherHistoryAdapter(Context context, ArrayList<GiftVoucherData> vouchers) {
        x9.j_2.f("mContext", context);
        this.context = context;
        // The list is kept as given, not copied. Later changes show only after the adapter is
        // notified.
        this.vouchers = vouchers;
        // Labels are read once here, so rows use whatever config was loaded when this adapter was
        // built.
        this.cmsTextTwo = UtilsKt.getCmsTextTwo();
        this.cmsTextThree = UtilsKt.getCmsTextThree();
    }

    @Override
    public int getItemCount() {
        return this.vouchers.size();
    }

    @Override
    public void onBindViewHolder(VoucherHistoryViewHolder voucherHistoryViewHolder, int position) {
        VoucherHistoryViewHolder holder = voucherHistoryViewHolder;
        Object obj = this.vouchers.get(position);
        x9.j_2.e("voucherData[position]", obj);
        GiftVoucherData giftVoucherData = (GiftVoucherData) obj;
        // While false, this holder is kept out of the recycled pool, so each row keeps its own
        // view.
        holder.setIsRecyclable(false);
        // Text takes the form "<name>: <type name>\n<voucher_no>: <number>\n<valid_until>:
        // <formatted validTo>".
        StringBuilder typeBuilder = new StringBuilder();
        typeBuilder.append(this.cmsTextTwo.getName());
        typeBuilder.append(": ");
        typeBuilder.append(giftVoucherData.getVoucherTypeName());
        String typeLine = typeBuilder.toString();
        StringBuilder numberBuilder = new StringBuilder();
        numberBuilder.append(typeLine);
        numberBuilder.append("\n");
        numberBuilder.append(this.cmsTextThree.getVoucher_no());
        numberBuilder.append(": ");
        numberBuilder.append(giftVoucherData.getVoucherNo());
        StringBuilder validityBuilder = new StringBuilder();
        // Each builder starts from the previous one's text, so validityBuilder ends up holding all
        // three lines.
        validityBuilder.append(numberBuilder);
        validityBuilder.append("\n");
        validityBuilder.append(this.cmsTextThree.getValid_until());
        validityBuilder.append(": ");
        validityBuilder.append(UtilsKt.formatDate(giftVoucherData.getValidTo()));
        ((TextView) holder.binding.text).setText(validityBuilder.toString());
    }

    @Override
    public VoucherHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        x9.j_2.f("parent", viewGroup);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_gift_voucher, (ViewGroup) null, false);
        // missingId names tvData in the exception if the lookup fails.
        int missingId = R.id.tvData;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvData);
        if (textView != null) {
            return new VoucherHistoryViewHolder(new SingleLayoutBinding((LinearLayout) inflate, textView, 1));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final class VoucherHistoryViewHolder extends RecyclerView.ViewHolder {
        public final SingleLayoutBinding binding;

        public VoucherHistoryViewHolder(SingleLayoutBinding singleLayoutBinding) {
            super(singleLayoutBinding.getContainer());
            this.binding = singleLayoutBinding;
        }
    }
}
