/*
 * Request body pairing an IU and vehicle with a car park's location and code.
 */
package com.bribemex.data.request

data class CarparkPointsRequest(
    var iu: String = "",
    var vehicle: String = "",
    var carParkLocation: String = "",
    var carParkCode: String = "") {
}
