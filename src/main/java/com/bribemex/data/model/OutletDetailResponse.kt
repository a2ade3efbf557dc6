package com.bribemex.data.model

/**
 * The defaults give an empty, non-null result when none is supplied.
 */
data class OutletDetailResponse(
    var message: String = "",
    var result: Result = Result()
) {
    data class Result(
        var outlet_name: String = "",
        var outlet_code: String = ""
    ) {
        // The transaction type, shown as ReceiptTransactionDetailActivity's header.
        var txnType: String = ""
    }
}
