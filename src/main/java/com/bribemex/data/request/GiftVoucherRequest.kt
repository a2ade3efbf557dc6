/*
 * Carries voucher numbers and nullable recipient, message and image fields.
 */
package com.bribemex.data.request

import java.io.Serializable

/**
 * Its ArrayList and String fields are serializable, so Java serialization can write the whole
 * object.
 */
data class GiftVoucherRequest (
    var vouchersNo : ArrayList<String> = arrayListOf(),
    var recipientEmail: String?=null,
    var recipientMobileNo: String?=null,
    var recipientName: String?=null,
    var messageForRecipient: String?=null,
    var backgroundImage: String?=null,
    var backgroundImageThumb: String?=null
    ): Serializable
