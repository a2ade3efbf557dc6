/*
 * Binds the home slider layout without keeping any view. mapBindings finds the root
 * RelativeLayout, a ViewPager and a TabLayout in a 3-slot array. The constructor only casts them
 * to check their types before registering the binding on the root. dirtyFlags is set by
 * invalidateAll and cleared by executeBindings, which updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;


public final class HomeSliderBinding extends EmptyLayoutBinding {
    /**
     * Created at its declaration, which runs before the static block below in source order, so the
     * puts find it non-null.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(com.feo.bribemex.prd.R.id.vpHomeSubSlider, 1);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tabLines, 2);
    }

    public HomeSliderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (IncludedLayouts) null, viewsWithIds));
    }

    private HomeSliderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Uses the EmptyLayoutBinding constructor, which takes no views, so the slots are
        // type-checked but not stored.
        super(bindingComponent, root);
        // checks the types of views this binding does not keep
        TabLayout tabLines = (TabLayout) objects[2];
        ViewPager vpHomeSubSlider = (ViewPager) objects[1];
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
