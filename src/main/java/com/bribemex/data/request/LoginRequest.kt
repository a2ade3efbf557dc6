/*
 * Carries login credentials, with rememberClient defaulting to true unless a caller turns it off.
 */
package com.bribemex.data.request

data class LoginRequest(
    var userNameOrEmailAddress : String = "",
    var password : String = "",
    var rememberClient : Boolean = true
)
