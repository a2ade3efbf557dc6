package listeners;

import android.view.View;

/**
 * Click on a row of a list: the clicked view and the row's position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
