/*
 * Wraps a single redemption PIN string, empty by default and reassignable.
 */
package com.bribemex.data.request

data class RedeemGiftVoucherRequest(
    var redemptionPin: String = ""
)
