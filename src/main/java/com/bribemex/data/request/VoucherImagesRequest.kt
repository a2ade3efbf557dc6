/*
 * Carries a list of type codes, which is empty by default.
 */
package com.bribemex.data.request

data class VoucherImagesRequest(
    var type_code:ArrayList<String> = ArrayList()
)
