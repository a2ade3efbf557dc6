// Stand-in for com.google.firebase:firebase-abt (AbtException), which no registry serves: an
// experiment list that can't be taken.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
