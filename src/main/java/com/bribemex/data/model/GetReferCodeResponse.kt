/*
 * Holds a referral-code response: status and authorization flags, untyped error and target fields,
 * and a nested result carrying the code.
 */
package com.bribemex.data.model

data class GetReferCodeResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * The code defaults to a blank string when no result is supplied.
     */
    data class Result(
        var referralCode: String = ""
    )
}
