package com.bribemex.data.model

/**
 * The outcome note some answers carry: a code ("SUCCESS", "INFO", ... see AppConstants) and the
 * text to show. LinkAccountsActivity reads it from the link and external-login answers.
 */
data class Severity(
    var code: String? = null,
    var text: String? = null
)
