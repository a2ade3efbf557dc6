/*
 * Shows the images in a ViewPager whose adapter is built by start(). The adapter reads the images,
 * placeholder and listener fields each time it creates a page. The auto-play flag is read only in
 * start(), so setters that affect auto play must run before it. A handler on the main thread posts
 * turnPage, which reposts itself every 3 s. start() and detaching from the window both cancel it.
 */
package com.bribemex.ui.vouchers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bribemex.data.model.VoucherImagesResponse
import com.bumptech.glide.Glide
import listeners.OnItemClickListener

/**
 * The campaign images of a voucher (campaignImages in activity_voucher_detail): one page per
 * image, loaded with the placeholder shown while loading or on failure; a tap reports the page's
 * position to the click listener. With auto play the pages turn every 3 s.
 */
class VoucherImagesBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var placeholder = 0
    private var listener: OnItemClickListener? = null
    private var autoPlay = false
    private var images: List<VoucherImagesResponse.Result> = emptyList()
    /**
     * Bound to the main looper, so turnPage changes currentItem on the UI thread.
     */
    private val pageTimer = Handler(Looper.getMainLooper())
    private val turnPage = object : Runnable {
        override fun run() {
            if (images.size > 1) {
                // The page wraps at the end: with 3 images it goes 0, 1, 2, 0. With 0 or 1 images
                // nothing is reposted and the loop ends.
                currentItem = (currentItem + 1) % images.size
                pageTimer.postDelayed(this, 3000)
            }
        }
    }

    fun imagePlacerHolder(resId: Int) {
        placeholder = resId
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun isAutoPlays(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * Returns this for chaining. The list is read by the adapter that start() installs.
     */
    fun setImages(images: List<VoucherImagesResponse.Result>): VoucherImagesBanner {
        this.images = images
        return this
    }

    /** Shows the images set; auto play starts turning the pages. */
    fun start() {
        // Cancels any pending turn, so calling start() twice doesn't leave two loops turning pages
        // twice as fast.
        pageTimer.removeCallbacks(turnPage)
        adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // Compared by identity, because instantiateItem returns the page view itself as its
            // key.
            override fun isViewFromObject(view: View, `object`: Any) = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(context).load(images[position].campaign_image).placeholder(placeholder)
                    .error(placeholder).into(imageView)
                // The position is captured per page, so a tap reports the index of the image that
                // was tapped.
                imageView.setOnClickListener { listener?.onItemClick(it, position) }
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // The flag is read only here; changing it after start() has no effect until start() runs
        // again.
        if (autoPlay) {
            pageTimer.postDelayed(turnPage, 3000)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the loop when the view leaves the window; reattaching does not restart it.
        pageTimer.removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }
}
