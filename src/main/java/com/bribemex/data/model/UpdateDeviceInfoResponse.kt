package com.bribemex.data.model

/**
 * Only flags are kept, and each is false when absent.
 */
data class UpdateDeviceInfoResponse(
    var __abp: Boolean = false,
    var success: Boolean = false,
    var unAuthorizedRequest: Boolean = false
)
{
    /** The answer's result; DeleteAccountActivity falls back to the stored answer without one. */
    var result: Any? = null
}
