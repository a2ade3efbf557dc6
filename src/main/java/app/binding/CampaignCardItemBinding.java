/*
 * Binds the campaign card layout. mapBindings walks the root once and fills a 15-slot array: slot
 * 0 is the root and slots 1 to 14 are the views whose ids viewsWithIds lists. The private
 * constructor hands these slots to CampaignCardBinding. dirtyFlags is the only state: construction
 * ends with invalidateAll, which sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No variables are accepted and no fields are observed, so a rebind
 * changes no view.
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


public final class CampaignCardItemBinding extends CampaignCardBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 (all bits set), then invalidateAll in the constructor sets it to 1; any nonzero
     * value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvMore, 1);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.llListItem, 2);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.sivBanner, 3);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.rlOverlay, 4);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.sivBannerOverLay, 5);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvOverlayText, 6);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.rlStatus, 7);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvStatus, 8);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.llCampaignGroup, 9);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvCampaignName, 10);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvOrganizationName, 11);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvDescription, 12);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvPrice, 13);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvStrikePrice, 14);
    }

    public CampaignCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, (IncludedLayouts) null, viewsWithIds));
    }

    private CampaignCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (LinearLayout) objects[9], (LinearLayout) objects[2], (RelativeLayout) objects[4], (RelativeLayout) objects[7], (ImageView) objects[3], (TextView) objects[10], (TextView) objects[12], (TextView) objects[1], (TextView) objects[11], (TextView) objects[6], (TextView) objects[13], (TextView) objects[8], (TextView) objects[14]);
        // checks the type of a view this binding does not keep
        ImageView sivBannerOverLay = (ImageView) objects[5];
        ((LinearLayout) objects[0]).setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root so it can
        // later be found from that view.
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
        // Returns false for every id: this layout declares no binding variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
