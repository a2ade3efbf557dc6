/*
 * Shows a mall sort list and a parking-type filter list, and returns the user's choices to the
 * calling screen as an activity result. onCreate builds the view binding by hand and reads both
 * option lists as JSON from secure preferences. It then pre-checks the entries that match the
 * SortName and ParkingType extras and attaches the two adapters, which call back into onItemClick
 * and onItemChecked. Those callbacks keep the is_checked flags on the shared option lists, and
 * sortId and sortName, up to date. Apply collects the checked parking types and finishes with
 * RESULT_OK, while Clear unchecks only the parking types.
 */
package com.bribemex.ui.malls

import app.webclients.OfferViewHolder
import adapters.ParkingTypeAdapter
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ActivityMallFilterBinding
import app.binding.ToolbarBinding
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.ConfigResponse.Result.CmsText
import com.bribemex.data.model.ConfigResponse.Result.CmsTextThree
import com.bribemex.data.model.ConfigResponse.Result.MallFilterByParkingType
import com.bribemex.data.model.ConfigResponse.Result.MallSortFilter
import com.bribemex.ui.EmptyViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.secureSharedPreferences
import java.lang.reflect.Type
import listeners.OnFilterTypeCheckedListener
import listeners.OnItemClickListener
import com.bribemex.utils.HtmlHelper

