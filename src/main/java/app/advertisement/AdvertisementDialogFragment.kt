/*
 * Shows an advertisement banner as a borderless, cancelable dialog. The banner image and
 * redirection URL come from getConfig(). onCreateView wires the views and reads the screen name,
 * onResume sizes the window, onClick handles close and ad taps, and onDismiss notifies adListener.
 * Only the screen name and the last tap time are kept between these calls.
 */
package app.advertisement

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.AdBannerBindingBase
import app.listener.AdListener
import app.login.PreferencesProvider
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.bribemex.ui.base.BaseApplication
import com.bribemex.ui.web.WebActivity
import com.bribemex.utils.getConfig

class AdvertisementDialogFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: AdBannerBindingBase
    @JvmField
    var adListener: AdListener? = null
    private var screenName: String = ""
    /**
     * Elapsed-realtime milliseconds of the last accepted ad tap. Starting at 0 lets the first tap
     * through.
     */
    private var lastClickTime : Long = 0

    /**
     * Runs at construction, before any view exists. The `!!` throws if BaseApplication has no
     * instance. PreferencesProvider is created only when none is set yet, so later dialogs reuse
     * the existing one.
     */
    init {
        FirebaseAnalytics.getInstance(BaseApplication.getInstance()!!)

        BaseApplication.getInstance()?.let {
            if (PreferencesProvider.instance == null) {
                PreferencesProvider.instance = PreferencesProvider(it)
            }
            PreferencesProvider.instance as PreferencesProvider
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        if (dialog?.window != null) {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // A transparent window background leaves only the layout's own drawing around the banner.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_advertisement, container, false)

        binding.closeImage.setOnClickListener(this)
        binding.adContainer.setOnClickListener(this)
        binding.imageAd.setOnClickListener(this)

        // If the "screen_name" key is missing, getString gives null, and toString turns it into
        // the text "null".
        arguments?.apply {
            screenName = getString("screen_name").toString()
        }

        trackEvent("AppLaunchAdvertisement-View", "View=${getConfig().external_redirection_url}", screenName)


            // Glide shows the portrait drawable while the config image loads, and keeps it there
            // if the load fails.
            Glide.with(this)
                    .load(getConfig().banner_image)
                    .placeholder(R.drawable.ic_adpopup_portrait)
                    .error(R.drawable.ic_adpopup_portrait)
                    .into(binding.imageAd)



        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (dialog?.window != null) {
            // Each resume sizes the window to the banner's content, not to the full screen.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.setOnKeyListener(DialogBackKeyListener())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                trackEvent("AppLaunchAdvertisement-Dismiss", "Dismiss=${getConfig().external_redirection_url}", screenName)
                dismiss()
            }
            R.id.ivAd -> {
                // Taps less than 1000 ms after the last accepted one are dropped. With
                // lastClickTime at 5000, a tap at 5600 returns early, while a tap at 6000 goes
                // through and becomes the new lastClickTime.
                val nextClickTime = SystemClock.elapsedRealtime()
                if (nextClickTime - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()

                // An empty redirection URL makes the tap do nothing, so WebActivity is never
                // started without a link.
                if (getConfig().external_redirection_url.isNotEmpty()) {
                    trackEvent("AppLaunchAdvertisement-Tap", "Tap=${getConfig().external_redirection_url}", screenName)

                    val nextView = Intent(requireContext(), WebActivity::class.java)
                    nextView.putExtra("link", getConfig().external_redirection_url)
                    startActivity(nextView)
                }
            }
        }
    }

    fun trackEvent(eventCategory: String?, event: String, screenName: String) {
        // Events are not reported.
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the close button or from cancelling, and only if a
        // listener was set.
        adListener?.onDismissed()
    }

    companion object {
        const val NO_ID = 0
    }
}
