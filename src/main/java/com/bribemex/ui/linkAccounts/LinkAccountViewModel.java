/*
 * Starts the link, unlink and external-auth network calls for the link-accounts screen and exposes
 * their results as LiveData. Each method builds a NetworkClient on the given Activity and asks the
 * Retrofit service for a Call. It runs the call with the repository as listener under that call's
 * request id, then points the matching repository field at this ViewModel's own LiveData. After
 * that swap, the repository's callbacks write straight into the LiveData the activity observes.
 */
package com.bribemex.ui.linkAccounts;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.model.GetExternalAuthResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.AuthUnBindingRequest;
import com.bribemex.data.request.LinkAccountRequest;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import retrofit2.Call;

/**
 * The ViewModel class for UI activity which does most of the UI processes, it communicates
 * with Repository class for data. UI notifies the user events and the UI observes this class
 * for any data being changed.
 */

public final class LinkAccountViewModel extends AnalyticsTracker {
    public final LinkAccountRepository repository;
    public final MutableLiveData<CommonBaseResponse> linkResponse;
    public final MutableLiveData<CommonBaseResponse> unlinkResponse;
    public MutableLiveData<GetExternalAuthResponse> externalAuthResponse;

    @Inject
    public LinkAccountViewModel() {
        // The repository is created here with new, so each ViewModel has its own instance and its
        // own request ids.
        repository = new LinkAccountRepository();
        linkResponse = new MutableLiveData<>();
        unlinkResponse = new MutableLiveData<>();
        externalAuthResponse = new MutableLiveData<>();
    }

    public final void linkAccount(Context context, String authProvider,
                                  String providerKey, String providerAccessCode) {

        // The cast throws ClassCastException if context is not an Activity; link and unlink pass
        // true as the second argument, while fetchExternalAuth passes false.
        NetworkClient client = new NetworkClient((Activity) context, true);
        Call<Object> call = client.initRetrofitClient()
                .externalAuthBinding(new LinkAccountRequest(authProvider, providerKey, providerAccessCode));
        if (call != null) {
            client.performCall(call, repository.linkRequestCode, repository);
        }
        // The swap runs after performCall, and also when call is null; a result delivered before
        // this line would land in the repository's previous LiveData.
        repository.linkResult = linkResponse;
    }

    public final void unlinkAccount(LinkAccountsActivity context, String authProvider,
                                    String providerKey) {

        NetworkClient client = new NetworkClient(context, true);
        Call<Object> call = client.initRetrofitClient()
                .externalAuthUnBinding(new AuthUnBindingRequest(authProvider, providerKey));
        if (call != null) {
            client.performCall(call, repository.unlinkRequestCode, repository);
        }
        repository.unlinkResult = unlinkResponse;
    }

    public final void fetchExternalAuth(Context context) {

        NetworkClient client = new NetworkClient((Activity) context, false);
        Call<Object> call = client.initRetrofitClient().getExternalAuthBinding();
        if (call != null) {
            client.performCall(call, repository.externalAuthRequestCode, repository);
        }
        repository.externalAuthResult = externalAuthResponse;
    }
}
