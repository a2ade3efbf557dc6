/*
 * Groups device, app, blast and date-range filters with paging counts for a notifications query.
 */
package com.bribemex.data.request

/**
 * Both paging counts stay zero until a caller sets them.
 */
data class NotificationsRequest(
    var deviceUID : String = "",
    var appName : String = "",
    var blastID : String = "",
    var blastHeaderID : String = "",
    var filterFrom : String = "",
    var filterTo : String = "",
    var maxResultCount : Int  = 0,
    var skipCount : Int =0
)
