/*
 * Pairs an integer id with a name, defaulting to zero and an empty string.
 */
package com.bribemex.data.model

data class DialogData(var id:Int=0,var name:String="")
