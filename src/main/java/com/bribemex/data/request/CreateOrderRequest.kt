/*
 * Holds mutable order data: type code, quantity, price, remarks, payment method id and four
 * issuance limits and counts, all defaulting to zero or empty.
 */
package com.bribemex.data.request

data class CreateOrderRequest(
    var type_code: String = "",
    var quantity: Int = 0,
    var price: Double = 0.0,
    var remarks: String = "",
    var payment_method_id: String = "",
    var issuanceLimit: Int = 0,
    var lifeTimeIssuanceLimit: Int = 0,
    var lifetimeIssuedCount: Int = 0,
    var currentIssuedCount: Int = 0,
)
