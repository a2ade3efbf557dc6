/*
 * Models a reply to an order-status update: message and status strings, plus an OrderStatusData
 * result.
 */
package com.bribemex.data.model

import java.io.Serializable
import java.util.ArrayList

data class UpdateOrderStatusResponse(
    var message: String = "",
    var result: OrderStatusData = OrderStatusData(),
    var status: String = ""
) {
    /**
     * Implements Serializable, so this result can go through Java serialization while the outer
     * response cannot; trackingNumber holds a list of numbers.
     */
    data class OrderStatusData(
        var listingTitle:String = "",
        var message: String = "",
        var title: String = "",
        var trackingNumber: ArrayList<String> = arrayListOf()
    ): Serializable
}
