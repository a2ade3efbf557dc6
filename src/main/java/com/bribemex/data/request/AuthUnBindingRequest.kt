/*
 * Request body naming the auth provider and provider key to unbind.
 */
package com.bribemex.data.request

data class AuthUnBindingRequest(
    var authProvider: String? = "",
    var providerKey: String? = ""
) {}
