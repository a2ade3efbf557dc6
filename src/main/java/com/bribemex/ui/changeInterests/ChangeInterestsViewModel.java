package com.bribemex.ui.changeInterests;

import androidx.lifecycle.q_2;

import com.bribemex.data.model.BaseResponse;
import com.bribemex.data.model.GetInterestsResponse;
import com.bribemex.data.model.MyProfileResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ChangeInterestsViewModel extends AnalyticsTracker {
   public final q_2<BaseResponse> baseLiveData;
   public final q_2<GetInterestsResponse> interestsLiveData;
   public final q_2<MyProfileResponse> myProfileLiveData;
   public final ChangeInterestsRepository repository;

   @Inject
   public ChangeInterestsViewModel() {
      // The repository is built here rather than injected. These holders are separate from the
      // repository's, so its results appear only if forwarded.
      this.repository = new ChangeInterestsRepository();
      this.interestsLiveData = new q_2<>();
      this.baseLiveData = new q_2<>();
      this.myProfileLiveData = new q_2<>();
   }
}
