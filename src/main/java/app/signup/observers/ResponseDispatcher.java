/*
 * Receives network results and routes each one by its request code to one LiveData: -1 goes to
 * primaryResult, -2 to secondaryResult and -3 to otpResult. Error bodies and success bodies are
 * handled the same way and posted to the same holder, so an observer receives both.
 */
package app.signup.observers;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.BaseResponse;
import com.bribemex.data.model.ValidateOTPResponse;
import com.bribemex.data.network.RequestListener;

import app.util3.Intrinsics;

public final class ResponseDispatcher implements RequestListener {
    /**
     * Each holder keeps only its latest value, and a later response with the same code replaces
     * it.
     */
    public MutableLiveData<BaseResponse> primaryResult = new MutableLiveData();
    public MutableLiveData<BaseResponse> secondaryResult = new MutableLiveData();
    public MutableLiveData<ValidateOTPResponse> otpResult = new MutableLiveData();

    @Override
    public final void onError(int i, String str) {
        Intrinsics.f("message", str);
        // Other codes are ignored. LiveData.setValue must run on the main thread, so these
        // callbacks need to be delivered there.
        if (i == -1) {
            ((MutableLiveData) this.primaryResult).setValue((BaseResponse) m_2.d(str, BaseResponse.class, "Gson().fromJson(message, BaseResponse::class.java)"));
        } else if (i == -2) {
            ((MutableLiveData) this.secondaryResult).setValue((BaseResponse) m_2.d(str, BaseResponse.class, "Gson().fromJson(message, BaseResponse::class.java)"));
        } else if (i == -3) {
            ((MutableLiveData) this.otpResult).setValue((ValidateOTPResponse) m_2.d(str, ValidateOTPResponse.class, "Gson().fromJson(message,\u2026eOTPResponse::class.java)"));
        }
    }

    @Override
    public final void onSuccess(int i, String str) {
        Intrinsics.f("response", str);
        // Uses the same code mapping as onError: the body goes to BaseResponse for -1 and -2 and
        // to ValidateOTPResponse for -3.
        if (i == -1) {
            ((MutableLiveData) this.primaryResult).setValue((BaseResponse) m_2.d(str, BaseResponse.class, "Gson().fromJson(response\u2026BaseResponse::class.java)"));
        } else if (i == -2) {
            ((MutableLiveData) this.secondaryResult).setValue((BaseResponse) m_2.d(str, BaseResponse.class, "Gson().fromJson(response\u2026BaseResponse::class.java)"));
        } else if (i == -3) {
            ((MutableLiveData) this.otpResult).setValue((ValidateOTPResponse) m_2.d(str, ValidateOTPResponse.class, "Gson().fromJson(response\u2026eOTPResponse::class.java)"));
        }
    }
}
