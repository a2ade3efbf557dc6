/*
 * Callbacks through which a player reports its lifecycle, plus a readiness query.
 */
package app.playback;

public interface PlaybackListener {
    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onRelease();

    boolean isReady();

    void onBuffering();

    void onReset();
}
