package com.bribemex.ui.web

import android.webkit.WebSettings

/**
 * SimpleWebActivity writes these two settings as properties; WebSettings offers them only as
 * supportX() / setSupportX(Boolean).
 */
var WebSettings.supportMultipleWindows: Boolean
    get() = supportMultipleWindows()
    set(value) = setSupportMultipleWindows(value)

var WebSettings.supportZoom: Boolean
    get() = supportZoom()
    set(value) = setSupportZoom(value)
