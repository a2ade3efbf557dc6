package app.work;

/** A scheduled task: its id and the generation of its current definition. */
public final class TaskSpec {
    public final String id;
    public final int generation;

    public TaskSpec(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
