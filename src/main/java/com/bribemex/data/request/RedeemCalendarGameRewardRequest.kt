/*
 * Carries a game code and day number, defaulting to empty and zero.
 */
package com.bribemex.data.request

data class RedeemCalendarGameRewardRequest(
    var gameCode: String = "",
    var dayNumber: Int = 0
)
