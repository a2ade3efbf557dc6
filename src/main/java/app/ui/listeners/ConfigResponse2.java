package app.ui.listeners;

/**
 * The app settings fetched from Facebook that the copied SDK code reads: the SDK update warning
 * and the JSON of the event restrictions (deprecated events and parameters).
 */
public final class ConfigResponse2 {
    public final String warningMessage;
    public final String json;

    public ConfigResponse2(String warningMessage, String json) {
        this.warningMessage = warningMessage;
        this.json = json;
    }
}
