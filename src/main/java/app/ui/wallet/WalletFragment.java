/*
 * Runs the wallet tab: it inflates the layout and checks that every required view is present,
 * starts the data loads through WalletViewModel, and attaches one observer per response stream.
 * The constructor reads the park preference and CMS texts and registers the result launcher.
 * onViewCreated then calls setupViews, which shows the shimmer, starts loadWalletData and wires
 * the listeners, before the observers are attached. The public fields are shared state with the
 * callback classes built around this fragment; WalletCallbacks, for one, shrinks vouchers and
 * reads the CMS texts. Taps on the wallet rows open other screens, and most rows are debounced
 * through one shared timestamp.
 */
package app.ui.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.bribemex.data.model.CarparkEnquiryResponse;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.GameData;
import com.bribemex.data.model.GetCardResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.ui.game.GameActivity;
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity;
import com.bribemex.ui.vouchers.VouchersListActivity;
import com.bribemex.ui.wallet.WalletViewModel;
import com.bribemex.ui.walletSFECarkPark.SFEParkActivity;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import app.binding.WalletBinding;

import app.login.SecureSharedPreferences;

import app.upload2.BaseFragment;
import app.upload2.AnalyticsTracker;

import app.view.coroutines.ResponseDispatcher;

import app.util3.MiscUtils;

import androidx.viewbinding.ViewBinding;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import voucher.types.VoucherCategory;

/**
 * Serves as the click listener for all six wallet rows; setupViews registers it on each of them.
 */
