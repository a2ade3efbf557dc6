/*
 * Wraps a mutable list of order codes in a Serializable request object.
 */
package com.bribemex.data.model.request

import java.io.Serializable
import java.util.ArrayList

data class DeleteOrderRequest(
    var orderCode: ArrayList<String> = arrayListOf()
):Serializable
