/*
 * Builds the account screen: it inflates and checks the layout, shows either the member or the
 * guest layout depending on the "is_guest" preference, and asks AccountViewModel for card data or
 * for the shortcut menu. The constructor reads tier amounts and the holder's name from secure
 * preferences and registers the result launcher. inflateBinding then produces the binding that
 * every later view access casts to AccountFragmentBinding, and onViewCreated fills labels, sets up
 * blur and listeners and subscribes to the view model's responses. Taps on shortcuts, the member
 * card, the QR icon and the login row lead to redirection, the QR dialog or login screens. All of
 * these taps share one one-second debounce kept in lastClickTime.
 */
package app.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.bribemex.data.model.AccountShortCutResponse;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.account.AccountViewModel;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.login.LoginActivity;
import com.bribemex.ui.loginWall.LoginWallActivity;
import com.bribemex.utils.UtilsKt;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.text.StringsKt;

import eightbitlab.com.blurview.BlurView;

import app.blur.BlurViewController;
import app.blur.RenderScriptBlurAlgorithm;
import app.callback.ResultDispatcher;
import callbacks.CallbackDispatcher;
import app.customtabs.ClickListener;
import app.login.SecureSharedPreferences;
import app.login.UserSession;
import app.util.ModeDispatcher;
import app.binding.AccountFragmentBinding;
import app.binding.CardLoadingBinding;
import app.binding.ItemDetailBinding;
import app.binding.TierLayoutBinding;
import app.upload2.AnalyticsTracker;
import app.upload2.BaseFragment;
import app.view.coroutines.ResponseDispatcher;
import app.util3.MiscUtils;

import listeners.OnItemClickListener;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.util3.Intrinsics;

/**
 * Acts both as the shortcut list's item listener and as the click listener for the card, QR icon
 * and login row, so one instance receives every tap and all of them update the same debounce
 * timestamp.
 */
public final class AccountFragment extends BaseFragment implements OnItemClickListener, View.OnClickListener {
    public static final int DEFAULT_ID = 0;

    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime() milliseconds, starting at 0.
     * onItemClick and each onClick branch compare against it and then overwrite it. For example,
     * after a tap accepted at 5000, a tap at 5600 is dropped (600 < 1000) and a tap at 6000 is
     * accepted (1000 is not below 1000).
     */
    public long lastClickTime;
    /**
     * Binding of the member QR dialog, replaced on each showMemberQrDialog call. It stays null if
     * DataBindingUtil.inflate returns null, and every read in that method checks for null first.
     */
    public ItemDetailBinding dialogBinding;
    public AccountMenuAdapter cardAdapter;
    public Bitmap qrBitmap;
    public int tierIndex;
    public double pointsValue;
    /**
     * Emptied by clearViewCache whenever the view is destroyed; it is declared with a raw type, so
     * its contents are unchecked.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Starts empty. onItemClick looks up the tapped row here by its adapter position, both for the
     * analytics label and for the redirection fields, so its order has to match the rows shown.
     */
    public ArrayList<AccountShortCutResponse.Result.AccountMenu> menuItems = new ArrayList<>();
    /**
     * The three CMS text bundles are fetched once per instance, while the fragment object is
     * constructed, and nothing in this class refreshes them later.
     */
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();
    public ArrayList<AccountShortCutResponse.Result.CardImage> cardImages;
    /**
     * The constructor sets cardNumber and tierLabel to empty strings, so these two start non-null.
     */
    public String cardNumber;
    public String tierLabel;
    public String memberTierPoint;
    public String goldTierPoint;
    public String blackTierPoint;
    /**
     * firstName and surname come from secure preferences at construction. Each is "" when the key
     * is absent and null when no preference store is returned.
     */
    public String firstName;
    public String surname;
    /**
     * Radius handed to the blur controller in onViewCreated; the constructor sets it to 10.
     */
    public float blurRadius;
    /**
     * Registered in the constructor, which runs before the fragment reaches the created state, as
     * AndroidX requires for registerForActivityResult.
     */
    public ActivityResultLauncher loginLauncher;
    /** The card response (ScreenCallbackDispatcher kind 2) sets the tier and the amount to the next tier under these names. */
    public String getCardTierValue() {
        return tierLabel;
    }

    public void setCardTierValue(String cardTier) {
        tierLabel = cardTier;
    }

    /**
     * Reads pointsValue, the field that setNettToNextTier writes; it is 0.0 until that setter
     * runs.
     */
    public double getNettToNextTier() {
        return pointsValue;
    }

    public void setNettToNextTier(double nett) {
        pointsValue = nett;
    }
    public String tierAnniversaryText;
    /**
     * Captured when the instance is built. Field initializers run in declaration order, so this is
     * already set when sharedPreferences at the end of the class copies it.
     */
    public SecureSharedPreferences securePrefs = UtilsKt.getSecureSharedPreferences();

