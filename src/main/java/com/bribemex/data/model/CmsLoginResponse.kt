package com.bribemex.data.model

data class CmsLoginResponse(
    var message: String="",
    var result: Result  =Result(),
    // A failed CMS login: success false, viewStringId names the message resource, and
    // renewInvalidToken asks the splash to renew the session.
    var success: Boolean = true,
    var viewStringId: Int? = null,
    var renewInvalidToken: Boolean = false
)
{
    /**
     * headerToken is an empty string, never null, when no value was given.
     */
    data class Result(
        var headerToken:String=""
    )

}
