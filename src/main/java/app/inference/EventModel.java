package app.inference;

import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

import app.callback.ExecutorHolder;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facebook's suggested events: the event that the SDK's model predicted for a tapped button.
 * EVENTS holds the events handled so far; Runner.processEvent handles one (SwitchTaskE kind 3).
 */
public final class EventModel {
    /** The predicted events that processEvent has handled in this process. */
    public static final HashSet<String> EVENTS = new HashSet<>();

    private EventModel() {
    }

    public static final class Runner {
        private Runner() {
        }

        /**
         * A production event is logged as the button's event; an event that is only eligible is
         * sent to Facebook with the button's text and the model's features (dense), to train the
         * model; any other prediction is dropped.
         */
        public static void processEvent(String event, String buttonText, float[] dense) {
            if (SuggestedEventsManager.isProductionEvents$facebook_core_release(event)) {
                new InternalAppEventsLogger(ExecutorHolder.getContext()).logEventFromSE(event, buttonText);
            } else if (SuggestedEventsManager.isEligibleEvents$facebook_core_release(event)) {
                sendPrediction(event, buttonText, dense);
            } else {
                return;
            }
            synchronized (EVENTS) {
                EVENTS.add(event);
            }
        }

        private static void sendPrediction(String event, String buttonText, float[] dense) {
            StringBuilder features = new StringBuilder();
            for (float value : dense) {
                if (features.length() > 0) {
                    features.append(',');
                }
                features.append(value);
            }
            JSONObject metadata = new JSONObject();
            try {
                metadata.put("button_text", buttonText);
                metadata.put("dense", features.toString());
            } catch (JSONException e) {
                return;
            }
            Bundle parameters = new Bundle();
            parameters.putString("event_name", event);
            parameters.putString("metadata", metadata.toString());
            new GraphRequest(null, ExecutorHolder.getApplicationId() + "/suggested_events", parameters,
                    HttpMethod.POST).executeAndWait();
        }
    }
}
