/*
 * Models a response envelope for an OTP check: its result holds a list of membership status and
 * type code pairs, next to success, authorization and error fields.
 */
package com.bribemex.data.model

/**
 * No parameter here has a default, so every value must be supplied when it is built.
 */
data class ValidateOTPResponse(
    val __abp: Boolean,
    val error: ErrorResponse,
    val result: Result,
    val success: Boolean,
    val targetUrl: String,
    val unAuthorizedRequest: Boolean
) {

    /**
     * When memberships is omitted, it starts as an empty list.
     */
    data class Result(
        val memberships: ArrayList<Membership> = ArrayList()
    ) {

        data class Membership(
            val membershipStatusCode: String,
            val membershipTypeCode: String
        )
    }

    data class ErrorResponse(
        val code: Int,
        val message: String,
        val details: String,
        val validationErrors: String
    )
}
