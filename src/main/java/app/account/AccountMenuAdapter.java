/*
 * Feeds a RecyclerView of account menu rows from a list of AccountMenu entries. onCreateViewHolder
 * inflates row_my_account_list and collects its three child views into a DualActionRowBinding.
 * onBindViewHolder fills each row's name and icon and attaches a DispatchClickListener of type 0.
 * That listener passes the tapped view and the row position back to the itemClickListener given at
 * construction.
 */
package app.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.AccountShortCutResponse;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import app.binding.DualActionRowBinding;
import listeners.OnItemClickListener;

import androidx.viewbinding.ViewBindings;
import app.util3.Intrinsics;

public final class AccountMenuAdapter extends RecyclerView.Adapter {
    public Context context;
    public OnItemClickListener itemClickListener;
    /**
     * The list passed to the constructor is kept as the data source; getItemCount and
     * onBindViewHolder read it on every call, so it must not be null.
     */
    public ArrayList<AccountShortCutResponse.Result.AccountMenu> menus;

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final DualActionRowBinding binding;

        public MenuViewHolder(DualActionRowBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }

    /**
     * The fragment argument is stored as the OnItemClickListener that DispatchClickListener case 0
     * calls; that case skips the call when this field is null.
     */
    public AccountMenuAdapter(Context context, ArrayList<AccountShortCutResponse.Result.AccountMenu> menus, AccountFragment itemClickListener) {
        super();
        Intrinsics.f("homeDealsData", menus);
        this.context = context;
        this.menus = menus;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.menus.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        Object item = this.menus.get(position);
        Intrinsics.e("homeDealsData[position]", item);
        AccountShortCutResponse.Result.AccountMenu menu = (AccountShortCutResponse.Result.AccountMenu) item;
        // Turns off recycling for this holder, so RecyclerView does not hand its views to another
        // position while the flag is set.
        holder.setIsRecyclable(false);
        // Sets the menu name, then puts a DispatchClickListener of type 0 on the row layout; the
        // listener captures this position, so a tap reports it to itemClickListener.
        holder.binding.textFirst.setText(menu.getName());
        ((LinearLayout) holder.binding.textSecond).setOnClickListener(new DispatchClickListener(position, 0, this));
        Context context = this.context;
        String image = menu.getImage();
        ImageView iconView = (ImageView) holder.binding.buttonSecond;
        Intrinsics.e("holder.mBinding.ivIcon", iconView);
        // The menu's image string, a drawable resource and the icon view go to UtilsKt.loadImage
        // together with the adapter's context.
        UtilsKt.loadImage(context, image, R.drawable.ic_illustration_landscape, iconView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.f("parent", parent);
        // Inflated against the RecyclerView without attaching, so the row root's XML layout
        // params are resolved against it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_my_account_list, parent, false);
        // Id of the first required child that is missing, for the error message
        int missingId = R.id.ivArrow;
        // Required children are looked up in the order ivArrow, ivIcon, tvTitle, and missingId is
        // advanced before each lookup; for example, if ivArrow is found but ivIcon is not, the
        // exception below names ivIcon.
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrow);
        if (arrowView != null) {
            missingId = R.id.ivIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (iconView != null) {
                // The inflated root must be a LinearLayout; it is passed into the binding in two
                // argument positions.
                LinearLayout rootLayout = (LinearLayout) view;
                missingId = R.id.tvTitle;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (titleView != null) {
                    return new MenuViewHolder(new DualActionRowBinding(rootLayout, arrowView, iconView, rootLayout, titleView));
                }
            }
        }
        // Reached only when one of the three lookups returned null; the resource name of missingId
        // is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
