/*
 * Captures the generic List<ActivitiesFilterData> type so Gson can deserialize the cached filter
 * list.
 */
package com.bribemex.ui.activities;

import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ActivitiesFilterData;

import java.util.List;

public final class ActivitiesFilterActivity$initView$1 extends TypeToken<List<? extends ActivitiesFilterData>> {
}
