/*
 * Describes a voucher-listing response as three nested data classes. Every property has a default,
 * so each class can be built with no arguments and filled in afterwards. The response carries
 * status flags and one Result. The Result holds four lists grouped by voucher status, and each
 * list element is the same entry type.
 */
package com.bribemex.data.model

import java.io.Serializable

/**
 * error and targetUrl are typed Any and default to a fresh Any() instance, so they are non-null by
 * default but carry no field types. Only the nested entry class implements Serializable; this
 * class does not.
 */
data class VouchersResponse(
        var __abp: Boolean = false,
        var error: Any = Any(),
        var result: Result = Result(),
        var success: Boolean = false,
        var targetUrl: Any = Any(),
        var unAuthorizedRequest: Boolean = false
)
{

    /**
     * The four total counts are plain Ints separate from the lists, and nothing here keeps them
     * equal to the list sizes. voidedVoucherLists is a read-only List, while the other three are
     * mutable ArrayLists.
     */
    data class Result(
            var activeVoucherLists: ArrayList<ActiveVoucherLists> = ArrayList(),
            var expiredVoucherLists: ArrayList<ActiveVoucherLists> = ArrayList(),
            var redeemedVoucherLists: ArrayList<ActiveVoucherLists> = ArrayList(),
            var totalActiveVoucherCount: Int = 0,
            var totalExpiredVoucherCount: Int = 0,
            var totalRedeemedVoucherCount: Int = 0,
            var totalVoidedVoucherCount: Int = 0,
            var voidedVoucherLists: List<ActiveVoucherLists> = listOf())
    {


        /**
         * Dates, times and validity bounds are kept as raw Strings and are not parsed here.
         * Data-class equality and hashCode include the mutable isSelected and isResendGift, so
         * changing either alters equality for an entry already stored in a hash-based set or map.
         */
        data class ActiveVoucherLists(
                var entityCode: String = "",
                var isMinSpendingReq: Boolean = false,
                var isRedeemable: Boolean = false,
                var issuedOutletCode: String = "",
                var issuedOutletName: String = "",
                var minSpendingValue: Int = 0,
                var redeemedOutletCode: String = "",
                var redeemedOutletName: String = "",
                var ref1: String = "",
                var ref2: String = "",
                var ref3: String = "",
                var ref4: String = "",
                var ref5: String = "",
                var ref6: String = "",
                var ref7: String = "",
                var remarks: String = "",
                var taggingRef1: String = "",
                var taggingRef2: String = "",
                var taggingRef3: String = "",
                var taggingRef4: String = "",
                var taggingRef5: String = "",
                var taggingRef6: String = "",
                var taggingRef7: String = "",
                var tenderMode: String = "",
                var type: String = "",
                var typeValue: String = "",
                var validFrom: String = "",
                var validTimeFrom: String = "",
                var validTimeFrom_Sec: String = "",
                var validTimeTo: String = "",
                var validTimeTo_Sec: String = "",
                var validTo: String = "",
                var voucherIssuedOn: String = "",
                var voucherNo: String = "",
                var voucherRedemptionValue: Int = 0,
                var voucherTypeCode: String = "",
                var voucherTypeDescription: String = "",
                var voucherTypeName: String = "",
                var voucherUsedOn: String = "",
                var overlayText: String = "",
                var ref_table_rec_slug: String = "",
                var ref_table_id: Int = 0,
                var imageUrl: String = "",
                var isSelected : Boolean = false,
                var isResendGift : Int = 0
        ): Serializable
    }
}
