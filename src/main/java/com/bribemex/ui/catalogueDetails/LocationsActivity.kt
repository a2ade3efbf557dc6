/*
 * Shows the mall locations passed in as the serializable intent extra "locations". It inflates the
 * screen layout and wraps it in a SimpleLinearBinding, then adds one row per location to the inner
 * LinearLayout. Each row shows the mall's image and name and gets a click listener built with the
 * row's index. Row clicks reach onItemClick, which accepts at most one click per second.
 */
package com.bribemex.ui.catalogueDetails

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.SimpleLinearBinding
import app.catalogue.ItemClickListener
import com.feo.bribemex.prd.R
import com.google.android.material.imageview.ShapeableImageView
import com.bribemex.data.model.CatalogueDetailsResponse
import com.bribemex.ui.EmptyViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.loadImage
import com.bribemex.utils.applyImageStyle
import androidx.viewbinding.ViewBindings
import listeners.OnItemClickListener

class LocationsActivity : BaseAppCompatActivity<EmptyViewModel>(), OnItemClickListener {
    @JvmField
    var locations = ArrayList<CatalogueDetailsResponse.Result.Location>()
    private lateinit var binding: SimpleLinearBinding
    @JvmField
    var lastClickTime: Long = 0

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getViewModelClass(): Class<EmptyViewModel> = EmptyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.activity_locations, null, false)
        // A missing llList view fails at startup with the view's resource name, rather than
        // failing later on a null list.
        val llList = ViewBindings.findChildViewById<View>(inflate, R.id.llList) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.llList)
            )
        binding = SimpleLinearBinding(inflate as LinearLayout, llList, 0)
        setContentView(binding.rootLayout)


        setupToolbar("")
        val mBundle = intent
        if (mBundle != null) {
            // The "locations" extra must be present: casting a null extra to the non-null
            // ArrayList type throws.
            locations =
                mBundle.getSerializableExtra("locations") as ArrayList<CatalogueDetailsResponse.Result.Location>

        }
        // Clearing first means the rows always match the current list exactly.
        binding.innerLayout.removeAllViews()
        // With an empty list, no rows are added and the container stays empty.
        if (locations.size > 0) {
            for (position in locations.indices) {
                val inflater = LayoutInflater.from(this)
                val childView = inflater.inflate(
                    R.layout.row_catalogue_locations, binding.innerLayout, false
                )
                val iv_mallImage: ShapeableImageView = childView.findViewById(R.id.ivMallImage)
                val tv_mallName: TextView = childView.findViewById(R.id.tvMallName)
                val rl_mall: RelativeLayout = childView.findViewById(R.id.rlMall)
                this.applyImageStyle(iv_mallImage)
                this.loadImage(
                    locations[position].mall_image,
                    R.drawable.ic_general_landscape,
                    iv_mallImage
                )
                tv_mallName.text = locations[position].mall_name
                // Each row's listener gets its own index, so the clicked row can be matched to
                // locations[position].
                rl_mall.setOnClickListener(ItemClickListener(position, DEFAULT_POSITION, this))
                binding.innerLayout.addView(childView)
            }
        }

    }

    override fun onItemClick(view: View, position: Int) {
        // Debounce example: a click at 5000 ms sets lastClickTime; a click at 5600 ms (600 < 1000)
        // is ignored without updating it, so the next click at 6000 ms is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

    }
}
