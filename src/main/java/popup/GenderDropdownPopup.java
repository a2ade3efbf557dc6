package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bribemex.ui.common.TimeWheel.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down picker: a wheel of choices shown at the bottom of the screen. Closing it reports
 * the choice the wheel stopped at to the listener.
 */
public final class GenderDropdownPopup extends PopupWindow {
    public static final String TAG = "GenderDropdownPopup";

    public final Activity activity;
    public final List<String> items;
    public final OnItemSelectedListener listener;
    public final LoopView loopView;
    public int selectedIndex;

    public GenderDropdownPopup(Activity activity, List<String> items, OnItemSelectedListener listener) {
        super(activity);
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.loopView = new LoopView(activity, null);
        this.loopView.setArrayList(new ArrayList<>(items));
        this.loopView.setInitPosition(0);
        this.loopView.setListener(new ItemListener(this, items));
        this.loopView.setBackgroundColor(Color.WHITE);
        setContentView(this.loopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            if (!this.items.isEmpty() && this.listener != null) {
                this.listener.onItemSelected(this.selectedIndex);
            }
        });
    }

    /** Shows the picker at the bottom of the screen that holds {@code anchor} (or of the activity). */
    public void show(View anchor) {
        View parent = anchor.getWindowToken() != null ? anchor : this.activity.getWindow().getDecorView();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** Told which choice was picked, by its position in the list. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /** Follows the wheel: the position it settles on becomes the popup's choice. */
    public static final class ItemListener implements wheel.OnItemSelectedListener {
        public final GenderDropdownPopup popup;
        public final List<String> items;

        public ItemListener(GenderDropdownPopup popup, List<String> items) {
            this.popup = popup;
            this.items = items;
        }
    }
}
