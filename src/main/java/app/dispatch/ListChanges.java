/*
 * Holds copies of the added and removed lists of one dispatch, so later edits to the caller's
 * lists don't show through; hasAdded and hasRemoved decide which listeners CallbackDispatcher
 * calls.
 */
package app.dispatch;

import java.util.ArrayList;

public final class ListChanges {
    public final ArrayList added;
    public final ArrayList removed;

    public ListChanges(ArrayList all, ArrayList addedItems, ArrayList removedItems) {
        // The full list is copied here but not kept.
        ArrayList allItems = new ArrayList();
        this.added = new ArrayList();
        this.removed = new ArrayList();
        allItems.addAll(all);
        // A null added or removed list is taken as empty; all gets no such check, and a null one
        // makes addAll throw.
        if (addedItems != null) {
            this.added.addAll(addedItems);
        }
        if (removedItems != null) {
            this.removed.addAll(removedItems);
        }
    }

    public final boolean hasRemoved() {
        return !this.removed.isEmpty();
    }

    public final boolean hasAdded() {
        return !this.added.isEmpty();
    }
}
