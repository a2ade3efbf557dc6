/*
 * Pairs a slug with a name, both defaulting to empty strings.
 */
package com.bribemex.data.model

data class NavMenuData(
    var slug: String = "",
    var name: String = ""
)
