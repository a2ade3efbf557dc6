/*
 * Models a gift-voucher redemption response as three nested data classes: an outer envelope, a
 * Result inside it, and a list of VoucherInfos entries inside that. The envelope carries the
 * status fields: success, error, unAuthorizedRequest and targetUrl. Every property is a mutable
 * var with a default, so each class can be built with no arguments and filled in afterwards.
 */
package com.bribemex.data.model

/**
 * result defaults to a fresh empty Result rather than null, so it is non-null unless null is set
 * explicitly. The other envelope fields default to null.
 */
data class RedeemGiftVoucherResponse(
    var result: Result? = Result(),
    var targetUrl: String? = null,
    var success: Boolean? = null,
    var error: String? = null,
    var unAuthorizedRequest: Boolean? = null,
    var _abp: Boolean? = null
) {
    /**
     * voucherInfos is never null by default and starts as an empty list. totalVoucherCount is
     * stored separately, and nothing here keeps it equal to the list size.
     */
    data class Result(
        var voucherInfos: ArrayList<VoucherInfos> = ArrayList(),
        var totalVoucherCount: Int? = null
    ) {
        /**
         * Dates, times and refundValue are held as raw strings, flags as Boolean and the
         * redemption and minimum-spending values as Int. Nothing here parses or checks them.
         * Data-class equality compares all of these fields.
         */
        data class VoucherInfos(
            var voucherImageUrl: String? = null,
            var refundValue: String? = null,
            var activeDaysOfWeek: String? = null,
            var eligibleFlag: String? = null,
            var vouRemarks: String? = null,
            var voucherNo: String? = null,
            var voucherTypeCode: String? = null,
            var voucherTypeName: String? = null,
            var voucherTypeDescription: String? = null,
            var type: String? = null,
            var typeValue: String? = null,
            var validFrom: String? = null,
            var validTo: String? = null,
            var validTimeFrom: String? = null,
            var validTimeTo: String? = null,
            var validTimeToSec: String? = null,
            var validTimeFromSec: String? = null,
            var isRedeemable: Boolean? = null,
            var voucherRedemptionValue: Int? = null,
            var isMinSpendingReq: Boolean? = null,
            var minSpendingValue: Int? = null,
            var remarks: String? = null,
            var entityCode: String? = null,
            var tenderMode: String? = null,
            var voucherUsedOn: String? = null,
            var voucherIssuedOn: String? = null,
            var issuedOutletCode: String? = null,
            var issuedOutletName: String? = null,
            var redeemedOutletCode: String? = null,
            var redeemedOutletName: String? = null,
            var ref1: String? = null,
            var ref2: String? = null,
            var ref3: String? = null,
            var ref4: String? = null,
            var ref5: String? = null,
            var ref6: String? = null,
            var ref7: String? = null,
            var taggingRef1: String? = null,
            var taggingRef2: String? = null,
            var taggingRef3: String? = null,
            var taggingRef4: String? = null,
            var taggingRef5: String? = null,
            var taggingRef6: String? = null,
            var taggingRef7: String? = null,
            var voucherUrl: String? = null
        )
    }
}
