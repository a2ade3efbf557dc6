/*
 * Holds a sort order string and parking type filters, both empty.
 */
package com.bribemex.data.request

data class GetMallListRequest (

    var sort_order : String="",
    var parking_type: ArrayList<String> = arrayListOf()
)
