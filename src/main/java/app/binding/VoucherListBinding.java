/*
 * Concrete binding for a screen that lists vouchers alongside the recipient's name, email, mobile
 * and a message. The public constructor maps the inflated layout into twenty-three slots through
 * the id table, and the private constructor passes eighteen of those views to ListScreenBinding.
 * With no variables declared, binding only sets and clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;


public final class VoucherListBinding extends ListScreenBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each view id gets a fixed slot from 1 to 22. The superclass call below reads the views
        // by these slot numbers, so renumbering here means editing those casts as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.tvScreenTitle, 2);
        sViewsWithIds.put(R.id.llContainer, 3);
        sViewsWithIds.put(R.id.imvDesign, 4);
        sViewsWithIds.put(R.id.llMessage, 5);
        sViewsWithIds.put(R.id.tvLblMessage, 6);
        sViewsWithIds.put(R.id.tvMessage, 7);
        sViewsWithIds.put(R.id.lineMessage, 8);
        sViewsWithIds.put(R.id.tvLblName, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvLblEmail, 11);
        sViewsWithIds.put(R.id.tvEmail, 12);
        sViewsWithIds.put(R.id.tvLblMobile, 13);
        sViewsWithIds.put(R.id.tvMobile, 14);
        sViewsWithIds.put(R.id.llVoucherHeader, 15);
        sViewsWithIds.put(R.id.tvLblQty, 16);
        sViewsWithIds.put(R.id.tvLblTotalVouchers, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.rlBtnContainer, 19);
        sViewsWithIds.put(R.id.tvPrevious, 20);
        sViewsWithIds.put(R.id.btnNext, 21);
        sViewsWithIds.put(R.id.ivBack, 22);
    }

    public long dirtyFlags = -1;

    public VoucherListBinding(androidx.databinding.DataBindingComponent b, View root) {
        // Twenty-three slots: slot 0 is the root RelativeLayout and slots 1 to 22 come from the
        // table above. The null argument means there are no includes.
        this(b, root, mapBindings(b, root, 23, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private VoucherListBinding(androidx.databinding.DataBindingComponent b, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, sorted by id name rather than by slot.
        // btnNext (slot 21) comes first and tvScreenTitle (slot 2) comes last. Each cast must
        // match that view's real type, or construction throws ClassCastException.
        super(b, root,
                (Button) bindings[21],
                (ImageView) bindings[4],
                (ImageView) bindings[22],
                (View) bindings[8],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[18],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[7],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[20],
                (TextView) bindings[2]);
        // The root was found through its layout tag, and that tag is cleared here that the root is
        // held.
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This sets one dirty bit, so hasPendingBindings returns true until executeBindings
            // runs.
            dirtyFlags = 0x1L;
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
