/*
 * Concrete binding for a gift detail layout: a scroll view and container, a design image, a
 * message block with its divider, recipient, sender, sent-on and redemption-PIN label/value pairs,
 * a copy text, an items label with a RecyclerView, a button container with a cancel button, and a
 * back image. mapBindings walks the root and fills a 23-slot array: slot 0 is the root
 * RelativeLayout and slots 1 to 22 hold the IDs in sViewsWithIds. The private constructor casts
 * the slots into the DetailBinding constructor, whose parameter order is not slot order. With no
 * layout variables, the lifecycle methods only toggle a dirty flag.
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


public final class GiftDetailBinding extends DetailBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 (scroll) and 3 (llContainer) are looked up but never passed to DetailBinding, so
        // no field exposes them.
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.tvScreenTitle, 2);
        sViewsWithIds.put(R.id.llContainer, 3);
        sViewsWithIds.put(R.id.imvDesign, 4);
        sViewsWithIds.put(R.id.llMessage, 5);
        sViewsWithIds.put(R.id.tvLblMessage, 6);
        sViewsWithIds.put(R.id.tvMessage, 7);
        sViewsWithIds.put(R.id.lineMessage, 8);
        sViewsWithIds.put(R.id.tvLblRecipient, 9);
        sViewsWithIds.put(R.id.tvRecipient, 10);
        sViewsWithIds.put(R.id.tvLblSender, 11);
        sViewsWithIds.put(R.id.tvSender, 12);
        sViewsWithIds.put(R.id.tvLblSentOn, 13);
        sViewsWithIds.put(R.id.tvSentOn, 14);
        sViewsWithIds.put(R.id.tvLblRedemptionPin, 15);
        sViewsWithIds.put(R.id.tvRedemptionPin, 16);
        sViewsWithIds.put(R.id.tvCopy, 17);
        sViewsWithIds.put(R.id.tvLblItems, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.rlBtnContainer, 20);
        sViewsWithIds.put(R.id.btnCancel, 21);
        sViewsWithIds.put(R.id.ivBack, 22);
    }

    public GiftDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the root slot plus 22 ID slots. Giving any ID a slot above 22 means raising this
        // count, or the array would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private GiftDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailBinding's parameter order, so each cast must match the view type
        // at its slot. For example, the first argument, a Button, comes from slot 21 (btnCancel),
        // and the fourth, a plain View, comes from slot 8 (lineMessage).
        super(
                bindingComponent,
                root,
                (Button) bindings[21],
                (ImageView) bindings[4],
                (ImageView) bindings[22],
                (View) bindings[8],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[19],
                (RelativeLayout) bindings[20],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[15],
                (TextView) bindings[11],
                (TextView) bindings[13],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[16],
                (TextView) bindings[2],
                (TextView) bindings[12],
                (TextView) bindings[14]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the root is tagged, leaving the flag at 1 with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
