/*
 * Holds the parsed shape of a gift-voucher history reply, read by Gson from JSON. The outer
 * envelope carries a success flag, an error text and a Result. Result splits gifts into sent,
 * received and self-gifted groups, each with a count and a list. Each sent or received entry is a
 * GiftsDetails that holds its own list of GiftVoucherData. Only GiftsDetails and GiftVoucherData
 * implement Serializable, so those two levels can be handed on whole, while the envelope and
 * Result cannot.
 */
package com.bribemex.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can build objects through it, which leaves keys absent from the JSON at these defaults, such as
 * result starting as an empty Result rather than null.
 */
data class GiftedVoucherHistoryResponse(
    var result: Result? = Result(),
    var targetUrl: String? = null,
    var success: Boolean = false,
    var error: String? = null,
    var unAuthorizedRequest: Boolean? = null,
    var _abp: Boolean? = null
) {
    /**
     * The counts and the lists are filled separately from the reply, and nothing here checks that
     * totalSentGifts equals sentGiftsDetails.size. The SerializedName keys contain an underscore,
     * so without those annotations Gson would leave these lists empty. Self-gifted entries are
     * plain strings, not GiftsDetails.
     */
    data class Result(
        var totalSentGifts: Int? = null,
        @SerializedName("sentGifts_Details")
        var sentGiftsDetails: ArrayList<GiftsDetails> = arrayListOf(),
        var totalReceivedGifts: Int? = null,
        @SerializedName("receivedGifts_Details")
        var receivedGiftsDetails: ArrayList<GiftsDetails> = arrayListOf(),
        var totalSelfGiftedGifts: Int? = null,
        @SerializedName("selfGiftedGifts_Details")
        var selfGiftedGiftsDetails: ArrayList<String> = arrayListOf()
    ) {
        /**
         * Being Serializable, one entry can be stored or passed as a whole, together with its
         * vouchers. The giftVoucherLists list allows null elements.
         */
        data class GiftsDetails(
            var type: String? = null,
            var redemptionPin: String? = null,
            var selfGifting: Boolean? = null,
            var senderMemberID: String? = null,
            var senderName: String? = null,
            var senderEmail: String? = null,
            var senderMobile: String? = null,
            var recipientMemberID: String? = null,
            var recipientName: String? = null,
            var recipientEmail: String? = null,
            var recipientMobile: String? = null,
            var messageForRecipient: String? = null,
            var expiryDate: String? = null,
            var acceptanceDate: String? = null,
            var cancelledDate: String? = null,
            var status: String? = null,
            var backgroundImage: String? = null,
            var remarks: String? = null,
            var addedBy: String? = null,
            var addedOn: String? = null,
            var totalCount: Int? = null,
            var giftVoucherLists: ArrayList<GiftVoucherData?> = arrayListOf(),
        ) : Serializable {
            /**
             * Every field is nullable, so any field missing from the reply reads as null. Dates,
             * times and amounts such as validFrom or typeValue stay strings and are not parsed
             * here.
             */
            data class GiftVoucherData(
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
                var voucherUrl: String? = null,
            ) : Serializable
        }
    }
}