public class WalletFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set to the current fragment in onViewCreated so it can be reached statically; the lint
     * warning about statically holding an object that owns views is suppressed.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static WalletFragment instance;
    public ActivityResultLauncher activityLauncher;
    /**
     * Emptied by clearViewCache when the view is destroyed; this class never adds entries to it.
     */
    public LinkedHashMap cache;
    public double pointBalance;
    public GameData gameData;
    public boolean firstLoad;
    public double parkPointValue;
    public String iuNo;
    public String getVehicleNumber() { return walletPoints; }   // the saved vehicle number, which the IU observer keeps in walletPoints
    /**
     * TreeMap keeps its entries sorted by their string key.
     */
    public final TreeMap<String, ArrayList<CarparkEnquiryResponse.Result.RebateBalanceInfo>> rebateBalances;
    public final TreeMap<String, ArrayList<GetCardResponse.Result.RewardCycleLists>> rewardCycles;
    public String walletPoints;
    public double rebateAmount;
    /**
     * Starts at zero, and elapsedRealtime counts milliseconds since boot, so the first tap passes
     * the one-second check. One value serves every debounced row, so a tap on any of them blocks
     * taps on the others for a second.
     */
    public long lastClickTime;
    public String walletTitle;
    public String walletSubtitle;
    public String parkPoint;
    public String parkPointTitle;
    public String parkPointDes;
    /**
     * These three are read once at construction. WalletCallbacks takes the finished-for text from
     * cmsText and the no-longer-available and giftable labels from cmsTextTwo.
     */
    public ConfigResponse.Result.CmsText cmsText;
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo;
    public ConfigResponse.Result.CmsTextThree cmsTextThree;
    /**
     * WalletCallbacks removes entries from this list and shows its size as the giftable count.
     */
    public ArrayList<VouchersResponse.Result.ActiveVoucherLists> vouchers;
    /**
     * Only the value 1 turns the park feature on. Both 0 and null, the latter when secure
     * preferences are unavailable, hide the park row.
     */
    public Integer sfeParkEnabled;

    /**
     * Runs before the fragment has a view, so it touches no binding and only reads global
     * preferences and CMS texts through UtilsKt.
     */
    public WalletFragment() {
        this.cache = new LinkedHashMap();
        SecureSharedPreferences sharedPreferences = UtilsKt.getSecureSharedPreferences();
        if (sharedPreferences != null) {
            // Falls back to 0 when the key is absent, which leaves park disabled.
            this.sfeParkEnabled = sharedPreferences.getInt("is_SFEPark_enable", 0);
        } else {
            this.sfeParkEnabled = null;
        }

        // Starting these as empty strings means onClick passes empty rather than null extras if
        // nothing has set them yet.
        this.iuNo = "";
        this.walletPoints = "";
        this.parkPoint = "";
        this.parkPointTitle = "";
        this.parkPointDes = "";
        this.rebateBalances = new TreeMap();
        this.rewardCycles = new TreeMap();
        this.vouchers = new ArrayList();
        this.walletTitle = "";
        this.walletSubtitle = "";
        this.firstLoad = true;
        this.cmsText = UtilsKt.getCmsText();
        this.cmsTextTwo = UtilsKt.getCmsTextTwo();
        this.cmsTextThree = UtilsKt.getCmsTextThree();
        // Registering in the constructor meets the ActivityResult rule that a fragment must
        // register before it is created; registering later throws IllegalStateException.
        StartActivityForResult contract = new StartActivityForResult();
        // Built with VoucherCallbacks and StartActivityForResult. Only the game row in onClick
        // launches through it; every other row uses h0.
        this.activityLauncher = (ActivityResultLauncher) this.registerForActivityResult(contract, new VoucherCallbacks(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen view is tracked only while index 2, the wallet tab, is the selected home tab.
        if (HomeMainActivity.selectedTabIndex == 2) {
            ((WalletViewModel) this.getViewModel()).trackScreen("Screen_Wallet");
        }
    }

    /**
     * Publishes the instance, starts the loads through setupViews, then attaches one observer per
     * response stream with the view lifecycle as owner. The WalletCallbacks created here is a separate instance
     * from the refresh listener set in setupViews.
     */
    @Override
    public final void onViewCreated(View view) {
        // Any exception is caught and dropped, so the observers after the failing statement stay
        // unattached and no error is reported.
        try {
            // Published before setupViews, so it is already set when the first loads start.
            instance = this;
            // setupViews starts the requests before any observer below is attached. LiveData hands
            // its latest value to an observer when it becomes active, so a response that arrives
            // first is still delivered.
            this.setupViews();
            ((WalletViewModel) this.getViewModel()).cardResponse.observe(this.getViewLifecycleOwner(), new WalletCardObserver(this, 1));
            ((WalletViewModel) this.getViewModel()).vouchersResponse.observe(this.getViewLifecycleOwner(), new VoucherCallbacks(this));
            ((WalletViewModel) this.getViewModel()).crmVoucherDataResponse.observe(this.getViewLifecycleOwner(), new WalletCallbacks(this));
            ((WalletViewModel) this.getViewModel()).carparkEnquiryResponse.observe(this.getViewLifecycleOwner(), new ResponseDispatcher(27, this));
            ((WalletViewModel) this.getViewModel()).iuResponse.observe(this.getViewLifecycleOwner(), new WalletResponseObserver(this, 1));
            ((WalletViewModel) this.getViewModel()).gameResponse.observe(this.getViewLifecycleOwner(), new WalletResponseObserver(this, 0));
            ((WalletViewModel) this.getViewModel()).gameInfoResponse.observe(this.getViewLifecycleOwner(), new WalletCardObserver(this, 0));
        } catch (Exception e) {}
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // missingId always holds the ID about to be looked up, so when a lookup fails the
        // exception below names that view. Some views, such as ivGames and ivRefer, are only
        // checked for presence and are not passed to WalletBinding.
        int missingId = R.id.ivGames;
        View found = MiscUtils.findViewByIdDeep(view, R.id.ivGames);
        // Example: if ivPark is absent, the chain stops right after missingId is set to
        // R.id.ivPark, and the message names that ID.
        if (found != null) {
            missingId = R.id.ivGamesArrow;
            found = MiscUtils.findViewByIdDeep(view, R.id.ivGamesArrow);
            if (found != null) {
                // Each cast assumes the layout declares the ID with the matching widget type; any
                // other type throws ClassCastException instead of the missing-view error.
                ImageView ivGamesArrow = (ImageView) found;
                missingId = R.id.ivGiftVoucher;
                found = MiscUtils.findViewByIdDeep(view, R.id.ivGiftVoucher);
                if (found != null) {
                    missingId = R.id.ivGiftVoucherArrow;
                    found = MiscUtils.findViewByIdDeep(view, R.id.ivGiftVoucherArrow);
                    if (found != null) {
                        missingId = R.id.ivPark;
                        found = MiscUtils.findViewByIdDeep(view, R.id.ivPark);
                        if (found != null) {
                            missingId = R.id.ivParkArrow;
                            found = MiscUtils.findViewByIdDeep(view, R.id.ivParkArrow);
                            if (found != null) {
                                missingId = R.id.ivRefer;
                                found = MiscUtils.findViewByIdDeep(view, R.id.ivRefer);
                                if (found != null) {
                                    missingId = R.id.ivReferArrow;
                                    found = MiscUtils.findViewByIdDeep(view, R.id.ivReferArrow);
                                    if (found != null) {
                                        missingId = R.id.ivVoucher;
                                        found = MiscUtils.findViewByIdDeep(view, R.id.ivVoucher);
                                        if (found != null) {
                                            missingId = R.id.ivVoucherArrow;
                                            found = MiscUtils.findViewByIdDeep(view, R.id.ivVoucherArrow);
                                            if (found != null) {
                                                missingId = R.id.ivWalletArrow;
                                                found = MiscUtils.findViewByIdDeep(view, R.id.ivWalletArrow);
                                                if (found != null) {
                                                    missingId = R.id.ivWalletPoints;
                                                    found = MiscUtils.findViewByIdDeep(view, R.id.ivWalletPoints);
                                                    if (found != null) {
                                                        missingId = R.id.llGame;
                                                        found = MiscUtils.findViewByIdDeep(view, R.id.llGame);
                                                        if (found != null) {
                                                            LinearLayout llGame = (LinearLayout) found;
                                                            missingId = R.id.llGiftVoucher;
                                                            found = MiscUtils.findViewByIdDeep(view, R.id.llGiftVoucher);
                                                            if (found != null) {
                                                                LinearLayout llGiftVoucher = (LinearLayout) found;
                                                                missingId = R.id.llPark;
                                                                found = MiscUtils.findViewByIdDeep(view, R.id.llPark);
                                                                if (found != null) {
                                                                    LinearLayout llPark = (LinearLayout) found;
                                                                    missingId = R.id.llReferAndEarn;
                                                                    found = MiscUtils.findViewByIdDeep(view, R.id.llReferAndEarn);
                                                                    if (found != null) {
                                                                        LinearLayout llReferAndEarn = (LinearLayout) found;
                                                                        missingId = R.id.llSFE;
                                                                        found = MiscUtils.findViewByIdDeep(view, R.id.llSFE);
                                                                        if (found != null) {
                                                                            LinearLayout llSFE = (LinearLayout) found;
                                                                            missingId = R.id.llVouchers;
                                                                            found = MiscUtils.findViewByIdDeep(view, R.id.llVouchers);
                                                                            if (found != null) {
                                                                                LinearLayout llVouchers = (LinearLayout) found;
                                                                                missingId = R.id.llWallet;
                                                                                found = MiscUtils.findViewByIdDeep(view, R.id.llWallet);
                                                                                if (found != null) {
                                                                                    LinearLayout llWallet = (LinearLayout) found;
                                                                                    missingId = R.id.sflWallet;
                                                                                    found = MiscUtils.findViewByIdDeep(view, R.id.sflWallet);
                                                                                    if (found != null) {
                                                                                        ShimmerFrameLayout sflWallet = (ShimmerFrameLayout) found;
                                                                                        missingId = R.id.srlWallet;
                                                                                        found = MiscUtils.findViewByIdDeep(view, R.id.srlWallet);
                                                                                        if (found != null) {
                                                                                            SmartRefreshLayout srlWallet = (SmartRefreshLayout) found;
                                                                                            missingId = R.id.tvGiftableVoucher;
                                                                                            found = MiscUtils.findViewByIdDeep(view, R.id.tvGiftableVoucher);
                                                                                            if (found != null) {
                                                                                                TextView tvGiftableVoucher = (TextView) found;
                                                                                                missingId = R.id.tvLblGames;
                                                                                                found = MiscUtils.findViewByIdDeep(view, R.id.tvLblGames);
                                                                                                if (found != null) {
                                                                                                    TextView tvLblGames = (TextView) found;
                                                                                                    missingId = R.id.tvLblGamesDes;
                                                                                                    found = MiscUtils.findViewByIdDeep(view, R.id.tvLblGamesDes);
                                                                                                    if (found != null) {
                                                                                                        TextView tvLblGamesDes = (TextView) found;
                                                                                                        missingId = R.id.tvLblParkDes;
                                                                                                        found = MiscUtils.findViewByIdDeep(view, R.id.tvLblParkDes);
                                                                                                        if (found != null) {
                                                                                                            TextView tvLblParkDes = (TextView) found;
                                                                                                            missingId = R.id.tvLblParkPoint;
                                                                                                            found = MiscUtils.findViewByIdDeep(view, R.id.tvLblParkPoint);
                                                                                                            if (found != null) {
                                                                                                                TextView tvLblParkPoint = (TextView) found;
                                                                                                                missingId = R.id.tvLblRefer;
                                                                                                                found = MiscUtils.findViewByIdDeep(view, R.id.tvLblRefer);
                                                                                                                if (found != null) {
                                                                                                                    missingId = R.id.tvLblUnusedVoucher;
                                                                                                                    found = MiscUtils.findViewByIdDeep(view, R.id.tvLblUnusedVoucher);
                                                                                                                    if (found != null) {
                                                                                                                        TextView tvLblUnusedVoucher = (TextView) found;
                                                                                                                        missingId = R.id.tvPointExpiry;
                                                                                                                        found = MiscUtils.findViewByIdDeep(view, R.id.tvPointExpiry);
                                                                                                                        if (found != null) {
                                                                                                                            TextView tvPointExpiry = (TextView) found;
                                                                                                                            missingId = R.id.tvPoints;
                                                                                                                            found = MiscUtils.findViewByIdDeep(view, R.id.tvPoints);
                                                                                                                            if (found != null) {
                                                                                                                                TextView tvPoints = (TextView) found;
                                                                                                                                missingId = R.id.tvSendReceiveVoucher;
                                                                                                                                found = MiscUtils.findViewByIdDeep(view, R.id.tvSendReceiveVoucher);
                                                                                                                                if (found != null) {
                                                                                                                                    TextView tvSendReceiveVoucher = (TextView) found;
                                                                                                                                    missingId = R.id.viewGame;
                                                                                                                                    found = MiscUtils.findViewByIdDeep(view, R.id.viewGame);
                                                                                                                                    if (found != null) {
                                                                                                                                        View viewGame = found;
                                                                                                                                        missingId = R.id.viewSFE;
                                                                                                                                        found = MiscUtils.findViewByIdDeep(view, R.id.viewSFE);
                                                                                                                                        if (found != null) {
                                                                                                                                            // The root must be a LinearLayout, and the last
                                                                                                                                            // lookup's result, viewSFE, is passed as a plain
                                                                                                                                            // View.
                                                                                                                                            return new WalletBinding((LinearLayout) view, ivGamesArrow, llGame, llGiftVoucher, llPark, llReferAndEarn, llSFE, llVouchers, llWallet, sflWallet, srlWallet, tvGiftableVoucher, tvLblGames, tvLblGamesDes, tvLblParkDes, tvLblParkPoint, tvLblUnusedVoucher, tvPointExpiry, tvPoints, tvSendReceiveVoucher, viewGame, found);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives the package:type/entry
        // form of the ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadWalletData(Context context) {
        // The shimmer replaces the content before any request is made.
        this.showLoading();
        // Same tab check as onResume, so a load started while another tab is selected is not
        // tracked.
        if (HomeMainActivity.selectedTabIndex == 2) {
            ((WalletViewModel) this.getViewModel()).trackScreen("Screen_Wallet");
        }

        Integer parkEnabled = this.sfeParkEnabled;
        // With park on, only the IU is fetched here and the card is not requested on this path.
        // With park off, the park row and viewSFE are hidden (8 is View.GONE) and the card is
        // fetched directly.
        if (parkEnabled != null && parkEnabled == 1) {
            this.showLoading();
            ((WalletViewModel) this.getViewModel()).fetchIu(context);
        } else {
            ((WalletBinding) this.getBinding()).llPark.setVisibility(8);
            ((WalletBinding) this.getBinding()).viewSFE.setVisibility(8);
            ((WalletViewModel) this.getViewModel()).fetchCard(context);
        }

    }

    public final void setupViews() {
        try {
            // Loading state comes first, so the content stays hidden until a response is shown.
            this.showLoading();
            ((WalletBinding) this.getBinding()).tvSendReceiveVoucher.setText(this.cmsTextThree.getSend_receive_vouchers());
            // requireContext throws when the fragment is not attached. The surrounding catch then
            // drops the exception, and the listener wiring below is skipped.
            this.loadWalletData(this.requireContext());
            ((WalletBinding) this.getBinding()).llReferAndEarn.setOnClickListener(this);
            ((WalletBinding) this.getBinding()).llPark.setOnClickListener(this);
            ((WalletBinding) this.getBinding()).llVouchers.setOnClickListener(this);
            ((WalletBinding) this.getBinding()).llGiftVoucher.setOnClickListener(this);
            ((WalletBinding) this.getBinding()).llSFE.setOnClickListener(this);
            ((WalletBinding) this.getBinding()).llGame.setOnClickListener(this);
            ((WalletBinding) this.getBinding()).srlWallet.refreshListener = new WalletCallbacks(this);

        } catch (Exception e) {}
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so the shimmer placeholder takes the place of the
     * wallet content.
     */
    public final void showLoading() {
        ((WalletBinding) this.getBinding()).sflWallet.setVisibility(0);
        ((WalletBinding) this.getBinding()).sflWallet.startShimmer();
        ((WalletBinding) this.getBinding()).llWallet.setVisibility(8);
    }

    /**
     * Reverses showLoading and stops the shimmer animation while hiding it.
     */
    public final void hideLoading() {
        ((WalletBinding) this.getBinding()).sflWallet.setVisibility(8);
        ((WalletBinding) this.getBinding()).sflWallet.stopShimmer();
        ((WalletBinding) this.getBinding()).llWallet.setVisibility(0);
    }

    @Override
    public final void onClick(View view) {
        // A null view leaves viewId null, so no branch matches and the tap does nothing.
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        Intent intent;
        if (viewId != null && viewId == R.id.llVouchers) {
            // Example: last tap at 5000 ms and this one at 5600 gives 600 < 1000, so it returns
            // without updating lastClickTime; a tap at 6100 passes. elapsedRealtime is monotonic,
            // so wall-clock changes do not affect the check.
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            // Every row logs under the same category and action and differs only in its Tap=
            // label, always with the wallet screen name.
            AnalyticsTracker.trackEvent("SFE-Engagement", "Wallet-Tap", "Tap=VoucherWallet", "Screen_Wallet");
            intent = new Intent(this.requireContext(), VouchersListActivity.class);
            intent.putExtra("isFrom", "wallet");
            this.startActivity(intent);
        } else if (viewId != null && viewId == R.id.llGiftVoucher) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            AnalyticsTracker.trackEvent("SFE-Engagement", "Wallet-Tap", "Tap=SendReceiveGiftVoucherWallet", "Screen_Wallet");
            this.startActivity(new Intent(this.requireContext(), SendReceiveVouchersActivity.class));
        } else if (viewId != null && viewId == R.id.llReferAndEarn) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            AnalyticsTracker.trackEvent("SFE-Engagement", "Wallet-Tap", "Tap=Referral", "Screen_Wallet");
            this.startActivity(new Intent(this.requireContext(), ReferAndEarnActivity.class));
        } else if (viewId != null && viewId == R.id.llPark) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            AnalyticsTracker.trackEvent("SFE-Engagement", "Wallet-Tap", "Tap=ParkingWallet", "Screen_Wallet");
            // Passes the park values and IU number as they are on this fragment at the moment of
            // the tap.
            intent = new Intent(this.requireContext(), SFEParkActivity.class);
            intent.putExtra("parkPoint", this.parkPoint);
            intent.putExtra("parkPointValue", this.parkPointValue);
            intent.putExtra("parkPointTitle", this.parkPointTitle);
            intent.putExtra("parkPointDes", this.parkPointDes);
            intent.putExtra("iu_no", this.iuNo);
            this.startActivity(intent);
        } else if (viewId != null && viewId == R.id.llSFE) {
            // The SFE row has no debounce and does not update lastClickTime. When there is no home
            // instance, it skips the tab switch but still tracks the event.
            HomeMainActivity homeActivity = HomeMainActivity.instance;
            if (homeActivity != null) {
                homeActivity.selectTab("tab_activities", VoucherCategory.SFE_DOLLAR);
            }

            AnalyticsTracker.trackEvent("SFE-Engagement", "Wallet-Tap", "Tap=LoyaltyPointsWallet", "Screen_Wallet");
        } else if (viewId != null && viewId == R.id.llGame) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            AnalyticsTracker.trackEvent("SFE-Engagement", "Wallet-Tap", "Tap=Game", "Screen_Wallet");
            // gameData is null until something assigns it, and in that case it is sent as a null
            // extra.
            intent = new Intent(this.requireContext(), GameActivity.class);
            intent.putExtra("gameData", this.gameData);
            // The result of this launch goes to the VoucherCallbacks registered in the
            // constructor.
            this.activityLauncher.launch(intent);
        }

    }

    /**
     * Runs super.onDestroyView() first, then empties the view cache.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        // Only the map's contents are removed; the map itself stays for the next view.
        this.cache.clear();
    }

    @Override
    public final Class<WalletViewModel> getViewModelClass() {
        // Every getViewModel cast to WalletViewModel in this file and in WalletCallbacks relies on
        // this class.
        return WalletViewModel.class;
    }

    // The CMS texts and the secure preferences under the names WalletCardObserver and
    // WalletResponseObserver read.
    public ConfigResponse.Result.CmsTextTwo walletLabels = UtilsKt.getCmsTextTwo();
    /**
     * Field initialisers run before the constructor body, so these values are fetched separately
     * from cmsText and cmsTextTwo and are not copies of them.
     */
    public ConfigResponse.Result.CmsTextTwo pointsLabels = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsText commonLabels = UtilsKt.getCmsText();
    public SecureSharedPreferences securePreferences = UtilsKt.getSecureSharedPreferences();
}
