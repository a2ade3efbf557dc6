/*
 * Gson type token for parsing JSON into a MaintenanceResponse.
 */
package com.bribemex.ui.catalogueDetails

import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.MaintenanceResponse

class MaintenanceResponseTypeToken :

    TypeToken<MaintenanceResponse>()
