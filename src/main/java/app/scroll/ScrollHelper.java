/*
 * Static helpers that decide whether a touch point sits over content able to scroll vertically,
 * walking the view tree from a target down to the child under the point. The class also provides
 * dp conversion, height measurement and an eased interpolation curve. The two canChildScroll
 * methods recurse through isPointInChild, shifting the shared PointF into each child's coordinates
 * and restoring it on return.
 */
package app.scroll;

import app.helper.ListHashHelper;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.feo.bribemex.prd.R;

import app.widget.ScrollIgnoredView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.core.view.ScrollingView;
import androidx.core.view.NestedScrollingChild;

public final class ScrollHelper implements Interpolator {
    /**
     * Read once from system resources at class load, so it follows the system-wide display metrics
     * rather than any Context's.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(float value_dp) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28 px.
        return (int) (value_dp * density + 0.5f);
    }

    public static boolean isScrollableView(View view) {
        // ScrollIgnoredView is excluded first, even if it is also one of the scrollable types.
        if(view instanceof ScrollIgnoredView)
            return false;
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView || view instanceof WebView || view instanceof NestedScrollingChild || view instanceof ViewPager || view instanceof ViewPager2;
    }

    public static boolean canChildScrollUp(View target, PointF location) {
        // A false result comes from a visible view that can scroll up, or from a child tagged
        // fixed or fixed-bottom; otherwise the result is true.
        if (target.canScrollVertically(-1) && target.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (target instanceof ViewGroup && location != null) {
            ViewGroup parent = (ViewGroup) target;
            int childCount = parent.getChildCount();
            PointF offset = new PointF();
            View child;
            // Children are checked from last to first, so the child drawn on top wins where
            // children overlap.
            while (childCount > 0) {
                child = parent.getChildAt(--childCount);

                if (isPointInChild(parent, child, location.x, location.y, offset)) {
                    Object tag = child.getTag(R.id.srl_tag);

                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    }

                    // location moves into child coordinates for the recursive call and is moved
                    // back afterwards, leaving the caller's point unchanged.
                    location.offset(offset.x, offset.y);
                    boolean ret = canChildScrollUp(child, location);
                    location.offset(-offset.x, -offset.y);
                    return ret;
                }
            }
        }

        return true;
    }

    public static boolean canChildScrollDown(View target, PointF location,boolean isBannerCanScroll) {
        if (target.canScrollVertically(1) && target.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (target instanceof ViewGroup && location != null) {
            // Scrollable container types are not searched; their children are skipped and the
            // result comes from the final line.
            boolean filterNestedScroll = !(target instanceof ScrollIgnoredView) && (target instanceof AbsListView || target instanceof ScrollView || target instanceof ScrollingView || target instanceof WebView || target instanceof NestedScrollingChild);
            if (!filterNestedScroll) {
                ViewGroup parent = (ViewGroup) target;
                int childCount = parent.getChildCount();
                View child;
                PointF offset = new PointF();
                while (childCount > 0) {
                    child = parent.getChildAt(--childCount);
                    if (isPointInChild(parent, child, location.x, location.y, offset)) {
                        Object tag = child.getTag(R.id.srl_tag);
                        if ("fixed".equals(tag) || "fixed-top".equals(tag))
                            return false;

                        location.offset(offset.x, offset.y);
                        boolean ret = canChildScrollDown(child, location,isBannerCanScroll);
                        location.offset(-offset.x, -offset.y);
                        return ret;
                    }
                }
            }
        }

        // isBannerCanScroll forces true; otherwise the answer is whether the target can scroll up.
        return isBannerCanScroll || target.canScrollVertically(-1);
    }

    public static boolean isPointInChild(View parent, View child, float x, float y, PointF retPos) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float[] retRef = new float[]{x, y};
        // Example: x 50, parent scrollX 0 and child left 30 give a child-local x of 20, so
        // retPos.x becomes 20 - 50 = -30.
        retRef[0] += parent.getScrollX() - child.getLeft();
        retRef[1] += parent.getScrollY() - child.getTop();
        boolean isInChild = retRef[0] >= 0 && retRef[1] >= 0 && retRef[0] < child.getWidth() && retRef[1] < child.getHeight();

        if (isInChild) {
            retPos.set(retRef[0] - x, retRef[1] - y);
        }

        return isInChild;
    }

    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width is measured against a zero, unspecified parent spec; height is exact when the
        // layout params give a positive height, otherwise unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        if (layoutParams.height > 0) {
            view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY));
        } else {
            view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        return view.getMeasuredHeight();
    }

    public static float easeOut(float input_f) {
        input_f *= 8;
        if (input_f < 1) {
            // Input is scaled by 8, so only inputs below 0.125 use this branch, which computes x -
            // (1 - e^-x).
            return input_f - (1.0f - (float) Math.exp(-input_f));
        } else {
            float startValue = 1;
            float endValue = (float) Math.exp(1.0f - input_f);
            return ListHashHelper.combine(startValue, endValue, 0.63212055f, 0.36787945f);
        }
    }

    @Override
    public float getInterpolation(float input) {
        final float easeOutValue = easeOut(input);

        float scaled = easeOutValue * scaleFactor;
        if (scaled > 0) {
            scaled += startOffset;
        }
        return scaled;
    }

    /**
     * Dividing by easeOut(1) normalises the curve so that getInterpolation(1) comes out at about
     * 1.
     */
    public static final float scaleFactor = 1 / easeOut(1.0f);
    /**
     * easeOut(1) times scaleFactor is 1 up to float rounding, so this offset is near zero.
     * getInterpolation adds it only to positive values, which keeps 0 mapped to 0.
     */
    public static final float startOffset = 1.0f - (easeOut(1.0f) * scaleFactor);
}
