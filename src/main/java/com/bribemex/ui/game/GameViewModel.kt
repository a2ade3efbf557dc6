package com.bribemex.ui.game

import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.RedeemGameRewardResponse
import org.json.JSONObject
import javax.inject.Inject

/** GameActivity's page bridge runs the calls and hands these live data to [repository]. */
class GameViewModel @Inject constructor() : AnalyticsTracker() {
    @JvmField val repository = GameRepository()
    @JvmField val defaultResult = MutableLiveData<JSONObject>()
    @JvmField val secondResult = MutableLiveData<JSONObject>()
    @JvmField val thirdResult = MutableLiveData<JSONObject>()
    @JvmField val redeemResult = MutableLiveData<RedeemGameRewardResponse>()
}
