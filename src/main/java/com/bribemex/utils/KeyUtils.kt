package com.bribemex.utils

/** Preference keys. */
object KeyUtils {
    /** The last device-info update response. */
    const val DEVICE_INFO = "deviceInfo"
}
