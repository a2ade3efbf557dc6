// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfigClientException), which no
// registry serves: the error a remote config client step fails with.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigClientException extends FirebaseException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
