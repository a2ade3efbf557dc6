/*
 * Plain data holders for a nested home-screen payload: a message and a result, the result holding
 * a list of sections and a record count, and each section holding its own nested items. Every
 * property is a mutable var with a default (an empty string, zero or an empty list), so each class
 * can be built with no arguments and nothing here is null.
 */
package com.bribemex.data.model

data class HomeCommonData(
    var message: String = "",
    var result: Result = Result()
) {
    /**
     * totalRecord is stored separately from data, and nothing here keeps it equal to data.size.
     */
    data class Result(
        var data: ArrayList<Data> = arrayListOf(),
        var totalRecord: Int = 0
    ) {
        /**
         * Each section repeats many campaign fields from Item and adds section-level ones such as
         * list_type, section_title, page and the items list. Flags such as is_new are Ints, not
         * Booleans.
         */
        data class Data(
            var list_type: String = "",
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
            var is_title: Int = 0,
            var ref_table_id: Int = 0,
            var ref_table_rec_slug: String = "",
            var type_code: String = "",
            var items: ArrayList<Item> = arrayListOf(),
            var section_sub_title: String = "",
            var section_title: String = "",
            var section_type: Int = 0,
            var slug: String = "",
            var campaign_group_slug: String = "",
            var sort_order: Int = 0,
            var campaignGroupItemsCount: Int = 0,
            var page: Int = 0,
            var is_giftable: Int = 0
        ) {
            /**
             * Item adds external_redirection_url, redirection_type and screen_id, which Data
             * lacks, and has no section or list fields.
             */
            data class Item(
                var acquisition_cost: Double = 0.0,
                var acquisition_type: Int = 0,
                var overlay_title : String = "",
                var overlay_isvisible : Int = 0,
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
                var type_code: String = "",
                var is_giftable: Int = 0
            )
        }
    }
}
