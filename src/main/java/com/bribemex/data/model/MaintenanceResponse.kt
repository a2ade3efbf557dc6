/*
 * Holds a prompt's title, description and enabled flag, defaulting to empty and off.
 */
package com.bribemex.data.model

data class MaintenanceResponse(
    var prompt_description: String = "",
    var prompt_enabled: Boolean = false,
    var prompt_title: String = "",
)
