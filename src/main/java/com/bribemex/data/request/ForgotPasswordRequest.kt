/*
 * Pairs an integer channel with an identifier string, both defaulted.
 */
package com.bribemex.data.request

data class ForgotPasswordRequest (

    var channel : Int = 0,
    var identifier : String = ""

)
