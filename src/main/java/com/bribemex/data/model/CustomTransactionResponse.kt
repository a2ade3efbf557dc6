/*
 * Models a response envelope whose result carries a list of item records plus a total count. Every
 * property has a default, so each class can be built with no arguments, and a field missing from
 * the input keeps its empty string, zero, false, empty list or null. Item is one flat record
 * holding several groups of fields; an item fills only the groups it uses and leaves the rest at
 * their defaults. Item and SalesRelatedTransaction implement java.io.Serializable, while the
 * envelope and Result do not.
 */
package com.bribemex.data.model

import voucher.types.VoucherCategory
import java.io.Serializable
import java.util.ArrayList

/**
 * error and targetUrl default to a fresh Any() instead of null, so a null check on them is false
 * even when nothing was set.
 */
data class CustomTransactionResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * totalCount is stored apart from items, so it can differ from items.size, for example when
     * items holds only one page of a larger set.
     */
    data class Result(
        var items: ArrayList<Item> = arrayListOf(),
        var totalCount: Int = 0
    ) {
        /**
         * Java serialization of an Item also writes type and giftedVouchersData, so if either is
         * non-null and not serializable, writing fails with NotSerializableException. Amounts come
         * in two forms: declaredAmount, spendingAmt and value are Double, while total_amount and
         * points are String and must be parsed by callers. Every date and time field is a String.
         */
        data class Item(
            var type: VoucherCategory? = null,

            var label1: String = "",
            var label2: String = "",
            var label3: String = "",
            var label4: String = "",
            var label5: String = "",
            var labelDate: String = "",
            var date: String = "",

            var cardNo: String = "",
            var declaredAmount: Double = 0.0,
            var id: String = "",
            var processingStatus: String = "",

            var receiptCount: Int = 0,
            var submissionDateTime: String = "",
            var submissionType: Int = 0,
            var transactionRef: String = "",

            var itemCode: String = "",
            var itemCodeList: ArrayList<String> = arrayListOf(),
            var luckyDrawChances: String = "",
            var points: String = "",
            var receiptNumber: String = "",
            var ref1: String = "",
            var ref2: String = "",
            var ref3: String = "",
            var ref4: String = "",
            var ref5: String = "",
            var ref6: String = "",
            var ref7: String = "",
            var salesRelatedTransactionList: ArrayList<SalesRelatedTransaction> = arrayListOf(),
            var spendingAmt: Double = 0.0,
            var transactDate: String = "",
            var transactOutletCode: String = "",
            var transactOutletName: String = "",
            var transactType: String = "",
            var transactionRefID: String = "",
            var voidBy: String = "",
            var voidOn: String = "",
            var voidReason: String = "",

            var autoID: Int = 0,
            var entryDateTime: String = "",
            var exitDateTime: String = "",
            var iu: String = "",
            var location: String = "",
            var mode: String = "",
            var transactDateTime: String = "",
            var transactTime: String = "",
            var value: Double = 0.0,
            var voided: Boolean = false,

            var slug: String = "",
            var order_status: String = "",
            var payment_status: String = "",
            var total_amount: String = "",
            var order_datetime: String = "",
            var payment_status_text: String = "",
            var order_status_text: String = "",

            var giftedVouchersData: GiftedVoucherHistoryResponse.Result.GiftsDetails? = null,
            ) : Serializable {

            // One sales line in an item's salesRelatedTransactionList. It is Serializable so that
            // an Item can be serialized together with this list, and ArrayList is itself
            // serializable.
            data class SalesRelatedTransaction(
                var autoID: String = "",
                var cashierID: String = "",
                var itemCode: String = "",
                var nettSpent: Double = 0.0,
                var points: String = "",
                var posid: String = "",
                var receiptNo: String = "",
                var remark: String = "",
                var spendingAmt: Double = 0.0,
                var transactDate: String = "",
                var transactOutletCode: String = "",
                var transactOutletName: String = "",
                var transactType: String = "",
                var voucherTypeName: String = "",
                var typeName: String = "",
            ): Serializable
            }
        }
    }
