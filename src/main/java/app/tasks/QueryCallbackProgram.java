package app.tasks;

/**
 * One instance's link to a database that several instances share: the changes that the others
 * make reach this instance's TableTracker (SwitchTaskA kind 0), where every observer but the
 * link's own (a LocalObserver, which reports this instance's changes to the others) is told.
 */
public final class QueryCallbackProgram {
    public final TableTracker tracker;

    public QueryCallbackProgram(TableTracker tracker) {
        this.tracker = tracker;
    }

    /** The link's own observer of the tracker's tables, left out of the changes it passes in. */
    public abstract static class LocalObserver extends TableTracker.Observer {
        protected LocalObserver(String... tables) {
            super(tables);
        }
    }
}
