/*
 * Wraps the view tree of the fragment_activities layout in typed fields. The inflate methods
 * create the tree and delegate to bind, which checks seven required views by id, throws on the
 * first one missing, and passes them to the private constructor. The constructor also looks up
 * tvFilterName itself, without a check, and fills four alias fields that share objects with
 * sflWallet, rvActivities, llNoData and that lookup's result.
 */
package databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

/** Binding for fragment_activities: the views its screen uses, looked up by id. */
public final class FragmentActivitiesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llFilter;
    public final SmartRefreshLayout srlWallet;
    public final ShimmerFrameLayout sflWallet;
    public final LinearLayout llActivities;
    public final SuperRecyclerView rvActivities;
    public final LinearLayout llNoData;
    public final AVLoadingIndicatorView aviLoaderScreen;
    /**
     * Unlike every other view here, this one is found inside the constructor, not passed in by
     * bind. If the layout lacks R.id.tvFilterName, it holds null instead of making bind throw.
     */
    public final TextView tvFilterName;
    // sflWallet, rvActivities, llNoData and tvFilterName under the names the activities callbacks
    // read.
    public final ShimmerFrameLayout shimmerLayout;
    public final SuperRecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final TextView titleText;

    /**
     * The constructor takes no tvFilterName parameter; it is the only binding constructor here
     * that does a lookup of its own.
     */
    private FragmentActivitiesBinding(LinearLayout rootView, LinearLayout llFilter, SmartRefreshLayout srlWallet, ShimmerFrameLayout sflWallet, LinearLayout llActivities, SuperRecyclerView rvActivities, LinearLayout llNoData, AVLoadingIndicatorView aviLoaderScreen) {
        // Must run before titleText is assigned, because that assignment reads this field. Moving
        // it later would leave titleText null even when the view exists.
        this.tvFilterName = ViewBindings.findChildViewById(rootView, R.id.tvFilterName);
        // These three aliases come from parameters, so they share objects with sflWallet,
        // rvActivities and llNoData whatever order the assignments run in.
        this.shimmerLayout = sflWallet;
        this.recyclerView = rvActivities;
        this.emptyView = llNoData;
        // tvFilterName here names the field set above (there is no parameter of that name), so
        // titleText is the same TextView, or null along with it.
        this.titleText = tvFilterName;
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.srlWallet = srlWallet;
        this.sflWallet = sflWallet;
        this.llActivities = llActivities;
        this.rvActivities = rvActivities;
        this.llNoData = llNoData;
        this.aviLoaderScreen = aviLoaderScreen;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentActivitiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentActivitiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so bind gets the layout root rather than the parent;
        // attaching is left to addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks seven views, in the order written, and throws NullPointerException naming the first
     * missing id. tvFilterName is not among them and is left to the constructor.
     */
    public static FragmentActivitiesBinding bind(View rootView) {
        LinearLayout llFilter = ViewBindings.findChildViewById(rootView, R.id.llFilter);
        if (llFilter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llFilter));
        }
        SmartRefreshLayout srlWallet = ViewBindings.findChildViewById(rootView, R.id.srlWallet);
        if (srlWallet == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.srlWallet));
        }
        ShimmerFrameLayout sflWallet = ViewBindings.findChildViewById(rootView, R.id.sflWallet);
        if (sflWallet == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sflWallet));
        }
        LinearLayout llActivities = ViewBindings.findChildViewById(rootView, R.id.llActivities);
        if (llActivities == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llActivities));
        }
        SuperRecyclerView rvActivities = ViewBindings.findChildViewById(rootView, R.id.rvActivities);
        if (rvActivities == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvActivities));
        }
        LinearLayout llNoData = ViewBindings.findChildViewById(rootView, R.id.llNoData);
        if (llNoData == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llNoData));
        }
        AVLoadingIndicatorView aviLoaderScreen = ViewBindings.findChildViewById(rootView, R.id.aviLoaderScreen);
        if (aviLoaderScreen == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aviLoaderScreen));
        }
        // The root is cast to LinearLayout; another root type throws ClassCastException here.
        return new FragmentActivitiesBinding((LinearLayout) rootView, llFilter, srlWallet, sflWallet, llActivities, rvActivities, llNoData, aviLoaderScreen);
    }
}
