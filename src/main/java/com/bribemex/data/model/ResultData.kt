/*
 * Groups home banner, app update notice, filter list, menu image and business info into one
 * defaulted, Serializable object.
 */
package com.bribemex.data.model

import java.io.Serializable

data class ResultData(
    var homeBanner: String = "",
    var isAppUpdate: String = "",
    var appUpdateMessage: String = "",
    var filterList: ArrayList<FilterData> = arrayListOf(),
    var menuImage: String = "",
    var businessInfo: UserInfo = UserInfo()
) : Serializable
