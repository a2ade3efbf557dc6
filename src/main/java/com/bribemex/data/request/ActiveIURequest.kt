/*
 * Request body listing IUs, each with its vehicle number and whether to activate it.
 */
package com.bribemex.data.request

import java.util.ArrayList

data class ActiveIURequest(

    var iuList: ArrayList<Iu> = ArrayList()
) {
    data class Iu(

        var activate: Boolean = false,

        var iu: String = "",

        var vehicleNo: String = ""
    )
}
