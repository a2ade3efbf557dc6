package app.callbacks;

import com.facebook.appevents.ml.ModelManager;

/**
 * Runs the Facebook SDK's on-device models: one row of dense features and one text per input
 * go in, one label per input comes out (null when the model is not loaded).
 */
public final class NativeSecurityBridge {
    private NativeSecurityBridge() {
    }

    /** The model to run. */
    public enum DetectionMode {
        MTML_INTEGRITY_DETECT(ModelManager.Task.MTML_INTEGRITY_DETECT),
        MTML_APP_EVENT_PREDICTION(ModelManager.Task.MTML_APP_EVENT_PREDICTION);

        public final ModelManager.Task task;

        DetectionMode(ModelManager.Task task) {
            this.task = task;
        }
    }

    public static String[] predict(DetectionMode mode, float[][] dense, String[] texts) {
        return ModelManager.predict(mode.task, dense, texts);
    }
}
