/*
 * Builds the profile screen: onCreate inflates the layout, checks that every expected child view
 * exists, fills the section labels from CMS text and sends the rows' clicks to onClick. It then
 * starts a profile fetch whose result reaches the view model's profileLiveData, which onCreate
 * observes. onClick opens the matching editor screen and sends the SMS flag and both lists to the
 * screens opened through resultLauncher. The binding field is shared by every method and is set
 * only in onCreate, so fetchProfile and onClick rely on onCreate having run first.
 */
package com.bribemex.ui.myProfile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.changeEmail.ChangeEmailActivity;
import com.bribemex.ui.changeInterests.ChangeInterestsActivity;
import com.bribemex.ui.changeMarketingConsent.UpdateConsentActivity;
import com.bribemex.ui.changePassword.ChangePasswordActivity;
import com.bribemex.ui.linkAccounts.LinkAccountsActivity;
import com.bribemex.ui.updateDOB.UpdateDOBActivity;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.binding.ShimmerSectionBinding;
import app.binding.ToolbarBinding;

import retrofit2.Call;

import androidx.viewbinding.ViewBindings;
import app.util3.Intrinsics;

public final class MyProfileActivity extends BaseAppCompatActivity<MyProfileViewModel> implements View.OnClickListener {
    /**
     * Time of the last accepted row click, in SystemClock.elapsedRealtime milliseconds; it starts
     * at 0 and only moves when a click passes the one-second check.
     */
    public long lastClickTime;
    /**
     * Set once in onCreate; every later use copies it into a local and checks it for null before
     * touching a view.
     */
    public ShimmerSectionBinding binding;
    /**
     * Sent as the smsSubscription extra to the screens opened through resultLauncher.
     */
    public boolean smsSubscription;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * activity is started; it opens the date of birth, email, interests and consent screens.
     */
    public androidx.activity.result.ActivityResultLauncher resultLauncher;
    /**
     * Both CMS text sets are read once, when the activity object is created, and onCreate copies
     * them into the toolbar and row labels.
     */
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    /**
     * Both lists start empty and are sent as extras next to smsSubscription whenever
     * resultLauncher opens a screen.
     */
    public ArrayList<MyProfileResponse.Result.MailingLists> mailingLists = new ArrayList<>();
    public ArrayList<MyProfileResponse.Result.InterestGroupLists> interestGroupLists = new ArrayList<>();

    public MyProfileActivity() {
        new LinkedHashMap<>();
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        // The callback registered here handles the results of every screen that onClick starts
        // through resultLauncher.
        this.resultLauncher = (androidx.activity.result.ActivityResultLauncher) this.registerForActivityResult(contract, new com.google.firebase.components.TaggedCallbackDispatcher(17, this));
    }

    @Override
    public final Class<MyProfileViewModel> getViewModelClass() {
        // Tells the base activity which view model class getViewModel should return.
        return MyProfileViewModel.class;
    }

