/*
 * Request body holding the current and new password, both empty by default.
 */
package com.bribemex.data.request

data class ChangePasswordRequest(

    var currentPassword: String = "",

    var newPassword: String = "",
)
