/*
 * Holds three nullable strings for linking an account; each starts empty rather than null.
 */
package com.bribemex.data.request

data class LinkAccountRequest(
    var authProvider: String? = "",
    var providerKey: String? = "",
    var providerAccessCode: String? = ""
)
