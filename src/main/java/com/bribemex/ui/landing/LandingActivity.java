/*
 * Runs the landing screen. It reads a JSON list of landing slides from secure preferences at
 * construction, builds its view binding in onCreate, and cycles pairs of locally stored images
 * with fade animations through showSlidePair, which reschedules itself from an animation listener.
 * onCreate also opens the first signup step when no access token but a referral code is stored,
 * and shows an advertisement dialog when the config has a banner image. A debounced tap on the
 * button opens the home screen for a stored non-guest session, or the login screen otherwise. The
 * binding must be set in onCreate before showSlidePair runs.
 */
package com.bribemex.ui.landing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.feo.bribemex.prd.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.login.LoginActivity;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.utils.UtilsKt;

import app.advertisement.AdvertisementDialogFragment;
import app.binding.IconsBinding;
import app.login.SecureSharedPreferences;
import app.util3.Intrinsics;

import app.listener.AdListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public final class LandingActivity extends BaseAppCompatActivity<LandingViewModel> implements AdListener,
        View.OnClickListener {
    /**
     * Assigned once in onCreate; every later access checks it for null first.
     */
    public IconsBinding binding;

    /**
     * Elapsed-realtime timestamp of the last accepted button tap, used for a one-second debounce.
     */
    public long lastClickTime;

    /**
     * Starts empty and is replaced in onCreate when landingDataJson holds text.
     */
    public ArrayList<ConfigResponse.Result.LandingData> landingItems = new ArrayList<>();

    /**
     * Captured once when the activity is constructed, so this instance never sees later writes to
     * the "landingData" entry. It is null when the secure preferences are unavailable.
     */
    public final String landingDataJson;

    /**
     * The prefix consumes up to the last '/' before any '?', the group takes the next segment up
     * to any '?', and the rest is dropped. For example, "a/b/pic.png?v=2" becomes "pic.png". Input
     * without a '/' before any '?' does not match and is returned unchanged.
     */
    public final String extractFileName(String input) {
        Pattern pattern = Pattern.compile("^[^?]*/([^/?]+).*");
        Intrinsics.e("compile(pattern)", pattern);
        Intrinsics.f("input", input);
        String replaceFirst = pattern.matcher(input).replaceFirst("$1");
        Intrinsics.e("nativePattern.matcher(in\u2026replaceFirst(replacement)", replaceFirst);
        return replaceFirst;
    }

    @Override
    public final Class<LandingViewModel> getViewModelClass() {
        return LandingViewModel.class;
    }


    @Override
    public void onClick(View view) {
        // A null view gives a null ID, so the tap is ignored; only the llButtonClick view is
        // handled.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.llButtonClick) {
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the debounce.
            // Example: after a tap accepted at 5000 ms, a tap at 5600 ms is ignored (gap 600), but
            // one at 6000 ms is accepted (a gap of 1000 is not below 1000).
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            SecureSharedPreferences secureSharedPreferences = this.sharedPreferences;
            boolean z = false;
            // A session counts only when is_guest is exactly "0" and headerToken is non-empty.
            // Missing preferences or a missing is_guest entry fall through to login.
            if (secureSharedPreferences != null && "0".equals(secureSharedPreferences.getString("is_guest", "")) && !UtilsKt.isNullOrEmptyText(secureSharedPreferences.getString("headerToken", ""))) {
                z = true;
            }
            if (z) {
                Intent intent = new Intent(this, HomeMainActivity.class);
                intent.setFlags(335577088);
                startActivity(intent);
                // Finishing here removes the landing screen from the back stack. The login path
                // below leaves it there, so the back button returns to it.
                finish();
                return;
            }
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public LandingActivity() {
        new LinkedHashMap();
        SecureSharedPreferences secureSharedPreferences = UtilsKt.getSecureSharedPreferences();
        this.landingDataJson = secureSharedPreferences != null ? secureSharedPreferences.getString("landingData", "") : null;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent, and its root becomes the content view below.
        View view = layoutInflater.inflate(R.layout.activity_landing, null, false);
        // Every required child view must be present; the first missing one is reported by name
        int missingId = R.id.imgOne;
        ImageView imgOne = (ImageView) ViewBindings.findChildViewById(view, R.id.imgOne);
        ImageView imgTwo = null;
        ImageView llButtonClick = null;
        boolean allFound = false;
        if (imgOne != null) {
            missingId = R.id.imgTwo;
            imgTwo = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTwo);
            if (imgTwo != null) {
                missingId = R.id.llButtonClick;
                llButtonClick = (ImageView) ViewBindings.findChildViewById(view, R.id.llButtonClick);
                if (llButtonClick != null) {
                    missingId = R.id.llImageview;
                    // llImageview and playVideo are only checked for presence; the binding does
                    // not keep them.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llImageview) != null) {
                        missingId = R.id.playVideo;
                        allFound = (FrameLayout) ViewBindings.findChildViewById(view, R.id.playVideo) != null;
                    }
                }
            }
        }
        if (!allFound) {
            // missingId holds the ID of the first lookup that returned null, so the message names
            // that view.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new IconsBinding(root, imgOne, imgTwo, llButtonClick);
        Intrinsics.e("mBinding.root", root);
        setContentView(root);

        SecureSharedPreferences secureSharedPreferences = sharedPreferences;
        if (secureSharedPreferences != null) {
            String string = secureSharedPreferences.getString("accessToken", "");
            // getString defaults to "", so a missing token also counts as empty, but a null result
            // does not.
            boolean z = string != null && string.length() == 0;
            if (z) {
                SecureSharedPreferences secureSharedPreferences2 = sharedPreferences;
                String string2 = secureSharedPreferences2 != null ? secureSharedPreferences2.getString("referralCode", "") : null;
                if (!UtilsKt.isNullOrEmptyText(string2)) {
                    // The signup screen opens on top without finishing this activity, and the rest
                    // of onCreate still runs.
                    startActivity(new Intent(this, SignupStepOneActivity.class));
                }
            }
        }

        String str = this.landingDataJson;
        boolean z1 = false;
        if (str != null && str.length() > 0) {
            z1 = true;
        }
        if (z1) {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds LandingData
            // elements rather than maps.
            Object fromJson = new Gson().fromJson(this.landingDataJson, new TypeToken<ArrayList<ConfigResponse.Result.LandingData>>() {}.getType());
            Intrinsics.e("Gson().fromJson(\n       \u2026 }.type\n                )", fromJson);
            this.landingItems = (ArrayList) fromJson;
        }

        // With one slide the start index is 0, and showSlidePair wraps it so the slide is paired
        // with itself. With two or more slides the cycle starts at index 1, paired with 0. With an
        // empty list, the lookup in showSlidePair throws inside its try block, so no animation is
        // attached and nothing cycles.
        if (this.landingItems.size() == 1) {
            ArrayList<ConfigResponse.Result.LandingData> arrayList = this.landingItems;
            if (arrayList != null) {
                showSlidePair(arrayList, arrayList.size() - 1, true);
            }
        } else {
            ArrayList<ConfigResponse.Result.LandingData> arrayList2 = this.landingItems;
            if (arrayList2 != null) {
                showSlidePair(arrayList2, 1, true);
            }
        }

        IconsBinding iconsBinding = this.binding;
        if (iconsBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        // onClick responds only to a view with ID llButtonClick and ignores any other view it
        // receives.
        iconsBinding.iconThird.setOnClickListener(this);

        // The advertisement is skipped when the config banner image is empty or the intent carries
        // the fromLogout extra.
        if (!UtilsKt.isNullOrEmptyText(UtilsKt.getConfig().getBanner_image())
                && !getIntent().hasExtra("fromLogout")) {
            AdvertisementDialogFragment advertisementDialogFragment = new AdvertisementDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Screen_AppLaunch_Landing");
            advertisementDialogFragment.setArguments(bundle);
            advertisementDialogFragment.setStyle(1, R.style.LightDialogTheme);
            // This activity is registered as the dialog's AdListener; its onDismissed does
            // nothing.
            advertisementDialogFragment.adListener = this;
            advertisementDialogFragment.show(getSupportFragmentManager(), AdvertisementDialogFragment.class.getSimpleName());
            SecureSharedPreferences secureSharedPreferences3 = sharedPreferences;
            if (secureSharedPreferences3 != null) {
                // The flag is written through the underlying editor, with the value passed through
                // SecureSharedPreferences.encrypt. apply saves asynchronously.
                SharedPreferences.Editor edit = secureSharedPreferences3.delegate.edit();
                Intrinsics.e("this@SecureSharedPreferences.delegate.edit()", edit);
                String bool = Boolean.toString(true);
                Intrinsics.e("toString(value)", bool);
                edit.putString("isShowAdvertisement", SecureSharedPreferences.encrypt(secureSharedPreferences3, bool));
                edit.apply();
            }
        }
    }

    /**
     * Index that the slide cycle restarts from after the last slide.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Shows slide index in iconFirst and the previous slide in iconSecond, wrapping index 0 to the
     * last slide: with three slides, index 0 pairs with 2 and index 2 pairs with 1. iconFirst
     * fades in over 500 ms, and iconSecond fades out for 500 ms after a 4000 ms offset (8 × 500).
     * When that fade-out ends, the listener calls this method again with index + 1, or with
     * DEFAULT_INDEX after the last slide when isShow is true. Three slides starting at 1 therefore
     * run (1,0), (2,1), (0,2), (1,0) and so on.
     */
    public final void showSlidePair(ArrayList<ConfigResponse.Result.LandingData> arrayList, int index, boolean isShow) {
        int index1 = index != 0 ? index - 1 : arrayList.size() - 1;
        IconsBinding iconsBinding = this.binding;
        if (iconsBinding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        iconsBinding.iconFirst.setVisibility(View.VISIBLE);
        IconsBinding iconsBinding2 = this.binding;
        if (iconsBinding2 == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        iconsBinding2.iconSecond.setVisibility(View.VISIBLE);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        long j = 500;
        alphaAnimation.setDuration(j);
        Animation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation2.setInterpolator(new AccelerateInterpolator());
        alphaAnimation2.setStartOffset(8 * j);
        alphaAnimation2.setDuration(j);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setRepeatCount(1);
        AnimationSet animationSet2 = new AnimationSet(false);
        animationSet2.addAnimation(alphaAnimation2);
        animationSet2.setRepeatCount(1);
        try {
            // Images are read from the images folder under the app's files directory, named by the
            // last path segment of each slide's image URL. java.io.File collapses the doubled
            // leading slash. Example: an image "a/b/pic.png?v=2" maps to files/images/pic.png.
            File file = new File("/" + getFilesDir() + "/images/" + extractFileName(
                    arrayList.get(index).getImage()));
            IconsBinding iconsBinding3 = this.binding;
            if (iconsBinding3 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            // decodeBitmap returns null when the file is missing or cannot be decoded, which
            // leaves the view with no image.
            iconsBinding3.iconFirst.setImageBitmap(decodeBitmap(file.getPath()));
            File file2 = new File("/" + getFilesDir() + "/images/" + extractFileName(
                    arrayList.get(index1).getImage()));
            IconsBinding iconsBinding4 = this.binding;
            if (iconsBinding4 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            iconsBinding4.iconSecond.setImageBitmap(decodeBitmap(file2.getPath()));
            IconsBinding iconsBinding5 = this.binding;
            if (iconsBinding5 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            iconsBinding5.iconFirst.setAnimation(animationSet);
            IconsBinding iconsBinding6 = this.binding;
            if (iconsBinding6 == null) {
                Intrinsics.l("mBinding");
                throw null;
            }
            iconsBinding6.iconSecond.setAnimation(animationSet2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the fade-out drives the cycle; the fade-in has no listener.
        animationSet2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                Intrinsics.f("animation", animation);
                if (arrayList.size() - 1 > index) {
                    LandingActivity.this.showSlidePair(arrayList, index + 1, isShow);
                } else {
                    if (isShow) {
                        LandingActivity.this.showSlidePair(arrayList, LandingActivity.DEFAULT_INDEX, isShow);
                    }
                }
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
                Intrinsics.f("animation", animation);
            }

            @Override
            public final void onAnimationStart(Animation animation) {
                Intrinsics.f("animation", animation);
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen is tracked on every resume, including returns from login or signup, not only
        // on first launch.
        getViewModel().trackScreen("Screen_AppLaunch_Landing");
    }

    @Override
    public final void onDismissed() {
    }

    /**
     * Decodes the whole file at full size as ARGB_8888 (four bytes per pixel) and closes the
     * stream through try-with-resources. Any exception is printed, and null is returned.
     */
    public static Bitmap decodeBitmap(String str) {
        Bitmap decodeStream = null;
        try {
            File file = new File(str);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream stream = new FileInputStream(file)) {
                decodeStream = BitmapFactory.decodeStream(stream, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeStream;
    }
}
