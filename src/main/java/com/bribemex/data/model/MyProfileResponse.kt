/*
 * Models a profile API response as mutable data classes whose every property has a default, so a
 * complete object exists even when fields are missing. The outer envelope carries success and
 * authorization flags around a nested Result that holds the member's identity, contact, address
 * and subscription details. Result also holds lists of small nested entry types.
 */
package com.bribemex.data.model

import java.io.Serializable

/**
 * Properties typed Any default to a plain Any() instance rather than null, so values of unknown
 * shape are non-null by default.
 */
data class MyProfileResponse(
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * interestGroupLists and mailingLists are ArrayLists, so they can be changed in place, while
     * the other lists are read-only List views.
     */
    data class Result(
        var activeTagList: List<Any> = listOf(),
        var address1: String = "",
        var address2: String = "",
        var address3: String = "",
        var contactNo: String = "",
        var country: String = "",
        var countryCode: String = "",
        var dob: String = "",
        var dynamicColumnLists: List<DynamicColumnLists> = listOf(),
        var dynamicFieldLists: List<DynamicFieldLists> = listOf(),
        var email: String = "",
        var faxNo: String = "",
        var gender: String = "",
        var incomeGroupCode: String = "",
        var interestGroupLists: ArrayList<InterestGroupLists> = arrayListOf(),
        var joinDate: String = "",
        var mailingLists: ArrayList<MailingLists> = arrayListOf(),
        var memberID: String = "",
        var mobileNo: String = "",
        var name: String = "",
        var nationality: String = "",
        var nric: String = "",
        var passport: String = "",
        var phoneNo: Any = Any(),
        var photoUrlFullPath: String = "",
        var postalCode: String = "",
        var referrerCode: String = "",
        var salutation: String = "",
        var smsSubscription: Boolean = false,
        var surname: String = "",
        var userName: Any = Any()
    ) {
        /**
         * Implements Serializable so entries, and ArrayLists of them, can be written with Java
         * serialization.
         */
        data class MailingLists(
            var name: String = ""
        ) : Serializable

        data class DynamicColumnLists(
            var colValue: String = "",
            var name: String = "",
            var type: String = ""
        )
        data class InterestGroupLists(
            var name: String = ""
        ) : Serializable

        /**
         * Matches DynamicColumnLists except that type is Any, so it can hold values other than
         * strings.
         */
        data class DynamicFieldLists(
            var colValue: String = "",
            var name: String = "",
            var type: Any = Any()
        )
    }
}
