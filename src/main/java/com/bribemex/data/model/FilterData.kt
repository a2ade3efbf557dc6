/*
 * Serializable filter entry with delivery type strings, a list of order statuses and a selection
 * flag that defaults to false.
 */
package com.bribemex.data.model

import java.io.Serializable

data class FilterData(var deliveryType:String="", var deliveryTypeID:String="",
		      var orderStatus:ArrayList<OrderStatus> = arrayListOf(),
		      var selected:Boolean=false): Serializable
