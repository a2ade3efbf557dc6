/*
 * Two-argument Kotlin function object. When invoked, it queues a FetchRunnable built from the
 * points argument and the stored item maps on the shared executor, then returns Unit.
 */
package task;

import jobs.FetchRunnable;

import app.callback.ExecutorHolder;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.ui.listeners.JsonParser;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SubmitTask extends Lambda implements Function2 {
    public final List<Map<String, Object>> items;

    @Override
    public final Object invoke(Object naira, Object creditPoints) {
        String currency = (String) naira;
        // The first argument must be a String and the second an Integer, either of which may be
        // null. Anything else makes these casts throw ClassCastException.
        Integer points = (Integer) creditPoints;

        JsonParser parser = JsonParser.INSTANCE;
        List<Map<String, Object>> itemMaps = items;

        // Hand the items to a runnable on the shared executor
        FetchRunnable job = new FetchRunnable(points, 6, itemMaps);
        try {
            ExecutorHolder.executor().execute(job);
        } catch (Exception e) {
            // Ignore exceptions
        }

        return Unit.INSTANCE;
    }

    public SubmitTask(List<? extends Map<String, ? extends Object>> items) {
        super(2);
        // A cast does not copy, so this is the caller's own list object. Every job that invoke
        // creates receives that same list.
        this.items = (List<Map<String, Object>>) items; // Store the items
    }
}
