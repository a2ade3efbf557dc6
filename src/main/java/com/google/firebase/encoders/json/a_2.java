/*
 * An ObjectEncoder whose encode never writes output: each call throws an EncodingException naming
 * the object's canonical class name.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class a_2 implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object context) {
        throw new EncodingException(new StringBuilder("Couldn't find encoder for type ").append(obj.getClass().getCanonicalName()).toString());
    }
}
