/*
 * Pairs a filter string with a page number, both defaulted so no-argument construction works.
 */
package com.bribemex.data.request

data class PaymentTransactionRequest(
    var filter_by : String = "",
    var page: Int = 0
)
