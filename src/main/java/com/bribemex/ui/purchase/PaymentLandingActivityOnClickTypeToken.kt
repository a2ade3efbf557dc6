/*
 * Gson type token for reading a MaintenanceResponse.
 */
package com.bribemex.ui.purchase

import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.MaintenanceResponse

class PaymentLandingActivityOnClickTypeToken : TypeToken<MaintenanceResponse>()
