/*
 * Request body carrying one game code, empty by default.
 */
package com.bribemex.data.request

data class CalendarGameStateRequest(

    var gameCode: String = ""
)
