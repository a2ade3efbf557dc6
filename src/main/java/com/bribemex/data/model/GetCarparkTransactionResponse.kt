/*
 * Models a carpark transaction answer: status flags wrap a Result listing transaction Items; every
 * field has a default, so each class builds with no arguments.
 */
package com.bribemex.data.model

data class GetCarparkTransactionResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * totalCount is stored apart from items, so it need not equal items.size.
     */
    data class Result(
        var items: List<Item> = emptyList(),
        var totalCount: Int = 0
    ) {
        /**
         * Dates and times stay unparsed strings.
         */
        data class Item(
            var autoID: Int = 0,
            var entryDateTime: String = "",
            var exitDateTime: String = "",
            var iu: String = "",
            var location: String = "",
            var mode: String = "",
            var transactDate: String = "",
            var transactDateTime: String = "",
            var transactTime: String = "",
            var value: Double = 0.0,
            var voided: Boolean = false
        )
    }
}
