package app.tasks;

/**
 * The game page update that GameObserver posts to the UI thread: SwitchTaskE's task of the same
 * (target, kind, arg), run as it is (kind 9 with a GameActivity and a JSONObject hands the game
 * chances to the page).
 */
public final class JsonRunnableAlt implements Runnable {
    private final SwitchTaskE task;

    public JsonRunnableAlt(Object target, int kind, Object arg) {
        this.task = new SwitchTaskE(target, kind, arg);
    }

    @Override
    public void run() {
        task.run();
    }
}