    // Looks up a required child view and fails with its resource name when it is absent
    private static View requireView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so it can become the content view below; the lookups that
        // follow throw before setContentView if any expected child is missing, including the ones
        // whose result is not kept.
        View contentView = this.getLayoutInflater().inflate(R.layout.activity_my_profile, null, false);
        requireView(contentView, R.id.ivChangeInterest);
        requireView(contentView, R.id.ivChangeInterestArrow);
        requireView(contentView, R.id.ivChangePassword);
        requireView(contentView, R.id.ivChangePasswordArrow);
        requireView(contentView, R.id.ivConsent);
        requireView(contentView, R.id.ivConsentArrow);
        requireView(contentView, R.id.ivDOB);
        ImageView ivDOBArrow = (ImageView) requireView(contentView, R.id.ivDOBArrow);
        requireView(contentView, R.id.ivEmail);
        requireView(contentView, R.id.ivEmailArrow);
        requireView(contentView, R.id.ivGender);
        requireView(contentView, R.id.ivLinkAccount);
        requireView(contentView, R.id.ivLinkAccountArrow);
        requireView(contentView, R.id.ivMobile);
        requireView(contentView, R.id.ivName);
        LinearLayout llDOB = (LinearLayout) requireView(contentView, R.id.llDOB);
        LinearLayout llMyProfile = (LinearLayout) requireView(contentView, R.id.llMyProfile);
        RelativeLayout rlChangeConsent = (RelativeLayout) requireView(contentView, R.id.rlChangeConsent);
        RelativeLayout rlChangeInterests = (RelativeLayout) requireView(contentView, R.id.rlChangeInterests);
        RelativeLayout rlChangePassword = (RelativeLayout) requireView(contentView, R.id.rlChangePassword);
        RelativeLayout rlEmail = (RelativeLayout) requireView(contentView, R.id.rlEmail);
        RelativeLayout rlLinkAccount = (RelativeLayout) requireView(contentView, R.id.rlLinkAccount);
        ShimmerFrameLayout sflProfile = (ShimmerFrameLayout) requireView(contentView, R.id.sflProfile);
        View toolbar = requireView(contentView, R.id.toolbar);
        ToolbarBinding.bind(toolbar);
        TextView tvChangeInterest = (TextView) requireView(contentView, R.id.tvChangeInterest);
        TextView tvChangePassword = (TextView) requireView(contentView, R.id.tvChangePassword);
        TextView tvConsent = (TextView) requireView(contentView, R.id.tvConsent);
        TextView tvDOB = (TextView) requireView(contentView, R.id.tvDOB);
        TextView tvEmail = (TextView) requireView(contentView, R.id.tvEmail);
        TextView tvGender = (TextView) requireView(contentView, R.id.tvGender);
        TextView tvLinkAccount = (TextView) requireView(contentView, R.id.tvLinkAccount);
        TextView tvMobile = (TextView) requireView(contentView, R.id.tvMobile);
        TextView tvName = (TextView) requireView(contentView, R.id.tvName);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.binding = new ShimmerSectionBinding((LinearLayout) contentView, ivDOBArrow, llDOB, llMyProfile,
                rlChangeConsent, rlChangeInterests, rlChangePassword, rlEmail, rlLinkAccount, sflProfile,
                tvChangeInterest, tvChangePassword, tvConsent, tvDOB, tvEmail, tvGender, tvLinkAccount,
                tvMobile, tvName);
        this.setContentView(contentView);
        // The toolbar title comes from the second CMS text set, and the row labels below come from
        // the first.
        this.setupToolbar(cmsTextTwo.getMy_profile());
        // Each use below reads the field again and checks it. The throw after Intrinsics.l is
        // reached only when binding is null, which cannot happen here because it was assigned just
        // above.
        ShimmerSectionBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.titleText.setText(cmsText.getChange_interests());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.priceText.setText(cmsText.getChange_marketing_consent());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.subtitleText.setText(cmsText.getChange_password());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.detailTextB.setText(cmsText.getConnect_for_quick_login());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        // All six registered views share onClick, which tells them apart by view id.
        binding.leftContainer.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.rowFour.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.rowTwo.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.rowOne.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.rowThree.setOnClickListener(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.rowFive.setOnClickListener(this);
        // The fetch starts before the observer is attached. LiveData hands its latest value to an
        // observer when that observer becomes active, so a result published before observe still
        // reaches it.
        this.fetchProfile();
        ((MyProfileViewModel) this.getViewModel()).profileLiveData.observe(this, new com.google.firebase.components.ScreenCallbackDispatcher(16, this));
    }

