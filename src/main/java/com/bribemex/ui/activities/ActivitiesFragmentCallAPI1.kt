package com.bribemex.ui.activities

import com.bribemex.data.model.ActivitiesFilterData
import com.google.gson.reflect.TypeToken

/**
 * Keeps the ArrayList<ActivitiesFilterData> type for Gson, so HomeMainActivity can restore the
 * saved activities filter into ActivitiesFragment.filterByTypeDefaultList.
 */
class ActivitiesFragmentCallAPI1 : TypeToken<ArrayList<ActivitiesFilterData>>()
