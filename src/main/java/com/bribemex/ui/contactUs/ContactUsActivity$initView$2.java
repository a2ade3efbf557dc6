/*
 * Declares the Gson type token for reading a list of enquiry types from JSON.
 */
package com.bribemex.ui.contactUs;

import com.google.gson.reflect.TypeToken;
import com.bribemex.data.model.ConfigResponse;

import java.util.ArrayList;

public final class ContactUsActivity$initView$2 extends TypeToken<ArrayList<ConfigResponse.Result.EnquiryType>> {
}