    /**
     * Field initializers have run by the time this body starts. getConfig() is called first and
     * its result is discarded. The preference store is fetched again before each read, and a null
     * store makes that field null rather than "". For example, a store that holds goldTierPoint
     * "5000" and no blackTierPoint key leaves goldTierPoint "5000" and blackTierPoint "".
     */
    public AccountFragment() {
        UtilsKt.getConfig();
        cardImages = new ArrayList<>();
        cardNumber = "";
        tierLabel = "";
        SecureSharedPreferences preferences = UtilsKt.getSecureSharedPreferences();
        memberTierPoint = preferences != null ? preferences.getString("memberTierPoint", "") : null;
        preferences = UtilsKt.getSecureSharedPreferences();
        goldTierPoint = preferences != null ? preferences.getString("goldTierPoint", "") : null;
        preferences = UtilsKt.getSecureSharedPreferences();
        blackTierPoint = preferences != null ? preferences.getString("blackTierPoint", "") : null;
        preferences = UtilsKt.getSecureSharedPreferences();
        firstName = preferences != null ? preferences.getString("firstName", "") : null;
        preferences = UtilsKt.getSecureSharedPreferences();
        surname = preferences != null ? preferences.getString("surname", "") : null;
        // This is the radius used later by the blur setup in onViewCreated.
        blurRadius = 10.0F;
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // Registers a StartActivityForResult contract with a ModeDispatcher(9) callback; the cast
        // only widens it to the raw launcher type stored in the field.
        loginLauncher = (ActivityResultLauncher) registerForActivityResult(contract, (ActivityResultCallback) new ModeDispatcher(9));
    }

    @Override
    public final void onItemClick(View view, int position) {
        Intrinsics.f("view", view);
        // Only taps on views with id llAccountListMain are handled. Taps on any other view in the
        // list fall through and do nothing.
        if (view.getId() == R.id.llAccountListMain) {
            // Ignore taps that follow the previous one within a second
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }

            // The timestamp is recorded before any routing, so a tap that fails inside the try
            // below still blocks further taps for one second.
            this.lastClickTime = SystemClock.elapsedRealtime();
            ArrayList<AccountShortCutResponse.Result.AccountMenu> items = this.menuItems;
            AccountShortCutResponse.Result.AccountMenu tappedMenu;
            String name;
            // The assignment inside the condition keeps the looked-up entry. When the list or the
            // entry is null, name stays null and the label becomes "Tap=null".
            if (items != null && (tappedMenu = items.get(position)) != null) {
                name = tappedMenu.getName();
            } else {
                name = null;
            }
            // The event is sent before routing, so every accepted tap is counted, even one whose
            // redirection then throws.
            AnalyticsTracker.trackEvent("SFE-Engagement", "ShortcutButtons-Tap", "Tap=" + name, "Screen_Account");

            // Any exception thrown during lookup, the view model call or startActivity is caught
            // and dropped, leaving the screen unchanged without any message.
            try {
                // Redirection type 8 is handled here rather than by handleRedirection. A signed-in
                // member triggers a game data fetch, and anyone else is sent to the login wall.
                // Every other type is passed on with all of the item's routing fields.
                if (this.menuItems.get(position).getRedirection_type() == 8) {
                    // A new preference store is fetched here instead of using the
                    // sharedPreferences field. If it is null, the value compared below is null,
                    // which never equals "0", so the login wall opens.
                    SecureSharedPreferences preferences = UtilsKt.getSecureSharedPreferences();
                    // "is_guest" set to "0" means a signed-in member
                    if (StringsKt.equals(preferences != null ? preferences.getString("is_guest", "") : null, "0", false)) {
                        ((AccountViewModel) this.getViewModel()).fetchGameData(this.requireContext());
                    } else {
                        Intent intent = new Intent(this.requireContext(), LoginWallActivity.class);
                        this.startActivity(intent);
                    }

                } else if (this.menuItems != null) {
                    // The entry is read again, and a null entry skips routing without any message.
                    AccountShortCutResponse.Result.AccountMenu menu = this.menuItems.get(position);
                    if (menu != null) {
                        UtilsKt.handleRedirection(requireContext(), menu.getRedirection_type(), menu.getScreen_id(), menu.getExternal_redirection_url(), menu.getRef_table_id(), menu.getRef_table_rec_slug(), menu.getCampaign_group_title());

                    }
                }
            } catch (Exception e) {
            }

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen view is tracked only when the home activity's selected tab index is 5, so
        // resuming while another tab is selected sends nothing.
        if (HomeMainActivity.selectedTabIndex == 5) {
            ((AccountViewModel) this.getViewModel()).trackScreen("Screen_Account");

        }

    }

