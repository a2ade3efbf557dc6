/*
 * Wraps a single message string that is fixed at construction.
 */
package com.bribemex.data.model;

public final class Message {
    private final String message;

    public Message(String str) {
        super();
        message = str;
    }

    public final String getMessage() {
        return message;
    }
}