class MallFilterActivity : BaseAppCompatActivity<EmptyViewModel>(), View.OnClickListener,
    OnFilterTypeCheckedListener,
    OnItemClickListener {

    private lateinit var mBinding: ActivityMallFilterBinding

    /**
     * Elapsed-realtime of the last accepted Apply or Clear tap; one field serves both buttons, so
     * an Apply within a second after Clear is dropped.
     */
    private var lastClickTime: Long = 0

    var cmsText: CmsText = getCmsText()
    var cmsTextThree: CmsTextThree = getCmsTextThree()
    private var sortFilters: ArrayList<MallSortFilter> = ArrayList()
    private var parkingTypeFilters: ArrayList<MallFilterByParkingType> = ArrayList()

    /**
     * Read once when the activity object is constructed, before onCreate runs; a missing key
     * yields the empty default, which onCreate treats like null and leaves the list empty.
     */
    val sortFilterJson: String? = secureSharedPreferences?.getString("mallSortFilter", "")
    val parkingTypeFilterJson: String? =
        secureSharedPreferences?.getString("mallFilterByParkingType", "")

    private lateinit var mSortAdapter: OfferViewHolder
    private lateinit var mFilterByParkingTypeAdapter: ParkingTypeAdapter

    /**
     * Stay empty until a sort entry is matched in onCreate or tapped in onItemClick; these are the
     * values Apply returns.
     */
    private var sortId: String = ""
    private var sortName: String = ""

    /**
     * Filled only on Apply from the is_checked flags, not from the checkbox callbacks directly.
     */
    private val selectedParkingTypeNames: ArrayList<String> = ArrayList()
    private val selectedParkingTypeIds: ArrayList<String> = ArrayList()

    /**
     * Choices passed in by the caller, used only to pre-check entries in onCreate.
     */
    private var initialSortName: String = ""
    private var initialParkingTypes: ArrayList<String> = ArrayList()

    override fun getViewModelClass(): Class<EmptyViewModel> {
        return EmptyViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(R.layout.activity_mall_filter, null, false)

        // Every required child view must be present in the inflated layout
        fun missingViewError(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val btnApply = ViewBindings.findChildViewById<Button>(view, R.id.btnApply)
            ?: throw missingViewError(R.id.btnApply)
        val rvMallSortList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvMallSortList)
            ?: throw missingViewError(R.id.rvMallSortList)
        val rvParkingType = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvParkingType)
            ?: throw missingViewError(R.id.rvParkingType)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: throw missingViewError(R.id.toolbar)
        ToolbarBinding.bind(toolbar)
        val tvLabelClear = ViewBindings.findChildViewById<TextView>(view, R.id.tvLabelClear)
            ?: throw missingViewError(R.id.tvLabelClear)
        val tvLabelParkingType = ViewBindings.findChildViewById<TextView>(view, R.id.tvLabelParkingType)
            ?: throw missingViewError(R.id.tvLabelParkingType)
        val tvLabelSort = ViewBindings.findChildViewById<TextView>(view, R.id.tvLabelSort)
            ?: throw missingViewError(R.id.tvLabelSort)

        // The cast expects the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        val root = view as RelativeLayout
        mBinding = ActivityMallFilterBinding(
            root,
            btnApply,
            rvMallSortList,
            rvParkingType,
            tvLabelClear,
            tvLabelParkingType,
            tvLabelSort
        )
        setContentView(root)

        setupToolbar(cmsTextThree.sort_and_filter)

        // Both extras are read only when SortName is present, and the ParkingType list is expected
        // to come with it.
        if (intent != null && intent.hasExtra("SortName")) {
            initialSortName = intent.getStringExtra("SortName").toString()
            initialParkingTypes = intent.getStringArrayListExtra("ParkingType") as ArrayList<String>
        }

        mBinding.tvLabelSort.text = cmsTextThree.sort
        mBinding.tvLabelParkingType.text = cmsText.filter_by_parking_type

        // Wrapping the text in u tags renders the Clear label underlined.
        mBinding.tvLabelClear.text = HtmlHelper.fromHtml("<u>" + cmsText.clear + "</u>")
        mBinding.btnApply.text = cmsText.apply

        // The TypeToken is needed because the ArrayList element type is erased at runtime; it
        // tells Gson to build MallSortFilter objects rather than generic maps.
        if (sortFilterJson != null && sortFilterJson.isNotEmpty()) {
            val gson = Gson()
            val type: Type =
                object : TypeToken<ArrayList<MallSortFilter?>?>() {}.type
            sortFilters = gson.fromJson(sortFilterJson, type)
        }

        if (parkingTypeFilterJson != null && parkingTypeFilterJson.isNotEmpty()) {
            val gson = Gson()
            val type: Type =
                object : TypeToken<ArrayList<MallFilterByParkingType?>?>() {}.type
            parkingTypeFilters = gson.fromJson(parkingTypeFilterJson, type)
        }

        mBinding.btnApply.setOnClickListener(this)
        mBinding.tvLabelClear.setOnClickListener(this)

        // The checked entry is chosen by exact name match against initialSortName. With no match,
        // the first entry is checked and sortId and sortName stay empty strings, which Apply then
        // returns as they are.
        if (sortFilters.size > 0) {
            // Example: with names [Distance, Name] and initialSortName "Name", index 0 is
            // unchecked and index 1 is checked with sortId and sortName set; with initialSortName
            // "Rating", index 0 is checked, index 1 is unchecked and both strings stay empty.
            for (i in 0 until sortFilters.size) {
                if (sortFilters[i].name == initialSortName) {
                    sortId = sortFilters[i].id.toString()
                    sortName = sortFilters[i].name.toString()
                    sortFilters[i].is_checked = true
                } else {
                    if (i == 0 && sortFilters.none { it.name == initialSortName }) {
                        sortFilters[0].is_checked = true
                    } else {
                        sortFilters[i].is_checked = false
                    }
                }
            }

            // The sort adapter is created only when entries exist, so mSortAdapter stays
            // uninitialized otherwise; onItemClick checks the list size before it touches the
            // adapter.
            mBinding.rvMallSortList.layoutManager = LinearLayoutManager(this)
            mSortAdapter = OfferViewHolder(this, sortFilters, this)
            mBinding.rvMallSortList.adapter = mSortAdapter
        }

        if (parkingTypeFilters.size > 0) {
            for (i in 0 until parkingTypeFilters.size) {
                // Entries are matched by name against each passed-in type; an entry with no match
                // keeps whatever is_checked value came from the JSON.
                for (j in initialParkingTypes.indices) {
                    if (parkingTypeFilters[i].name == initialParkingTypes[j]) {
                        parkingTypeFilters[i].is_checked = true
                    }
                }
            }

            mBinding.rvParkingType.layoutManager = LinearLayoutManager(this)
            mFilterByParkingTypeAdapter = ParkingTypeAdapter(this, parkingTypeFilters, this)
            mBinding.rvParkingType.adapter = mFilterByParkingTypeAdapter
        }
    }

    /**
     * Listener callback registered through the parking-type adapter; only chkMalls events update
     * the flag in the shared list, which Apply reads later.
     */
    override fun onItemChecked(view: View, position: Int, isChecked: Boolean) {
        if (view.id == R.id.chkMalls) {
            parkingTypeFilters[position]?.is_checked = isChecked
        }
    }

    /**
     * Keeps the sort list single-choice: the tapped row becomes the only checked entry, and its id
     * and name are stored for Apply. The whole list is then redrawn so the previous check
     * disappears.
     */
    override fun onItemClick(view: View, position: Int) {
        if (view.id == R.id.rlCheckbox && sortFilters.size > 0) {
            for (i in 0 until sortFilters.size) {
                if (i == position) {
                    sortFilters[i].is_checked = true
                } else {
                    sortFilters[i].is_checked = false
                }
            }

            sortId = sortFilters[position]?.id.toString()
            sortName = sortFilters[position]?.name.toString()
            mSortAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(view: View?) {
        val viewId: Int? = view?.id
        if (viewId != null) {
            when (viewId) {
                R.id.btnApply -> {
                    // Ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()

                    // Example: flags [true, false, true] on ids 4, 7 and 9 add the names of
                    // entries 0 and 2 and the ids ["4", "9"], in list order.
                    for (i in 0 until parkingTypeFilters.size) {
                        if (parkingTypeFilters[i].is_checked) {
                            selectedParkingTypeNames.addAll(
                                listOf(
                                    parkingTypeFilters[i].name
                                )
                            )
                            selectedParkingTypeIds.addAll(listOf(parkingTypeFilters[i].id.toString()))
                        }
                    }

                    // The caller reads the result from these four keys; the sort values are empty
                    // strings if no entry was matched or tapped.
                    val returnIntent = Intent()
                    returnIntent.putStringArrayListExtra(
                        "FilterParkingTypeList",
                        selectedParkingTypeNames
                    )
                    returnIntent.putStringArrayListExtra(
                        "FilterParkingTypeListID",
                        selectedParkingTypeIds
                    )
                    returnIntent.putExtra("SortID", sortId)
                    returnIntent.putExtra("SortIDName", sortName)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }

                R.id.tvLabelClear -> {
                    // Ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()

                    // Clear resets only the parking types; sortId, sortName and the sort list's
                    // checks stay as they were.
                    selectedParkingTypeNames.clear()
                    selectedParkingTypeIds.clear()
                    for (i in 0 until parkingTypeFilters.size) {
                        parkingTypeFilters[i].is_checked = false
                    }
                    // The adapter exists only when parking types were loaded, so this check avoids
                    // an UninitializedPropertyAccessException when the list is empty.
                    if (::mFilterByParkingTypeAdapter.isInitialized) {
                        mFilterByParkingTypeAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
