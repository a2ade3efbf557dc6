/*
 * Models a gift-design listing with a status code, a message and a list of design templates.
 * Gson's SerializedName maps the snake_case JSON keys onto the camelCase properties.
 */
package com.bribemex.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments, and result starts as
 * an empty list.
 */
data class GiftDesignResponse(

	@SerializedName("status")
	var status: Int? = null,

	@SerializedName("message")
	var message: String? = null,

	@SerializedName("result")
	var result: ArrayList<Result> = ArrayList()
) {
	/**
	 * Each template field is nullable and defaults to null.
	 */
	data class Result(

		@SerializedName("slug")
		var slug: String? = null,

		@SerializedName("template_title")
		var templateTitle: String? = null,

		@SerializedName("template_image")
		var templateImage: String? = null,

		@SerializedName("template_image_url")
		var templateImageUrl: String? = null,

		@SerializedName("template_thumb_image_url")
		var templateThumbImageUrl: String? = null,

		@SerializedName("sort_order")
		var sortOrder: Int? = null
	)
}
