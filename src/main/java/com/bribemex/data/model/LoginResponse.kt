/*
 * Holds a login reply: success and authorization flags plus a nested result with the token, its
 * lifetime and user details. Every property has a default, so an instance builds with no
 * arguments.
 */
package com.bribemex.data.model

data class LoginResponse(
    var __abp: Boolean = false,
    var error: Any = Object(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Object(),
    var unAuthorizedRequest: Boolean = false,
) {
    /**
     * The untyped fields default to a fresh Object rather than null.
     */
    data class Result(
        var accessToken: String = "",
        var encryptedAccessToken: String = "",
        var expireInSeconds: Int = 0,
        var memberId: String = "",
        var passwordResetCode: Any = Object(),
        var requiresTwoFactorVerification: Boolean = false,
        var returnUrl: Any = Object(),
        var shouldResetPassword: Boolean = false,
        var twoFactorAuthProviders: Any = Object(),
        var twoFactorRememberClientToken: Any = Object(),
        var userName: String = ""
    )
}
