/*
 * Schedules one transport event. It looks up the backend registered under the context's backend
 * name and lets that backend decorate the event, then persists and schedules the event inside the
 * scheduler's synchronization guard through DeferredScheduleAction. The callback gets null on
 * success, an IllegalArgumentException for an unregistered backend, or whatever exception was
 * caught.
 */
package app.transport.dispatch;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.logging.Logger;

public final class ScheduleEventRunnable implements Runnable {

    public final DefaultScheduler scheduler;

    public final TransportContext transportContext;
    public final EventInternal event;
    public final TransportScheduleCallback callback;

    @Override
    public void run() {
        DefaultScheduler defaultScheduler = scheduler;
        TransportContext transportContext = this.transportContext;
        TransportScheduleCallback transportScheduleCallback = callback;
        EventInternal eventInternal = event;
        Logger logger = DefaultScheduler.LOGGER;
        defaultScheduler.getClass();
        try {
            // A backend missing from the registry is logged and reported to the callback rather
            // than thrown.
            TransportBackend transportBackend = defaultScheduler.backendRegistry.get(transportContext.getBackendName());
            String str;
            if (transportBackend == null) {
                str = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.getBackendName()});
                DefaultScheduler.LOGGER.warning(str);
                transportScheduleCallback.onSchedule(new IllegalArgumentException(str));
                return;
            }
            // decorate runs before the guard is entered, so only persisting and scheduling happen
            // inside the critical section.
            defaultScheduler.guard.runCriticalSection(new DeferredScheduleAction(defaultScheduler, transportContext, transportBackend.decorate(eventInternal)));
            transportScheduleCallback.onSchedule(null);
        } catch (Exception e) {
            Logger logger2 = DefaultScheduler.LOGGER;
            StringBuilder sb = new StringBuilder();
            sb.append("Error scheduling event ");
            sb.append(e.getMessage());
            logger2.warning(sb.toString());
            transportScheduleCallback.onSchedule(e);
        }
    }

    public ScheduleEventRunnable(DefaultScheduler defaultScheduler, TransportContext transportContext, TransportScheduleCallback transportScheduleCallback, EventInternal eventInternal) {
        this.scheduler = defaultScheduler;
        this.transportContext = transportContext;
        this.callback = transportScheduleCallback;
        this.event = eventInternal;
    }
}
