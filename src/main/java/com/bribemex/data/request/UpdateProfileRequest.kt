/*
 * Carries profile edits, reusing the profile response's nested mailing list and interest group
 * types.
 */
package com.bribemex.data.request

import com.bribemex.data.model.MyProfileResponse

/**
 * dob defaults to null, and the other fields default to empty or false.
 */
data class UpdateProfileRequest(
    var email: String = "",
    var smsSubscription: Boolean = false,
    var mailingSubscriptions: ArrayList<MyProfileResponse.Result.MailingLists> = ArrayList(),
    var interestGroupLists: ArrayList<MyProfileResponse.Result.InterestGroupLists> = ArrayList(),
    var dob: String? = null,
)
