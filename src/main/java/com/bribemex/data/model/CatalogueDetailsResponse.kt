/*
 * Holds a catalogue detail reply as plain mutable data classes with no behaviour: a message plus
 * one Result, which nests location lists with their stores, related entries and items. Every
 * property has a default, so each class can be built with no arguments and then filled in field by
 * field. Flags such as is_favourite, is_new and is_giftable are Int values, not Boolean.
 */
package com.bribemex.data.model

import java.io.Serializable

/**
 * The outer class does not implement Serializable; only Result and the types nested inside it do.
 */
data class CatalogueDetailsResponse(
	var message: String = "",
    var result: Result = Result()
) {
	/**
	 * Result and all its nested types implement Serializable. Because these are data classes,
	 * equals and hashCode compare every property, including the nested lists.
	 */
	data class Result(
        var campaign_type: Int = 0,
		var campaign_date: String = "",
		var end_date: String = "",
		var start_date: String = "",
        var is_favourite: Int = 0,
		var campaign_description: String = "",
		var campaign_group_title: String = "",
		var campaign_image: String = "",
		var campaign_thumb_image: String = "",
		var campaign_organisation_name: String = "",
		var voucher_validity: String = "",
		var campaign_terms_conditions: String = "",
		var campaign_title: String = "",
		var social_meta_title: String = "",
        var location_type: Int = 0,
        var is_new: Int = 0,
		var acquisition_cost: Double = 0.0,
        var acquisition_type: Int = 0,
		var social_meta_description: String = "",
		var overlay_title: String = "",
		var related_campaign_group_slug: String = "",
		var campaign_group_slug: String = "",
		var overlay_isvisible: Int = 0,
		var acquisition_usual_cost: Double = 0.0,
        var locations: ArrayList<Location> = arrayListOf(),
		var relatedData: List<RelatedData> = emptyList(),
		var items: List<Items> = emptyList(),
        var type_code: String = "",
        var is_giftable: Int = 0
    ) : Serializable {
        /**
         * Declared with ArrayList, like mall_store, so both can be appended to in place;
         * relatedData and items use read-only List.
         */
        data class Location(
		    var mall_image: String = "",
		    var mall_name: String = "",
            var mall_store: ArrayList<MallStore> = arrayListOf(),
            var slug: String = ""
	    ): Serializable {
            data class MallStore(
                    var id: Int = 0,
                    var name: String = ""
            ): Serializable
        }

        /**
         * Repeats many of Result's pricing and overlay fields and adds ref_table_id and
         * ref_table_rec_slug.
         */
        data class RelatedData(
            var campaign_group_title: String = "",
		    var campaign_image: String = "",
		    var campaign_organisation_name: String = "",
		    var campaign_title: String = "",
            var campaign_type: Int = 0,
            var is_new: Int = 0,
            var ref_table_id: Int = 0,
		    var ref_table_rec_slug: String = "",
		    var acquisition_cost: Double = 0.0,
            var acquisition_type: Int = 0,
		    var overlay_title: String = "",
		    var overlay_isvisible: Int = 0,
		    var acquisition_usual_cost: Double = 0.0,
            var type_code: String = "",
            var is_giftable: Int = 0
        ): Serializable
        /**
         * Nothing here sorts items by short_order, so the list keeps whatever order it was built
         * in.
         */
        data class Items(
            var campaign_privileges_id: Int = 0,
		    var slug: String = "",
		    var description: String = "",
		    var campaign_image: String = "",
		    var short_order: Int = 0
        ): Serializable
    }
}
