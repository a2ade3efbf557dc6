/*
 * Loads the tutorial pages from the JSON string stored under "tutorialData" in secure preferences.
 * Gson parses it into tutorialList, and the constructor publishes that list through
 * tutorialDataLiveData, which TutorialActivity observes.
 */
package com.bribemex.ui.tutorial;

import androidx.lifecycle.MutableLiveData;

import app.login.SecureSharedPreferences;
import app.upload2.AnalyticsTracker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;

import javax.inject.Inject;

import app.util3.Intrinsics;

public final class TutorialViewModel extends AnalyticsTracker {

    public final MutableLiveData<ArrayList<ConfigResponse.Result.TutorialData>> tutorialDataLiveData = new MutableLiveData<>();

    public ArrayList<ConfigResponse.Result.TutorialData> tutorialList = new ArrayList<>();

    @Inject
    public TutorialViewModel() {
        SecureSharedPreferences sharedPreferences = UtilsKt.getSecureSharedPreferences();
        String tutorialDataString = sharedPreferences != null ? sharedPreferences.getString("tutorialData", "") : null;
        Intrinsics.c(tutorialDataString);
        // Only a non-empty string is parsed. Otherwise the empty list from the field initialiser
        // is kept, and the activity adds no dots.
        if (tutorialDataString.length() > 0) {
            Gson gson = new Gson();
            tutorialList = gson.fromJson(tutorialDataString, new TypeToken<ArrayList<ConfigResponse.Result.TutorialData>>() {
            }.getType());
        }
        // setValue is the main-thread form of LiveData, so this constructor has to run on the main
        // thread.
        tutorialDataLiveData.setValue(tutorialList);
    }
}
