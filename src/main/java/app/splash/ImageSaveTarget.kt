/*
 * Handles the Glide result for the splash image at index pos by drawing it centred on a 1440x2560
 * bitmap and writing it as a JPEG into filesDir/images. The JPEG is named after the last path
 * segment of that entry's image. Each finished image increments retryCount on the shared
 * SplashActivity. The listener that brings retryCount level with pendingTaskCount picks the next
 * screen from the "is_guest" preference: it renews the session, opens the home screen, or calls
 * openNextActivity. On API level TIRAMISU and later, that last path may first ask for notification
 * permission.
 */
package app.splash

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import androidx.core.content.edit
import app.dispatch.CallbackDispatcher
import app.dispatch.FilteredChangeCallback
import app.login.AppLog
import app.login.AppLogger
import app.exceptions.ExceptionUtils
import com.bribemex.ui.home.HomeMainActivity
import com.bribemex.ui.splash.SplashActivity
import java.io.File
import java.io.FileOutputStream
import com.bumptech.glide.load.engine.GlideException

// Centres each loaded splash image on a 1440x2560 canvas and saves it as a JPEG;
// once every image is saved the splash screen moves on
class ImageSaveTarget(
    val activity: SplashActivity,
    val pos: Int
) :
    com.bumptech.glide.request.RequestListener<Bitmap> {

    /**
     * Returns true on every path that completes, which under Glide's listener contract means the
     * target is not handed the resource. Saving to disk is the only use of the bitmap.
     */
    override fun onResourceReady(
        resource: Bitmap, model: Any, target: com.bumptech.glide.request.target.Target<Bitmap>?,
        dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean
    ): Boolean {

        // Allocates 1440*2560*4 = 14,745,600 bytes for each loaded image, whatever the source
        // size.
        val bitmap = Bitmap.createBitmap(1440, 2560, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        canvas.drawColor(Color.TRANSPARENT)
        // Integer halves, so a 1080x1920 source gives offsets (720-540, 1280-960) = (180, 320). A
        // source wider or taller than the canvas gets negative offsets and is cropped equally on
        // both sides.
        val centreX = (canvas.width / 2 - resource.width / 2).toFloat()
        val centreY = (canvas.height / 2 - resource.height / 2).toFloat()
        matrix.postTranslate(centreX, centreY)
        canvas.drawBitmap(resource, matrix, null)

        // Runs before the try, so an out-of-range pos throws back into Glide and is not counted in
        // retryCount.
        val image = activity.landingDataList[pos].image
        val fileName = activity.lastPathSegment(image)
        val destinationPath = activity.filesDir.toString() + "/images/"
        val direct = File(destinationPath + "/")
        // The result of mkdirs is not checked. If the folder cannot be created, opening the stream
        // throws and the catch branch counts the image.
        direct.mkdirs() //create directory to keep the saved images
        val file = File(direct, fileName)
        // The same name is reused on every launch, so any copy from an earlier run is removed
        // before the new one is written.
        if (file.exists()) { //if the file was saved earlier
            file.delete()
        }
        var saved = false
        try {
            // use closes the stream even if compress throws. The image is written at JPEG quality
            // 90.
            FileOutputStream(file).use { out ->
            bitmap.compress(
                Bitmap.CompressFormat.JPEG, 90
                , out
            )
            out.flush()
            out.close()
            }
            // retryCount counts finished images, saved or failed. The equality check below passes
            // once, when the final pending image is saved.
            activity.retryCount++
            saved = true
            // every image has been saved: leave the splash screen
            if (activity.pendingTaskCount == activity.retryCount) {
                // Present and exactly "0" renews the session through the view model. Any other
                // stored value, including an empty string, goes straight to the home screen.
                if (activity.sharedPreferences != null
                    && activity.sharedPreferences!!.contains("is_guest")
                ) {
                    if (activity.sharedPreferences?.getString("is_guest", "")
                            ?.equals("0") == true
                    ) {
                        activity.viewModel.renewSession(activity)
                    } else {
                        // NEW_TASK together with CLEAR_TASK starts the home screen as a fresh task
                        // with nothing under it. The push flag and notification payload travel
                        // with it as extras.
                        val i = Intent(
                            activity,
                            HomeMainActivity::class.java
                        )
                        i.putExtra("fromPush", activity.isFromPush)
                        i.putExtra("notification_data", activity.notificationData)
                        i.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(i)
                        activity.finish()
                    }
                } else {
                    // The shared logger is created lazily the first time any caller finds it
                    // unset.
                    if (AppLog.instance == null) {
                        AppLog.instance = AppLogger()
                    }
                    val logger = AppLog.instance as AppLogger
                    logger.d("openNextActivity :: ", "SaveImage Call From try")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13


                        // Only a stored true skips the prompt. A stored false, as written after a
                        // denial below, leads to a new request on the next launch.
                        if (activity.sharedPreferences?.getBoolean("notificationPermission", false) == true
                        ) {
                            activity.openNextActivity()
                        }
                        else
                        {
                            // The outcome arrives later through a listener added to the
                            // dispatcher's changeListeners. If that dispatcher is not a
                            // CallbackDispatcher, the cast throws. The catch then sees saved
                            // already true and navigates through its own branch.
                            val permissionResult = ExceptionUtils.requestPermissions(
                                activity, arrayOf(
                                    Manifest.permission.POST_NOTIFICATIONS
                                ),
                                NotificationPermissionHandler(activity)
                            )
                            (permissionResult.dispatcher as CallbackDispatcher).changeListeners.add(
                                FilteredChangeCallback {

                                    // Every outcome ends in openNextActivity. AlwaysGranted and
                                    // ConditionallyGranted record true, while AlwaysDenied and
                                    // Denied record false.
                                    when (PermissionHandler.of(it)) {

                                        PermissionHandler.AlwaysGranted -> {
                                            activity.sharedPreferences?.edit {
                                                putBoolean(
                                                    "notificationPermission",
                                                    true
                                                )
                                            }
                                            activity.openNextActivity()
                                        }

                                        PermissionHandler.AlwaysDenied -> {
                                            activity.sharedPreferences?.edit {
                                                putBoolean(
                                                    "notificationPermission",
                                                    false
                                                )
                                            }
                                            activity.openNextActivity()
                                        }

                                        PermissionHandler.ConditionallyGranted -> {
                                            activity.sharedPreferences?.edit {
                                                putBoolean(
                                                    "notificationPermission",
                                                    true
                                                )
                                            }
                                            activity.openNextActivity()
                                        }

                                        PermissionHandler.Denied -> {

                                            activity.sharedPreferences?.edit {
                                                putBoolean(
                                                    "notificationPermission",
                                                    false
                                                )
                                            }
                                            activity.openNextActivity()
                                        }
                                    }
                                }
                            )
                        }

                    }
                    else
                    {
                        // Below TIRAMISU there is no runtime notification permission to ask for,
                        // so navigation continues directly.
                        activity.openNextActivity()
                    }
                }
            }


        } catch (e: Exception) {
            // Any exception in the try block, from writing the file or from navigating, ends up
            // here. This image is counted too, and the same navigation runs once every pending
            // image is done.
            e.printStackTrace()
            // saved guards against counting the image twice when the failure came from navigation
            // after the write. Listeners that are not last return here without navigating.
            if (!saved) activity.retryCount++
            if (activity.pendingTaskCount != activity.retryCount) return true
            // Uses the same guest branching as the try block. With no "is_guest" key it calls
            // openNextActivity at once and never shows the notification prompt.
            if (activity.sharedPreferences != null
                && activity.sharedPreferences!!.contains("is_guest")
            ) {
                if (activity.sharedPreferences?.getString("is_guest", "")
                        ?.equals("0") == true
                ) {
                    activity.viewModel.renewSession(activity)
                } else {
                    val i = Intent(
                        activity,
                        HomeMainActivity::class.java
                    )
                    i.putExtra("fromPush", activity.isFromPush)
                    i.putExtra("notification_data", activity.notificationData)
                    i.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(i)
                    activity.finish()
                }
            } else {
                if (AppLog.instance == null) {
                    AppLog.instance = AppLogger()
                }
                val logger = AppLog.instance as AppLogger
                logger.d("openNextActivity :: ", "SaveImage Call From Catch")
                activity.openNextActivity()
            }
        }
        return true
    }

    /**
     * Returning false lets Glide carry on with its own failure handling for the target.
     */
    override fun onLoadFailed(exception: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }
}
