package com.bribemex.data.model

data class MallDetailsResponse(
    var message: String = "",
    var result: Result = Result()
) {
    /**
     * Every field defaults to an empty string or 0, so all parameters are optional and a
     * no-argument constructor exists.
     */
    data class Result(
        var mall_name: String = "",
        var map_url: String = "",
        var phone: String = "",
        var mall_store_directory_url: String = "",
        var mall_web_site_url: String = "",
        var about_mall: String = "",
        var parking_description: String = "",
        var description: String = "",
        var mall_image: String = "",
        var mall_logo: String = "",
        var address: String = "",
        var parking_in_mall: Int = 0,
        var isSupportParkingCredit: Int = 0
    ) {
        // The three blocks of the description that MallDetailsActivity fills into its HTML
        // template ({{VALUE1}} to {{VALUE3}}); absent from a reply, they stay null and the block is empty.
        var storeDetail: Section? = null
        var category: Section? = null
        var entertainment: Section? = null

        data class Section(
            var heading: String? = "",
            var details: String? = "",
            var cmsDescription: String? = ""
        )
    }
}
