/*
 * Binds the home sub-list item layout by finding its nine mapped views in one mapBindings pass and
 * handing all of them to HomeSubListBinding. The layout has no includes, variables or observable
 * fields, so only the dirty flag changes. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.feo.bribemex.prd.R;
import com.google.android.material.tabs.TabLayout;


public final class HomeSubListItemBinding extends HomeSubListBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.llCarousel, 1);
        VIEW_ID_MAP.put(R.id.tvSubListTitleCarousel, 2);
        VIEW_ID_MAP.put(R.id.tvSubListSubLabelCarousel, 3);
        VIEW_ID_MAP.put(R.id.vpHomeSubSlider, 4);
        VIEW_ID_MAP.put(R.id.tabLines, 5);
        VIEW_ID_MAP.put(R.id.llLsit, 6);
        VIEW_ID_MAP.put(R.id.tvSubListTitle, 7);
        VIEW_ID_MAP.put(R.id.tvSubListSubLabel, 8);
        VIEW_ID_MAP.put(R.id.rvHomeSubListList, 9);
    }


    public HomeSubListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 10 covers the root at 0 and ids 1 to 9 from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private HomeSubListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order decides the field each view lands in. bindings[8], id tvSubListSubLabel, is stored
        // in tvTitleCarousel, and bindings[2], id tvSubListTitleCarousel, is stored in tvSubLabel.
        // llLsit at index 6 becomes llList.
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[6], (RecyclerView) bindings[9], (TabLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2], (ViewPager) bindings[4]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();

    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }

    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;

        }
        this.requestRebind();

    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
