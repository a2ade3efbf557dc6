package com.bribemex.utils

/** Severity codes of the CRM web service responses. */
object AppConstants {
    const val WEB_SERVICE_RESPONSE_CODE_SUCCESS = "SUCCESS"
    const val WEB_SERVICE_RESPONSE_CODE_SEVERITY_INFO = "INFO"
}
