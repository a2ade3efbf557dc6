/*
 * Holds a response as a tree of mutable data classes. An outer envelope with status flags wraps
 * one Result, which carries one MembershipInfo and a list of RewardCycleLists entries. Every
 * property has a default, so each class can be built with no arguments. Any value left unset reads
 * as false, zero, an empty string, an empty list or a fresh nested object.
 */
package com.bribemex.data.model

/**
 * error and targetUrl are typed Any and default to a bare Any() instance, which exposes no fields
 * of its own.
 */
data class GetCardResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
){
    /**
     * Dates are raw strings defaulting to "", so a date that was never filled in cannot be told
     * apart from one sent as empty. Amounts and points are Double, defaulting to 0.0.
     */
    data class Result(
        var bringFwdTierAmt: Double = 0.0,
        var bringFwdTierExpiry: String = "",
        var bringFwdTierNett: Double = 0.0,
        var bringFwdTierStartDate: String = "",
        var cardNo: String = "",
        var cardTier: String = "",
        var cmcEarnedPoints: Double = 0.0,
        var crcEarnedPoints: Double = 0.0,
        var currentTierAmt: Double = 0.0,
        var currentTierNett: Double = 0.0,
        var effectiveDate: String = "",
        var expiryDate: String = "",
        var extendedTierAnniversaryEndDate: String = "",
        var issueDate: String = "",
        var membershipInfo: MembershipInfo = MembershipInfo(),
        var membershipStatusCode: String = "",
        var membershipTypeCode: String = "",
        var nettToNextTier: Double = 0.0,
        var printedName: String = "",
        var rewardCycleLists: List<RewardCycleLists> = listOf(),
        var tierAnniversaryEndDate: String = "",
        var tierAnniversaryStartDate: String = "",
        var totalPointsBalance: Double = 0.0
    ) {
        /**
         * Only the two visit counts are Int. Every other figure is Double, so the generated equals
         * compares those amounts by exact floating-point equality.
         */
        data class MembershipInfo(
            var currentMonthNettSpending: Double = 0.0,
            var currentMonthSpending: Double = 0.0,
            var currentMonth_1NettSpending: Double = 0.0,
            var currentMonth_1Spending: Double = 0.0,
            var currentMonth_2NettSpending: Double = 0.0,
            var currentMonth_2Spending: Double = 0.0,
            var lastVisitedOutletCode: String = "",
            var mostCycleVisitedOutletCode: String = "",
            var totalBalPoints: Double = 0.0,
            var totalCycleNettSpending: Double = 0.0,
            var totalCyclePoints: Double = 0.0,
            var totalCycleSpending: Double = 0.0,
            var totalCycleVisits: Int = 0,
            var totalNettSpending: Double = 0.0,
            var totalPoints: Double = 0.0,
            var totalSpending: Double = 0.0,
            var totalVisits: Int = 0
        )

        /**
         * Each element of Result.rewardCycleLists is one of these. The generated equals and
         * hashCode cover all four properties, so two entries with identical values compare equal.
         */
        data class RewardCycleLists(
            var cycEndDate: String = "",
            var pointsBALValue: Double = 0.0,
            var pointsExpiringDate: String = "",
            var pointsType: String = ""
        )
    }
}
