/*
 * Bundles an organizationUnitId, a src string and receipts, each an amount with tempImageGuid
 * strings.
 */
package com.bribemex.data.request

data class SubmitRecieptRequest(
    var organizationUnitId: Int = 0,
    var receipts: List<Receipt> = listOf(),
    var src: String = ""
) {
    data class Receipt(
        var amount: String = "",
        var tempImageGuid: List<String> = listOf()
    )
}
