/*
 * Turns a NotificationData delivered as a broadcast into two grouped system notifications.
 * onReceive reads the data extra, logs its title and message, and hands it to
 * showPushNotification, which callers can also use directly with a context. That method builds one
 * tap intent and makes sure the high-importance channel exists. It then posts a group summary
 * under the fixed id 100, followed by a child notification whose id comes from notificationId.
 * Both notifications share one group key and the same PendingIntent.
 */
package com.bribemex.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.feo.bribemex.prd.R
import com.bribemex.data.NotificationData
import com.bribemex.ui.notifications.NotificationsActivity
import com.bribemex.ui.splash.SplashActivity
import tracking.ActivityTracker
import app.login.AppLog
import app.login.AppLogger

class FirebasePushReceiver : BroadcastReceiver() {

    companion object {

        @JvmField val TAG = FirebasePushReceiver::class.java.name

        @JvmStatic
        fun showPushNotification(context: Context, data: NotificationData) {
            val cls: Class<*>
            if (ActivityTracker.activeCount > 0) {
            cls = NotificationsActivity::class.java
            }else{
                cls = SplashActivity::class.java
            }
            val intent = Intent(context, cls)
            intent.putExtra("notification_data", data)
            intent.putExtra("fromPush", true)
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val pendingIntent: PendingIntent
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent, so
            // each new push replaces its extras, and tapping any earlier notification posted here
            // delivers the latest data. FLAG_IMMUTABLE is required on Android 12 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            }else{
                pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // Group summary notification
            val notificationBuilder =
                NotificationCompat.Builder(context, "com.feo.bribemex.prd")
                    .setGroup("com.feo.bribemex.prd")
                    .setGroupSummary(true)
                    .setContentText(data.title)
                    .setContentTitle(data.title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(data.title))
                    .setChannelId("com.feo.bribemex.prd")
                    .setCategory("msg")
                    .setContentIntent(pendingIntent)
                    .setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAccent
                        )
                    )
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_illustration_landscape)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.getResources(),
                            R.drawable.ic_illustration_landscape
                        )
                    )

            // This child sits in the same group as the summary. Unlike the summary it is not
            // marked with setGroupSummary, so the system nests it under the summary.
            val notificationBuilder2 =
                NotificationCompat.Builder(context, "com.feo.bribemex.prd")
                    .setGroup("com.feo.bribemex.prd")
                    .setContentText(data.title)
                    .setContentTitle(data.title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(data.title))
                    .setChannelId("com.feo.bribemex.prd")
                    .setCategory("msg")
                    .setContentIntent(pendingIntent)
                    .setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAccent
                        )
                    )
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_illustration_landscape)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.getResources(),
                            R.drawable.ic_illustration_landscape
                        )
                    )

            val mNotificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Re-creating the existing channel keeps its original importance, so IMPORTANCE_HIGH
            // applies only if this code creates com.feo.bribemex.prd before
            // MyFirebaseMessagingService does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "com.feo.bribemex.prd",
                    context.getString(
                        R.string.app_name
                    ),
                    NotificationManager.IMPORTANCE_HIGH
                )
                mNotificationManager.createNotificationChannel(notificationChannel)
            }

            // The summary always uses id 100, so each push updates the same summary rather than
            // adding another. It is posted before the child.
            mNotificationManager.notify(100, notificationBuilder.build())

            // parseInt throws NumberFormatException when notificationId is not a decimal integer.
            // When the call comes from onReceive, that exception is caught there after the summary
            // has already been posted. A repeated id replaces the earlier child.
            mNotificationManager.notify(
                Integer.parseInt(data.notificationId),
                notificationBuilder2.build()
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // A null intent, or a data extra that is missing or is not a NotificationData, throws
            // here and is swallowed by the catch, so nothing is shown.
            val data = intent!!.getSerializableExtra("data") as NotificationData
            val logText = "[FirebasePushReceiver] Title = ${data.title} Message = ${data.message}"
            if (AppLog.logger == null)
                AppLog.logger = AppLogger()
            AppLog.logger!!.logMessage(logText)
            // Without a context the message is only logged.
            if (context != null) {
                showPushNotification(context, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
