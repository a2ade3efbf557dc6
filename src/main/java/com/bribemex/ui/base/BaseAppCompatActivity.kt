/*
 * Base activity that each screen extends to get its view model, secure preferences, toolbar wiring
 * and permission and image-picking plumbing. In onCreate it makes sure the shared
 * PreferencesProvider exists, binds the view model of the class the subclass names, and sets the
 * default locale to US. Permission and picker outcomes come back through result launchers or the
 * legacy result callbacks. They are then forwarded to listener fields that the caller sets
 * beforehand, and a listener that is still null drops the outcome. Logout clears the stored
 * session and the in-memory UserSession, then restarts at LandingActivity in a fresh task.
 */
package com.bribemex.ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import com.feo.bribemex.prd.R
import com.bribemex.ui.landing.LandingActivity
import app.login.LoadingDialog
import app.login.PreferencesProvider
import app.login.SecureSharedPreferences
import app.login.UserSession
import gallery.ImageSelectionDialog
import listener.PermissionListener
import app.upload2.AnalyticsTracker
import app.upload2.NoOpClickListener
import app.upload2.SettingsClickListener
import java.util.LinkedList
import java.util.Locale

@SuppressLint("Registered")
abstract class BaseAppCompatActivity<VM : AnalyticsTracker> : AppCompatActivity() {
    private lateinit var ivHome: ImageView
    @get:JvmName("viewModel")
    lateinit var viewModel: VM
        private set
    private lateinit var tvTitle: TextView
    @JvmField var loadingView: LoadingDialog? = null
    @JvmField
    var sharedPreferences: SecureSharedPreferences? = null
    @JvmField
    val permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (!isGranted) {
            val permission = Manifest.permission.READ_CALENDAR
            permissionListener?.let {
                it.onPermissionDenied(permission)
                // After a denial the listener is told once and nothing else runs.
                return@registerForActivityResult
            }
        } else {
            val permission = Manifest.permission.READ_CALENDAR
            permissionListener?.onPermissionGranted(permission, pendingRequestTag)
        }
    }
    /**
     * Receives the permission outcomes from both launchers and from onRequestPermissionsResult.
     */
    @JvmField var permissionListener: PermissionListener? = null
    /**
     * Passed back on grants and on settings results so the listener can tell which request they
     * answer.
     */
    @JvmField var pendingRequestTag: String = ""
    @JvmField var imagePickCallback: ImagePickCallback? = null
    /**
     * A cancelled pick, or a result without a data URI, is ignored, so imagePickCallback is only
     * called with a real URI.
     */
    private val pickImageLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result -> val uri = result.data?.data
        if (uri != null) {
            imagePickCallback?.onImageSelected(uri)
        }
    }

    fun openImagePicker() {
        val intent = if (Build.VERSION.SDK_INT >= 33) {
            Intent("android.provider.action.PICK_IMAGES")
        } else {
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        }
        intent.type = "image/*"
        pickImageLauncher.launch(intent)
    }


    fun requestStorageAccess() {
        // Below Android Q nothing happens: no dialog is shown and no picker opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageSelectionDialog.show(this) {
                openImagePicker()
            }
        }
    }

    fun logout() {
        // Creates the provider on first use, the same way onCreate does, so logout also works on
        // an activity that skipped that step.
        if (PreferencesProvider.instance == null) {
            PreferencesProvider.instance = PreferencesProvider(this)
        }
        sharedPreferences = PreferencesProvider.instance!!.prefs
        // Each edit block commits its own change separately, one key at a time.
        sharedPreferences?.edit { remove("Authorization") }
        sharedPreferences?.edit { remove("ascentis-id") }

        // The in-memory session is cleared to empty strings rather than nulls.
        UserSession.accessToken = ""
        UserSession.userId = ""
        UserSession.userName = ""
        UserSession.userRole = ""
        UserSession.firstName = ""
        UserSession.surname = ""
        UserSession.email = ""
        UserSession.mobileNo = ""

        sharedPreferences?.edit { remove("headerToken") }
        sharedPreferences?.edit { remove("isFromDeepLink") }
        sharedPreferences?.edit { remove("userData") }
        sharedPreferences?.edit { remove("firstName") }
        sharedPreferences?.edit { remove("surname") }
        sharedPreferences?.edit { remove("balanceInfoList") }
        sharedPreferences?.edit { remove("getIU") }
        sharedPreferences?.edit { remove("iuNo") }
        sharedPreferences?.edit { remove("vehicleNo") }
        sharedPreferences?.edit { remove("getCard") }
        sharedPreferences?.edit { remove("cardNo") }
        sharedPreferences?.edit { remove("is_guest") }
        sharedPreferences?.edit { remove("isFromDeepLink") }
        sharedPreferences?.edit { remove("membershipStatusCode") }
        sharedPreferences?.edit { remove("membershipStatusCode") }
        // The tutorial flag is set to false, not removed.
        sharedPreferences?.edit {
            putBoolean(
                "isShowTutorial",
                false
            )
        }

        val intent = Intent(this, LandingActivity::class.java)
        intent.putExtra("fromLogout", true)
        // CLEAR_TASK with NEW_TASK drops every activity in the current task, so back cannot return
        // to a logged-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun setupToolbar(title: String?) {
        try {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)

            setSupportActionBar(toolbar)

            // Without an action bar the method stops before binding tvTitle or ivHome.
            supportActionBar ?: return
            toolbar!!

            tvTitle = toolbar.findViewById<TextView>(R.id.tvTitle)
            ivHome = toolbar.findViewById<ImageView>(R.id.ivHome)
            val icMenu = toolbar.findViewById<ImageView>(R.id.ivMenu)
            val ivMenu1 = toolbar.findViewById<ImageView>(R.id.ivMenu1)
            val tvMenuText = toolbar.findViewById<TextView>(R.id.tvMenuText)
            // The toolbar home icon closes this activity.
            ivHome.setOnClickListener {
                finish()
            }
            // A null or empty title leaves the existing title unchanged.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title!!)
            }

        } catch (e: Exception) {
            (e as? Exception)?.printStackTrace()
        }
    }

    /**
     * tvTitle is lateinit, so setupToolbar must have bound it before any call here.
     */
    override fun setTitle(title: CharSequence) {
        tvTitle.text = title.toString()
        super.setTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's home/up item behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (PreferencesProvider.instance == null) {
            PreferencesProvider.instance = PreferencesProvider(this)
        }
        sharedPreferences = PreferencesProvider.instance!!.prefs
        // The view model is scoped to this activity and keyed by the subclass's class, so
        // subclasses must call super.onCreate before getViewModel.
        viewModel = ViewModelProvider(this).get(getViewModelClass())

        val locale: Locale = Locale.US
        // This changes the default locale for the whole process, not just this activity.
        Locale.setDefault(locale)
    }

    fun getSharedPreferences(): SharedPreferences? {
        return sharedPreferences
    }


    abstract fun getViewModelClass(): Class<VM>
    fun getViewModel(): VM = viewModel

    companion object {
        private const val SETTINGS_REQUEST_CODE = 1984

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun <T : Parcelable> Bundle.getParcelableCompat(
            key: String?,
            clazz: Class<T>?
        ): T? {
            // On API 33 and above the typed overload is used, and a null clazz throws there. Below
            // 33 the untyped read is cast to T.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
                key,
                clazz!!
            )
            else getParcelable<Parcelable>(key) as? T
        }

        /** The same read with the bundle passed first (ImageCropActivity's call form). */
        @JvmName("getParcelableCompatOf")
        fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<T>?): T? =
            bundle.getParcelableCompat(key, clazz)

        @JvmStatic
        @SuppressLint("ObsoleteSdkInt")
        fun hasPermissions(context: BaseAppCompatActivity<*>, permissions: Array<out String>): Boolean {
            // Below Android M this returns true without checking, and an empty array also returns
            // true. Otherwise the first permission that is not granted returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (permission in permissions) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        }
    }

    fun showMessageDialog(context: Context, message: String?) {
        val dialogTitle: String? = null
        val settings = getString(R.string.settings)
        val close = getString(R.string.close)

        // context must be a BaseAppCompatActivity; any other Context makes this cast throw before
        // the try block.
        val settingsButtonClick = SettingsClickListener(context as BaseAppCompatActivity<*>, this)

        val closeClickListener = NoOpClickListener()

        try {
            val builder = AlertDialog.Builder(context, R.style.LightDialogTheme)
            if (!TextUtils.isEmpty(dialogTitle)) {
                builder.setTitle(dialogTitle)
            }
            builder.setMessage(message)
            // The dialog is not cancelable, so it can only be left through the Settings or Close
            // buttons.
            builder.setCancelable(false)
            builder.setPositiveButton(settings, settingsButtonClick)
            builder.setNegativeButton(close, closeClickListener)
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 1984 reach the listener, and they carry the pending tag.
        if (requestCode == SETTINGS_REQUEST_CODE) {
            if (permissionListener != null) {
                permissionListener!!.onResult(pendingRequestTag)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only request code 231 is handled. Example: results [granted, denied without
            // rationale, granted] report the first as granted, report the second as denied and
            // then return, so the third is never reported.
            231 -> {
                val list: MutableList<String> = LinkedList<String>()
                var i = 0
                val length = grantResults.size
                while (i < length) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        list.add(permissions[i])
                        val permission = permissions[i]
                        val showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                        if (!showRationale) {
                            if (permissionListener != null) {
                                permissionListener!!.onPermissionDenied(permission)
                            }
                            return
                        } else {
                            if (permissionListener != null) {
                                permissionListener!!.onPermissionRationale(permission)
                            }
                        }
                    } else {
                        if (permissionListener != null) {
                            permissionListener!!.onPermissionGranted(permissions[i], pendingRequestTag)
                        }
                    }
                    i++
                }
            }
        }
    }

    interface ImagePickCallback {
        fun onImageSelected(uri: Uri?)
    }

    /**
     * app.upload2.GalleryClickListener.requestPermission: asks for full and user-selected media
     * access in one launch; the grant map goes to [mediaPermissionCallback], which the caller sets.
     */
    @JvmField var mediaPermissionCallback: androidx.activity.result.ActivityResultCallback<Any?>? = null

    /**
     * The whole grant map, keyed by permission name, is passed on unchanged; nothing happens when
     * no callback is set.
     */
    @JvmField
    val mediaPermissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) { grants: Map<String, Boolean> ->
        mediaPermissionCallback?.onActivityResult(grants)
    }

}
