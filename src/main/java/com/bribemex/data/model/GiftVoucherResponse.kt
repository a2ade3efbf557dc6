/*
 * Models a gift-voucher response whose nested result holds an e-gifting count and a redemption
 * PIN, next to success, error and authorization fields.
 */
package com.bribemex.data.model

data class GiftVoucherResponse(
    var result: Result? = Result(),
    var targetUrl: String? = null,
    var success: Boolean? = null,
    var error: String? = null,
    var unAuthorizedRequest: Boolean? = null,
    var _abp: Boolean? = null
) {
    /**
     * Both fields default to null, so readers must null-check them.
     */
    data class Result(
        var totalVoucherEGiftingCount: Int? = null,
        var redemptionPin: String? = null
    )
}
