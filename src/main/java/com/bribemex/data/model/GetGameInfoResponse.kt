/*
 * Describes a game-information response as mutable data classes: a top-level envelope of status
 * flags, an untyped error and target URL, and a nested Result for the game. Every property has a
 * non-null default, so each class can be built with no arguments.
 */
package com.bribemex.data.model

data class GetGameInfoResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * Holds the game record: chance counts and type codes, start and end times kept as plain
     * strings, the game config and its prize list.
     */
    data class Result(
        var availableChances: Int = 0,
        var chanceType: Int = 0,
        var chanceValueTypeCode: String = "",
        var code: String = "",
        var displayName: String = "",
        var endDateTime: String = "",
        var gameConfig: GameConfig = GameConfig(),
        var gameType: Int = 0,
        var id: Int = 0,
        var maxTriesPerDay: Any = Any(),
        var prizeConfigs: List<PrizeConfig> = listOf(),
        var startDateTime: String = ""
    ) {
        data class GameConfig(
            var params: Params = Params(),
            var url: String = ""
        ) {
            /**
             * Params declares no properties, so it carries no values.
             */
            class Params
        }

        data class PrizeConfig(
            var displayName: String = "",
            var id: Int = 0,
            var prizeType: Int = 0,
            var prizeTypeValue: String = "",
            var quantity: Int = 0,
            var requireStockAvailable: Boolean = false
        )
    }
}
