package com.bribemex.data.network;

/**
 * Listener for all server callback
 */
public interface RequestListener {
    /**
     * requestCode echoes the caller's code so one listener can tell apart which request finished.
     */
    void onSuccess(int requestCode, final String response);

    void onError(int requestCode, final String error);
}
