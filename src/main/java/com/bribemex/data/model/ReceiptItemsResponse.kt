/*
 * Models a reply that wraps one receipt submission: outer success and authorization flags, plus a
 * result holding the card, declared total, processing status and its list of receipts. Every
 * constructor parameter has a default, so each class can be built with no arguments and filled in
 * field by field.
 */
package com.bribemex.data.model

data class ReceiptItemsResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * transactionDetails sits outside the primary constructor, so equals, hashCode, toString and
     * copy ignore it.
     */
    data class Result(
        var cardNo: String = "",
        var declaredAmount: Double = 0.0,
        var id: String = "",
        var lastModifiedDate: String = "",
        var processingStatus: Int = 0,
        var receipts: ArrayList<Receipt> = ArrayList(),
        var submissionDateTime: String = "",
        var transactionRef: String = ""
    ) {
        data class Receipt(
            var amount: Double = 0.0,
            var declaredAmount: Double = 0.0,
            var id: String = "",
            var imageUrls: List<String> = listOf(),
            var location: String = "",
            var paymentMode: String = "",
            var receiptNumber: String = "",
            var rejectedReason: String = "",
            var sourceRemarks: String = "",
            var transactDate: String = "",
            var location_name: String = ""
        )

        // The submission's transaction details, handed on to the receipt list's adapter
        // (ReceiptTransactionDetailActivity); null when the reply has none.
        var transactionDetails: Any? = null
    }
}
