/*
 * Holds the mall details screen's views, passed through the public constructor and stored without
 * checks. The second group of fields are aliases of the first: mallCoverLoader is sflMallDetails,
 * mallContent is llMallDetails and addressText is tvMallAddress. Each of the four row fields is
 * paired with a label field that holds the plain View divider for that row. A change made through
 * an alias, such as visibility, acts on the same view as the original name.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View holder for the views MallDetailsActivity looks up in its layout. */
public final class MallDetailsBinding implements ViewBinding {
    /**
     * Typed View rather than a layout class, so callers of getRoot must cast it to reach ViewGroup
     * methods.
     */
    private final View rootView;
    public final ImageView ivMallCover;
    public final LinearLayout llAcceptSFE;
    public final LinearLayout llMallDetails;
    public final LinearLayout llParkingLots;
    public final RelativeLayout rlContactUs;
    public final RelativeLayout rlMobileNo;
    public final RelativeLayout rlParkingRates;
    public final RelativeLayout rlVisitMall;
    public final RelativeLayout rlVisitStore;
    public final ShimmerFrameLayout sflMallDetails;
    public final TextView tvContactUs;
    public final TextView tvMallAddress;
    public final TextView tvMallName;
    public final TextView tvMobileNo;
    public final TextView tvParkingDollar;
    public final TextView tvParkingLots;
    public final TextView tvParkingRates;
    public final TextView tvStoreDirectory;
    public final TextView tvVisitMallWebsite;
    public final View viewMobileNo;
    public final View viewParkingRates;
    public final View viewVisitMall;
    public final View viewVisitStore;
    public final WebView wvDescription;
    // Views under the names the mall details callback reads: each row with the divider hidden with it.
    public final ShimmerFrameLayout mallCoverLoader;
    public final LinearLayout mallContent;
    public final RelativeLayout phoneRow;
    /**
     * Holds viewMobileNo, a plain View, not a TextView.
     */
    public final View phoneLabel;
    public final RelativeLayout websiteRow;
    public final View websiteLabel;
    public final RelativeLayout directoryRow;
    public final View directoryLabel;
    public final RelativeLayout parkingRow;
    public final View parkingLabel;
    public final TextView addressText;

    /**
     * Takes twenty-five arguments, with long runs of one type (RelativeLayout, TextView, View), so
     * a swapped pair compiles and binds the wrong view. None is checked for null.
     */
    public MallDetailsBinding(View rootView, ImageView ivMallCover, LinearLayout llAcceptSFE, LinearLayout llMallDetails, LinearLayout llParkingLots, RelativeLayout rlContactUs, RelativeLayout rlMobileNo, RelativeLayout rlParkingRates, RelativeLayout rlVisitMall, RelativeLayout rlVisitStore, ShimmerFrameLayout sflMallDetails, TextView tvContactUs, TextView tvMallAddress, TextView tvMallName, TextView tvMobileNo, TextView tvParkingDollar, TextView tvParkingLots, TextView tvParkingRates, TextView tvStoreDirectory, TextView tvVisitMallWebsite, View viewMobileNo, View viewParkingRates, View viewVisitMall, View viewVisitStore, WebView wvDescription) {
        this.rootView = rootView;
        this.ivMallCover = ivMallCover;
        this.llAcceptSFE = llAcceptSFE;
        this.llMallDetails = llMallDetails;
        this.llParkingLots = llParkingLots;
        this.rlContactUs = rlContactUs;
        this.rlMobileNo = rlMobileNo;
        this.rlParkingRates = rlParkingRates;
        this.rlVisitMall = rlVisitMall;
        this.rlVisitStore = rlVisitStore;
        this.sflMallDetails = sflMallDetails;
        this.tvContactUs = tvContactUs;
        this.tvMallAddress = tvMallAddress;
        this.tvMallName = tvMallName;
        this.tvMobileNo = tvMobileNo;
        this.tvParkingDollar = tvParkingDollar;
        this.tvParkingLots = tvParkingLots;
        this.tvParkingRates = tvParkingRates;
        this.tvStoreDirectory = tvStoreDirectory;
        this.tvVisitMallWebsite = tvVisitMallWebsite;
        this.viewMobileNo = viewMobileNo;
        this.viewParkingRates = viewParkingRates;
        this.viewVisitMall = viewVisitMall;
        this.viewVisitStore = viewVisitStore;
        this.wvDescription = wvDescription;
        // Aliases copy the parameters, so each shares its view, or its null, with the original
        // field.
        this.mallCoverLoader = sflMallDetails;
        this.mallContent = llMallDetails;
        this.phoneRow = rlMobileNo;
        this.phoneLabel = viewMobileNo;
        // websiteRow is rlVisitMall and directoryRow is rlVisitStore, each paired with the view
        // field of the same suffix.
        this.websiteRow = rlVisitMall;
        this.websiteLabel = viewVisitMall;
        this.directoryRow = rlVisitStore;
        this.directoryLabel = viewVisitStore;
        // parkingRow is rlParkingRates. rlContactUs, llParkingLots and llAcceptSFE have no alias.
        this.parkingRow = rlParkingRates;
        this.parkingLabel = viewParkingRates;
        this.addressText = tvMallAddress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
