package listeners;

/** A screen that can close and show the Activities tab of the home screen. */
public interface ActivitiesTabListener {
    void returnToActivitiesTab();
}
