/*
 * Pairs a message with a nested Result of texts, images and an integer visibility flag.
 */
package com.bribemex.data.model

data class ReferAndEarnDetailsResponse(
    var message: String = "",
    var result: Result = Result()
) {

    /**
     * Shadows the package-level Result inside this class.
     */
    data class Result(
        var description: String ="",
        var image: String ="",
        var is_visible: Int =0,
        var social_meta_description: String ="",
        var last_updated: String ="",
        var thumb_image: String ="",
        var title: String =""
    )
}
