/*
 * Holds a response of a message and a result; the result carries a list of item records and a
 * total count, and every property defaults to empty or zero, so each class can be built without
 * arguments.
 */
package com.bribemex.data.model

data class HomeMoreListResponse(
    var message: String = "",
    var result: Result = Result()
) {
    /**
     * totalRecord is stored separately and is not computed from the size of data.
     */
    data class Result(
        var data: ArrayList<Data> = ArrayList(),
        var totalRecord: Int = 0
    ) {
        /**
         * overlay_isvisible and is_new are Int flags, not Boolean.
         */
        data class Data(
            var acquisition_cost: Double = 0.0,
            var acquisition_usual_cost: Double = 0.0,
            var overlay_title : String = "",
            var overlay_isvisible : Int = 0,
            var acquisition_type: Int = 0,
            var campaign_group_title: String = "",
            var campaign_image: String = "",
            var campaign_organisation_name: String = "",
            var campaign_title: String = "",
            var campaign_type: Int = 0,
            var is_new: Int = 0,
            var ref_table_id: Int = 0,
            var ref_table_rec_slug: String = "",
            var type_code: String = ""
        )
    }
}
