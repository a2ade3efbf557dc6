package listeners;

import android.view.View;

/**
 * A check box of a filter list was ticked or unticked: the box, its row's position and the new state.
 */
public interface OnFilterTypeCheckedListener {
    void onItemChecked(View view, int position, boolean isChecked);
}
