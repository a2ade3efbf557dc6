/*
 * Holds a user's sign-up or login data and supports Java serialization, including a JSONArray that
 * is not itself Serializable. interestGroup is marked transient, so writeObject appends its JSON
 * text after the default fields and readObject parses it back; both must keep that same order.
 */
package com.bribemex.data.model

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class UserLoginDetails : Serializable {

    var userName: String? = null
    /**
     * Reads give an empty string for null, empty or the literal text "null", so callers never get
     * null.
     */
    var name: String? = null
        get() = if (field == null || field == "null" || TextUtils.isEmpty(field)) "" else field
    var email: String? = null
    var password: String? = null
    var mobileNo: String? = null
    var dob: String? = null
    var surname: String? = null
    var smsSubscription: Boolean = false
    var gender: String? = null
    var fbId: String? = null
    var accessToken: String? = null

    var referralCode: String? = null
    var promotionCode: String? = null
    var signupLocationCode: String? = "App"
    var campaignCode: String? = ""
    var campaignType: String? = "Registration Campaign"
    var mailingSubscriptions: ArrayList<MyProfileResponse.Result.MailingLists>? = ArrayList()
    var flagId:Int = 1
    var externalAuth: ExternalAuth? = ExternalAuth()

    @Transient
    var interestGroup: JSONArray = JSONArray()

    var mobile_country_prefix: String? = null


    @Throws(ClassNotFoundException::class, IOException::class, JSONException::class)
    private fun readObject(aInputStream: ObjectInputStream) {
        aInputStream.defaultReadObject()
        // Throws ClassCastException if the stream's next object is not the String that writeObject
        // wrote.
        val stringArray = aInputStream.readObject() as String
        interestGroup = JSONArray(stringArray)
    }

    @Throws(IOException::class)
    private fun writeObject(aOutStream: ObjectOutputStream) {
        aOutStream.defaultWriteObject()
        aOutStream.writeObject(interestGroup.toString())
    }

}
