/*
 * Checks the JSON strings RequestBuilder builds for the login, order list and order detail calls.
 * The login test parses its body, but the order tests compare whole strings, so they also pin key
 * order, spacing and an empty request's defaults.
 */
package com.bribemex.data.network;

import static org.junit.Assert.assertEquals;

import com.bribemex.data.model.request.OrderDetailRequest;
import com.bribemex.data.model.request.OrderListRequest;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request bodies as the backend must receive them: the login and order jobs rest on these. */
@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {
    @Test
    public void loginBodyCarriesTheEmailAsUserNameAndThePassword() throws Exception {
        JSONObject body = new JSONObject(RequestBuilder.INSTANCE.getLoginReqParams("alex.tan@example.com", "Secret#123"));
        // Exactly two keys, so any extra field in the login body fails this test.
        assertEquals(2, body.length());
        assertEquals("alex.tan@example.com", body.getString("userNameOrEmailAddress"));
        assertEquals("Secret#123", body.getString("password"));
    }

    @Test
    public void orderListBodyAlwaysSendsBothFilters() {
        // An empty OrderListRequest still sends pageIndex 0, both filter arrays empty and
        // searchText as "", rather than leaving them out.
        assertEquals("{\"pageIndex\":0,\"orderStatus\":[],\"deliveryMethod\":[],\"searchText\":\"\"}",
                RequestBuilder.INSTANCE.getOrderListReqParams(new OrderListRequest()));
        // The expected string shows these arguments become orderStatus, deliveryMethod, pageIndex
        // and searchText, with the statuses kept in the given order.
        OrderListRequest filtered = new OrderListRequest(new ArrayList<>(Arrays.asList("Paid", "Collected")),
                new ArrayList<>(Arrays.asList("Pickup")), 2, "shoe");
        assertEquals("{\"pageIndex\":2,\"orderStatus\":[\"Paid\",\"Collected\"],\"deliveryMethod\":[\"Pickup\"],"
                + "\"searchText\":\"shoe\"}", RequestBuilder.INSTANCE.getOrderListReqParams(filtered));
    }

    @Test
    public void orderDetailBodyNamesTheOrder() {
        assertEquals("{\"orderCode\":\"ORD-42\"}",
                RequestBuilder.INSTANCE.getOrderDetail(new OrderDetailRequest("ORD-42")));
    }
}
