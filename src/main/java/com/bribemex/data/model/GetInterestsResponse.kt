/*
 * Models a reply carrying a message and a list of categories, each with id, image, target tier,
 * name and an is_checked flag.
 */
package com.bribemex.data.model

data class GetInterestsResponse(


        var message: String = "",

        var result: List<Result> = listOf()

) {

    data class Result(

            var categ_id: Int = 0,

            var categ_image: String = "",

            var target_tier: String = "",

            var is_checked: Boolean = false,

            var categ_name: String = ""

    )
}
