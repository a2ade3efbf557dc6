/*
 * Holds success and authorization flags plus a result carrying one transaction reference id; error
 * and targetUrl accept any type.
 */
package com.bribemex.data.model

data class VoucherUtilizeResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    data class Result(
        var transRefId: String = ""
    )
}
