/*
 * One observer class serving two live-data streams, chosen by the mode given at construction. Mode
 * 0 handles a mall-list response: it stores the list as JSON and, if the activity has landing
 * data, records the image count in pendingTaskCount and starts a Glide bitmap load for each
 * landing image, each reporting to an ImageSaveTarget with its index. Any other mode handles a
 * login response: on success it stores the bearer token, the member id and a guest flag of "0",
 * each encrypted, then asks the login repository for the profile into the view model's profile
 * live data.
 */
package app.splash;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.bribemex.data.model.LoginResponse;
import com.bribemex.data.model.MallListResponse;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.splash.SplashViewModel;

import app.login.SecureSharedPreferences;
import app.util3.Intrinsics;

public final class SplashLoginListener implements Observer {
    public final SplashActivity activity;
    /**
     * 0 selects the mall-list branch; every other value selects the login branch.
     */
    public final int mode;

    public SplashLoginListener(SplashActivity splashActivity, int index) {
        this.mode = index;
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object result) {
        int mode = this.mode;
        SplashActivity obj = this.activity;
        switch (mode) {
            case 0: {
                SplashActivity this$0 = obj;
                MallListResponse it = (MallListResponse) result;

                int defaultFlag = SplashActivity.DEFAULT_FLAG;
                SecureSharedPreferences.SecureEditor editor = null;

                Intrinsics.f("this$0", this$0);

                SecureSharedPreferences sharedPreference = this$0.sharedPreferences;
                if (sharedPreference != null) {
                    editor = sharedPreference.new SecureEditor();
                }

                if (editor != null) {
                    // The mall list is stored as Gson JSON under "mallList", and apply follows
                    // right after.
                    editor.putString("mallList", new Gson().toJson(it.getResult()));
                }
                if (editor != null) {
                    editor.apply();
                }

                // With no landing data, no images are loaded and pendingTaskCount is left
                // unchanged.
                if (this$0.landingDataList.size() > 0) {
                    // base URL of the landing images, taken from the first entry
                    String lastPathSegment = this$0.lastPathSegment(this$0.landingDataList.get(0).getImage());
                    // Removing the first image's lastPathSegment from its URL leaves a shared
                    // prefix, and each URL below is rebuilt as that prefix plus its own image's
                    // segment. The replace is case-sensitive and removes every occurrence of the
                    // segment, not just the last one.
                    String firstString = kotlin.text.StringsKt.replace(this$0.landingDataList.get(0).getImage(), lastPathSegment, "", false);
                    // The count is set before any load is submitted, so it is in place before any
                    // load callback can run.
                    this$0.pendingTaskCount = this$0.landingDataList.size();
                    int size = this$0.landingDataList.size();
                    for (int i = 0; i < size; i++) {
                        RequestBuilder<Bitmap> loadImageAsBitmap = Glide.with(this$0).asBitmap()
                                .load(new StringBuilder(firstString).append(this$0.lastPathSegment(this$0.landingDataList.get(i).getImage())).toString())
                                .listener(new ImageSaveTarget(this$0, i));

                        com.bumptech.glide.request.FutureTarget<Bitmap> target;
                        // submit starts the load in the background; the result reaches
                        // ImageSaveTarget through the listener set above, along with the image's
                        // index.
                        target = loadImageAsBitmap.submit();
                    }
                }
                break;
            }
            default: {
                SplashActivity this_apply = obj;
                LoginResponse loginResponse = (LoginResponse) result;
                int defaultFlag = SplashActivity.DEFAULT_FLAG;
                Intrinsics.f("this$0", this_apply);
                // A failed login writes nothing and requests no profile.
                if (loginResponse.getSuccess()) {
                    SecureSharedPreferences sharedPreference = this_apply.sharedPreferences;
                    if (sharedPreference != null) {
                        // These writes go straight to the underlying SharedPreferences editor, and
                        // each value is encrypted first with SecureSharedPreferences.encrypt.
                        SharedPreferences.Editor edit = sharedPreference.delegate.edit();
                        Intrinsics.e("this@SecureSharedPreferences.delegate.edit()", edit);

                        // The access token gets the "Bearer " prefix, e.g. token abc is stored as
                        // the encryption of "Bearer abc".
                        String value = "Bearer " + loginResponse.getResult().getAccessToken();
                        edit.putString("Authorization", value != null ? SecureSharedPreferences.encrypt(sharedPreference, value) : null);
                        edit.apply();
                    }
                    SecureSharedPreferences sharedPreference1 = this_apply.sharedPreferences;
                    if (sharedPreference1 != null) {
                        SharedPreferences.Editor edit = sharedPreference1.delegate.edit();
                        Intrinsics.e("this@SecureSharedPreferences.delegate.edit()", edit);

                        String value = loginResponse.getResult().getMemberId();
                        // A null member id is written as null, which for SharedPreferences removes
                        // the key.
                        edit.putString("ascentis-id", value != null ? SecureSharedPreferences.encrypt(sharedPreference1, value) : null);
                        edit.apply();
                    }
                    SecureSharedPreferences sharedPreference2 = this_apply.sharedPreferences;
                    if (sharedPreference2 != null) {
                        SharedPreferences.Editor edit = sharedPreference2.delegate.edit();
                        Intrinsics.e("this@SecureSharedPreferences.delegate.edit()", edit);
                        // After a successful login the guest flag is written as the encrypted text
                        // "0".
                        edit.putString("is_guest", SecureSharedPreferences.encrypt(sharedPreference2, "0"));
                        edit.apply();
                    }
                    SplashViewModel splashViewModel = (SplashViewModel) this_apply.getViewModel();
                    // Profile loading starts only after the three writes above have been applied.
                    splashViewModel.loginRepository.getProfile(false, this_apply, splashViewModel.myProfileLiveData);
                    return;
                }
                return;
            }
        }
    }
}
