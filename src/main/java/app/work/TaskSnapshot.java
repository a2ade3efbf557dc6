/*
 * Identifies one generation of a task by value. equals, hashCode and toString all read both id and
 * generation, so two snapshots built separately from the same pair act as one key in a hash set or
 * map.
 */
package app.work;

/** A task's id with one generation of it (MiscUtils.toSnapshot); equal when both match. */
public final class TaskSnapshot {
    public final String id;
    public final int generation;

    public TaskSnapshot(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskSnapshot)) {
            return false;
        }
        TaskSnapshot snapshot = (TaskSnapshot) other;
        // id is dereferenced here and in hashCode, so it must not be null.
        return generation == snapshot.generation && id.equals(snapshot.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "TaskSnapshot(id=" + id + ", generation=" + generation + ")";
    }
}
