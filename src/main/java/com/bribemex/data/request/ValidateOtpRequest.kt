/*
 * Pairs a mobile number with an OTP input, both defaulting to empty.
 */
package com.bribemex.data.request

data class ValidateOtpRequest(
    var mobileNo: String = "",
    var otpInput: String = "",
)
