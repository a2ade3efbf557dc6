/*
 * Request body model that holds the one order code sent to the order-detail call.
 */
package com.bribemex.data.model.request

import java.io.Serializable

data  class OrderDetailRequest(
    var orderCode : String = ""
) : Serializable
