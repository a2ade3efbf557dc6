/*
 * Gson type token that captures ArrayList<PaymentMethods> at runtime, so CheckoutActivity.onCreate
 * can deserialize the saved payment-method list.
 */
package com.bribemex.ui.purchase;

import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ConfigResponse;

import java.util.ArrayList;

public final class CheckoutActivity$initView$1 extends TypeToken<ArrayList<ConfigResponse.Result.PaymentMethods>> {
}