    /**
     * Runs in three stages: the printed name, the main setup inside its own try, and then four
     * LiveData observers for the card, QR code, shortcut and game responses, each of which
     * receives this fragment through a dispatcher. The observers are tied to
     * getViewLifecycleOwner, so they are dropped when the view is destroyed and added again on the
     * next onViewCreated. LiveData hands an observer the latest value once the observer becomes
     * active, so a response already posted by the fetches earlier in this method still arrives.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    public final void onViewCreated(View view) {
        Intrinsics.f("view", view);

        // A null or empty surname is replaced by UserSession.surname. For example,
        // firstName "Ann" with surname "" prints "Ann " followed by the session surname. A null firstName
        // prints as the text "null". This has its own try so that a failure here cannot skip the
        // setup below.
        try {
            ((AccountFragmentBinding) this.getBinding()).tvPrintedName.setText(firstName + ' ' + (surname != null && surname.length() != 0 ? surname : UserSession.surname));

        } catch (Exception ignored) {
        }

        // If anything in this block throws, the rest of it is skipped (guest or member layout,
        // blur, tier labels, CMS text and click listeners), but the observers still get registered
        // because they sit after the catch.
        try {
            // Every user sees the placeholder at first; the guest branch below hides it again
            // straight away.
            this.showShimmer();
            // The guest check uses the sharedPreferences field captured at construction. Only the
            // exact value "0" selects the member branch, with visibility 8 (GONE) for the guest
            // views and 0 (VISIBLE) for the member view; "1", "", a missing key or a null store
            // all select the guest branch.
            if (StringsKt.equals(sharedPreferences != null ? sharedPreferences.getString("is_guest", "") : null, "0", false)) {
                ((AccountFragmentBinding) this.getBinding()).llGuestUser.setVisibility(8);
                ((AccountFragmentBinding) this.getBinding()).rlLogin.setVisibility(8);
                ((AccountFragmentBinding) this.getBinding()).llNormalUser.setVisibility(0);
                this.showShimmer();
                ((AccountViewModel) this.getViewModel()).fetchCard(this.requireContext());
            } else {
                // Guests get the content instead of the placeholder, the tier card is removed, the
                // guest and login rows are shown, and the shortcut menu is requested instead of
                // the card.
                this.hideShimmer();
                ((AccountFragmentBinding) this.getBinding()).cvTier.setVisibility(8);
                ((AccountFragmentBinding) this.getBinding()).llGuestUser.setVisibility(0);
                ((AccountFragmentBinding) this.getBinding()).rlLogin.setVisibility(0);
                ((AccountFragmentBinding) this.getBinding()).llNormalUser.setVisibility(8);
                ((AccountViewModel) this.getViewModel()).fetchAccountShortCut(this.requireContext());
            }

            ((AccountFragmentBinding) this.getBinding()).refreshLayout.refreshListener = new com.google.firebase.components.TaggedCallbackDispatcher(6, this);
            // The decor view's background becomes the blur's window background, the drawable used
            // to clear each blurred frame.
            View decorView = this.requireActivity().getWindow().getDecorView();
            Intrinsics.e("requireActivity().window.decorView", decorView);
            Drawable windowBackground = decorView.getBackground();
            // Blur the content behind the blur view, clearing frames with the window background
            BlurView blurView = ((AccountFragmentBinding) this.getBinding()).blurView;
            SmartRefreshLayout refreshLayout = ((AccountFragmentBinding) this.getBinding()).refreshLayout;
            // The new controller is built with the view's current overlay colour and uses
            // refreshLayout, the layout root, as the content that gets blurred.
            BlurViewController blurController = new BlurViewController(blurView.overlayColor, blurView, refreshLayout);
            // The old controller is destroyed before its reference is overwritten, because after
            // the swap nothing in this class can reach it any more.
            blurView.blurController.destroy();
            blurView.blurController = blurController;
            // The window background, RenderScript algorithm and radius are all set on the
            // controller before auto update is switched on.
            blurController.windowBackground = windowBackground;
            blurController.algorithm = new RenderScriptBlurAlgorithm(this.requireContext());
            blurController.blurRadius = this.blurRadius;
            blurController.setBlurAutoUpdate(true);
            ((AccountFragmentBinding) this.getBinding()).blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            ((AccountFragmentBinding) this.getBinding()).blurView.setClipToOutline(true);
            // The banner is styled before the tier labels so that, if styling throws, none of the
            // labels below are filled.
            ShapeableImageView it = ((AccountFragmentBinding) this.getBinding()).sivBanner;
            Context context = this.requireContext();

            Intrinsics.e("it", it);
            // The tier labels follow the banner. Each bar starts at "S$ 0". memberTierPoint is
            // reused as the middle mark on all three bars, goldTierPoint ends the gold bar and
            // blackTierPoint ends the black bar, whatever amounts the view ids mention. A null or
            // empty preference passes null to formatAmount. A value that Double.parseDouble cannot read
            // throws, which ends the setup.
            UtilsKt.applyImageStyle(context, it);
            ((AccountFragmentBinding) this.getBinding()).tierLayout.tvlblMember0Dollar.setText("S$ 0");
            ((AccountFragmentBinding) this.getBinding()).tierLayout.tvlblMember3000Dollar.setText("S$ " + UtilsKt.formatAmount(parseTierPoint(this.memberTierPoint)));
            ((AccountFragmentBinding) this.getBinding()).tierLayout.tvlblGold0Dollar.setText("S$ 0");
            ((AccountFragmentBinding) this.getBinding()).tierLayout.tvlblGold3000Dollar.setText("S$ " + UtilsKt.formatAmount(parseTierPoint(this.memberTierPoint)));
            ((AccountFragmentBinding) this.getBinding()).tierLayout.tvlblGold5000Dollar.setText("S$ " + UtilsKt.formatAmount(parseTierPoint(this.goldTierPoint)));
            ((AccountFragmentBinding) this.getBinding()).tierLayout.tvlblBlack0Dollar.setText("S$ 0");
            ((AccountFragmentBinding) this.getBinding()).tierLayout.tvlblBlack3000Dollar.setText("S$ " + UtilsKt.formatAmount(parseTierPoint(this.memberTierPoint)));
            ((AccountFragmentBinding) this.getBinding()).tierLayout.tvlblBlack8000Dollar.setText("S$ " + UtilsKt.formatAmount(parseTierPoint(this.blackTierPoint)));
            TextView guestTierView = ((AccountFragmentBinding) this.getBinding()).tvGuestTier;
            // A null guest text throws on the toUpperCase call, which skips the remaining captions
            // and all click listeners.
            String guest = this.cmsTextTwo.getGuest();
            Locale locale = Locale.getDefault();
            Intrinsics.e("getDefault()", locale);
            // The upper-casing follows the default locale, so "Guest" becomes "GUEST" in most
            // locales, while a locale with special casing rules, such as Turkish with its dotted
            // i, can give different letters.
            String guestUpper = guest.toUpperCase(locale);
            Intrinsics.e("this as java.lang.String).toUpperCase(locale)", guestUpper);
            // After the guest label, CMS strings fill the login and tier captions, and click
            // handling is wired last. The member card, QR icon and login row go to this fragment's
            // onClick, and the view-tier row gets an ActivityClickListener, so an exception
            // anywhere earlier in the try leaves these views without handlers.
            guestTierView.setText(guestUpper);
            ((AccountFragmentBinding) this.getBinding()).tvLogIn.setText(cmsTextTwo.getLog_in());
            ((AccountFragmentBinding) this.getBinding()).tvLoginMessage.setText(cmsText.getAccount_guest_user_message());
            ((AccountFragmentBinding) this.getBinding()).tvTierBenefits.setText(cmsTextThree.getView_tier_benefits());
            ((AccountFragmentBinding) this.getBinding()).tvLblTierSpending.setText(cmsTextTwo.getTier_spending());
            ((AccountFragmentBinding) this.getBinding()).tvLblTierAnniversary.setText(cmsTextTwo.getTier_anniversary());
            ((AccountFragmentBinding) this.getBinding()).rlMemberCard.setOnClickListener(this);
            ((AccountFragmentBinding) this.getBinding()).ivRevealQR.setOnClickListener(this);
            ((AccountFragmentBinding) this.getBinding()).rlLogin.setOnClickListener(this);
            ((AccountFragmentBinding) this.getBinding()).rlViewTier.setOnClickListener(new ActivityClickListener(0, this));
        } catch (Exception ignored) {
        }

        ((AccountViewModel) this.getViewModel()).cardResponse.observe(this.getViewLifecycleOwner(), new com.google.firebase.components.ScreenCallbackDispatcher(2, this));
        ((AccountViewModel) this.getViewModel()).qrCodeResponse.observe(this.getViewLifecycleOwner(), new ResponseDispatcher(6, this));
        ((AccountViewModel) this.getViewModel()).accountShortCutResponse.observe(this.getViewLifecycleOwner(), new ResultDispatcher(6, this));
        ((AccountViewModel) this.getViewModel()).gameResponse.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(7, this));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.f("inflater", inflater);
        // attachToRoot is false, so container only supplies layout parameters and the caller
        // attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        BlurView blurView = (BlurView) MiscUtils.findViewByIdDeep(view, R.id.blurView);
        // missingId starts as llEmpty because the llEmpty check has no else branch. When that
        // lookup returns null, control leaves the nested ifs without changing missingId, and the
        // error names llEmpty.
        int missingId = R.id.llEmpty;
        missing:
        {
            if (blurView != null) {
                if ((RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.container) != null) {
                    CardView cvTier = (CardView) MiscUtils.findViewByIdDeep(view, R.id.cvTier);
                    if (cvTier != null) {
                        if ((ImageView) MiscUtils.findViewByIdDeep(view, R.id.ivArrow) != null) {
                            if ((ImageView) MiscUtils.findViewByIdDeep(view, R.id.ivArrowRight) != null) {
                                if ((ImageView) MiscUtils.findViewByIdDeep(view, R.id.ivIcon) != null) {
                                    ImageView ivRevealQR = (ImageView) MiscUtils.findViewByIdDeep(view, R.id.ivRevealQR);
                                    if (ivRevealQR != null) {
                                        LinearLayout llAccount = (LinearLayout) MiscUtils.findViewByIdDeep(view, R.id.llAccount);
                                        if (llAccount != null) {
                                            LinearLayout llEmpty = (LinearLayout) MiscUtils.findViewByIdDeep(view, R.id.llEmpty);
                                            if (llEmpty != null) {
                                                LinearLayout llGuestUser = (LinearLayout) MiscUtils.findViewByIdDeep(view, R.id.llGuestUser);
                                                if (llGuestUser != null) {
                                                    if ((RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.llMainTier) != null) {
                                                        LinearLayout llNormalUser = (LinearLayout) MiscUtils.findViewByIdDeep(view, R.id.llNormalUser);
                                                        if (llNormalUser != null) {
                                                            if ((LinearLayout) MiscUtils.findViewByIdDeep(view, R.id.llTierAnniversary) != null) {
                                                                if ((LinearLayout) MiscUtils.findViewByIdDeep(view, R.id.llTierSpending) != null) {
                                                                    if ((RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.rlGuestMember) != null) {
                                                                        RelativeLayout rlLogin = (RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.rlLogin);
                                                                        if (rlLogin != null) {
                                                                            RelativeLayout rlMemberCard = (RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.rlMemberCard);
                                                                            if (rlMemberCard != null) {
                                                                                RelativeLayout rlViewTier = (RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.rlViewTier);
                                                                                if (rlViewTier != null) {
                                                                                    if ((RelativeLayout) MiscUtils.findViewByIdDeep(view, R.id.rlWalletMember) != null) {
                                                                                        RecyclerView rvMyAccount = (RecyclerView) MiscUtils.findViewByIdDeep(view, R.id.rvMyAccount);
                                                                                        if (rvMyAccount != null) {
                                                                                            ShimmerFrameLayout sflAccount = (ShimmerFrameLayout) MiscUtils.findViewByIdDeep(view, R.id.sflAccount);
                                                                                            if (sflAccount != null) {
                                                                                                ShapeableImageView sivBanner = (ShapeableImageView) MiscUtils.findViewByIdDeep(view, R.id.sivBanner);
                                                                                                if (sivBanner != null) {
                                                                                                // The root is cast without a check, so a root of a
                                                                                                // different type throws ClassCastException instead
                                                                                                // of the missing-view error. The same object is
                                                                                                // passed to the binding both as its root and as
                                                                                                // refreshLayout.
                                                                                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
                                                                                                // The tier sub-layout is found under the root, and
                                                                                                // its children are then searched only inside
                                                                                                // tierView.
                                                                                                View tierView = MiscUtils.findViewByIdDeep(view, R.id.tierLayout);
                                                                                                if (tierView != null) {
                                                                                                // Before each tier lookup, tierMissingId is set to
                                                                                                // the id about to be checked. When a lookup fails,
                                                                                                // control drops out of the nested ifs with that id
                                                                                                // still stored. For example, if llBlack exists but
                                                                                                // llBlackBlack does not, tierMissingId is
                                                                                                // llBlackBlack when the tier error is thrown.
                                                                                                int tierMissingId = R.id.llBasicTier;
                                                                                                LinearLayout llBasicTier = (LinearLayout) MiscUtils.findViewByIdDeep(tierView, R.id.llBasicTier);
                                                                                                if (llBasicTier != null) {
                                                                                                tierMissingId = R.id.llBlack;
                                                                                                if ((LinearLayout) MiscUtils.findViewByIdDeep(tierView, R.id.llBlack) != null) {
                                                                                                tierMissingId = R.id.llBlackBlack;
                                                                                                if ((LinearLayout) MiscUtils.findViewByIdDeep(tierView, R.id.llBlackBlack) != null) {
                                                                                                tierMissingId = R.id.llBlackTier;
                                                                                                LinearLayout llBlackTier = (LinearLayout) MiscUtils.findViewByIdDeep(tierView, R.id.llBlackTier);
                                                                                                if (llBlackTier != null) {
                                                                                                tierMissingId = R.id.llBlackView1;
                                                                                                if (MiscUtils.findViewByIdDeep(tierView, R.id.llBlackView1) != null) {
                                                                                                tierMissingId = R.id.llBlackView2;
                                                                                                if (MiscUtils.findViewByIdDeep(tierView, R.id.llBlackView2) != null) {
                                                                                                tierMissingId = R.id.llBlackView3;
                                                                                                if (MiscUtils.findViewByIdDeep(tierView, R.id.llBlackView3) != null) {
                                                                                                tierMissingId = R.id.llGoldTier;
                                                                                                LinearLayout llGoldTier = (LinearLayout) MiscUtils.findViewByIdDeep(tierView, R.id.llGoldTier);
                                                                                                if (llGoldTier != null) {
                                                                                                tierMissingId = R.id.llGoldView1;
                                                                                                if (MiscUtils.findViewByIdDeep(tierView, R.id.llGoldView1) != null) {
                                                                                                tierMissingId = R.id.llGoldView2;
                                                                                                if (MiscUtils.findViewByIdDeep(tierView, R.id.llGoldView2) != null) {
                                                                                                tierMissingId = R.id.llGoldView3;
                                                                                                if (MiscUtils.findViewByIdDeep(tierView, R.id.llGoldView3) != null) {
                                                                                                tierMissingId = R.id.progressBlack;
                                                                                                ProgressBar progressBlack = (ProgressBar) MiscUtils.findViewByIdDeep(tierView, R.id.progressBlack);
                                                                                                if (progressBlack != null) {
                                                                                                tierMissingId = R.id.progressGold;
                                                                                                ProgressBar progressGold = (ProgressBar) MiscUtils.findViewByIdDeep(tierView, R.id.progressGold);
                                                                                                if (progressGold != null) {
                                                                                                tierMissingId = R.id.progressMember;
                                                                                                ProgressBar progressMember = (ProgressBar) MiscUtils.findViewByIdDeep(tierView, R.id.progressMember);
                                                                                                if (progressMember != null) {
                                                                                                tierMissingId = R.id.rlLine;
                                                                                                if ((RelativeLayout) MiscUtils.findViewByIdDeep(tierView, R.id.rlLine) != null) {
                                                                                                tierMissingId = R.id.tvlblBlack0Dollar;
                                                                                                TextView tvlblBlack0Dollar = (TextView) MiscUtils.findViewByIdDeep(tierView, R.id.tvlblBlack0Dollar);
                                                                                                if (tvlblBlack0Dollar != null) {
                                                                                                tierMissingId = R.id.tvlblBlack3000Dollar;
                                                                                                TextView tvlblBlack3000Dollar = (TextView) MiscUtils.findViewByIdDeep(tierView, R.id.tvlblBlack3000Dollar);
                                                                                                if (tvlblBlack3000Dollar != null) {
                                                                                                tierMissingId = R.id.tvlblBlack8000Dollar;
                                                                                                TextView tvlblBlack8000Dollar = (TextView) MiscUtils.findViewByIdDeep(tierView, R.id.tvlblBlack8000Dollar);
                                                                                                if (tvlblBlack8000Dollar != null) {
                                                                                                tierMissingId = R.id.tvlblGold0Dollar;
                                                                                                TextView tvlblGold0Dollar = (TextView) MiscUtils.findViewByIdDeep(tierView, R.id.tvlblGold0Dollar);
                                                                                                if (tvlblGold0Dollar != null) {
                                                                                                tierMissingId = R.id.tvlblGold3000Dollar;
                                                                                                TextView tvlblGold3000Dollar = (TextView) MiscUtils.findViewByIdDeep(tierView, R.id.tvlblGold3000Dollar);
                                                                                                if (tvlblGold3000Dollar != null) {
                                                                                                tierMissingId = R.id.tvlblGold5000Dollar;
                                                                                                TextView tvlblGold5000Dollar = (TextView) MiscUtils.findViewByIdDeep(tierView, R.id.tvlblGold5000Dollar);
                                                                                                if (tvlblGold5000Dollar != null) {
                                                                                                tierMissingId = R.id.tvlblMember0Dollar;
                                                                                                TextView tvlblMember0Dollar = (TextView) MiscUtils.findViewByIdDeep(tierView, R.id.tvlblMember0Dollar);
                                                                                                if (tvlblMember0Dollar != null) {
                                                                                                tierMissingId = R.id.tvlblMember3000Dollar;
                                                                                                TextView tvlblMember3000Dollar = (TextView) MiscUtils.findViewByIdDeep(tierView, R.id.tvlblMember3000Dollar);
                                                                                                if (tvlblMember3000Dollar != null) {
                                                                                                // tierView is cast to LinearLayout, and only the
                                                                                                // tier rows, progress bars and amount labels are
                                                                                                // kept; the presence-only views listed above are
                                                                                                // not.
                                                                                                TierLayoutBinding tierLayoutBinding = new TierLayoutBinding((LinearLayout) tierView,
                                                                                                        llBasicTier, llBlackTier, llGoldTier, progressBlack, progressGold,
                                                                                                        progressMember, tvlblBlack0Dollar, tvlblBlack3000Dollar, tvlblBlack8000Dollar, tvlblGold0Dollar,
                                                                                                        tvlblGold3000Dollar, tvlblGold5000Dollar, tvlblMember0Dollar, tvlblMember3000Dollar);
                                                                                                // The remaining text views are checked after the
                                                                                                // tier binding is built. A failure here sets
                                                                                                // missingId and leaves with break missing, skipping
                                                                                                // the tier error and reaching the common error at
                                                                                                // the end.
                                                                                                TextView tvCardNo = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvCardNo);
                                                                                                if (tvCardNo != null) {
                                                                                                TextView tvCardTier = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvCardTier);
                                                                                                if (tvCardTier != null) {
                                                                                                TextView tvEmptyErrorMsg = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvEmptyErrorMsg);
                                                                                                if (tvEmptyErrorMsg != null) {
                                                                                                TextView tvEmptyErrorTitle = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvEmptyErrorTitle);
                                                                                                if (tvEmptyErrorTitle != null) {
                                                                                                TextView tvGuestTier = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvGuestTier);
                                                                                                if (tvGuestTier != null) {
                                                                                                TextView tvLblTierAnniversary = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvLblTierAnniversary);
                                                                                                if (tvLblTierAnniversary != null) {
                                                                                                TextView tvLblTierSpending = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvLblTierSpending);
                                                                                                if (tvLblTierSpending != null) {
                                                                                                TextView tvLogIn = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvLogIn);
                                                                                                if (tvLogIn != null) {
                                                                                                TextView tvLoginMessage = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvLoginMessage);
                                                                                                if (tvLoginMessage != null) {
                                                                                                TextView tvPrintedName = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvPrintedName);
                                                                                                if (tvPrintedName != null) {
                                                                                                TextView tvTierAnniversary = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvTierAnniversary);
                                                                                                if (tvTierAnniversary != null) {
                                                                                                TextView tvTierBenefits = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvTierBenefits);
                                                                                                if (tvTierBenefits != null) {
                                                                                                TextView tvTierSpending = (TextView) MiscUtils.findViewByIdDeep(view, R.id.tvTierSpending);
                                                                                                if (tvTierSpending != null) {
                                                                                                return new AccountFragmentBinding(refreshLayout, blurView, cvTier, ivRevealQR,
                                                                                                        llAccount, llEmpty, llGuestUser, llNormalUser,
                                                                                                        rlLogin, rlMemberCard, rlViewTier, rvMyAccount,
                                                                                                        sflAccount, sivBanner, refreshLayout, tierLayoutBinding, tvCardNo,
                                                                                                        tvCardTier, tvEmptyErrorMsg, tvEmptyErrorTitle, tvGuestTier, tvLblTierAnniversary,
                                                                                                        tvLblTierSpending, tvLogIn, tvLoginMessage, tvPrintedName, tvTierAnniversary,
                                                                                                        tvTierBenefits, tvTierSpending);
                                                                                                }
                                                                                                // Each break missing ends the labeled block at once,
                                                                                                // so only the first absent text view, in the order
                                                                                                // checked above, is reported.
                                                                                                missingId = R.id.tvTierSpending;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvTierBenefits;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvTierAnniversary;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvPrintedName;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvLoginMessage;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvLogIn;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvLblTierSpending;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvLblTierAnniversary;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvGuestTier;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvEmptyErrorTitle;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvEmptyErrorMsg;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvCardTier;
                                                                                                break missing;
                                                                                                }
                                                                                                missingId = R.id.tvCardNo;
                                                                                                break missing;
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
                                                                                                // Reached only when a tier child is missing, because
                                                                                                // that nested chain ends without a return or a
                                                                                                // break. The name is resolved through tierView's
                                                                                                // resources.
                                                                                                String tierResourceName = tierView.getResources().getResourceName(tierMissingId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(tierResourceName));
                                                                                                }
                                                                                                // When the tier layout itself is absent, control
                                                                                                // falls out of the labeled block to the common
                                                                                                // error, which names tierLayout.
                                                                                                missingId = R.id.tierLayout;
                                                                                                } else {
                                                                                                    missingId = R.id.sivBanner;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.sflAccount;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.rvMyAccount;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.rlWalletMember;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.rlViewTier;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.rlMemberCard;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.rlLogin;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.rlGuestMember;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.llTierSpending;
                                                                }
                                                            } else {
                                                                missingId = R.id.llTierAnniversary;
                                                            }
                                                        } else {
                                                            missingId = R.id.llNormalUser;
                                                        }
                                                    } else {
                                                        missingId = R.id.llMainTier;
                                                    }
                                                } else {
                                                    missingId = R.id.llGuestUser;
                                                }
                                            }
                                        } else {
                                            missingId = R.id.llAccount;
                                        }
                                    } else {
                                        missingId = R.id.ivRevealQR;
                                    }
                                } else {
                                    missingId = R.id.ivIcon;
                                }
                            } else {
                                missingId = R.id.ivArrowRight;
                            }
                        } else {
                            missingId = R.id.ivArrow;
                        }
                    } else {
                        missingId = R.id.cvTier;
                    }
                } else {
                    missingId = R.id.container;
                }
            } else {
                missingId = R.id.blurView;
            }
        }
        // Common error for every non-tier id. getResourceName returns the "package:id/name" form,
        // so a missing login row gives a message ending in ":id/rlLogin".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens a new member QR dialog on each call and requests the QR code; the response comes back
     * through the qrCodeResponse observer registered in onViewCreated.
     */
    public final void showMemberQrDialog() {
        try {
            // The view event is sent before the dialog is built, so it is counted even if building
            // then throws.
            AnalyticsTracker.trackEvent("SFE-Engagement", "MemberQR-View", "View", "Screen_Account");
            Dialog dialog = new Dialog(this.requireContext(), R.style.AlertDialogTheme);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
            // setContentView below.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            // A tap outside the dialog dismisses it.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();

            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background is
                // visible around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            LayoutInflater inflater = this.getLayoutInflater();
            // The layout is inflated with no parent and stored in the field, so it replaces the
            // binding of any earlier dialog.
            ItemDetailBinding inflated = (ItemDetailBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_member_qr_code, null, false);
            this.dialogBinding = inflated;

            if (inflated != null) {
                View root = inflated.getRoot();
                // Content is set only when both the binding and its root exist; otherwise the
                // dialog is shown without this layout.
                if (root != null) {
                    dialog.setContentView(root);
                }
            }

            ItemDetailBinding qrBinding = this.dialogBinding;
            CardLoadingBinding loadingBinding;
            AVLoadingIndicatorView indicator;
            // The loading indicator comes from the included card-loading layout and is made
            // visible before the QR request is made.
            if (qrBinding != null && (loadingBinding = qrBinding.included) != null) {
                indicator = loadingBinding.progressIndicator;
            } else {
                indicator = null;
            }

            if (indicator != null) {
                indicator.setVisibility(0);
            }

            ((AccountViewModel) this.getViewModel()).generateQRCode(this.requireContext());
            ItemDetailBinding subtitleBinding = this.dialogBinding;
            TextView subtitleView;
            if (subtitleBinding != null) {
                subtitleView = subtitleBinding.tvSubtitle;
            } else {
                subtitleView = null;
            }

            if (subtitleView != null) {
                subtitleView.setText(this.cmsTextTwo.getMember_qr_code());
            }

            // The CMS refresh text is wrapped in an underline tag, so "Refresh" becomes
            // "<u>Refresh</u>" and fromHtml renders it underlined.
            String refreshHtml = "<u>" + this.cmsTextTwo.getRefresh() + "</u>";
            ItemDetailBinding titleBinding = this.dialogBinding;
            TextView titleView;
            if (titleBinding != null) {
                titleView = titleBinding.tvTitle;
            } else {
                titleView = null;
            }

            if (titleView != null) {
                titleView.setText(com.bribemex.utils.HtmlHelper.fromHtml(refreshHtml));
            }

            ItemDetailBinding clickBinding = this.dialogBinding;
            if (clickBinding != null) {
                // The title view doubles as the refresh link and receives a ClickListener(3,
                // this).
                View refreshView = clickBinding.tvTitle;
                if (refreshView != null) {
                    refreshView.setOnClickListener(new ClickListener(3, this));
                }
            }

            // The dialog is shown only after its content, texts and listener are in place.
            dialog.show();
        } catch (Exception e) {
            // A failure is only logged. If it happens before show, no dialog appears, although the
            // analytics event has already been sent.
            e.printStackTrace();
        }

    }

