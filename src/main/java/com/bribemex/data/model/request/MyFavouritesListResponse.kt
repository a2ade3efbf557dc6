/*
 * Models a message and a result that holds a mutable list of favourite entries plus a total count.
 * Every field has a default, so each level can be built with no arguments.
 */
package com.bribemex.data.model.request

import java.util.ArrayList

class MyFavouritesListResponse(
    var message: String = "",
    var result: Result = Result()
) {
    /**
     * totalRecord is stored separately from data, so it need not equal data.size.
     */
    data class Result(
        var `data`: ArrayList<Data> = arrayListOf(),
        var totalRecord: Int = 0
    ) {
        /**
         * is_new, overlay_isvisible and is_giftable are Ints rather than Booleans, and type_code
         * is typed Any with a plain Any() default.
         */
        data class Data(
            var acquisition_cost: Double = 0.0,
            var acquisition_type: Int = 0,
            var overlay_title:String="",
            var overlay_isvisible:Int=0,
            var acquisition_usual_cost: Double = 0.0,
            var campaign_group_title: String = "",
            var campaign_image: String = "",
            var campaign_organisation_name: String = "",
            var campaign_title: String = "",
            var campaign_type: Int = 0,
            var is_new: Int = 0,
            var ref_table_id: Int = 0,
            var ref_table_rec_slug: String = "",
            var type_code: Any = Any(),
            var is_giftable: Int=0
        )
    }
}
