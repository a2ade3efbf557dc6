/*
 * Pages through campaign items as a ViewPager adapter, inflating one banner view per position and
 * loading that item's campaign image into it with Glide. The inflated view is added to the
 * container and returned as the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes the key itself.
 */
package app.home

import app.account.DispatchClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.feo.bribemex.prd.R
import com.bribemex.data.model.HomeCommonData

class BannerPagerAdapter(var mContext: Context, val arrayList: ArrayList<HomeCommonData.Result.Data.Item>, mListener: BannerClickListener, val sectionTitle: String) : PagerAdapter() {
    interface BannerClickListener

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemLayoutView: View = inflater.inflate(R.layout.item_banner_viewpager, container, false)
        val imageView = itemLayoutView.findViewById<ImageView>(R.id.image)
        val llMain = itemLayoutView.findViewById<LinearLayout>(R.id.llMain)
        Glide.with(mContext).load(arrayList[position].campaign_image).into(imageView)
        // Taps are handed to DispatchClickListener with this position, kind 2 and the adapter.
        llMain.setOnClickListener(DispatchClickListener(position, 2, this))
        container.addView(itemLayoutView)
        return itemLayoutView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds only while the item layout's root is a LinearLayout.
        container.removeView(`object` as LinearLayout)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
