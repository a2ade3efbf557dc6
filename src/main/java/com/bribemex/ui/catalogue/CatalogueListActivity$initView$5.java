/*
 * Captures the generic List of FilterByType element type for Gson deserialization.
 */
package com.bribemex.ui.catalogue;

import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ConfigResponse;

import java.util.List;

public final class CatalogueListActivity$initView$5 extends TypeToken<List<? extends ConfigResponse.Result.FilterByType>> {
}
