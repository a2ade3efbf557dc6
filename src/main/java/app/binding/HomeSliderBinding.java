package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import bindingres.BindingTags;

/**
 * Binds a slider layout that keeps only its root. Slot 1 must be a ViewPager and slot 2 a
 * TabLayout, or construction fails on the casts.
 */
public final class HomeSliderBinding extends EmptyLayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so s() reports changes until p() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(com.feo.bribemex.prd.R.id.vpHomeSubSlider, 1);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tabLines, 2);
    }

    public HomeSliderBinding(b_2 bindingComponent, View root) {
        // Length 3 covers root slot 0 plus the two ids.
        this(bindingComponent, root, ViewDataBinding.w(bindingComponent, root, 3, (c_2) null, viewsWithIds));
    }

    private HomeSliderBinding(b_2 bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        // checks the types of views this binding does not keep
        TabLayout tabLines = (TabLayout) objects[2];
        ViewPager vpHomeSubSlider = (ViewPager) objects[1];
        ((RelativeLayout) objects[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Marks the binding dirty last, after the root tag is stored.
        u();
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean s() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        x();
    }
}
