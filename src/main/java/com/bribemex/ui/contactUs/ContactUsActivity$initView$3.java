/*
 * Declares the Gson type token for reading a list of mall results from JSON.
 */
package com.bribemex.ui.contactUs;

import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.MallListResponse;

import java.util.ArrayList;

public final class ContactUsActivity$initView$3 extends TypeToken<ArrayList<MallListResponse.Result>> {
}
