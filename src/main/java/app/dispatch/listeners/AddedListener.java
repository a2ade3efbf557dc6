package app.dispatch.listeners;

/** Called when some permission was denied for good ("don't ask again"). */
public interface AddedListener {
    void onAdded();
}
