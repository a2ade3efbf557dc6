/*
 * Holds one mutable promo code string that stays empty unless set.
 */
package com.bribemex.data.request

data class RedeemCodeRequest(
    var promoCode: String = ""

)
