/*
 * Models an order list response as nested data classes: the outer class carries message and
 * status, and Result carries a banner image, a per-page count and the order rows in data.
 */
package com.bribemex.data.model

data class OrderListResponse(
    var message: String = "",
    var result: Result = Result(),
    var status: String = ""
) {
    data class Result(
        var bannerImage: String = "",
        var data: ArrayList<Data> = ArrayList(),
        var perPageCount: Int = 0
    ) {
        /**
         * isRunningLate is a String that defaults to "0", not a Boolean.
         */
        data class Data(
            var deliveryMethod: Int = 0,
            var listingTitle: String = "",
            var merchantId: String = "",
            var message: String = "",
            var orderCode: String = "",
            var orderStatus: Int = 0,
            var title: String = "",
            var transactionId: String = "",
            var selected:Boolean=false,
            var isRunningLate:String="0",
            var trackingNumber:ArrayList<String> = arrayListOf()
        )
    }
}