    @Override
    public final void onClick(View view) {
        // A null view leaves viewId null, so none of the three branches runs.
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        Intent intent;
        // The three checks are separate ifs rather than an else chain, and since the ids differ at
        // most one matches. A debounced tap returns from the whole method.
        if (viewId != null && viewId == R.id.rlMemberCard) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            // The member card and the QR icon behave the same way. Both use the sharedPreferences
            // field captured at construction, unlike onItemClick, which fetches a new store.
            if (StringsKt.equals(sharedPreferences != null ? sharedPreferences.getString("is_guest", "") : null, "0", false)) {
                this.showMemberQrDialog();
            } else {
                Intent loginWallIntent = new Intent(this.requireContext(), LoginWallActivity.class);
                this.startActivity(loginWallIntent);
            }
        }

        if (viewId != null && viewId == R.id.ivRevealQR) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            if (StringsKt.equals(sharedPreferences != null ? sharedPreferences.getString("is_guest", "") : null, "0", false)) {
                this.showMemberQrDialog();
            } else {
                Intent loginWallIntent = new Intent(this.requireContext(), LoginWallActivity.class);
                this.startActivity(loginWallIntent);
            }
        }

        if (viewId != null && viewId == R.id.rlLogin) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }

            this.lastClickTime = SystemClock.elapsedRealtime();
            // The login row opens LoginActivity directly, without any guest check.
            intent = new Intent(this.requireContext(), LoginActivity.class);
            this.startActivity(intent);
        }

    }

    @Override
    public final void onDestroyView() {
        // The superclass runs first, and then the cache is emptied so that no entries outlive the
        // destroyed view.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final Class<AccountViewModel> getViewModelClass() {
        // Returns AccountViewModel.class, which matches the (AccountViewModel) casts applied to
        // getViewModel() throughout this class.
        return AccountViewModel.class;
    }

    /**
     * Shows the placeholder, starts its animation and removes the real content (visibility 8,
     * GONE). Calling it twice, as the member branch does, only starts the same shimmer again.
     */
    public final void showShimmer() {
        ((AccountFragmentBinding) this.getBinding()).sflAccount.setVisibility(0);
        ((AccountFragmentBinding) this.getBinding()).sflAccount.startShimmer();
        ((AccountFragmentBinding) this.getBinding()).llAccount.setVisibility(8);
    }

    /**
     * The reverse of showShimmer: the placeholder is removed, its animation is stopped and the
     * content becomes visible (0).
     */
    public final void hideShimmer() {
        ((AccountFragmentBinding) this.getBinding()).sflAccount.setVisibility(8);
        ((AccountFragmentBinding) this.getBinding()).sflAccount.stopShimmer();
        ((AccountFragmentBinding) this.getBinding()).llAccount.setVisibility(0);
    }

    /**
     * Returns null for a null or empty string and otherwise parses the value, so "3000" gives
     * 3000.0 and " 3000" also gives 3000.0, since parseDouble ignores surrounding whitespace. A
     * value such as "abc" throws NumberFormatException.
     */
    private static Double parseTierPoint(String value) {
        return value != null && value.length() != 0 ? Double.parseDouble(value) : null;
    }

    // securePrefs under the name onViewCreated and onClick read for the guest check.
    public SecureSharedPreferences sharedPreferences = securePrefs;
}
