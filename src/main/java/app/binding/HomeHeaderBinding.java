/*
 * Binds the home header layout. One mapBindings pass finds the seven mapped views plus the root,
 * and five of them are handed to SearchHeaderBinding. The layout has no includes, variables or
 * observable fields, so the dirty flag is the only state. invalidateAll sets it and schedules a
 * rebind, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.feo.bribemex.prd.R;


public final class HomeHeaderBinding extends SearchHeaderBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ivLogo, 1);
        VIEW_ID_MAP.put(R.id.llMallSelection, 2);
        VIEW_ID_MAP.put(R.id.tvAllMalls, 3);
        VIEW_ID_MAP.put(R.id.ivSearch, 4);
        VIEW_ID_MAP.put(R.id.rlNotification, 5);
        VIEW_ID_MAP.put(R.id.ivNotification, 6);
        VIEW_ID_MAP.put(R.id.tvNotificationsBadge, 7);
    }


    public HomeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 8 slots: index 0 is the root and 1 to 7 come from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private HomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent by position, not by name. bindings[4], the view with id ivSearch,
        // becomes ivLogo, and bindings[3], the view with id tvAllMalls, becomes tvTitle.
        super(bindingComponent, root, (ImageView) bindings[4], (LinearLayout) bindings[2], (RelativeLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[7]);

        ImageView imageView = (ImageView) bindings[1];
        ImageView imageView2 = (ImageView) bindings[6];

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs on the next rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
