/*
 * Receives Firebase Cloud Messaging pushes, copies selected data keys and the notification title
 * into a NotificationData, and posts a system notification for it through showNotification. When
 * the payment QR or payment landing screen is in front, it also sends a local broadcast with
 * fromPush set, so that screen can react to the push. onNewToken stores each new registration
 * token, encrypted, in the secure preferences under device-token and logs it. onNewToken creates
 * the PreferencesProvider and AppLog singletons first if they are still null.
 */
package com.bribemex.firebase

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.feo.bribemex.prd.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bribemex.data.NotificationData
import com.bribemex.ui.notifications.NotificationsActivity
import com.bribemex.ui.splash.SplashActivity
import tracking.ActivityTracker
import app.login.AppLog
import app.login.AppLogger
import app.login.PreferencesProvider
import app.login.SecureSharedPreferences
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Any exception thrown while reading the payload or posting is caught at the end and only
     * printed, so a message that fails here is dropped without a notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            AppLog.logDebug("Push Notification payload ==>>", remoteMessage.data.toString())
            AppLog.logDebug("Push Notification payload ==>>", remoteMessage.toString())

            val map = remoteMessage.data
            map.getOrDefault("message", null)

            var data = NotificationData()

            // A key missing from the data map leaves that NotificationData field at its default;
            // the category value is stored in message_body.
            if (remoteMessage.data.containsKey("blastID")) {
                data.blastID = remoteMessage.data.getOrDefault(
                    "blastID",
                    null
                )!!
            }
            if (remoteMessage.data.containsKey("blastHeaderID")) {
                data.blastHeaderID = remoteMessage.data.getOrDefault(
                    "blastHeaderID",
                    null
                )!!
            }
            if (remoteMessage.data.containsKey("category")) {
                data.message_body = remoteMessage.data.getOrDefault(
                    "category",
                    null
                )!!
            }
            // The title comes only from the notification block, not from the data map. A message
            // without a notification block makes the !! throw, which ends in the outer catch, and
            // a message with a null or empty title posts nothing.
            if (remoteMessage.notification!!.title != null) {
                data.title = remoteMessage.notification!!.title!!
            }
            if (!data.title.isNullOrEmpty()) {
                // When activeCount is above zero the screen in front is checked first; otherwise
                // the notification is posted on its own.
                if (ActivityTracker.activeCount > 0) {
                    try {
                        // On the payment screens the open screen is also told that a push arrived
                        if (ActivityTracker.currentActivity?.localClassName!! == "com.bribemex.ui.purchase.PaymentQRActivity" || ActivityTracker.currentActivity?.localClassName!! == "com.bribemex.ui.purchase.PaymentLandingActivity") {
                            showNotification(data)
                            // The broadcast is sent after the notification is posted, and it
                            // reaches only receivers registered in this process for the action
                            // custom-event-name.
                            val localBroadcast = Intent("custom-event-name")
                            localBroadcast.putExtra("fromPush", true)
                            LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcast)
                        } else {
                            showNotification(data)
                        }
                    } catch (_: Exception) {
                        showNotification(data)
                    }
                } else {
                    showNotification(data)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The token is saved only when prefs is non-null, but it is logged in either case.
     */
    override fun onNewToken(token: String) {
        if (PreferencesProvider.instance == null) {
            PreferencesProvider.instance = PreferencesProvider(this)
        }
        val securePreferences = PreferencesProvider.instance!!.prefs
        if (securePreferences != null) {
            val editor = securePreferences.delegate.edit()
            editor.putString("device-token", SecureSharedPreferences.encrypt(securePreferences, token))
            editor.apply()
        }
        if (AppLog.logger == null)
            AppLog.logger = AppLogger()
        AppLog.logger!!.log("token", token)
    }

    /**
     * Tapping the notification opens NotificationsActivity when activeCount is above zero and
     * SplashActivity otherwise, with the NotificationData passed in the notification_data extra.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(data: NotificationData) {
        val cls: Class<*>
        if (ActivityTracker.activeCount > 0) {
            cls = NotificationsActivity::class.java
        } else {
            cls = SplashActivity::class.java
        }
        val title = data.title

        var notificationIntent =
            Intent(applicationContext, cls)
        notificationIntent.putExtra("fromPush", true)
        notificationIntent.putExtra("notification_data", data)
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        val color: Int = ContextCompat.getColor(applicationContext, R.color.colorPrimary)

        val alarmSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager = applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists does not change its importance, so whichever of
        // this method or FirebasePushReceiver first creates com.feo.bribemex.prd fixes its
        // importance (DEFAULT here, HIGH there).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "com.feo.bribemex.prd",
                "Android Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationPendingIntent: PendingIntent
        // From Android 12 on, a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE in
        // this branch. A random request code keeps each notification's PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of one already shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationPendingIntent = PendingIntent.getActivity(
                applicationContext,
                Random().nextInt(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            notificationPendingIntent = PendingIntent.getActivity(
                applicationContext,
                Random().nextInt(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, "com.feo.bribemex.prd")
        // The title line is always the app name; the pushed title appears as the body text and,
        // when expanded, as the big text.
        notificationBuilder.setContentTitle(
            resources.getString(
                R.string.app_name
            )
        )
        notificationBuilder.setColor(color)
        val s = NotificationCompat.BigTextStyle()
        s.bigText(title)
        notificationBuilder.setStyle(s)
        notificationBuilder.setContentText(title)
        notificationBuilder.setChannelId("com.feo.bribemex.prd")
        notificationBuilder.setAutoCancel(true)
        // On Android 8 and later the channel's settings decide sound and vibration, so these two
        // calls only take effect on older versions.
        notificationBuilder.setSound(alarmSound)
        notificationBuilder.setVibrate(longArrayOf(1000, 1000))
        notificationBuilder.setContentIntent(notificationPendingIntent)
        notificationBuilder.setSmallIcon(R.drawable.ic_illustration_landscape)
        // A random notification id makes each push show as its own entry instead of replacing the
        // previous one.
        notificationManager.notify(Random().nextInt(), notificationBuilder.build())

    }
}
