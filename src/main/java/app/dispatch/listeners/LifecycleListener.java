package app.dispatch.listeners;

/** Told whether the asked permissions were all granted (onNoChanges) or some were refused (onChanges). */
public interface LifecycleListener {
    void onNoChanges();

    void onChanges();
}
