/*
 * Models a home screen response as nested data classes: a message and a result holding four lists
 * (campaign sliders, home sliders, shortcut menus and home list sections), each section carrying
 * its own items. Every property has a default, so any instance can be built with no arguments.
 */
package com.bribemex.data.model

/**
 * Without arguments this yields an empty message and a Result whose four lists are empty.
 */
data class HomeListResponse(
    var message : String = "",
    var result  : Result  = Result()

) {
    data class Result(

        var campaign_slider: ArrayList<CampaignSlider> = arrayListOf(),
        var home_slider: ArrayList<HomeSlider> = arrayListOf(),
        var shortcut_menu: ArrayList<ShortcutMenu> = arrayListOf(),
        var home_list: ArrayList<HomeList> = arrayListOf()
    ){
        data class CampaignSlider (
            var image: String = ""
        )


        /**
         * sort_order is a String here but an Int in ShortcutMenu, so sorting this list compares
         * text, placing "10" before "9".
         */
        data class HomeSlider (
            var image                   : String = "",
            var slug                    : String = "",
            var title                   : String = "",
            var external_redirection_url: String = "",
            var sort_order              : String  = ""
        )

        data class ShortcutMenu (
            var image                   : String = "",
            var name                    : String = "",
            var redirection_type        : Int = 0,
            var screen_id               : Int = 0,
            var ref_table_id        : Int = 0,
            var ref_table_rec_slug      : String = "",
            var campaign_group_title: String = "",
            var external_redirection_url: String = "",
            var sort_order              : Int = 0
        )

        /**
         * type defaults to "1", while the other strings here default to empty.
         */
        data class HomeList (
            var title: String = "",
            var subTitle:String = "",
            var items: ArrayList<Items> = arrayListOf(),
            var orientation       : String = "",
            var type              : String = "1"
        )

        /**
         * price and strike_price are Strings, so arithmetic on them needs a conversion first.
         */
        data class Items (
            var status              : String = "",
            var campaign_group_title: String = "",
            var organization_name   : String = "",
            var description         : String = "",
            var image               : String = "",
            var price               : String = "",
            var strike_price        : String = ""
        )

    }

}
