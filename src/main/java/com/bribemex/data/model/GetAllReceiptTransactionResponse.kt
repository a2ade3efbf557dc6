/*
 * Models a status envelope around a list of receipt transaction items; every property has a
 * default, so it can be built with no arguments.
 */
package com.bribemex.data.model

data class GetAllReceiptTransactionResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * totalCount is stored separately and is not derived from items.size.
     */
    data class Result(
        var items: List<Item> = emptyList(),
        var totalCount: Int = 0
    ) {
        /**
         * processingStatus and submissionType are raw Int codes that default to zero.
         */
        data class Item(
            var cardNo: String = "",
            var declaredAmount: Double = 0.0,
            var id: String = "",
            var processingStatus: Int = 0,
            var receiptCount: Int = 0,
            var submissionDateTime: String = "",
            var submissionType: Int = 0,
            var transactionRef: String = ""
        )
    }
}
