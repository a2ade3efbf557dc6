/*
 * Serializable game details: code, type, URL, lucky_dip_id and client_seed, each defaulting to
 * empty or zero.
 */
package com.bribemex.data.model

import java.io.Serializable

data class GameData(var game_code: String = "", var game_type: String = "",
		    var game_url: String = "", var lucky_dip_id: Int = 0,var client_seed:String="") : Serializable
