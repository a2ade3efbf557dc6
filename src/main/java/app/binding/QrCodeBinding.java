package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;

import ids.BindingTags;

/**
 * Binding for the QR code card, which holds an included progress layout bound at slot 2.
 */
public final class QrCodeBinding extends ItemDetailBinding {

    public static final ViewDataBinding.c_2 sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.c_2(6);
        // Slot 2 is filled from dialog_progressbar under slot 1, and the constructor casts that
        // entry to CardLoadingBinding.
        sIncludes.a(1, new int[]{2}, new int[]{R.layout.dialog_progressbar}, new String[]{"dialog_progressbar"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivQrCode, 4);
        sViewsWithIds.put(R.id.tvRefresh, 5);
    }

    public long dirtyFlags = -1;

    public QrCodeBinding(androidx.databinding.b_2 b, View root) {
        this(b, root, w(b, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private QrCodeBinding(androidx.databinding.b_2 b, View root, Object[] bindings) {
        super(b, root,
                (ImageView) bindings[4],
                (CardLoadingBinding) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        CardView mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        RelativeLayout mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        // Register this binding as the container of the included layout
        ViewDataBinding included = cardLoading;
        if (included != null) {
            included.E = this;
        }
        root.setTag(BindingTags.dataBinding, this);

        u();
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clearing also propagates to the included binding.
        cardLoading.q();
    }

    @Override
    public final boolean s() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked after the lock is released, so this binding's monitor is
        // not held while calling into it.
        if (cardLoading.s()) {
            return true;
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            // This binding uses bit 0x2, where the other bindings here use 0x1.
            dirtyFlags = 0x2L;
        }
        // The included binding is handled before x() runs on this one.
        cardLoading.u();
        x();
    }

}
