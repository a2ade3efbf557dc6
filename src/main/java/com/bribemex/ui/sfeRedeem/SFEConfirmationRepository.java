/*
 * Receives the result of the SFE confirmation request and publishes it as an
 * SFEConfirmationResponse. The activity starts the call with this object as listener and points
 * sfeConfirmationResponse at the view model's LiveData, so both success and error bodies reach the
 * screen's observer.
 */
package com.bribemex.ui.sfeRedeem;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.SFEConfirmationResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import app.util3.Intrinsics;

public final class SFEConfirmationRepository extends AnalyticsTracker
    implements RequestListener {
  /**
   * The activity replaces this on each accepted confirm tap; the instance made in the constructor
   * serves only until then.
   */
  public MutableLiveData<SFEConfirmationResponse> sfeConfirmationResponse;
  /**
   * Passed to performCall as the request id; no method of this class changes it.
   */
  public int requestId = -1;

  @Inject
  public SFEConfirmationRepository() {
    sfeConfirmationResponse = new MutableLiveData<>();
  }

  @Override
  public final void onSuccess(int requestId, String response) {
    Intrinsics.f("response", response);
    // Gson throws JsonSyntaxException on malformed JSON. setValue requires the main thread, so
    // this callback must run there.
    Object fromJson = new Gson().fromJson(response, SFEConfirmationResponse.class);
    Intrinsics.e("Gson().fromJson(response\u2026tionResponse::class.java)", fromJson);
    SFEConfirmationResponse sFEConfirmationResponse = (SFEConfirmationResponse) fromJson;
    sfeConfirmationResponse.setValue(sFEConfirmationResponse);
  }

  @Override
  public final void onError(int requestId, String message) {
    Intrinsics.f("message", message);
    // Error bodies are parsed into the same type, so the observer cannot tell success from error
    // by type.
    Object fromJson = new Gson().fromJson(message, SFEConfirmationResponse.class);
    Intrinsics.e("Gson().fromJson(message,\u2026tionResponse::class.java)", fromJson);
    SFEConfirmationResponse sFEConfirmationResponse = (SFEConfirmationResponse) fromJson;
    sfeConfirmationResponse.setValue(sFEConfirmationResponse);
  }
}
