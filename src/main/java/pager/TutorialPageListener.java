package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bribemex.ui.tutorial.TutorialActivity;
import com.feo.bribemex.prd.R;

/**
 * Moves the tutorial's page indicator: the dot whose tag is the shown page is enabled and its
 * entry marked selected, every other dot and entry not.
 */
public final class TutorialPageListener implements ViewPager.OnPageChangeListener {
    public final TutorialActivity activity;

    public TutorialPageListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.binding.dotsLayout.getChildCount(); i++) {
            View dot = activity.binding.dotsLayout.getChildAt(i).findViewById(R.id.ivDots);
            boolean selected = Integer.valueOf(position).equals(dot.getTag());
            dot.setEnabled(selected);
            if (i < activity.getViewModel().tutorialList.size()) {
                activity.getViewModel().tutorialList.get(i).setSelected(selected);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
