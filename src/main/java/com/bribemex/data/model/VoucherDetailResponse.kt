/*
 * Nested data classes model a voucher detail response: an envelope with success and authorization
 * flags wraps a Result, which holds a list of voucher Items and a count, and each Item carries its
 * own RefInfo. Every property has a default, so each class can be built with no arguments.
 */
package com.bribemex.data.model

import androidx.annotation.Keep

@Keep
data class VoucherDetailResponse(
    var __abp: Boolean = false,
    var result: Result = Result(),
    var success: Boolean = false,
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * totalCount is held as a String, not a number, so a caller needs to parse it and handle the
     * empty default.
     */
    @Keep
    data class Result(
        var items: List<Item> = emptyList(),
        var totalCount: String = ""
    ) {
        /**
         * An absent limit or counter reads as 0 and an absent string as empty, so a missing value
         * looks the same as a real zero. outletCostsLists elements are typed as Any.
         */
        @Keep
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
            var outletCostsLists: List<Any> = emptyList(),
            var pointUsageType: String = "",
            var promoMsg: String = "",
            var quantity: Int = 0,
            var redemptionLimit: Int = 0,
            var redemptionLimitPeriodType: String = "",
            var refInfo: RefInfo = RefInfo(),
            var remarks: String = "",
            var subCategory: String = "",
            var tnC: String = "",
            var type: String = "",
            var typeValue: String = "",
            var voucherRedemptionValue: Int = 0,
            var sellingPrice: Double = 0.0
        ) {
            // Holds seven reference strings, each empty by default.
            @Keep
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
