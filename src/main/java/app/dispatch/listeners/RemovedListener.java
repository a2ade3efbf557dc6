package app.dispatch.listeners;

/** Called when some permission was denied (it may be asked again). */
public interface RemovedListener {
    void onRemoved();
}
