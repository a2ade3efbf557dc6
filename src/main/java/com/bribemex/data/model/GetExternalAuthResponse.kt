package com.bribemex.data.model

data class GetExternalAuthResponse(
    var __abp: Boolean = false,
    var result: Result = Result(),
    var success: Boolean = false,
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * memberLogins defaults to an empty list, never null, when built without arguments.
     */
    data class Result(
        var memberLogins: List<MemberLogin> = emptyList()
    ) {
        data class MemberLogin(
            var loginProvider: String = "",
            var providerDisplayName: String = "",
            var providerKey: String = ""
        )
    }

    /** LinkAccountsActivity: the answer's outcome code and text, when the answer has them. */
    var severity: Severity? = null
}
