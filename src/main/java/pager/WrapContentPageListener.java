package pager;

import androidx.viewpager.widget.ViewPager;

/** Measures the pager again when the page changes, so its height follows the shown page. */
public final class WrapContentPageListener implements ViewPager.OnPageChangeListener {
    public final ViewPager pager;

    public WrapContentPageListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
