package com.bribemex.ui.walletSFECarkPark

import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import javax.inject.Inject

/** SFEParkActivity runs the parking-details call itself and hands [activeIuResponse] to the repository. */
class SFEParkViewModel @Inject constructor() : AnalyticsTracker() {
    @JvmField
    val repository = SFEParkRepository()
    @JvmField
    val activeIuResponse = MutableLiveData<SFEParkDetails>()
}
