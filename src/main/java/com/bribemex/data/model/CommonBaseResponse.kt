package com.bribemex.data.model

data class CommonBaseResponse(
    var __abp: Boolean=false,
    var error: Error=Error(),
    var result: Any=Any(),
    var success: Boolean=false,
    var targetUrl: Any=Any(),
    var unAuthorizedRequest: Boolean=false
)
{
    data class Error(
        var code: Int=0,
        var message: String=""
    )

    /**
     * DeleteAccountActivity's toast: the error's message, or the result when it is a text and
     * there is no error message.
     */
    fun message(): String {
        val text = (error as Error?)?.message
        return if (!text.isNullOrEmpty()) text else (result as? String).orEmpty()
    }

    /** LinkAccountsActivity: the answer's outcome code and text, when the answer has them. */
    var severity: Severity? = null
}
