/*
 * Receipt response model: a message plus nested description, image and title, all defaulting
 * empty.
 */
package com.bribemex.data.model

data class ReceiptDataResponse(
    var message: String = "",
    var result: Result = Result()
) {
    data class Result(
        var description: String = "",
        var image: String = "",
        var title: String = ""
    )
}
