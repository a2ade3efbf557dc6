/*
 * Carries a message and a list of voucher image entries; every field has a default, so an instance
 * can be built with no arguments.
 */
package com.bribemex.data.model

data class VoucherImagesResponse(
    var message: String = "",
    var result: List<Result> = listOf()
) {
    data class Result(
        var campaign_image: String = "",
        var overlay_text: String = "",
        var ref_table_rec_slug: String = "",
        var voucher_terms_conditions: String = "",
        var is_voucher_detail_show: Boolean = false,
        var ref_table_id: Int = 0,
        var type_code: String = ""
    )
}
