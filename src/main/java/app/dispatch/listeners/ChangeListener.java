package app.dispatch.listeners;

import app.dispatch.ListChanges;

/** Called with every permission answer. */
public interface ChangeListener {
    void onChanged(ListChanges changes);
}
