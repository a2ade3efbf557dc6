/*
 * Gson type token for reading a list of activities filter entries.
 */
package com.bribemex.ui.activities

import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.ActivitiesFilterData

class CallApiFilterTypeToken : TypeToken<List<ActivitiesFilterData>>() {
}
