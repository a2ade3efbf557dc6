/*
 * Holds voucher query parameters, each defaulting to empty or zero.
 */
package com.bribemex.data.model

data class GetCRMPurchasableVoucherDataRequest(
    var TransactionType: String = "",
    var MaxResultCount: Int = 0,
    var voucher_type: Int = 0,
    var VoucherTypeCodes: List<String> = emptyList()
)
