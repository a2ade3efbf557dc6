/*
 * Models a notification list response whose Result nests the Items entries and a total count;
 * every field has a default, so each class can be built without arguments.
 */
package com.bribemex.data.model

data class NotificationListResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    data class Result(
        var items: ArrayList<Items> = arrayListOf(),
        var totalCount: Int = 0
    )

    /**
     * readStatus defaults to false and every text field to an empty string.
     */
    data class Items(
        var blastID :String = "",
        var inAppSubject:String = "",
        var inAppMessage :String = "",
        var inAppImageLink :String = "",
        var inAppDescription:String = "",
        var readStatus : Boolean = false,
        var sentOn:String = "",
        var viewedOn:String = ""
    )
}
