/*
 * Holds the mall filter screen's views, taken through the public constructor without checks, with
 * a RelativeLayout root returned by getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views HomeMallFilterActivity looks up in its layout. */
public final class HomeFilterActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnApply;
    /**
     * Typed EmptyErrorBinding, unlike the other fields, which hold views directly.
     */
    public final EmptyErrorBinding emptyLayout;
    public final LinearLayout llButton;
    public final LinearLayout llMain;
    public final RecyclerView rvMallFilter;
    public final TextView tvClear;
    public final TextView tvFilterByMall;
    public final TextView tvFilterMallMessage;

    /**
     * Stores each argument as given. tvClear, tvFilterByMall and tvFilterMallMessage share a type,
     * so passing them in the wrong order still compiles.
     */
    public HomeFilterActivityBinding(RelativeLayout rootView, Button btnApply, EmptyErrorBinding emptyLayout, LinearLayout llButton, LinearLayout llMain, RecyclerView rvMallFilter, TextView tvClear, TextView tvFilterByMall, TextView tvFilterMallMessage) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.emptyLayout = emptyLayout;
        this.llButton = llButton;
        this.llMain = llMain;
        this.rvMallFilter = rvMallFilter;
        this.tvClear = tvClear;
        this.tvFilterByMall = tvFilterByMall;
        this.tvFilterMallMessage = tvFilterMallMessage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
