/*
 * Binds an image-crop screen. Eight slots come from the static block's ids and a custom_toolbar
 * include inside slot 1. The constructor hands the close and done text views, the two rotate image
 * buttons and the root layout to the base class, in the alphabetical order of their ids. The
 * toolbar binding in slot 2 is nested, so invalidateAll marks it dirty and executeBindings runs it
 * after clearing this binding's own flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.isseiaoki.simplecropview.CropImageView;

public final class ImageCropBinding extends CardActionsBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ToolbarBinding mToolbarBinding;

    // static init
    static {
        String[] layouts = {"custom_toolbar"};
        // The include sits in the LinearLayout at slot 1, and its binding lands in slot 2.
        sIncludes.setIncludes(1, layouts, new int[] {2}, new int[] {com.feo.bribemex.prd.R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.cropImageView, 3);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.btnClose, 4);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.btnRotateLeft, 5);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.btnRotateRight, 6);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.btnDone, 7);
    }

    public ImageCropBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the include container at 1, the toolbar at 2 and the ids at
        // 3 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ImageCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[4],
                (TextView) bindings[7],
                (ImageButton) bindings[5],
                (ImageButton) bindings[6],
                (LinearLayout) bindings[0]);
        CropImageView cropImageView = (CropImageView) bindings[3];
        llMainLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        mToolbarBinding = (ToolbarBinding) bindings[2];
        if (mToolbarBinding != null) {
            setContainedBinding(mToolbarBinding);
        }
        // Registers this binding as the root's tag so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(mToolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The toolbar is invalidated together with this binding, so a single rebind refreshes
        // both.
        mToolbarBinding.invalidateAll();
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
