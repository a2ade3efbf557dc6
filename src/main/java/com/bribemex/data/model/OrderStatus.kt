/*
 * Serializable order status pairing an ID and name with a mutable selected flag.
 */
package com.bribemex.data.model

import java.io.Serializable

data class  OrderStatus(
    var orderStatusID: String = "",
    var orderStatusName: String = "",
    var selected:Boolean=false
):Serializable
