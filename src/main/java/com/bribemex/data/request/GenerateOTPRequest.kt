/*
 * Wraps a single mobile number string that defaults to empty.
 */
package com.bribemex.data.request

data class GenerateOTPRequest (

    var MobileNo : String=""
)
