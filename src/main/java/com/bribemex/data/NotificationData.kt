/*
 * Holds one notification's fields as a Serializable data class, so instances can pass through Java
 * object serialization.
 */
package com.bribemex.data

import java.io.Serializable

/**
 * Every property has a default, so NotificationData() builds an empty instance, and equals,
 * hashCode and copy cover all listed properties. Read state appears twice, as is_read, a String
 * defaulting to "0", and readStatus, a Boolean defaulting to false, and nothing here keeps the two
 * in step.
 */
data class NotificationData(

    var message: String = "",
    var created: String = "",
    var pushType: String = "",
    var notificationId: String = "",
    var orderCode: String = "",
    var badgeCount: Int = 0,
    val notification_id: String = "",
    val notification_code: String = "",
    val message_subject: String = "",
    var message_body: String = "",
    val ref_table_id: String = "",
    val ref_code: String = "",
    val created_on: String = "",
    val notification_unique_code: String = "",
    val mall_code: String = "",
    val ref_table_rec_id: String = "",
    val is_read: String = "0",
    val selected:Boolean=false,
    var title: String = "",
    val notification_template_type_id: Int = 0,
    var blastID:String="",
    val category:String="",
    var blastHeaderID:String="",
    val inAppSubject:String="",
    val inAppDescription:String="",
    val inAppMessage:String="",
    val sentOn:String="",
    val readStatus:Boolean=false,
    val marketingHtmlContents:String="",
    val modulteType:String="",
    val cmsId:String=""

) : Serializable
