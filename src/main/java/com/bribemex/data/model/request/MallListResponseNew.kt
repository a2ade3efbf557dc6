/*
 * Models a response message plus a list of mall entries.
 */
package com.bribemex.data.model.request

data class MallListResponseNew(
    var message: String = "",
    var result: List<Result> = listOf()
) {
    /**
     * is_checked is a mutable field that defaults to false, so each entry's selection can be
     * toggled locally.
     */
    data class Result(
        var mall_cover_image: String = "",
        var mall_logo: String = "",
        var mall_name: String = "",
        var slug: String = "",
        var mall_id: Int = 0,

        var is_checked: Boolean = false
    )
}
