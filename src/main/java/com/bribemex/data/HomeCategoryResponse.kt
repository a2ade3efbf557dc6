/*
 * Holds two lists, one of categories and one of bonanza entries, and each defaults to an empty
 * ArrayList.
 */
package com.bribemex.data

data class HomeCategoryResponse(
    var data: ArrayList<Data> = ArrayList(),
    var bonanzaGrabList: ArrayList<BonanzaList> = ArrayList()
) {
    /**
     * The icon is held as an Int, not a string.
     */
    data class Data(
        var category_id: Int = 0,
        var category_icon: Int = 0,
        var category_title: String = ""
    )

    /**
     * Price stays a String, and the banner image is an Int.
     */
    data class BonanzaList(
        var bonanzaId: Int = 0,
        var status: String = "",
        var campaignName: String = "",
        var bannerImage: Int = 0,
        var organizationName: String = "",
        var discoveryName: String = "",
        var price: String = ""
    )
}
