/*
 * Holds a referenced table id, record slug and favourite flag, with is_favourite kept as an Int
 * defaulting to 0.
 */
package com.bribemex.data.request

data class FavouriteRequest(
    var ref_table_id: Int = 0,
    var ref_table_rec_slug: String = "",
    var is_favourite: Int = 0
)
