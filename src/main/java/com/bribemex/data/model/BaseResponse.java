package com.bribemex.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseResponse {
    private String message;
    private String status;
    /** The server's result code, read by ChangeInterestsActivity (0 and 9 close the screen). */
    private int responseCode;

    public BaseResponse() {
        // Mask 3 is binary 11, so both bits are set and message and status start as "" instead of
        // null.
        this(null, null, 3, null);
    }

    // Bits of the mask select which arguments fall back to an empty string
    public BaseResponse(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    /**
     * Stores the arguments as given, so a null passed here stays null.
     */
    public BaseResponse(String str, String str2) {
        super();
        message = str;
        status = str2;
    }

    public final String getMessage() {
        return message;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    public final String getStatus() {
        return status;
    }

    public final void setMessage(String str) {
        message = str;
    }

    public final void setStatus(String str) {
        status = str;
    }

    /** The server's message under the name DeleteAccountActivity reads. */
    public final String message() {
        return message;
    }
}
