/*
 * Bundles paging, sorting, search and filter values; page starts at one, filter lists empty.
 */
package com.bribemex.data.request

data class GetCatalogueListRequest(
    var page : Int=1,
    var sort_by: String="",
    var search_value: String="",
    var campaign_group_slug: String="",
    var filter_by_type: ArrayList<String> = arrayListOf(),
    var filter_by_mall: ArrayList<Int> = arrayListOf(),
    )
