/*
 * Carries three untyped objects whose meaning depends on the method called. then builds the
 * realtime config connection from two Firebase Installations tasks: it fails if either task is
 * unsuccessful, and otherwise returns a task holding an HttpURLConnection with request parameters
 * set. execute stores the event through the scheduler's event store, then schedules work for its
 * context, passing 1.
 */
package app.transport.dispatch;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Shared holder for two callbacks: as a critical section it persists and schedules a
 * transport event, as a continuation it opens the remote config realtime connection.
 */
public final class DeferredScheduleAction implements SynchronizationGuard.CriticalSection, Continuation {
    public final Object owner;
    public final Object input;
    public final Object extra;

    public DeferredScheduleAction(final Object owner, final Object input, final Object extra) {
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    /**
     * The incoming task is not read; tokenTask and idTask decide the result, and a task that has
     * not finished counts as unsuccessful. Token failure is checked first, so when both have
     * failed the error names the token.
     */
    @Override
    public Object then(final Task task) {
        final ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) this.owner;
        final Task tokenTask = (Task) this.input;
        final Task idTask = (Task) this.extra;
        final int[] backoff = ConfigRealtimeHttpClient.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        client.getClass();
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
        }
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
        }
        final HttpURLConnection httpURLConnection;
        try {
            // openConnection only creates the connection object and does not connect; the caller
            // gets it unconnected.
            httpURLConnection = (HttpURLConnection) client.getUrl().openConnection();
            final String token = ((InstallationTokenResult) tokenTask.getResult()).getToken();
            client.setRequestParams(httpURLConnection, (String) idTask.getResult(), token);
        } catch (IOException ex) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", ex));
        }
        return Tasks.forResult(httpURLConnection);
    }

    @Override
    public Object execute() {
        final DefaultScheduler scheduler = (DefaultScheduler) this.owner;
        final TransportContext transportContext = (TransportContext) this.input;
        final EventInternal eventInternal = (EventInternal) this.extra;
        // Persist runs before schedule, so the event is in the store by the time work is requested
        // for its context; the critical section returns null because it has no result.
        scheduler.eventStore.persist(transportContext, eventInternal);
        scheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }
}
