package app.dispatch.listeners;

import app.dispatch.ListChanges;

/** Called when every asked permission was granted. */
public interface PreChangeListener {
    void onChanged(ListChanges changes);
}
