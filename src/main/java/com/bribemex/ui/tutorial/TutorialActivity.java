package com.bribemex.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.binding.TutorialBindingBase;
import pager.TutorialPageListener;
import app.login.SecureSharedPreferences;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.landing.LandingActivity;
import com.bribemex.utils.UtilsKt;

/**
 * Onboarding pager with one indicator dot per tutorial page. The close icon and the get-started
 * button do the same thing: store isShowTutorial=false, open LandingActivity and finish this
 * screen.
 */
public final class TutorialActivity extends BaseAppCompatActivity<TutorialViewModel> implements View.OnClickListener {

    public static final int INITIAL_INDEX = 0;
    public TutorialBindingBase binding;
    /**
     * Time in elapsedRealtime of the last accepted tap. Both buttons share it, so a second tap on
     * either button within 1000 ms is dropped and LandingActivity cannot be started twice.
     */
    public long lastClickTime;
    public ConfigResponse.Result.CmsTextTwo cmsText = UtilsKt.getCmsTextTwo();

    @Override
    public final Class<TutorialViewModel> getViewModelClass() {
        return TutorialViewModel.class;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TutorialBindingBase) ViewDataBinding.t(getLayoutInflater(), R.layout.activity_tutorial, null, null);
        setContentView(binding.y);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        binding.closeImage.setOnClickListener(this);
        binding.getStartedButton.setOnClickListener(this);
        binding.getStartedButton.setText(cmsText.getGet_started());

        // One page indicator dot per tutorial page; the first one starts selected
        for (int i = INITIAL_INDEX; i < getViewModel().tutorialList.size(); i++) {
            View dotView = LayoutInflater.from(this).inflate(R.layout.row_dots, binding.dotsLayout, false);
            Button ivDots = (Button) dotView.findViewById(R.id.ivDots);
            // The tag holds the page index, so dot i matches page i.
            ivDots.setTag(i);

            if (i == INITIAL_INDEX) {
                ivDots.setEnabled(true);
                getViewModel().tutorialList.get(i).setSelected(true);
            }

            binding.dotsLayout.addView(dotView);
        }

        binding.tutorialPager.addOnPageChangeListener(new TutorialPageListener(this));

        getViewModel().tutorialDataLiveData.observe(this, new com.google.firebase.components.TaggedCallbackDispatcher(21, this));
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ivClose:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Without preferences the flag is not stored, but navigation still happens.
                if (sharedPreferences != null) {
                    SecureSharedPreferences.SecureEditor editor = sharedPreferences.new SecureEditor();
                    // Written through the encrypted editor under the key "isShowTutorial"; apply()
                    // saves asynchronously.
                    editor.putEncryptedBoolean("isShowTutorial", false);
                    editor.apply();
                }
                intent = new Intent(TutorialActivity.this, LandingActivity.class);
                break;
            case R.id.btnGetStarted:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                if (sharedPreferences != null) {
                    SecureSharedPreferences.SecureEditor editor = sharedPreferences.new SecureEditor();
                    editor.putEncryptedBoolean("isShowTutorial", false);
                    editor.apply();
                }
                intent = new Intent(TutorialActivity.this, LandingActivity.class);
                break;
        }
        // Only the two handled ids build an intent, so taps on any other view do nothing. finish()
        // takes the tutorial off the back stack, so Back does not return to it.
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so returning to the screen logs
        // the view again.
        getViewModel().trackScreen("Screen_AppLaunch_FirstTimeOnboarding");

    }
}
