/*
 * Inputs for an order status update; RequestBuilder sends transactionIds under the trackingNumber
 * key.
 */
package com.bribemex.data.model.request

import java.io.Serializable

data  class UpdateOrderRequest(
    var orderCode : String = "",
    var status : String = "",
    var transactionIds : ArrayList<String>? = arrayListOf()
) : Serializable
