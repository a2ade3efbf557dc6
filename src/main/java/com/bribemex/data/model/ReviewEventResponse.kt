/*
 * Wraps a message and the package-level Result carrying the review popup flag.
 */
package com.bribemex.data.model

data class ReviewEventResponse(
    val result: Result,
    val message: String
)
