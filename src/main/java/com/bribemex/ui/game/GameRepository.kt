package com.bribemex.ui.game

import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.RedeemGameRewardResponse
import com.bribemex.data.network.RequestListener
import com.google.gson.Gson
import org.json.JSONObject
import javax.inject.Inject

/**
 * Receives the game page's requests: the lucky-dip play (defaultRequestCode), the calendar-game state (thirdRequestCode) as JSON for the page, and the
 * calendar reward redemption (redeemRequestCode).
 */
class GameRepository @Inject constructor() : AnalyticsTracker(), RequestListener {
    @JvmField var defaultRequestCode = -1
    @JvmField var thirdRequestCode = -3
    @JvmField var redeemRequestCode = -4

    @JvmField var defaultResult = MutableLiveData<JSONObject>()
    @JvmField var thirdResult = MutableLiveData<JSONObject>()
    @JvmField var redeemResult = MutableLiveData<RedeemGameRewardResponse>()

    override fun onSuccess(requestCode: Int, response: String) {
        when (requestCode) {
            defaultRequestCode -> defaultResult.postValue(JSONObject(response))
            thirdRequestCode -> thirdResult.postValue(JSONObject(response))
            secondRequestCode -> secondResult.postValue(JSONObject(response))
            redeemRequestCode -> redeemResult.postValue(Gson().fromJson(response, RedeemGameRewardResponse::class.java))
        }
    }

    override fun onError(requestCode: Int, message: String) {
    }

    /** GameActivity.GameJsInterface.loadGameChances: the lucky dip's info with its chances, as JSON for the page. */
    @JvmField var secondRequestCode = -2
    @JvmField var secondResult = MutableLiveData<JSONObject>()
}
