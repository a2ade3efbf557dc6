/*
 * Gives Gson the full List<FilterData> type for list (de)serialization.
 */
package com.bribemex.utils

import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.FilterData

/**
 * Subclassing keeps the generic argument readable despite type erasure.
 */
class FilterDataListType : TypeToken<List<FilterData>>() {}
