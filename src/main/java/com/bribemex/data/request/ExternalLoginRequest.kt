/*
 * Holds a provider key and access code; authProvider defaults to "FacebookApp" and rememberClient
 * to true.
 */
package com.bribemex.data.request

data class ExternalLoginRequest(
    var authProvider: String = "FacebookApp",
    var providerKey: String = "",
    var providerAccessCode: String = "",
    var rememberClient: Boolean = true
)
