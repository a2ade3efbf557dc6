/*
 * Receives network callbacks and routes each response body, by request code, to one of three
 * LiveData streams for interests, profile and base responses. onSuccess and onError use the same
 * routing and the same response types. An error body therefore reaches observers through the same
 * LiveData as a success would.
 */
package com.bribemex.ui.changeInterests;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.BaseResponse;
import com.bribemex.data.model.GetInterestsResponse;
import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ChangeInterestsRepository extends AnalyticsTracker implements RequestListener {
   public int baseRequestCode;
   public MutableLiveData<BaseResponse> baseLiveData;
   public MutableLiveData<GetInterestsResponse> interestsLiveData;
   public int getInterestsRequestCode;
   public MutableLiveData<MyProfileResponse> myProfileLiveData;
   public int myProfileRequestCode;

   @Inject
   public ChangeInterestsRepository() {
      // The codes are distinct negative values; both callbacks compare requestCode against them to
      // choose the target stream.
      this.getInterestsRequestCode = -1;
      this.myProfileRequestCode = -2;
      this.baseRequestCode = -3;
      this.interestsLiveData = new MutableLiveData<>();
      this.myProfileLiveData = new MutableLiveData<>();
      this.baseLiveData = new MutableLiveData<>();
   }

   @Override
   public final void onError(int requestCode, String message) {
      Object response;
      MutableLiveData target;
      // Any code other than the interests and base codes, including unknown ones, falls through to
      // the profile stream; for example, requestCode -2 and requestCode 7 both post to
      // myProfileLiveData.
      if(requestCode == this.getInterestsRequestCode) {
         // m_2.d receives the message, the target class and a text label, and its return value is
         // posted as is.
         response = m_2.d(message, GetInterestsResponse.class, "Gson().fromJson(message,\u2026estsResponse::class.java)");
         target = this.interestsLiveData;
      } else if(requestCode == this.baseRequestCode) {
         response = m_2.d(message, BaseResponse.class, "Gson().fromJson(message, BaseResponse::class.java)");
         target = this.baseLiveData;
      } else {
         response = m_2.d(message, MyProfileResponse.class, "Gson().fromJson(message,\u2026fileResponse::class.java)");
         target = this.myProfileLiveData;
      }

      // setValue delivers the value synchronously to active observers and, by LiveData's rule,
      // must be called on the main thread.
      target.setValue(response);
   }

   @Override
   public final void onSuccess(int requestCode, String responseBody) {
      Object response;
      MutableLiveData target;
      // Routing matches onError: -1 goes to interests, -3 goes to base, and every other code goes
      // to profile.
      if(requestCode == this.getInterestsRequestCode) {
         response = m_2.d(responseBody, GetInterestsResponse.class, "Gson().fromJson(response\u2026estsResponse::class.java)");
         target = this.interestsLiveData;
      } else if(requestCode == this.baseRequestCode) {
         response = m_2.d(responseBody, BaseResponse.class, "Gson().fromJson(response\u2026BaseResponse::class.java)");
         target = this.baseLiveData;
      } else {
         response = m_2.d(responseBody, MyProfileResponse.class, "Gson().fromJson(response\u2026fileResponse::class.java)");
         target = this.myProfileLiveData;
      }

      target.setValue(response);
   }
}
