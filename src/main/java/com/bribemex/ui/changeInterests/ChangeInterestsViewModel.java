/*
 * Holds LiveData for interests, profile and base responses alongside its own
 * ChangeInterestsRepository instance.
 */
package com.bribemex.ui.changeInterests;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.BaseResponse;
import com.bribemex.data.model.GetInterestsResponse;
import com.bribemex.data.model.MyProfileResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ChangeInterestsViewModel extends AnalyticsTracker {
   public final MutableLiveData<BaseResponse> baseLiveData;
   public final MutableLiveData<GetInterestsResponse> interestsLiveData;
   public final MutableLiveData<MyProfileResponse> myProfileLiveData;
   public final ChangeInterestsRepository repository;

   @Inject
   public ChangeInterestsViewModel() {
      // The repository is built here directly rather than passed in. These three LiveData are new
      // objects, separate from the repository's, and nothing in this class copies values between
      // them.
      this.repository = new ChangeInterestsRepository();
      this.interestsLiveData = new MutableLiveData<>();
      this.baseLiveData = new MutableLiveData<>();
      this.myProfileLiveData = new MutableLiveData<>();
   }
}
