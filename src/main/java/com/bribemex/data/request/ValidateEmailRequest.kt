/*
 * Wraps a single email address, which defaults to empty.
 */
package com.bribemex.data.request

data class ValidateEmailRequest(
    var email:String=""
)
