/*
 * Shows sort, type and mall filter choices parsed from JSON lists in secure shared preferences,
 * pre-checks the entries named in the launching intent, and returns the user's picks to the caller
 * as an activity result. onCreate parses the three lists, marks the initial selections by name and
 * gives each list to its adapter. The adapters call back through the listener methods, which
 * change is_checked on those same list objects. Apply reads the flags, builds the result intent
 * with RESULT_OK and finishes.
 */
package com.bribemex.ui.myFavourites

import app.catalogue.adapters.FilterListAdapter
import app.catalogue.adapters.MallListAdapter
import app.catalogue.adapters.SortFilterAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.MallListResponse
import com.bribemex.ui.EmptyViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.secureSharedPreferences
import app.binding.CatalogueFilterBinding
import com.bribemex.utils.HtmlHelper
import listeners.OnFilterTypeCheckedListener
import listeners.OnItemClickListener
import app.binding.adapter
import app.binding.layoutManager
import app.binding.text

class FavouriteFilterActivity : BaseAppCompatActivity<EmptyViewModel>(), OnItemClickListener,
    OnFilterTypeCheckedListener, FilterListAdapter.FilterListener, View.OnClickListener {

    lateinit var mBinding: CatalogueFilterBinding
    lateinit var mSortAdapter: SortFilterAdapter
    lateinit var mFilterByTypeAdapter: FilterListAdapter
    lateinit var mFilterByMallAdapter: MallListAdapter
    /**
     * elapsedRealtime in milliseconds of the last accepted click, shared by sort taps, Apply and
     * both clear actions, so any accepted tap blocks the others for 1000 ms; a sort tap at 5000
     * followed by Apply at 5600 is ignored because 600 < 1000.
     */
    private var lastClickTime: Long = 0
    var cmsText = getCmsText()
    var cmsTextThree = getCmsTextThree()
    /**
     * These JSON strings are read when the instance is constructed, before onCreate; a null
     * preferences object or a missing key yields null or "", which leaves the matching list empty.
     */
    private val mallListJson = secureSharedPreferences?.getString("mallList", "")
    private var mallList = arrayListOf<MallListResponse.Result>()
    private val sortJson = secureSharedPreferences?.getString("favouritesFilterBySort", "")
    private var sortList = arrayListOf<ConfigResponse.Result.FilterBySort>()
    private val filterTypeJson = secureSharedPreferences?.getString("mallFilterByType", "")
    private var filterTypeList = arrayListOf<ConfigResponse.Result.FilterByType>()
    /**
     * Returned by Apply; both stay "" unless a sort entry matched the incoming name or the user
     * tapped one.
     */
    private var sortId = ""
    private var sortName = ""
    /**
     * Filled only on Apply from the checked flags and emptied by the clear actions, so they never
     * carry state from onCreate.
     */
    private val selectedTypeNames = arrayListOf<String>()
    private val selectedTypeIds = arrayListOf<String>()
    private val selectedMallNames = arrayListOf<String>()
    private val selectedMallIds = arrayListOf<Int>()
    private var initialSortName = ""
    private var filterTypes = arrayListOf<String>()
    private var selectedMalls = arrayListOf<String>()

    override fun getViewModelClass() = EmptyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CatalogueFilterBinding.inflate(layoutInflater)
        setContentView(mBinding.rootLayout)
        setupToolbar(cmsTextThree.sort_and_filter)

        if (intent != null) {
            // The string template turns a missing "sortName" extra into "null", which then matches
            // no entry unless one is literally named "null".
            initialSortName = "${intent.getStringExtra("sortName")}"
            // Casting a null extra to a non-null ArrayList throws, so the caller must put both
            // "filterType" and "mall" in the intent.
            filterTypes = intent.getStringArrayListExtra("filterType") as ArrayList<String>
            selectedMalls = intent.getStringArrayListExtra("mall") as ArrayList<String>
        }

        mBinding.labelTypeClear.text = cmsText.filter_by_type
        mBinding.labelType.text =
            HtmlHelper.fromHtml("<u>".plus(cmsText.clear).plus("</u>"))
        mBinding.labelMallClear.text =
            cmsTextThree.sort_and_filter
        mBinding.labelMall.text = cmsText.filter_by_mall
        mBinding.labelSort.text =
            HtmlHelper.fromHtml("<u>".plus(cmsText.clear).plus("</u>"))

        // Each list is parsed only when its JSON is non-empty; otherwise it stays empty and its
        // RecyclerView shows no rows.
        if (!mallListJson.isNullOrEmpty()) {
            val gson = Gson()
            val gsonType =
                object : TypeToken<ArrayList<MallListResponse.Result>>() {}.type
            this.mallList = gson.fromJson(mallListJson, gsonType)
        }
        if (!filterTypeJson.isNullOrEmpty()) {
            val gson = Gson()
            val gsonType =
                object : TypeToken<ArrayList<ConfigResponse.Result.FilterByType>>() {}.type
            this.filterTypeList = gson.fromJson(filterTypeJson, gsonType)
        }
        if (!sortJson.isNullOrEmpty()) {
            val gson = Gson()
            val gsonType =
                object : TypeToken<ArrayList<ConfigResponse.Result.FilterBySort>>() {}.type
            this.sortList = gson.fromJson(sortJson, gsonType)
        }

        // Checks the entry whose name equals the incoming sort name and unchecks the rest. Seeding
        // sortId and sortName here means Apply without a tap keeps the initial sort. If nothing
        // matches, the first entry is checked and sortId stays "".
        for (i in 0 until sortList.size) {
            if (sortList[i].name == this.initialSortName) {
                sortList[i].is_checked = true
                sortId = sortList[i].id.toString()
                sortName = sortList[i].name.toString()
            } else if (i == 0 && sortList.none { it.name == this.initialSortName }) {
                sortList[0].is_checked = true
            } else {
                sortList[i].is_checked = false
            }
        }
        mBinding.rvSort.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        mSortAdapter =
            SortFilterAdapter(this, sortList, this)
        mBinding.rvSort.adapter = mSortAdapter

        // Matches by name and only ever sets flags to true, so with filterTypes ["A"] and entries
        // A and B, A is checked and B keeps whatever is_checked the parsed JSON gave it; duplicate
        // names just set the same flag again.
        for (i in 0 until filterTypeList.size) {
            for (j in 0 until filterTypes.size) {
                if (filterTypeList[i].name == filterTypes[j]) {
                    filterTypeList[i].is_checked = true
                }
            }
        }

        mBinding.rvType.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        mFilterByTypeAdapter =
            FilterListAdapter(this, filterTypeList, this)
        mBinding.rvType.adapter = mFilterByTypeAdapter

        // Same name-based pre-check for malls, comparing mall_name against the incoming "mall"
        // list.
        for (i in 0 until mallList.size) {
            for (j in 0 until selectedMalls.size) {
                if (mallList[i].mall_name == selectedMalls[j]) {
                    mallList[i].is_checked = true
                }
            }
        }

        mBinding.rvMall.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        mFilterByMallAdapter = MallListAdapter(this, mallList, this)
        mBinding.rvMall.adapter = mFilterByMallAdapter

        // onClick receives clicks only from these three views.
        mBinding.labelType.setOnClickListener(this)
        mBinding.labelSort.setOnClickListener(this)
        mBinding.btnApply.setOnClickListener(this)
    }

    /**
     * Treats position as an index into sortList, so a position outside its range throws; the size
     * check only guards the empty list.
     */
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.rlCheckbox -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                if (sortList.size > 0) {
                    for (i in 0 until sortList.size) {
                        // Keeps sorting single-choice: the tapped row becomes the only checked
                        // entry, e.g. a tap at position 2 of 4 leaves only index 2 true.
                        sortList[i].is_checked = i == position
                    }
                    this.sortId = "${sortList?.get(position)?.id}"
                    this.sortName = "${sortList?.get(position)?.name}"
                    mSortAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Updates the shared type entry in place; Apply reads this flag later, and only callbacks from
     * a view with id chkMalls are applied.
     */
    override fun onFilterChecked(view: View, position: Int, isChecked: Boolean) {
        if (view.id == R.id.chkMalls) {
            filterTypeList?.get(position)?.is_checked = isChecked
        }
    }

    /**
     * Same in-place update for the mall entry at position, again only for callbacks from the
     * chkMalls view.
     */
    override fun onItemChecked(view: View, position: Int, isChecked: Boolean) {
        if (view.id == R.id.chkMalls) {
            mallList?.get(position)?.is_checked = isChecked
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnApply -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()

                // Collects names and ids of every checked type, then every checked mall, in list
                // order, so the name and id lists line up index by index.
                for (i in filterTypeList.indices) {
                    if (filterTypeList[i].is_checked) {
                        filterTypeList?.get(i)?.let { selectedTypeNames.addAll(listOf(it.name)) }
                        filterTypeList?.get(i)?.let { selectedTypeIds.addAll(listOf(it.id)) }
                    }
                }

                for (i in 0 until mallList.size) {
                    if (mallList[i].is_checked) {
                        mallList?.get(i)?.let { selectedMallNames.addAll(listOf(it.mall_name)) }
                        mallList?.get(i)?.let { selectedMallIds.addAll(listOf(it.mall_id)) }
                    }
                }

                val intent = Intent()
                intent.putStringArrayListExtra("catalogueFilterByTypeName", selectedTypeNames)
                intent.putStringArrayListExtra("catalogueFilterByTypeID", selectedTypeIds)
                intent.putStringArrayListExtra("catalogueFilterByMallName", selectedMallNames)
                // Mall ids go out as an Integer list, while the type ids and names and the sort
                // values are sent as strings.
                intent.putIntegerArrayListExtra("catalogueFilterByMallID", selectedMallIds)
                intent.putExtra("catalogueFilterBySortID", this.sortId)
                intent.putExtra("catalogueFilterBySortName", this.sortName)
                // The caller receives RESULT_OK with these extras; leaving any other way, such as
                // back, sets no result here.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Unchecks every type entry and redraws the list so the checkboxes match the cleared
            // flags; the sort and mall choices are untouched.
            R.id.tvLabelTypeClear -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                selectedTypeNames.clear()
                selectedTypeIds.clear()
                for (i in filterTypeList.indices)
                    filterTypeList[i].is_checked = false

                mFilterByTypeAdapter.notifyDataSetChanged()
            }
            // Mall counterpart of the type clear: resets every mall flag and redraws that list.
            R.id.tvLabelMallClear -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                selectedMallNames.clear()
                selectedMallIds.clear()
                for (i in 0 until mallList.size) {
                    mallList[i].is_checked = false
                }
                mFilterByMallAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, so returning to this activity counts again.
        viewModel.trackScreen("Screen_MyFavourites_ListControls")
    }
}
