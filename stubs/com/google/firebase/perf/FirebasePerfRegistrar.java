// Stand-in for com.google.firebase:firebase-perf (FirebasePerfRegistrar), which no registry
// serves. Its component factory as the app calls it: a(container) makes the performance component
// for the app's context. Nothing is measured or sent.
package com.google.firebase.perf;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    /** The performance component of the app that container belongs to. */
    public static PerfComponent a(ComponentContainer container) {
        return new PerfComponent(container.get(Context.class));
    }

    /**
     * The component made early at app start (TaggedCallbackDispatcher.create); uiExecutor names the
     * executor it would start its traces on. Nothing is traced here, so it is the same component.
     */
    public static PerfComponent b(Qualified<?> uiExecutor, ComponentContainer container) {
        return a(container);
    }

    /** The performance component: the context it serves. */
    public static final class PerfComponent {
        public final Context context;

        PerfComponent(Context context) {
            this.context = context;
        }
    }
}
