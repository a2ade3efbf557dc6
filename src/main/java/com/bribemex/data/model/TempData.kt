/*
 * Pairs a voucher type code with overlay text; both default to empty strings.
 */
package com.bribemex.data.model

data class TempData(
    var voucherTypeCode : String = "",
    var overlayText : String = ""
)
