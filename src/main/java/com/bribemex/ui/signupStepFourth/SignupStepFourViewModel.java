/*
 * Starts OTP requests for the fourth signup step and routes each response into a LiveData field
 * that the screen can observe. generateOtp and validateOtp each build a NetworkClient on the given
 * context, issue the Retrofit call with the class's single ResponseDispatcher, and then point one
 * of that dispatcher's result slots at the matching LiveData. Both methods share that one
 * dispatcher, so the primaryResult and otpResult slots it holds stay set after a call returns. The
 * context passed in must be an Activity, because both methods cast it before building the client.
 */
package com.bribemex.ui.signupStepFourth;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;
import app.signup.observers.ResponseDispatcher;

import com.bribemex.data.model.BaseResponse;
import com.bribemex.data.model.CmsLoginResponse;
import com.bribemex.data.model.GetCardResponse;
import com.bribemex.data.model.LoginResponse;
import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.data.model.UpdateDeviceInfoResponse;
import com.bribemex.data.model.ValidateOTPResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.ValidateOtpRequest;
import com.bribemex.ui.login.LoginRepository;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * View model for the fourth signup step. It has one MutableLiveData per response type, but only
 * generateOtpResponse is wired up in this class.
 */
public final class SignupStepFourViewModel extends AnalyticsTracker {
    /**
     * One dispatcher serves every request from this view model; each method sets only the result
     * slot it needs.
     */
    public final ResponseDispatcher responseHandler = new ResponseDispatcher();
    public final LoginRepository loginRepository = new LoginRepository();

    public final MutableLiveData<BaseResponse> generateOtpResponse = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> baseResponse = new MutableLiveData<>();
    public final MutableLiveData<ValidateOTPResponse> validateOtpResponse = new MutableLiveData<>();
    public final MutableLiveData<LoginResponse> loginResponse = new MutableLiveData<>();
    public final MutableLiveData<CmsLoginResponse> cmsLoginResponse = new MutableLiveData<>();
    public final MutableLiveData<MyProfileResponse> myProfileResponse = new MutableLiveData<>();
    public final MutableLiveData<UpdateDeviceInfoResponse> updateDeviceInfoResponse = new MutableLiveData<>();
    public final MutableLiveData<GetCardResponse> getCardResponse = new MutableLiveData<>();

    @Inject
    public SignupStepFourViewModel() {
    }

    /**
     * Requests an OTP for contactNo and delivers the answer into generateOtpResponse through the
     * dispatcher's primaryResult slot.
     */
    public final void generateOtp(Context context, String contactNo) {
        ResponseDispatcher responseDispatcher = this.responseHandler;
        MutableLiveData<BaseResponse> otpResponse = this.generateOtpResponse;
        NetworkClient networkClient = new NetworkClient((Activity) context, true);
        networkClient.performCall((Call) networkClient.initRetrofitClient().generateOTP(contactNo), -1, responseDispatcher);
        // The target LiveData is assigned on the shared dispatcher only after performCall has been
        // issued.
        responseDispatcher.primaryResult = otpResponse;
    }

    /**
     * Checks the OTP that the member typed (POST ValidateOTP, code -3); the answer lands in
     * validateOtpResponse.
     */
    public final void validateOtp(Context context, String contactNo, String otp) {
        ResponseDispatcher responseDispatcher = this.responseHandler;
        NetworkClient networkClient = new NetworkClient((Activity) context, true);
        networkClient.performCall((Call) networkClient.initRetrofitClient().validateOtp(new ValidateOtpRequest(contactNo, otp)), -3, responseDispatcher);
        responseDispatcher.otpResult = validateOtpResponse;
    }
}
