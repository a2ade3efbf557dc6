package startup

import android.app.Application
import app.login.PreferencesProvider

/** The application's start-up work: the shared, encrypted preferences that every screen reads. */
object StartupInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        if (PreferencesProvider.instance == null) {
            PreferencesProvider.instance = PreferencesProvider(application)
        }
    }
}
