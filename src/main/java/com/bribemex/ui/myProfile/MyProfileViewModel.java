/*
 * Holds the profile screen's LiveData and the repository that fills it, and sends profile updates.
 * updateProfile builds an update request, sends it under the repository's update code and points
 * the repository at this view model's profileLiveData. The update reply therefore arrives on the
 * same LiveData the activity observes for the first fetch.
 */
package com.bribemex.ui.myProfile;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.data.model.ValidateEmailResponse;
import com.bribemex.data.network.ApiService;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.UpdateProfileRequest;

import java.util.ArrayList;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import retrofit2.Call;

import app.util3.Intrinsics;

public final class MyProfileViewModel extends AnalyticsTracker {
    /**
     * Each view model creates its own repository. The activity's fetchProfile uses this same
     * instance.
     */
    public final MyProfileRepository repository = new MyProfileRepository();
    public final MutableLiveData<MyProfileResponse> profileLiveData = new MutableLiveData<>();
    public final MutableLiveData<ValidateEmailResponse> validateEmailLiveData = new MutableLiveData<>();

    @Inject
    public MyProfileViewModel() {
    }

    /**
     * context is cast to Activity for NetworkClient, so any other kind of Context throws
     * ClassCastException. dateOfBirth may be null or empty.
     */
    public final void updateProfile(Context context, String email, boolean smsSubscription, ArrayList mailingSubscriptions, ArrayList interestGroupLists, String dateOfBirth) {
        Intrinsics.f("context", context);
        Intrinsics.f("email", email);
        Intrinsics.f("mailingSubscriptions", mailingSubscriptions);
        Intrinsics.f("interestGroupLists", interestGroupLists);
        MyProfileRepository repository = this.repository;
        MutableLiveData<MyProfileResponse> profileLiveData = this.profileLiveData;
        repository.getClass();
        Intrinsics.f("myProfileResponse", profileLiveData);
        NetworkClient client = new NetworkClient((Activity)context, true);
        ApiService service = client.initRetrofitClient();
        // An empty date of birth is sent as null
        Call<Object> call = service.updateProfile(new UpdateProfileRequest(email, smsSubscription, mailingSubscriptions, interestGroupLists, dateOfBirth == null || dateOfBirth.length() == 0 ? null : dateOfBirth));
        Intrinsics.c(call);
        // updateProfileRequestCode is -2, which the repository's onSuccess handles like a fetch,
        // so the reply is published on profileLiveData.
        client.performCall(call, repository.updateProfileRequestCode, repository);
        // This replaces any LiveData that an earlier caller set on the same repository.
        repository.profileLiveData = profileLiveData;
    }
}
