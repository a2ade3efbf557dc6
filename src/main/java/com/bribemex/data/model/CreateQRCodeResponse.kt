/*
 * Reply to a QR-code creation call: status flags, error and target fields (defaulting to plain Any
 * objects), and a nested result.
 */
package com.bribemex.data.model

data class CreateQRCodeResponse (

	var __abp : Boolean = false,
	var error : Any = Any(),
	var result : Result = Result(),
	var success : Boolean = false,
	var targetUrl : Any = Any(),
	var unAuthorizedRequest : Boolean = false
) {
    /**
     * Carries the qrCode string, which defaults to empty.
     */
    data class Result (

        var qrCode : String = ""
    )
}
