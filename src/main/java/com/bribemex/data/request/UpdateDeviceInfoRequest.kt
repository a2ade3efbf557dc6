/*
 * Holds device and app details for a device info update; push alerts default to on.
 */
package com.bribemex.data.request

data class UpdateDeviceInfoRequest(
    var deviceId: String = "",
    var deviceToken: String = "",
    var deviceModel: String = "",
    var appName: String = "",
    var appVersion: String = "",
    var pushAlert: Boolean = true,
)
