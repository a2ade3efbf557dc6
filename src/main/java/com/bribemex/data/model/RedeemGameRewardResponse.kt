/*
 * Holds a reward redemption reply: a message and a boolean result flag.
 */
package com.bribemex.data.model

data class RedeemGameRewardResponse(
    var message: String = "",
    var result: Boolean = false
)
