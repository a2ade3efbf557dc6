/*
 * Lists malls as rows of a name and a checkbox, reusing the row layout of the filter list. Each
 * bind sets the mall name and ticks the box when is_checked is true. It then sends row taps to
 * ClickListener with kind 4 and checkbox changes to MallCheckedListener, which forwards them to
 * listener.
 */
package app.catalogue.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowTextCheckboxBinding;
import app.customtabs.ClickListener;
import listeners.OnFilterTypeCheckedListener;

import com.bribemex.data.model.MallListResponse;

import java.util.ArrayList;

public final class MallListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MallListResponse.Result> listData;
    /**
     * May be null; MallCheckedListener then ignores checkbox changes.
     */
    public OnFilterTypeCheckedListener listener;

    public final class MallViewHolder extends RecyclerView.ViewHolder {
        public final RowTextCheckboxBinding binding;

        public MallViewHolder(RowTextCheckboxBinding rowTextCheckboxBinding) {
            super(rowTextCheckboxBinding.rootLayout);
            binding = rowTextCheckboxBinding;
        }
    }

    public MallListAdapter(Context mContext, ArrayList<MallListResponse.Result> listData, OnFilterTypeCheckedListener listener) {
        app.util3.Intrinsics.f("mContext", mContext);
        app.util3.Intrinsics.f("listData", listData);
        context = mContext;
        this.listData = listData;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        app.util3.Intrinsics.f("parent", viewGroup);
        // Inflated without the parent, so the row root's layout width and height attributes are
        // not applied.
        RowTextCheckboxBinding inflate = RowTextCheckboxBinding.inflate(LayoutInflater.from(context));
        return new MallViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MallViewHolder viewHolder2 = (MallViewHolder) viewHolder;
        Object obj = listData.get(i);
        app.util3.Intrinsics.e("listData[position]", obj);
        MallListResponse.Result result = (MallListResponse.Result) obj;
        // Recycling is off, so each holder is bound for one position only and a tick set here is
        // never carried to another mall.
        viewHolder2.setIsRecyclable(false);
        viewHolder2.binding.tvName.setText(result.getMall_name());
        if (result.is_checked()) {
            viewHolder2.binding.chkMalls.setChecked(true);
        }
        viewHolder2.binding.llContainer.setOnClickListener(new ClickListener(4, viewHolder2));
        // Set after setChecked, so the tick applied while binding is not reported to the listener.
        viewHolder2.binding.chkMalls.setOnCheckedChangeListener(new MallCheckedListener(this, i));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
