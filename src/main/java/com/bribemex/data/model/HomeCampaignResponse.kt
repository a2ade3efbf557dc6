/*
 * Models a response as nested mutable data classes: the response holds a message and one result,
 * the result holds a list of sections plus a record count, and each section holds its items. Every
 * property has a default, so each level can be built with no arguments and starts with empty
 * strings, zeros and empty lists.
 */
package com.bribemex.data.model

data class HomeCampaignResponse(
    var message: String = "",
    var result: Result = Result()
) {
    /**
     * totalRecord is stored separately from data, so nothing here keeps it equal to data.size.
     */
    data class Result(
        var data: ArrayList<Data> = ArrayList(),
        var totalRecord: Int = 0
    ) {
        data class Data(
            var items: ArrayList<Item> = ArrayList(),
            var section_sub_title: String = "",
            var section_title: String = "",
            var section_type: Int = 0,
            var slug: String = "",
            var campaign_group_slug: String = "",
            var campaign_group_title: String = "",
            var sort_order: Int = 0,
            var campaignGroupItemsCount: Int = 0
        ) {
            /**
             * Flags such as is_new and overlay_isvisible are Int rather than Boolean, so callers
             * test them against numbers.
             */
            data class Item(
                var acquisition_cost: Double = 0.0,
                var acquisition_type: Int = 0,
                var overlay_title: String = "",
                var overlay_isvisible: Int = 0,
                var acquisition_usual_cost: Double = 0.0,
                var campaign_group_title: String = "",
                var campaign_image: String = "",
                var campaign_organisation_name: String = "",
                var external_redirection_url: String = "",
                var campaign_title: String = "",
                var campaign_type: Int = 0,
                var is_new: Int = 0,
                var redirection_type: Int = 0,
                var ref_table_id: Int = 0,
                var ref_table_rec_slug: String = "",
                var screen_id: Int = 0,
                var sort_order: Int = 0,
                var type_code: String = ""
            )
        }
    }
}
