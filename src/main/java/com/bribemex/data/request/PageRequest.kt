/*
 * Holds a page number and a list of mall ids to filter by.
 */
package com.bribemex.data.request

/**
 * The default list is created anew for each constructed instance, so instances made with defaults
 * never share it.
 */
data class PageRequest(
    var page: Int = 0,
    var filter_by_mall: ArrayList<Int> = ArrayList()
)
