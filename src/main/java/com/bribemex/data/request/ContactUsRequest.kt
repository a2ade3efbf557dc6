/*
 * Holds a message with sender name, email, mobile and related text fields, all mutable strings
 * that default to empty.
 */
package com.bribemex.data.request

data class ContactUsRequest(
    var message: String = "",
    var name: String = "",
    var email: String = "",
    var mobile: String = "",
    var enquiry: String = "",
    var mall: String = "",
    var emailNotificationTemplate: String = "",
    var source: String = "",
)
