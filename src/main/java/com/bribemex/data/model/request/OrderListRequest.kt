/*
 * Filter and paging inputs for the order list call, which RequestBuilder turns into one JSON body.
 */
package com.bribemex.data.model.request

import java.io.Serializable

data  class OrderListRequest(
    var orderStatus : ArrayList<String> = arrayListOf(),
    var deliveryMethod : ArrayList<String> = arrayListOf(),
    var pageIndex : Int = 0,
    var searchText : String = ""
) : Serializable
