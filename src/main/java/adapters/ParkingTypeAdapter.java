/*
 * Shows each parking type in listData as a row with its name and a checkbox. The checkbox state
 * comes from each item's is_checked flag. onBindViewHolder clears the box's old listener, sets the
 * box from the flag, makes a tap on the whole row toggle the box, and then forwards each later
 * change to listener with the row's current position. The adapter never writes is_checked, so a
 * rebind shows whatever the list item holds at that moment.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bribemex.data.model.ConfigResponse;

import java.util.ArrayList;

import app.binding.RowTextCheckboxBinding;
import listeners.OnFilterTypeCheckedListener;

/**
 * The mall filter's parking types as checkbox rows (MallFilterActivity). A tap on the row toggles
 * its box, and each change goes to the listener with the row's position.
 */
public final class ParkingTypeAdapter extends RecyclerView.Adapter<ParkingTypeAdapter.ParkingTypeViewHolder> {
    public Context context;
    /**
     * The caller's own list, not a copy; getItemCount reads its size on every call.
     */
    public ArrayList<ConfigResponse.Result.MallFilterByParkingType> listData;
    public OnFilterTypeCheckedListener listener;

    public static final class ParkingTypeViewHolder extends RecyclerView.ViewHolder {
        public final RowTextCheckboxBinding binding;

        public ParkingTypeViewHolder(RowTextCheckboxBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public ParkingTypeAdapter(Context context, ArrayList<ConfigResponse.Result.MallFilterByParkingType> listData, OnFilterTypeCheckedListener listener) {
        this.context = context;
        this.listData = listData;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public ParkingTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the row is created detached and RecyclerView attaches
        // it.
        return new ParkingTypeViewHolder(RowTextCheckboxBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public void onBindViewHolder(ParkingTypeViewHolder holder, int position) {
        ConfigResponse.Result.MallFilterByParkingType parkingType = listData.get(position);
        holder.binding.tvName.setText(parkingType.getName());
        // The box is set before the listener is attached, so a rebind reports no change.
        holder.binding.chkMalls.setOnCheckedChangeListener(null);
        holder.binding.chkMalls.setChecked(parkingType.is_checked());
        // A tap anywhere on llContainer flips the box, which fires the change listener set just
        // below with the new state.
        holder.binding.llContainer.setOnClickListener(v -> holder.binding.chkMalls.toggle());
        holder.binding.chkMalls.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                // The position is read when the change happens, not when the row was bound, so a
                // row that has moved reports where it is now; it is RecyclerView.NO_POSITION (-1)
                // if the holder has no position.
                listener.onItemChecked(button, holder.getAdapterPosition(), isChecked);
            }
        });
    }
}
