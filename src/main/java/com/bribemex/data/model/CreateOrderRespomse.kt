/*
 * Models an order-creation reply as nested data classes: a message and a result holding the order
 * fields, one item, a payment record and QR details. Every property is a var with a default, so
 * each class can be built with no arguments and filled in later.
 */
package com.bribemex.data.model

data class CreateOrderRespomse(
    var message: String= "",
    var result: Result=Result()
){
    data class Result(
        var item: Item=Item(),
        var last_modified_date: String="",
        var order_datetime: String="",
        var order_number: String="",
        var order_slug: String="",
        var order_status: Int=0,
        var payment_method_id: Int=0,
        var order_status_text: String="",
        var order_status_message: String="",
        var payment: Payment=Payment(),
        var qr_details: QrDetails=QrDetails(),
        var payment_instructions: String="",
        var total_amount: Double=0.0
    ){
        data class Item(
            var amount: Double=0.0,
            var campaign_title: String="",
            var quantity: Double=0.0,
            var voucher_type_code: String=""
        )

        data class Payment(
            var payment_datetime: String="",
            var payment_status: String="",
            var paynow_trans_id: String=""
        )

        /**
         * Defaults give an empty image string and a remaining-seconds count of 0L.
         */
        data class QrDetails(
            var qr_detetime: String="",
            var qr_image: String="",
            var rq_remaining_sec: Long=0L
        )
    }
}
