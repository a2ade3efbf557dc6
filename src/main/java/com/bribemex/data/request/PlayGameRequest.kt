/*
 * Carries a chance value type code, client seed and lucky dip id for a game request.
 */
package com.bribemex.data.request

data class PlayGameRequest(
    var chanceValueTypeCode : String = "",
    var clientSeed : String = "",
    var luckyDipId : Int = 0
)
