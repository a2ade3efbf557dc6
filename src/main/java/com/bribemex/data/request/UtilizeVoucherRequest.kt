/*
 * Lists voucher numbers with an outlet code; the list is nullable.
 */
package com.bribemex.data.request

data class UtilizeVoucherRequest(
    var voucherNo: ArrayList<String>? = ArrayList(),
    var outletCode: String = "",
)
