/*
 * Models a response envelope whose result holds a list of IuLists entries, each pairing an iu with
 * a vehicleNo plus activation and audit fields.
 */
package com.bribemex.data.model

data class GetIUResponse(


        var __abp: Boolean = false,

        var error: String = "",

        var result: Result = Result(),

        var success: Boolean = false,

        var targetUrl: String = "",

        var unAuthorizedRequest: Boolean = false

) {
    /**
     * Defaults to an empty list when no entries are supplied.
     */
    data class Result(

            var iuLists: ArrayList<IuLists> = ArrayList()

    ) {
        data class IuLists(

                var activate: Boolean = false,

                var addedBy: String = "",

                var addedOn: String = "",

                var iu: String = "",

                var updatedBy: String = "",

                var updatedOn: String = "",

                var vehicleNo: String = ""

        )
    }
}
