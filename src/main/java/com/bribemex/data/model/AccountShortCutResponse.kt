/*
 * Holds a response as nested mutable data classes: a message plus a result holding menu entries
 * and card images, where each card image carries an Items value. Every property has a default, so
 * each class can be built without arguments.
 */
package com.bribemex.data.model

data class AccountShortCutResponse (

    var message: String = "",
    var result: Result = Result()

) {
    /**
     * Both lists start as new empty ArrayLists, so a default-built result holds no entries rather
     * than null lists.
     */
    data class Result (
        var account_menu: ArrayList<AccountMenu> = ArrayList(),
        var card_images: ArrayList<CardImage> = ArrayList()
    ) {
        data class AccountMenu (
            var external_redirection_url: String = "",
            var image: String = "",
            var name: String = "",
            var redirection_type: Int = 0,
            var ref_table_id: Int = 0,
            var ref_table_rec_slug: String = "",
            var campaign_group_title: String = "",
            var screen_id: Int = 0,
            var slug: String = "",
            var sort_order: Int = 0
        )

        data class CardImage (
            var image: String = "",
            var items: Items = Items(),
            var tier_code: String = "",
            var tier_point: Int = 0
        ) {
            data class Items (
                var tier_birthday: String = "",
                var tier_dollar_one: String = "",
                var tier_dollar_three: String =  ""
            )
        }
    }
}
