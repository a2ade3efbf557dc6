/*
 * Wraps the view tree of the activity_change_interests layout so the screen reaches its views
 * through typed fields instead of repeated id lookups. Callers either inflate the layout or wrap a
 * tree they already have. Both paths end in bind, which finds each required view by id, throws on
 * the first one absent, and passes them all to the private constructor. The included empty-state
 * layout gets its own EmptyErrorBinding. shimmerLayout and contentLayout hold the same objects as
 * sflChangeInterest and llInterest, so a change made through either name shows on the one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.EmptyErrorBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;

/** Binding for activity_change_interests: the views its screen uses, looked up by id. */
public final class ActivityChangeInterestsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the LinearLayout that bind cast the root
     * to.
     */
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ShimmerFrameLayout sflChangeInterest;
    public final LinearLayout llInterest;
    public final TextView tvInterestsMsg;
    public final TextView tvInterests;
    public final TextView tvClear;
    public final TextView tvSelectAll;
    public final RecyclerView rvInterests;
    /**
     * Not a view but the binding of the included empty/error layout, built in bind from the view
     * found under R.id.emptyLayout.
     */
    public final EmptyErrorBinding emptyLayout;
    public final Button btnSave;
    public final LinearLayout llBtnDisable;
    // sflChangeInterest and llInterest under the names the interests callback reads.
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout contentLayout;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null before calling here.
     */
    private ActivityChangeInterestsBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle, ShimmerFrameLayout sflChangeInterest, LinearLayout llInterest, TextView tvInterestsMsg, TextView tvInterests, TextView tvClear, TextView tvSelectAll, RecyclerView rvInterests, EmptyErrorBinding emptyLayout, Button btnSave, LinearLayout llBtnDisable) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.sflChangeInterest = sflChangeInterest;
        this.llInterest = llInterest;
        this.tvInterestsMsg = tvInterestsMsg;
        this.tvInterests = tvInterests;
        this.tvClear = tvClear;
        this.tvSelectAll = tvSelectAll;
        this.rvInterests = rvInterests;
        this.emptyLayout = emptyLayout;
        this.btnSave = btnSave;
        this.llBtnDisable = llBtnDisable;
        // These are aliases, not new lookups: shimmerLayout is the very object in
        // sflChangeInterest, and contentLayout the one in llInterest.
        this.shimmerLayout = sflChangeInterest;
        this.contentLayout = llInterest;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, the type bind casts the root to.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    public static ActivityChangeInterestsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChangeInterestsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it, but
        // attachToRoot is always false here. Attaching, when asked, is done by addView below, so
        // bind always receives the layout's own root and never the parent.
        View root = inflater.inflate(R.layout.activity_change_interests, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up under rootView in the order written below; the first id not found throws
     * NullPointerException carrying that id's resource name, so a layout that drops or renames any
     * of these ids fails here, not at first use.
     */
    public static ActivityChangeInterestsBinding bind(View rootView) {
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivBack));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        ShimmerFrameLayout sflChangeInterest = ViewBindings.findChildViewById(rootView, R.id.sflChangeInterest);
        if (sflChangeInterest == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sflChangeInterest));
        }
        LinearLayout llInterest = ViewBindings.findChildViewById(rootView, R.id.llInterest);
        if (llInterest == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llInterest));
        }
        TextView tvInterestsMsg = ViewBindings.findChildViewById(rootView, R.id.tvInterestsMsg);
        if (tvInterestsMsg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvInterestsMsg));
        }
        TextView tvInterests = ViewBindings.findChildViewById(rootView, R.id.tvInterests);
        if (tvInterests == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvInterests));
        }
        TextView tvClear = ViewBindings.findChildViewById(rootView, R.id.tvClear);
        if (tvClear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvClear));
        }
        TextView tvSelectAll = ViewBindings.findChildViewById(rootView, R.id.tvSelectAll);
        if (tvSelectAll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSelectAll));
        }
        RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, R.id.rvInterests);
        if (rvInterests == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvInterests));
        }
        // The include is found as a plain View first and only then wrapped, so a missing include
        // reports R.id.emptyLayout the same way as any other view.
        View emptyLayoutView = ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
        if (emptyLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyLayout));
        }
        EmptyErrorBinding emptyLayout = EmptyErrorBinding.bind(emptyLayoutView);
        Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSave));
        }
        LinearLayout llBtnDisable = ViewBindings.findChildViewById(rootView, R.id.llBtnDisable);
        if (llBtnDisable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llBtnDisable));
        }
        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException here, after every lookup has passed.
        return new ActivityChangeInterestsBinding((LinearLayout) rootView, ivBack, tvTitle, sflChangeInterest, llInterest, tvInterestsMsg, tvInterests, tvClear, tvSelectAll, rvInterests, emptyLayout, btnSave, llBtnDisable);
    }
}
