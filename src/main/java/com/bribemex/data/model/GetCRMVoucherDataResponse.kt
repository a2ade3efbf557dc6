/*
 * Holds a parsed voucher-list response as nested data classes: a message, then a Result whose
 * items list holds Item entries, each carrying its own RefInfo. Every property is a mutable var
 * with a default, so each class can be built with no arguments and changed afterwards.
 */
package com.bribemex.data.model

data class GetCRMVoucherDataResponse(
    var message: String = "",
    var result: Result = Result()
) {
    /**
     * totalCount is a separate Int and nothing here ties it to items.size. The error, targetUrl
     * and voucherData fields default to a new plain Any object rather than null, so a null check
     * cannot tell whether they were set.
     */
    data class Result(
        var __abp: Boolean = false,
        var error: Any = Any(),
        var items: List<Item> = listOf(),
        var success: Boolean = false,
        var targetUrl: Any = Any(),
        var totalCount: Int = 0,
        var unAuthorizedRequest: Boolean = false
    ) {
        /**
         * The counts, limits and prices only hold values and are never checked here. A count can
         * exceed its limit or be negative, and an unset number is 0. Generated equals compares
         * every field, including the whole base64ImageString.
         */
        data class Item(
            var activeDaysOfWeek: String = "",
            var base64ImageString: String = "",
            var category: String = "",
            var code: String = "",
            var currentIssuedCount: Int = 0,
            var currentRedeemedCount: Int = 0,
            var description: String = "",
            var fullImageName: String = "",
            var imageLink: String = "",
            var isBirthdayVoucher: Boolean = false,
            var isCampaignVoucher: Boolean = false,
            var isMinSpendingReq: Boolean = false,
            var isRedeemable: Boolean = false,
            var isReserved: Boolean = false,
            var isReusable: Boolean = false,
            var issuanceLimit: Int = 0,
            var issuanceLimitPeriodType: String = "",
            var lifeTimeIssuanceLimit: Int = 0,
            var lifeTimeRedemptionLimit: Int = 0,
            var lifetimeIssuedCount: Int = 0,
            var lifetimeRedeemedCount: Int = 0,
            var membershipTierEligibility: String = "",
            var membershipTypeEligibility: String = "",
            var minSpendingValue: Int = 0,
            var name: String = "",
            var outletCostsLists: List<Any> = listOf(),
            var pointUsageType: String = "",
            var promoMsg: String = "",
            var quantity: Int = 0,
            var redemptionLimit: Int = 0,
            var redemptionLimitPeriodType: String = "",
            var refInfo: RefInfo = RefInfo(),
            var remarks: String = "",
            var sellingPrice: Double = 0.0,
            var subCategory: String = "",
            var tnC: String = "",
            var type: String = "",
            var typeValue: String = "",
            var voucherData: Any = Any(),
            var voucherRedemptionValue: Int = 0
        ) {
            // Seven independent strings, each empty by default; two RefInfo values are equal only
            // when all seven match.
            data class RefInfo(
                var ref1: String = "",
                var ref2: String = "",
                var ref3: String = "",
                var ref4: String = "",
                var ref5: String = "",
                var ref6: String = "",
                var ref7: String = ""
            )
        }
    }
}
