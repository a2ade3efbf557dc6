package app.tasks;

import app.collections.IterableMap;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells observers which of the tables they watch have changed. SwitchTaskA (kind 0) hands it the
 * tables that another instance of the database changed.
 */
public final class TableTracker {
    /** Each observer with its wrapper; also the lock under which they are told. */
    public final IterableMap<Observer, ObserverWrapper> observerMap = new IterableMap<>();

    /** Watches some tables of the database. */
    public abstract static class Observer {
        public final String[] tables;

        protected Observer(String... tables) {
            this.tables = tables;
        }

        /** Some of the watched tables have changed: their names as the observer gave them. */
        public abstract void onInvalidated(Set<String> tables);
    }

    /** An observer, told of the changed tables that it watches. */
    public static final class ObserverWrapper {
        public final Observer observer;

        public ObserverWrapper(Observer observer) {
            this.observer = observer;
        }

        /** Tells the observer which of tables it watches (names compared without case), if any. */
        public void notifyTables(String[] tables) {
            Set<String> changed = new HashSet<>();
            for (String table : tables) {
                for (String watched : observer.tables) {
                    if (watched.equalsIgnoreCase(table)) {
                        changed.add(watched);
                    }
                }
            }
            if (!changed.isEmpty()) {
                observer.onInvalidated(changed);
            }
        }
    }
}
