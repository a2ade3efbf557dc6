/*
 * Models a response envelope whose Boolean result sits beside success, authorization and nested
 * error fields.
 */
package com.bribemex.data.model

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class ValidateEmailResponse(var __abp: Boolean = false, var error: Error = Error(), var result: Boolean = false, var success: Boolean = false, var targetUrl: Any = Any(), var unAuthorizedRequest: Boolean = false) {

    data class Error(var code: Int = 0, var details: Any = Any(), var message: String = "", var validationErrors: Any = Any())

}
