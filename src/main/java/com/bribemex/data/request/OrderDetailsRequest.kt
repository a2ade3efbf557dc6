/*
 * Identifies an order by slug, plus two integer flags that default to zero.
 */
package com.bribemex.data.request

data class OrderDetailsRequest(
    var slug: String = "",
    var is_tnx_inquiry: Int = 0,
    var is_timeout: Int = 0
)
