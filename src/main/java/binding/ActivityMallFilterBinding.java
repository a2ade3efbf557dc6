/*
 * Bundles the mall filter screen's views in final fields set once by the constructor: the apply
 * button, the sort list and the parking-type list, and the clear, parking-type and sort labels.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views MallFilterActivity looks up in its layout. */
public final class ActivityMallFilterBinding implements ViewBinding {
    /**
     * Typed as plain View, unlike the other bindings here, so getRoot returns View and callers
     * must cast before any layout-specific call.
     */
    private final View rootView;
    public final Button btnApply;
    public final RecyclerView rvMallSortList;
    public final RecyclerView rvParkingType;
    public final TextView tvLabelClear;
    public final TextView tvLabelParkingType;
    public final TextView tvLabelSort;

    public ActivityMallFilterBinding(View rootView, Button btnApply, RecyclerView rvMallSortList, RecyclerView rvParkingType, TextView tvLabelClear, TextView tvLabelParkingType, TextView tvLabelSort) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.rvMallSortList = rvMallSortList;
        this.rvParkingType = rvParkingType;
        this.tvLabelClear = tvLabelClear;
        this.tvLabelParkingType = tvLabelParkingType;
        this.tvLabelSort = tvLabelSort;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
