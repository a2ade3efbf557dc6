/*
 * Gson type token that keeps the MaintenanceResponse type available at runtime.
 */
package com.bribemex.ui.purchase;

import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.MaintenanceResponse;

public final class CheckoutActivity$onClick$1$1 extends TypeToken<MaintenanceResponse> {
}
