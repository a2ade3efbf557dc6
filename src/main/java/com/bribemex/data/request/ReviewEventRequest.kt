/*
 * Holds one action string, empty by default and changeable after construction.
 */
package com.bribemex.data.request

data class ReviewEventRequest(
    var action: String = ""
)
