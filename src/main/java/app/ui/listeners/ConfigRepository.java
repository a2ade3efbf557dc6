package app.ui.listeners;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

/**
 * The app settings of an application id, as the Facebook SDK fetched and stored them.
 */
public final class ConfigRepository {
    public static final ConfigRepository INSTANCE = new ConfigRepository();

    private ConfigRepository() {
    }

    /**
     * The settings of applicationId, fetched again when forceRequery is set; null when the SDK has
     * none.
     */
    public static ConfigResponse2 getConfig(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        if (settings == null) {
            return null;
        }
        return new ConfigResponse2(settings.getSdkUpdateMessage(), settings.getRestrictiveDataSetting());
    }
}
