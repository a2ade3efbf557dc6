/*
 * Wraps a status and message around a result carrying one UserInfo.
 */
package com.bribemex.data.model

data class UserInfoResponse(
    var message: String = "",
    var result: Result = Result(),
    var status: String = ""
) {
    data class Result(
        var buisnessInfo: UserInfo = UserInfo()
    )
}
