/*
 * Turns login, reset-password, order list, detail, delete and update inputs into JSON strings used
 * as API request bodies. Login, reset-password and blank bodies are built with org.json, the order
 * bodies with Gson's JsonObject, which keeps keys in insertion order. Every builder except login
 * and blank lazily creates the shared Log.logger before writing the finished body through
 * logError, so each can be called before any logger has been set up.
 */
package com.bribemex.data.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.bribemex.data.model.request.DeleteOrderRequest
import com.bribemex.data.model.request.OrderDetailRequest
import com.bribemex.data.model.request.OrderListRequest
import com.bribemex.data.model.request.UpdateOrderRequest
import app.login.AppLogger
import app.login.AppLog as Log
import org.json.JSONException
import org.json.JSONObject

/**
 * [Request Builder class to create api request param for various case.]
 */
object RequestBuilder{

    /**
     * [Make login api request]
     * @param email as param
     * @param password as param
     * @return api params
     */
    fun getLoginReqParams(email: String, password: String): String {
        val jsonObject = JSONObject()
        // A JSONException is only printed, and the method still returns whatever fields were put
        // before it, down to {}.
        try {
            jsonObject.put("userNameOrEmailAddress", email)
            jsonObject.put("password", password)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Unlike the other builders, the login body is not passed to the logger.
        return jsonObject.toString()
    }

    /**
     * [Make Order Detail api request]
     * @param orderListRequest as param
     * @return api params
     */
    fun getOrderDetail(orderListRequest: OrderDetailRequest): String {
        val jsonObject = JsonObject()
        jsonObject.add("orderCode", JsonPrimitive(orderListRequest.orderCode))
        // The logger is created once and reused by later calls; the cast below assumes Log.logger
        // implements Log.LogInterface.
        if (Log.logger == null) {
            Log.logger = AppLogger()
        }
        (Log.logger as Log.LogInterface).logError("Api Request -> Params=", jsonObject.toString())
        // For orderCode "A1" this returns {"orderCode":"A1"}.
        return jsonObject.toString()
    }

    /**
     * [Make Order List api request]
     * @param orderListRequest as param
     * @return api params
     */
    fun getOrderListReqParams(orderListRequest: OrderListRequest): String {
        val jsonArrayOrderStatus = JsonArray()
        // An empty list skips the loop, but the array is still added below, so the key is sent as
        // [].
        if(orderListRequest.orderStatus.isNotEmpty()) {
            for (i in 0 until orderListRequest.orderStatus.size)
                jsonArrayOrderStatus.add(JsonPrimitive(orderListRequest.orderStatus[i]))
        }

        val jsonArrayDeliveryMethod = JsonArray()
        if(orderListRequest.deliveryMethod.isNotEmpty()) {
            for (i in 0 until orderListRequest.deliveryMethod.size)
                jsonArrayDeliveryMethod.add(JsonPrimitive(orderListRequest.deliveryMethod[i]))
        }

        val jsonObject = JsonObject()
        // Example: orderStatus ["1","2"], no delivery methods, page 0 and no search give
        // {"pageIndex":0,"orderStatus":["1","2"],"deliveryMethod":[],"searchText":""}.
        jsonObject.add("pageIndex", JsonPrimitive(orderListRequest.pageIndex))
        jsonObject.add("orderStatus", jsonArrayOrderStatus)
        jsonObject.add("deliveryMethod", jsonArrayDeliveryMethod)
        jsonObject.add("searchText", JsonPrimitive(orderListRequest.searchText))

        if (Log.logger == null) {
            Log.logger = AppLogger()
        }
        (Log.logger as Log.LogInterface).logError("Api Request -> Params=", jsonObject.toString())
        return jsonObject.toString()
    }


    /**
     * [Get params for reset password api]
     * @param email as param
     * @return Json string params
     */
    fun getResetPasswordReqParams(email : String) : String{
        val jsonObject = JSONObject()
        try {
            // The reset body carries only the identifier, under the same key the login body uses.
            jsonObject.put("userNameOrEmailAddress", email)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (Log.logger == null) {
            Log.logger = AppLogger()
        }
        (Log.logger as Log.LogInterface).logError("Api Request -> Params=", jsonObject.toString())
        return jsonObject.toString()
    }

    /**
     * [Get params for delete order api]
     * @param orderListRequest as param
     * @return Json string params
     */
    fun performDeleteOrderReqParams(orderListRequest : DeleteOrderRequest) : String{
        // Every order code is collected into one array, so several orders are sent in a single
        // request.
        val jsonArrayOrderStatus = JsonArray()
        if(orderListRequest.orderCode.isNotEmpty()) {
            for (i in 0 until orderListRequest.orderCode.size)
                jsonArrayOrderStatus.add(JsonPrimitive(orderListRequest.orderCode[i]))
        }

        val jsonObject = JsonObject()
        // Here the key holds an array, not the single string that the detail and update bodies
        // send.
        jsonObject.add("orderCode", jsonArrayOrderStatus)

        if (Log.logger == null) {
            Log.logger = AppLogger()
        }
        (Log.logger as Log.LogInterface).logError("Api Request -> Params=", jsonObject.toString())
        return jsonObject.toString()
    }

    /**
     * [Get params for update order api]
     * @param orderListRequest as param
     * @return Json string params
     */
    fun performUpdateOrderReqParams(orderListRequest : UpdateOrderRequest) : String{
        val jsonObject = JsonObject()
        jsonObject.add("orderCode", JsonPrimitive(orderListRequest.orderCode))
        jsonObject.add("status", JsonPrimitive(orderListRequest.status))
        val jsonArray = JsonArray()

        // A null or empty list still sends trackingNumber as []; the null check comes first, so
        // the !! calls never see null.
        if (orderListRequest.transactionIds != null && orderListRequest.transactionIds!!.size > 0) {
            for (i in 0 until orderListRequest.transactionIds!!.size)
                jsonArray.add(JsonPrimitive(orderListRequest.transactionIds?.get(i)))
        }
        // Transaction ids go out under the trackingNumber key, e.g.
        // {"orderCode":"A1","status":"S","trackingNumber":["T1"]}.
        jsonObject.add("trackingNumber", jsonArray)

        if (Log.logger == null) {
            Log.logger = AppLogger()
        }
        (Log.logger as Log.LogInterface).logError("Api Request -> Params=", jsonObject.toString())
        return jsonObject.toString()
    }

    /**
     * Return blank object string
     * */
    fun getBlankReqParams(): String {
        // An empty org.json object serialises to {}, for calls that need a body but no fields.
        val jsonObject = JSONObject()
        return jsonObject.toString()
    }
}
