package signupemail;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.ValidateEmailResponse;
import com.bribemex.data.network.RequestListener;
import com.google.gson.Gson;

/**
 * Receives the sign-up email check. An accepted and a refused address both come back as a
 * ValidateEmailResponse, whose success flag the screen reads; either is set on responseLiveData,
 * which the screen points at its view model's live data when it sends the check.
 */
public final class EmailValidator implements RequestListener {
    public MutableLiveData<ValidateEmailResponse> responseLiveData = new MutableLiveData<>();

    @Override
    public void onSuccess(int requestCode, String response) {
        responseLiveData.setValue(new Gson().fromJson(response, ValidateEmailResponse.class));
    }

    @Override
    public void onError(int requestCode, String message) {
        responseLiveData.setValue(new Gson().fromJson(message, ValidateEmailResponse.class));
    }
}
