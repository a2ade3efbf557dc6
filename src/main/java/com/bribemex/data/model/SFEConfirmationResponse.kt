/*
 * Models a confirmation response as nested data classes: an envelope with success and
 * authorization flags wraps a Result that holds three car-park rebate balance lists and
 * transaction reference info with its movement list. Every property has a default, so each class
 * can be built with no arguments and then filled through its var properties.
 */
package com.bribemex.data.model

data class SFEConfirmationResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    data class Result(
        var carParkRebateV1_BalanceInfoList: List<CarParkRebateV1BalanceInfo> = listOf(),
        var carParkRebateV2_BalanceInfoList: List<CarParkRebateV2BalanceInfo> = listOf(),
        var carParkRebate_BalanceInfoList: List<CarParkRebateBalanceInfo> = listOf(),
        var transactionReferenceInfo: TransactionReferenceInfo = TransactionReferenceInfo()
    ) {
        data class CarParkRebateV1BalanceInfo(
            var asAtDate: String = "",
            var balance: Int = 0,
            var code: Any = Any(),
            var name: Any = Any(),
            var type: String = ""
        )

        /**
         * Declares no properties and is not a data class, so its instances carry no data and
         * compare by identity.
         */
        class CarParkRebateV2BalanceInfo

        data class CarParkRebateBalanceInfo(
            var carParkRebateInfoBalance: Int = 0,
            var carParkRebateInfoExpiryDate: String = ""
        )

        data class TransactionReferenceInfo(
            var campaignCode: String = "",
            var campaignDescription: String = "",
            var campaignMessage: String = "",
            var campaignName: String = "",
            var movementLists: List<MovementLists> = listOf(),
            var transRefID: String = ""
        ) {
            data class MovementLists(
                var expiringDate: Any = Any(),
                var movementType: String = "",
                var pointsRebateValue: String = "",
                var type: Any = Any(),
                var value: Any = Any()
            )
        }
    }
}
