/*
 * Holds the views of one of two layouts, each passed in by its own constructor, and records which
 * one it holds in rootIndex. The first constructor takes a LinearLayout root with image views and
 * a RelativeLayout in the included slot. The second takes a RelativeLayout root with a button, two
 * RecyclerViews and a ToolbarBinding. Fields are typed broadly, as View or Object, so both
 * argument sets fit the same fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ItemHolderBinding implements ViewBinding {

    public final LinearLayout llRoot;

    public final RelativeLayout rlRoot;
    public final View vTop;
    public final View vMiddle;
    public final View vBottom;
    public final TextView tvLabel;
    public final TextView tvValue;
    public final TextView tvExtra;

    public final Object includedBinding;

    // Tells which of the two layouts this instance holds, and so which view getRoot returns.
    public final int rootIndex;


    /**
     * Sets rootIndex to 0, so getRoot returns llRoot.
     */
    public ItemHolderBinding(LinearLayout llRoot, View vTop, ImageView vMiddle, ImageView vBottom, RelativeLayout rlRoot, RelativeLayout includedBinding, TextView tvLabel, TextView tvValue, TextView tvExtra) {
        this.rootIndex = 0;


        this.llRoot = llRoot;
        this.vTop = vTop;
        this.vMiddle = vMiddle;
        this.vBottom = vBottom;

        this.rlRoot = rlRoot;
        this.includedBinding = includedBinding;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvExtra = tvExtra;

    }

    @Override
    public final View getRoot() {
        switch (this.rootIndex) {
            case 0:
                return this.llRoot;
            default:
                // Any index other than 0 returns rlRoot. Only 0 and 1 are ever set.
                return this.rlRoot;
        }

    }

    public ItemHolderBinding(RelativeLayout rlRoot, Button vTop, LinearLayout llRoot, RecyclerView vMiddle, RecyclerView vBottom, ToolbarBinding includedBinding, TextView tvLabel, TextView tvValue, TextView tvExtra) {
        this.rootIndex = 1;
        this.rlRoot = rlRoot;


        this.vTop = vTop;
        this.llRoot = llRoot;
        this.vMiddle = vMiddle;
        this.vBottom = vBottom;
        this.includedBinding = includedBinding;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvExtra = tvExtra;
    }
}
