/*
 * Adapts the home slider list for a ViewPager: each page inflates the first-banner layout, shows
 * the slide's image through Glide and sends taps to ItemClickListener as kind 1. The inflated view
 * itself serves as the page key, so destroyItem removes it and isViewFromObject compares by
 * identity.
 */
package app.home

import app.catalogue.adapters.ItemClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.bribemex.data.model.HomeListResponse
import com.bribemex.ui.home.HomeFragment

class SliderPagerAdapter(var context: Context, private val arrayList: ArrayList<HomeListResponse.Result.HomeSlider>, listener: HomeFragment?) : PagerAdapter() {
    /**
     * Holds the fragment given to the constructor, typed as its slider listener; null when none
     * was passed.
     */
    @JvmField val listener: SliderClickListener? = listener

    /**
     * Implementers only need onSliderClick; onPageClick forwards to it by default.
     */
    interface SliderClickListener {
        fun onSliderClick(position: Int)

        /** The name ItemClickListener (kind 1) hands a slide's tap on under. */
        fun onPageClick(position: Int) = onSliderClick(position)
    }

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemLayoutView: View = inflater.inflate(R.layout.item_first_banner_viewpager, container, false)
        val imageView = itemLayoutView.findViewById<ImageView>(R.id.image)
        val llMain = itemLayoutView.findViewById<LinearLayout>(R.id.llMain)
        Glide.with(context).load(arrayList[position].image).into(imageView)
        llMain.setOnClickListener(ItemClickListener(position, 1, this))
        container.addView(itemLayoutView)
        return itemLayoutView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Valid only while item_first_banner_viewpager has a LinearLayout root.
        container.removeView(`object` as LinearLayout)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
