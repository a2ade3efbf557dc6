/*
 * A serializable answer holding a message, a status and a ResultData result.
 */
package com.bribemex.data.model

import java.io.Serializable

data class ConfigData(
    var message: String="",
    var result: ResultData=ResultData(),
    var status: String=""): Serializable
