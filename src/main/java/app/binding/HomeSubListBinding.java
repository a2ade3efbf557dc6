/*
 * Holds the views of a home sub-list section, with a carousel part and a list part, in public
 * final fields that a subclass fills after finding them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeSubListBinding extends ViewDataBinding {

    public final LinearLayout llCarousel;
    public final LinearLayout llList;
    public final RecyclerView rvList;
    public final TabLayout tabLines;
    public final TextView tvTitleCarousel;
    public final TextView tvSubLabelCarousel;
    public final TextView tvTitle;
    public final TextView tvSubLabel;
    public final ViewPager vpSlider;

    /**
     * Fields are set by position. The fifth argument goes to tvTitleCarousel, the seventh to
     * tvTitle and the eighth to tvSubLabel, whatever the parameter names say.
     */
    public HomeSubListBinding(Object callbackType, View view, LinearLayout llCarousel, LinearLayout llList, RecyclerView rvList, TabLayout tabLines, TextView tvSubLabel1, TextView tvSubLabelCarousel, TextView tvTitle1, TextView tvSubLabel2, ViewPager vpSlider) {

        // No local observable fields are tracked.
        super(callbackType, view, 0);

        this.llCarousel = llCarousel;
        this.llList = llList;
        this.rvList = rvList;
        this.tabLines = tabLines;
        this.tvTitleCarousel = tvSubLabel1;
        this.tvSubLabelCarousel = tvSubLabelCarousel;
        this.tvTitle = tvTitle1;
        this.tvSubLabel = tvSubLabel2;
        this.vpSlider = vpSlider;
    }
}
