/*
 * Carries the wallet tab's views: the points and expiry labels, the games, gift voucher, park,
 * refer-and-earn, SFE and voucher rows, a shimmer layout, a SmartRefreshLayout and two plain
 * Views. The caller passes them all in, and the constructor stores them without checks. It also
 * sets two text fields that point at park labels it already holds. Nothing is inflated here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View holder for the views WalletFragment looks up in its layout. */
public final class WalletBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivGamesArrow;
    public final LinearLayout llGame;
    public final LinearLayout llGiftVoucher;
    public final LinearLayout llPark;
    public final LinearLayout llReferAndEarn;
    public final LinearLayout llSFE;
    public final LinearLayout llVouchers;
    public final LinearLayout llWallet;
    /**
     * sflWallet keeps its ShimmerFrameLayout type instead of View, so callers can drive the
     * shimmer without a cast.
     */
    public final ShimmerFrameLayout sflWallet;
    public final SmartRefreshLayout srlWallet;
    public final TextView tvGiftableVoucher;
    public final TextView tvLblGames;
    public final TextView tvLblGamesDes;
    public final TextView tvLblParkDes;
    public final TextView tvLblParkPoint;
    public final TextView tvLblUnusedVoucher;
    public final TextView tvPointExpiry;
    public final TextView tvPoints;
    public final TextView tvSendReceiveVoucher;
    // tvLblParkPoint and tvLblParkDes under the names the park point callback reads.
    public final TextView tvParkPointValue;
    public final TextView tvParkPointDes;
    public final View viewGame;
    public final View viewSFE;

    public WalletBinding(LinearLayout rootView, ImageView ivGamesArrow, LinearLayout llGame, LinearLayout llGiftVoucher, LinearLayout llPark, LinearLayout llReferAndEarn, LinearLayout llSFE, LinearLayout llVouchers, LinearLayout llWallet, ShimmerFrameLayout sflWallet, SmartRefreshLayout srlWallet, TextView tvGiftableVoucher, TextView tvLblGames, TextView tvLblGamesDes, TextView tvLblParkDes, TextView tvLblParkPoint, TextView tvLblUnusedVoucher, TextView tvPointExpiry, TextView tvPoints, TextView tvSendReceiveVoucher, View viewGame, View viewSFE) {
        this.rootView = rootView;
        this.ivGamesArrow = ivGamesArrow;
        this.llGame = llGame;
        this.llGiftVoucher = llGiftVoucher;
        this.llPark = llPark;
        this.llReferAndEarn = llReferAndEarn;
        this.llSFE = llSFE;
        this.llVouchers = llVouchers;
        this.llWallet = llWallet;
        this.sflWallet = sflWallet;
        this.srlWallet = srlWallet;
        this.tvGiftableVoucher = tvGiftableVoucher;
        this.tvLblGames = tvLblGames;
        this.tvLblGamesDes = tvLblGamesDes;
        this.tvLblParkDes = tvLblParkDes;
        this.tvLblParkPoint = tvLblParkPoint;
        this.tvLblUnusedVoucher = tvLblUnusedVoucher;
        this.tvPointExpiry = tvPointExpiry;
        this.tvPoints = tvPoints;
        this.tvSendReceiveVoucher = tvSendReceiveVoucher;
        // tvParkPointValue is the same TextView as tvLblParkPoint, so text set through one is what
        // the other shows; note that the Value name maps to the Lbl field.
        this.tvParkPointValue = tvLblParkPoint;
        // tvParkPointDes likewise shares tvLblParkDes; the constructor takes tvLblParkDes before
        // tvLblParkPoint, so passing those two arguments in swapped order would swap both the
        // fields and their aliases.
        this.tvParkPointDes = tvLblParkDes;
        this.viewGame = viewGame;
        this.viewSFE = viewSFE;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the outer LinearLayout rather than srlWallet, so whoever attaches the binding
        // gets the whole tree.
        return rootView;
    }
}
