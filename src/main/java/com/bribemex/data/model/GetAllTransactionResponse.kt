/*
 * Nested data classes model a transaction-listing reply: an outer envelope of status flags holds a
 * Result, which holds a list of Items, each holding its own list of SalesRelatedTransaction
 * records. Every property is a mutable var with a default, so any level can be built with no
 * arguments and filled in afterwards.
 */
package com.bribemex.data.model

/**
 * error and targetUrl are typed Any, so readers must check or cast their type before use.
 */
data class GetAllTransactionResponse(
        var __abp: Boolean = false, // false
        var error: Any = Any(),
        var result: Result = Result(),
        var success: Boolean = false, // false
        var targetUrl: Any = Any(),
        var unAuthorizedRequest: Boolean = false // false
) {
    /**
     * Nothing ties totalCount to items.size, so the two can disagree.
     */
    data class Result(
            var items: ArrayList<Item> = arrayListOf(),
            var totalCount: Int = 0 // 0
    ) {
        /**
         * points and spendingAmt are Strings here, unlike the Double fields of
         * SalesRelatedTransaction, so arithmetic on them needs parsing first.
         */
        data class Item(
                var itemCode: String = "",
                var itemCodeList: Any = Any(),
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
                var salesRelatedTransactionList: List<SalesRelatedTransaction> = listOf(),
                var spendingAmt: String = "",
                var transactDate: String = "",
                var transactOutletCode: String = "",
                var transactOutletName: String = "",
                var transactType: String = "",
                var transactionRefID: String = "",
                var voidBy: String = "",
                var voidOn: String = "",
                var voidReason: String = ""
        ) {
            /**
             * equals and hashCode compare voucherTypeName by the Any's own equality, and the
             * default Any() instances are never equal to each other.
             */
            data class SalesRelatedTransaction(
                    var autoID: String = "",
                    var cashierID: String = "",
                    var itemCode: String = "",
                    var nettSpent: Double = 0.0,
                    var points: Double = 0.0,
                    var posid: String = "",
                    var receiptNo: String = "",
                    var remark: String = "",
                    var spendingAmt: Double = 0.0,
                    var transactDate: String = "",
                    var transactOutletCode: String = "",
                    var transactOutletName: String = "",
                    var transactType: String = "",
                    var voucherTypeName: Any = Any()
            )
        }
    }
}
