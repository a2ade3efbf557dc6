/*
 * Holds skip_count starting at one, a sort key, and string-only filter lists.
 */
package com.bribemex.data.request

data class GetFavouriteListRequest(
    var skip_count : Int=1,
    var sort_by: String="",
    var filter_by_type: ArrayList<String> = arrayListOf(),
    var filter_by_mall: ArrayList<String> = arrayListOf(),
    )
