/*
 * Holds voucher query parameters that default to empty or zero; ShowSpecialVoucherTypes is a
 * String.
 */
package com.bribemex.data.model

data class GetCRMVoucherDataRequest(
    var TransactionType: String = "",
    var MaxResultCount: Int = 0,
    var voucher_type: Int = 0,
    var ShowSpecialVoucherTypes: String = "",
    var VoucherTypeCodes: List<String> = emptyList()
)
