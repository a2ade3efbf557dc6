/*
 * Models a reply to a receipt submission: status flags, plus a nested Result that carries the
 * submission id.
 */
package com.bribemex.data.model

data class SubmitRecieptResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    data class Result(
        var submissionId: String = ""
    )
}
