/*
 * Turns request callbacks into LiveData updates for the account screens. Each callback compares
 * the request code with the four code fields, passes the body and the matching response class to
 * m_2.d, and publishes the result into that code's holder. Success bodies are published for all
 * four codes. Error bodies are published only for the game code, into the same game holder.
 * setValue is used, so these callbacks must run on the main thread.
 */
package com.bribemex.ui.account;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.AccountShortCutResponse;
import com.bribemex.data.model.CreateQRCodeResponse;
import com.bribemex.data.model.GetCardResponse;
import com.bribemex.data.model.GetGameResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

/**
 * Repository that publishes parsed request responses
 */
public final class AccountRepository extends AnalyticsTracker implements RequestListener {

    /**
     * Integers indicating different requests
     */
    public int cardRequestCode = -1;
    /**
     * The codes are distinct, so each success callback reaches exactly one branch; if a field is
     * reassigned to another code's value, the earlier branch in onSuccess wins.
     */
    public int qrCodeRequestCode = -2;
    public int shortCutRequestCode = -3;

    /**
     * Result holders for different requests
     */
    public MutableLiveData<GetCardResponse> cardResult;
    public MutableLiveData<CreateQRCodeResponse> qrCodeResult;
    public MutableLiveData<AccountShortCutResponse> shortCutResult;

    /**
     * Integer indicating the game request
     */
    public int gameRequestCode = -4;

    /**
     * Result holder for the game request
     */
    public MutableLiveData<GetGameResponse> gameResult;

    /**
     * All holders are created here, before any callback, so observers can attach right after
     * injection and receive the first published value.
     */
    @Inject
    public AccountRepository() {
        cardResult = new MutableLiveData();
        qrCodeResult = new MutableLiveData();
        shortCutResult = new MutableLiveData();
        gameResult = new MutableLiveData();
    }

    /**
     * Listens to request success and updates the corresponding holder with the response
     */
    @Override
    public void onSuccess(int requestCode, String response) {
        MutableLiveData target;
        Object object;
        if (requestCode == this.cardRequestCode) {
            object = (GetCardResponse) m_2.d(response, GetCardResponse.class, "Gson().fromJson(response\u2026CardResponse::class.java)");
            target = this.cardResult;
        } else if (requestCode == this.qrCodeRequestCode) {
            object = (CreateQRCodeResponse) m_2.d(response, CreateQRCodeResponse.class, "Gson().fromJson(response\u2026CodeResponse::class.java)");
            target = this.qrCodeResult;
        } else if (requestCode == this.shortCutRequestCode) {
            object = (AccountShortCutResponse) m_2.d(response, AccountShortCutResponse.class, "Gson().fromJson(response\u2026tCutResponse::class.java)");
            target = this.shortCutResult;
        } else {
            // A code matching none of the four fields is ignored and nothing is published.
            if (requestCode != this.gameRequestCode) return;
            object = (GetGameResponse) m_2.d(response, GetGameResponse.class, "Gson().fromJson(response\u2026GameResponse::class.java)");
            target = this.gameResult;
        }
        target.setValue(object);
    }

    /**
     * Listens to request errors and publishes the parsed error body of the game request
     */
    @Override
    public void onError(int requestCode, final String message) {
        // Errors for the card, QR code and shortcut codes are dropped. A game error is cast to
        // GetGameResponse and published to gameResult, so its observers get success and error
        // bodies through one holder and must tell them apart by content.
        if (requestCode == this.gameRequestCode) {
            final GetGameResponse getGameResponse = (GetGameResponse) m_2.d(message, GetGameResponse.class, "Gson().fromJson(message,\u2026GameResponse::class.java)");
            this.gameResult.setValue(getGameResponse);
        }
    }
}
