/*
 * Holds a business's name, email, images, token and key; Serializable for Java object streams.
 */
package com.bribemex.data.model

import java.io.Serializable

data class UserInfo(
    var aesPassKey: String = "",
    var businessemail: String = "",
    var businessName: String = "",
    var headerToken: String = "",
    var bannerImage: String = "",
    var logo: String = ""
) : Serializable
