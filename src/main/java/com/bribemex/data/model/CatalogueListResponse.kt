/*
 * Holds a catalogue list answer: a message and a result whose list carries each item's texts,
 * expiry and free flags, and prices.
 */
package com.bribemex.data.model

import java.util.ArrayList

/**
 * A plain class, unlike its nested data classes, so equality is by identity.
 */
class CatalogueListResponse(
    var message: String="",
    var result: Result  =Result()
)
{
    data class Result(
        var catalogue_list: ArrayList<Items> = ArrayList()
    ) {
        data class Items(
            var status:String="",
            var campaign_group_title:String="",
            var organization_name:String="",
            var description:String="",
            var image:String="",
            var is_expired:Boolean=false,
            var expired_overlay_text:String="",
            var is_free:Boolean=false,
            var price:String="",
            var strikePrice:String=""

        )
    }

}
