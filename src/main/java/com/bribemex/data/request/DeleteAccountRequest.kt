/*
 * Carries a single mutable sendNotification flag that stays false unless set.
 */
package com.bribemex.data.request

data class DeleteAccountRequest(
    var sendNotification: Boolean = false
)
