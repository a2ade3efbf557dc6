/*
 * Holds voucher query parameters, all strings that default to empty.
 */
package com.bribemex.data.request

data class UseVouchersRequest(
    var Filter: String = "",
    var VoucherTypeFilter: String = "",
    var SkipCount: String = "",
    var MaxResultCount: String = "",
)
