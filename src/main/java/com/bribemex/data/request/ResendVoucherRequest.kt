/*
 * Holds a single VoucherNo string, empty by default and settable later.
 */
package com.bribemex.data.request

data class ResendVoucherRequest(
    var VoucherNo: String = ""
)
