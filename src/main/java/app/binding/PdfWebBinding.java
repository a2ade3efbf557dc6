/*
 * Binds the document viewer layout, which holds a web view, a PDF view, a progress bar, and top
 * and bottom rows of image views. One mapBindings pass fills a 14-slot array, and eleven of the
 * views are passed to FragmentDocumentViewBinding by position. There are no includes, variables or
 * observable fields, so the dirty flag is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.feo.bribemex.prd.R;
import com.github.barteksc.pdfviewer.PDFView;


public final class PdfWebBinding extends FragmentDocumentViewBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ivHome, 1);
        VIEW_ID_MAP.put(R.id.llTopBar, 2);
        VIEW_ID_MAP.put(R.id.etTitle, 3);
        VIEW_ID_MAP.put(R.id.ivCopy, 4);
        VIEW_ID_MAP.put(R.id.progress, 5);
        VIEW_ID_MAP.put(R.id.webView, 6);
        VIEW_ID_MAP.put(R.id.pdfView, 7);
        VIEW_ID_MAP.put(R.id.llBottomView, 8);
        VIEW_ID_MAP.put(R.id.ivOpenBrowser, 9);
        VIEW_ID_MAP.put(R.id.ivBack, 10);
        VIEW_ID_MAP.put(R.id.ivRefresh, 11);
        VIEW_ID_MAP.put(R.id.ivForward, 12);
        VIEW_ID_MAP.put(R.id.ivShare, 13);
    }


    public PdfWebBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 plus 13 ids from VIEW_ID_MAP. No include table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_ID_MAP));
    }

    private PdfWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids. etTitle at 3 comes first. Then
        // come ivBack, ivCopy, ivForward, ivHome, ivOpenBrowser, ivRefresh and ivShare at 10, 4,
        // 12, 1, 9, 11 and 13. Last come pdfView at 7, progress at 5 and webView at 6.
        super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[10], (ImageView) bindings[4], (ImageView) bindings[12], (ImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[13], (PDFView) bindings[7], (ProgressBar) bindings[5], (WebView) bindings[6]);
        // The two row containers at 8 and 2 are cast but kept in no field.
        LinearLayout linearLayout2 = (LinearLayout) bindings[8];
        LinearLayout linearLayout3 = (LinearLayout) bindings[2];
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
