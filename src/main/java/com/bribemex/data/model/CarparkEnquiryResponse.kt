/*
 * Models a carpark balance enquiry reply as mutable data classes in which every field has a
 * default, so any of them can be built with no arguments; balances and rebate balances sit under
 * result.
 */
package com.bribemex.data.model

data class CarparkEnquiryResponse(
    var __abp: Boolean = false,
    var result: Result = Result(),
    // Result.Error, the nested error model; a bare Error here would be kotlin.Error
    var error: Result.Error = Result.Error(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * balanceInfoList is a mutable ArrayList, but rebateBalanceInfoList is a read-only List, so
     * only balances can be appended in place.
     */
    data class Result(
        var balanceInfoList: ArrayList<BalanceInfo> = arrayListOf(),
        var rebateBalanceInfoList: List<RebateBalanceInfo> = emptyList()
    ) {
        /**
         * Both code and name are typed Any and default to a plain Any() object, not null.
         */
        data class BalanceInfo(
            var asAtDate: String = "",
            var balance: Double = 0.0,
            var code: Any = Any(),
            var name: Any = Any(),
            var type: String = ""
        )

        data class Error(
            var code: Int = 0,
            var details: Any = Any(),
            var message: String = "",
            var validationErrors: Any = Any()
        )

        data class RebateBalanceInfo(
            var carParkRebateInfoBalance: Double = 0.0,
            var carParkRebateInfoExpiryDate: String = ""
        )
    }
}
