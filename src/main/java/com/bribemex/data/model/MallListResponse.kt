/*
 * Holds a message and a list of mall entries; every property has a default.
 */
package com.bribemex.data.model

data class MallListResponse(
    var message: String = "",
    var result: List<Result> = listOf(),
) {
    /**
     * is_checked starts false for each entry.
     */
    data class Result(
        var mall_cover_image: String = "",
        var mall_logo: String = "",
        var mall_name: String = "",
        var slug: String = "",
        var mall_id: Int = 0,
        var is_checked: Boolean = false,
        var crm_mall_id: String = ""

    )
}
