package app.splash

import androidx.core.content.edit
import app.dispatch.ListChanges
import com.bribemex.ui.splash.SplashActivity

/**
 * ImageSaveTarget's action for a granted POST_NOTIFICATIONS request (ExceptionUtils runs it once
 * the permission is held): the grant is stored, so later launches skip the prompt, and the splash
 * moves on.
 */
class NotificationPermissionHandler(private val activity: SplashActivity) : (ListChanges) -> Unit {
    override fun invoke(changes: ListChanges) {
        activity.sharedPreferences?.edit { putBoolean("notificationPermission", true) }
        activity.openNextActivity()
    }
}
