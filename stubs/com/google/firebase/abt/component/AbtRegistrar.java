// Stand-in for com.google.firebase:firebase-abt (AbtRegistrar), which no registry serves. Its
// component factory as the app calls it: a(container) makes the A/B-testing component for the
// app's context. No experiment is ever fetched here, so the component holds none.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    /** The A/B-testing component of the app that container belongs to. */
    public static AbtComponent a(ComponentContainer container) {
        return new AbtComponent(container.get(Context.class));
    }

    /** The A/B-testing component: the context it serves. */
    public static final class AbtComponent {
        public final Context context;

        AbtComponent(Context context) {
            this.context = context;
        }
    }
}
