/*
 * Pairs a message string with an optional GameData result, null by default.
 */
package com.bribemex.data.model

data class GetGameResponse(
    var message: String = "",
    var result: GameData? = null
)
