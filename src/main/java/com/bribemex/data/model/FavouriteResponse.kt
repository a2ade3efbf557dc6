/*
 * Wraps a message and a result whose is_favourite integer defaults to zero.
 */
package com.bribemex.data.model

data class FavouriteResponse(var message: String="", var result: Result= Result()) {
    data class Result(var is_favourite: Int = 0)
}
