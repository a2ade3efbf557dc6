/*
 * Carries one flag saying whether a review popup should be displayed.
 */
package com.bribemex.data.model

data class Result(
    val displayReviewPopup: Boolean
)