    /**
     * Shows and starts the shimmer placeholder, hides the content container, then asks the server
     * for the profile through the repository. The reply comes back later through the repository's
     * RequestListener callbacks, which publish to whatever profileLiveData the repository holds.
     * The last step points that reference at the view model's LiveData, which onCreate observes.
     */
    @SuppressLint("SetTextI18n")
    public final void fetchProfile() {
        ShimmerSectionBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.rightContainer.setVisibility(0);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.shimmerView.setVisibility(0);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        binding.shimmerView.startShimmer();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the content ends hidden while the shimmer runs.
        binding.rightContainer.setVisibility(8);
        MyProfileViewModel viewModel = (MyProfileViewModel) this.getViewModel();
        MyProfileRepository repository = viewModel.repository;
        MutableLiveData<MyProfileResponse> profileLiveData = viewModel.profileLiveData;
        repository.getClass();
        Intrinsics.f("myProfileResponse", profileLiveData);
        NetworkClient client = new NetworkClient(this, false);
        Call<Object> call = client.initRetrofitClient().getProfileData();
        Intrinsics.c(call);
        // profileRequestCode (-1) is what the repository's callbacks use to tell this reply apart
        // from an update or an email validation.
        client.performCall(call, repository.profileRequestCode, repository);
        // Results land on the view model's LiveData only because of this assignment; without it
        // the repository keeps the LiveData it was created with.
        repository.profileLiveData = profileLiveData;
    }

    /**
     * Routes a click by view id, and every known row first passes a one-second debounce. The date
     * of birth, email, interests and consent screens go through resultLauncher with the SMS flag
     * and both lists as extras. The password and linked-accounts screens are started directly,
     * with no extras and no result. A null view or an unknown id does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        Intent intent;
        // Clicks within one second of the previous accepted click are ignored
        if (id == R.id.llDOB) {
            // Example: after a click accepted at 5000 ms, a click at 5800 is ignored (800 < 1000)
            // but one at 6000 is accepted (1000 is not less than 1000); an ignored click leaves
            // lastClickTime unchanged.
            if (SystemClock.elapsedRealtime() - (long)lastClickTime < (long) 1000) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            ShimmerSectionBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.l("mBinding");
                throw null;
            }

            // The date of birth screen opens only while the shown value is exactly "-". Any other
            // text returns here, after the click time has already been recorded.
            if (!binding.discountText.getText().equals("-")) {
                return;
            }

            intent = new Intent((Context) this, UpdateDOBActivity.class);
        } else if (id == R.id.rlEmail) {
            if (SystemClock.elapsedRealtime() - (long)lastClickTime < (long) 1000) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            intent = new Intent((Context) this, ChangeEmailActivity.class);
        } else if (id == R.id.rlChangeInterests) {
            if (SystemClock.elapsedRealtime() - (long)lastClickTime < (long) 1000) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            intent = new Intent((Context) this, ChangeInterestsActivity.class);
            // Only the interests screen gets isDirect, and it is always true.
            intent.putExtra("isDirect", true);
        } else if (id == R.id.rlChangeConsent) {
            if (SystemClock.elapsedRealtime() - (long)lastClickTime < (long) 1000) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            intent = new Intent((Context) this, UpdateConsentActivity.class);
        } else if (id == R.id.rlChangePassword) {
            if (SystemClock.elapsedRealtime() - (long)lastClickTime < (long) 1000) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            // startActivity does not go through resultLauncher, so no result comes back from this
            // screen or from the linked-accounts screen.
            startActivity(new Intent((Context) this, ChangePasswordActivity.class));
            return;
        } else if (id == R.id.rlLinkAccount) {
            if (SystemClock.elapsedRealtime() - (long)lastClickTime < (long) 1000) {
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            startActivity(new Intent((Context) this, LinkAccountsActivity.class));
            return;
        } else {
            return;
        }

        // Only the four branches that build an intent without returning reach this point.
        intent.putExtra("smsSubscription", smsSubscription);
        intent.putExtra("mailingLists", mailingLists);
        intent.putExtra("interestGroupLists", interestGroupLists);
        this.resultLauncher.launch(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MyProfileViewModel) this.getViewModel()).trackScreen("Screen_MyProfile");
    }
}
