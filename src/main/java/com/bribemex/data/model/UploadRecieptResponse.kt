/*
 * Holds the reply to a file upload: status flags plus a nested result with the stored file's name,
 * URL and code.
 */
package com.bribemex.data.model

data class UploadRecieptResponse (
    var __abp: Boolean = false,
    var error: Any = Any(),
    var result: Result = Result(),
    var success: Boolean = false,
    var targetUrl: Any = Any(),
    var unAuthorizedRequest: Boolean = false
) {
    /**
     * Fields typed Any default to a bare Any() object rather than null.
     */
    data class Result(
        var code: Int = 0,
        var details: Any = Any(),
        var fileName: String = "",
        var fileUrl: String = "",
        var message: Any = Any(),
        var validationErrors: Any = Any()
    )
}
