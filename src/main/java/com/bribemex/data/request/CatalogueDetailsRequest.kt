/*
 * Request body identifying a catalogue record by table id and record slug.
 */
package com.bribemex.data.request

data class CatalogueDetailsRequest(
    var ref_table_id: Int = 0,
    var ref_table_rec_slug: String = "") {
}
