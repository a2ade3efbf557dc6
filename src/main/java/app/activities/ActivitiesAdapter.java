/*
 * Binds transaction items to rows in a RecyclerView list. onCreateViewHolder inflates
 * row_activities and looks up seven views by id, and it fails with the name of the first one it
 * cannot find. onBindViewHolder sets a type icon, fills four labels and hides any that are empty,
 * then appends one sub-row per sales-related transaction. It also attaches a DispatchClickListener
 * carrying the position to firstField. The list is kept by reference from the constructor, so its
 * owner adds items to it and then calls notifyDataSetChanged to show them.
 */
package app.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.DispatchClickListener;
import app.binding.ConfigurableBinding;
import listeners.OnItemClickListener;
import app.util3.MiscUtils;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.CustomTransactionResponse;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import voucher.types.VoucherCategory;

import app.util3.Intrinsics;

public final class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ActivityViewHolder> {

    /**
     * This is the caller's list itself, not a copy. getItemCount and every bind read it directly.
     */
    public ArrayList<CustomTransactionResponse.Result.Item> activities;
    public OnItemClickListener listener;
    public Context context;

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {

        public final ConfigurableBinding binding;

        public ActivityViewHolder(ConfigurableBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        // A position at or past the end, or an empty list, binds nothing and leaves the holder's
        // views as they were.
        if (!activities.isEmpty() && position < activities.size()) {

            Intrinsics.e("activityList[position]", activities.get(position));
            final CustomTransactionResponse.Result.Item item = activities.get(position);
            // Keeps this holder out of the recycled pool, so the sub-rows appended to secondField
            // below are never shown under a different item.
            holder.setIsRecyclable(false);
            // Raw values are drawable resource ids.
            if (item.getType() == null) {
                ((ImageView) holder.binding.container).setImageResource(2131165521);
            } else {
                // PAYMENT and SFE_DOLLAR use the same icon. A null type and any type not listed
                // share the default icon.
                switch (item.getType()) {
                    case RECEIPTS:
                        ((ImageView) holder.binding.container).setImageResource(2131165407);
                        break;
                    case PAYMENT:
                        ((ImageView) holder.binding.container).setImageResource(2131165406);
                        break;
                    case SEND_RECEIVE_VOUCHERS:
                        // Sent vouchers get one icon and all other ref1 values get the other,
                        // depending on how ref1 checks against "sent".
                        if (!Intrinsics.a(item.getRef1(), "sent")) {
                            ((ImageView) holder.binding.container).setImageResource(2131165528);
                        } else {
                            ((ImageView) holder.binding.container).setImageResource(2131165541);
                        }
                        break;
                    case USED_VOUCHERS:
                        ((ImageView) holder.binding.container).setImageResource(2131165409);
                        break;

                    case SFE_DOLLAR:
                        ((ImageView) holder.binding.container).setImageResource(2131165406);
                        break;

                    case SFE_PARK_DOLLAR:
                        ((ImageView) holder.binding.container).setImageResource(2131165404);
                        break;
                    default:
                        ((ImageView) holder.binding.container).setImageResource(2131165521);
                }
            }

            holder.binding.label.setText(item.getLabel1());
            ((TextView) holder.binding.extra).setText(item.getLabel2());
            holder.binding.button.setText(item.getLabel3());
            ((TextView) holder.binding.icon).setText(item.getLabel4());

            // The sub-row container is visible only when there is at least one related
            // transaction.
            if (item.getSalesRelatedTransactionList().isEmpty()) {
                ((LinearLayout) holder.binding.secondField).setVisibility(View.GONE);
            } else {
                ((LinearLayout) holder.binding.secondField).setVisibility(View.VISIBLE);
            }

            // Inflates one row_activities_list_item per related transaction with attachToRoot
            // false, because addView below attaches it. SFE_DOLLAR writes "• outlet · typeName",
            // or just "• outlet" when typeName is empty. USED_VOUCHERS writes "• outlet · label1".
            // Any other type adds the row with its layout text unchanged.
            for (int i = 0, x = item.getSalesRelatedTransactionList().size(); i < x; i++) {
                View view = LayoutInflater.from(this.context).inflate(R.layout.row_activities_list_item, (LinearLayout) holder.binding.secondField, false);
                Intrinsics.e("from(mContext)\n         \u2026mBinding.tvLabel5, false)", view);

                StringBuilder sb;
                String typeName;
                String text;
                if (item.getType() == VoucherCategory.SFE_DOLLAR) {
                    typeName = item.getSalesRelatedTransactionList().get(i).getTypeName();
                    if (typeName.length() > 0) {
                        // Example: outlet "Mall" with type name "Top-up" gives "• Mall · Top-up".
                        sb = new StringBuilder("\u2022 ");
                        sb.append(item.getSalesRelatedTransactionList().get(i).getTransactOutletName());
                        sb.append(" \u00b7 ");
                        sb.append(item.getSalesRelatedTransactionList().get(i).getTypeName());
                        text = sb.toString();
                    } else {
                        sb = new StringBuilder("\u2022 ");
                        sb.append(item.getSalesRelatedTransactionList().get(i).getTransactOutletName());
                        text = sb.toString();
                    }

                    ((TextView) view.findViewById(R.id.txt)).setText(text);
                } else if (item.getType() == VoucherCategory.USED_VOUCHERS) {
                    sb = new StringBuilder("\u2022 ");
                    sb.append(item.getSalesRelatedTransactionList().get(i).getTransactOutletName());
                    sb.append(" \u00b7 ");
                    sb.append(item.getLabel1());
                    ((TextView) view.findViewById(R.id.txt)).setText(sb.toString());
                }

                ((LinearLayout) holder.binding.secondField).addView(view);
            }

            // Each of the four labels is set to GONE when its text is null or empty, so it takes
            // no layout space in the row.
            if (UtilsKt.isNullOrEmptyText(item.getLabel1())) {
                holder.binding.label.setVisibility(View.GONE);
            } else {
                holder.binding.label.setVisibility(View.VISIBLE);
            }

            if (UtilsKt.isNullOrEmptyText(item.getLabel2())) {
                ((TextView) holder.binding.extra).setVisibility(View.GONE);
            } else {
                ((TextView) holder.binding.extra).setVisibility(View.VISIBLE);
            }

            if (UtilsKt.isNullOrEmptyText(item.getLabel3())) {
                holder.binding.button.setVisibility(View.GONE);
            } else {
                holder.binding.button.setVisibility(View.VISIBLE);
            }

            if (UtilsKt.isNullOrEmptyText(item.getLabel4())) {
                ((TextView) holder.binding.icon).setVisibility(View.GONE);
            } else {
                ((TextView) holder.binding.icon).setVisibility(View.VISIBLE);
            }

            ((LinearLayout) holder.binding.firstField).setOnClickListener(new DispatchClickListener(position, 1, this));
        }
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.f("parent", parent);
        // Inflated without a parent, so the root's layout_* attributes from the XML are not
        // applied. Inflation uses the adapter's stored context rather than the parent's.
        View v = LayoutInflater.from(this.context).inflate(R.layout.row_activities, null, false);
        // Id of the first view that could not be found, reported in the exception below.
        int missingId = R.id.ivType;
        // Each lookup assigns missingId before it runs, so the first null result leaves missingId
        // naming that view. For example, if tvLabel3 is absent, the exception names tvLabel3.
        ImageView itemView = (ImageView) MiscUtils.findViewByIdDeep(v, R.id.ivType);
        if (itemView != null) {
            missingId = R.id.llMain;
            LinearLayout mainLayout = (LinearLayout) MiscUtils.findViewByIdDeep(v, R.id.llMain);
            if (mainLayout != null) {
                missingId = R.id.tvLabel1;
                TextView label = (TextView) MiscUtils.findViewByIdDeep(v, R.id.tvLabel1);
                if (label != null) {
                    missingId = R.id.tvLabel2;
                    TextView extra = (TextView) MiscUtils.findViewByIdDeep(v, R.id.tvLabel2);
                    if (extra != null) {
                        missingId = R.id.tvLabel3;
                        TextView button = (TextView) MiscUtils.findViewByIdDeep(v, R.id.tvLabel3);
                        if (button != null) {
                            missingId = R.id.tvLabel4;
                            TextView icon = (TextView) MiscUtils.findViewByIdDeep(v, R.id.tvLabel4);
                            if (icon != null) {
                                missingId = R.id.tvLabel5;
                                LinearLayout secondField = (LinearLayout) MiscUtils.findViewByIdDeep(v, R.id.tvLabel5);
                                if (secondField != null) {
                                    ConfigurableBinding binding = new ConfigurableBinding(
                                            (LinearLayout) v,
                                            itemView,
                                            mainLayout,
                                            label,
                                            extra,
                                            button,
                                            icon,
                                            secondField);

                                    return new ActivityViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the package:type/name form, so the message reads like "Missing
        // required view with ID: <package>:id/tvLabel3".
        String resourceName = v.getResources().getResourceName(missingId);
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the count follows whatever the list's owner has
        // added.
        return this.activities.size();
    }

    /**
     * context is used for every inflation in this adapter, including the sub-rows created during
     * binding.
     */
    public ActivitiesAdapter(Context context,
                             ArrayList<CustomTransactionResponse.Result.Item> activityList,
                             OnItemClickListener listener) {
        super();
        Intrinsics.f("activityList", activityList);
        this.context = context;
        this.activities = activityList;
        this.listener = listener;
    }
}
