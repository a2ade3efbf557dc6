/*
 * Carries one integer count of points to convert, zero unless set.
 */
package com.bribemex.data.request

data class SFEConfirmationRequest(
    var pointsToBeConverted: Int = 0
)
