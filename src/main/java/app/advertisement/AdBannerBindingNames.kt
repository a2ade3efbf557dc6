package app.advertisement

import android.widget.ImageView
import app.binding.AdBannerBindingBase

/** AdvertisementDialogFragment's name for the ad image (ivAd, bound as adImage). */
val AdBannerBindingBase.imageAd: ImageView get() = adImage
