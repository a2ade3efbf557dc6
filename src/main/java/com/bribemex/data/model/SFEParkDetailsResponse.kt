/*
 * Pairs a message with a nested Result of page and terms texts, all defaulted.
 */
package com.bribemex.data.model

data class SFEParkDetailsResponse(
    var message: String = "",
    var result: Result = Result()
) {

    data class Result(
        var page_description: String = "",
        var terms_and_condition_description: String = ""
    )
}
