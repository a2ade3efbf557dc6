/*
 * Captures the generic ArrayList<CardImages> type so Gson can deserialize the cached list.
 */
package com.bribemex.ui.account;

import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ConfigResponse;

import java.util.ArrayList;

public final class ViewTierBenefitsActivity$initView$1 extends TypeToken<ArrayList<ConfigResponse.Result.CardImages>> {
}
