package listener;

/**
 * Told when the data a screen waits for has been loaded.
 */
public interface DataReadyListener {
    void onDataReady();
}
