/*
 * Concrete binding for an upload layout. An image, a title, a WebView and two buttons are passed
 * into WebViewBinding, and an included custom_toolbar is kept as mToolbar. mapBindings fills 12
 * slots using sIncludes and sViewsWithIds. The private constructor casts them, links the toolbar
 * as a contained binding and clears the layout tags of the two LinearLayouts. The lifecycle
 * methods keep a one-bit dirty flag and forward to the toolbar, since the layout has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;


public final class UploadReceiptBinding extends WebViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ToolbarBinding mToolbar;

    static {
        // One include on the root, custom_toolbar, at slot 4; that slot receives the include's
        // binding object, not its view.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                0, new String[]{"custom_toolbar"}, new int[]{4}, new int[]{R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        // sflUploadReceipt (slot 5) and profile_layout (slot 6) are looked up but not passed to
        // WebViewBinding, so no field exposes them.
        sViewsWithIds.put(R.id.sflUploadReceipt, 5);
        sViewsWithIds.put(R.id.profile_layout, 6);
        sViewsWithIds.put(R.id.ivImage, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.wvDetails, 9);
        sViewsWithIds.put(R.id.btnCamera, 10);
        sViewsWithIds.put(R.id.btnGallery, 11);
    }

    public UploadReceiptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 inner LinearLayout, 3 a view passed to ToolbarBinding.bind, 4 the
        // include, 5 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UploadReceiptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order: camera button (slot 10), gallery button (11), image (7), title
        // (8), WebView (9).
        super(
                bindingComponent,
                root,
                (Button) bindings[10],
                (Button) bindings[11],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (WebView) bindings[9]
        );
        mToolbar = (ToolbarBinding) bindings[4];
        if (mToolbar != null) {
            setContainedBinding(mToolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        Object customToolbar2 = bindings[3];
        if (customToolbar2 != null) {
            // Runs only when slot 3 was filled; the returned binding is not stored.
            ToolbarBinding.bind((View) customToolbar2);
        }
        setRootTag(root);
        // Must follow the mToolbar assignment, because invalidateAll calls mToolbar.invalidateAll.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once this binding's own flag is clean, pending toolbar work alone still reports true.
        return mToolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        mToolbar.invalidateAll();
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
