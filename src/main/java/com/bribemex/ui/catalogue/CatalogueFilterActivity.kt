/*
 * Shows a sort-and-filter screen for the catalogue and hands the chosen sort, types and malls back
 * to the caller as an activity result. The mall, type and sort option lists are parsed from JSON
 * cached in secure shared preferences. Their is_checked flags are pre-set from the names passed in
 * the launching intent. Three RecyclerView adapters display these same lists and report taps back
 * through the listener callbacks, which change only the flags. The apply button then reads the
 * flags, builds the result Intent and finishes.
 */
package com.bribemex.ui.catalogue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.catalogue.adapters.FilterListAdapter
import app.catalogue.adapters.MallListAdapter
import app.catalogue.adapters.SortFilterAdapter
import app.binding.CatalogueFilterBinding
import listeners.OnFilterTypeCheckedListener
import listeners.OnItemClickListener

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

import com.bribemex.utils.HtmlHelper
import app.binding.adapter
import app.binding.layoutManager
import app.binding.text

import java.util.ArrayList

/**
 * Acts as the click and check listener for all three adapters and for its own buttons, so all
 * selection state lives in the three option lists held here.
 */
class CatalogueFilterActivity : BaseAppCompatActivity<EmptyViewModel>(), OnItemClickListener,
    OnFilterTypeCheckedListener, FilterListAdapter.FilterListener,View.OnClickListener{
    private lateinit var mBinding: CatalogueFilterBinding
    private lateinit var mSortAdapter: SortFilterAdapter
    private lateinit var mFilterByTypeAdapter: FilterListAdapter
    private lateinit var mFilterByMallAdapter: MallListAdapter
    /**
     * Shared by the apply and both clear actions, so a tap on any of them within 1000 ms of
     * another is ignored.
     */
    private var lastClickTime = 0L

    private var cmsText = getCmsText()
    private var cmsTextThree = getCmsTextThree()
    /**
     * Read when the activity object is constructed; a missing key or missing preferences leaves
     * the string empty or null, and the matching list stays empty.
     */
    private val mallListJson = secureSharedPreferences?.getString("mallList","")
    private var mallList = ArrayList<MallListResponse.Result>()
    private val filterSortJson = secureSharedPreferences?.getString("campaignFilterBySort","")
    private var filterBySort = ArrayList<ConfigResponse.Result.FilterBySort>()
    private val filterTypeJson = secureSharedPreferences?.getString("mallFilterByType","")
    private var filterByType = ArrayList<ConfigResponse.Result.FilterByType>()
    /**
     * Stays empty unless a sort option is matched in onCreate or tapped in onItemClick.
     */
    var sortID = ""
    var sortName = ""

    /**
     * Filled only when apply is pressed, in list order, from items whose is_checked flag is set.
     */
    val selectedTypeName = ArrayList<String>()
    val selectedTypeID = ArrayList<String>()
    val selectedMallName = ArrayList<String>()
    val selectedMallID = ArrayList<Int>()

    /**
     * Names received from the launching intent, compared by name against the cached lists.
     */
    private var initialSort = ""
    private var initialTypeName = ""
    private var initialType = ArrayList<String>()
    private var initialMall = ArrayList<String>()

    override fun getViewModelClass(): Class<EmptyViewModel> {
        return EmptyViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CatalogueFilterBinding.inflate(layoutInflater)
        setContentView(mBinding.rootLayout)
        setupToolbar(cmsTextThree?.sort_and_filter)
        //Get passed selected filters
        if(intent!=null) {
            // A missing extra gives null, and toString() on null yields the text "null", which
            // matches no option.
            initialSort = intent.getStringExtra("sortName").toString()
            initialTypeName = intent.getStringExtra("filterTypeName").toString()
            initialType = intent.getStringArrayListExtra("filterType") as ArrayList<String>
            initialMall = intent.getStringArrayListExtra("mall") as ArrayList<String>
        }

        //Display CMS Text
        mBinding.labelMallClear.text = cmsTextThree?.sort
        mBinding.labelTypeClear.text =cmsText?.filter_by_type
        mBinding.labelType.text = HtmlHelper.fromHtml("<u>${cmsText?.clear}</u>")
        mBinding.labelMall.text = cmsText?.filter_by_mall
        mBinding.labelSort.text = HtmlHelper.fromHtml("<u>${cmsText?.clear}</u>")


        //Cached filter lists
        if (!mallListJson.isNullOrEmpty()) {
            mallList = Gson().fromJson(mallListJson, object : TypeToken<ArrayList<MallListResponse.Result>>() {}.type)
        }
        if (!filterTypeJson.isNullOrEmpty()) {
            filterByType = Gson().fromJson(filterTypeJson, object : TypeToken<ArrayList<ConfigResponse.Result.FilterByType>>() {}.type)
        }
        if (!filterSortJson.isNullOrEmpty()) {
            filterBySort = Gson().fromJson(filterSortJson, object : TypeToken<ArrayList<ConfigResponse.Result.FilterBySort>>() {}.type)
        }

        //Selected Filter By Sort
        for (i in filterBySort.indices){
            if(filterBySort[i].name==initialSort){
                sortID = filterBySort[i].id.toString()
                sortName = filterBySort[i].name.toString()
                filterBySort[i].is_checked = true
            }else if(i != 0 || filterBySort.any { it.name == initialSort }){
                filterBySort[i].is_checked = false
            }else{
                filterBySort[0].is_checked = true
            }
        }
        //Display Filter By Sort
        mBinding.rvSort.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mSortAdapter = SortFilterAdapter(this, filterBySort, this)
        mBinding.rvSort.adapter = mSortAdapter

        //Selected Filter By Mall Type
        for (i in filterByType.indices) {
            for (j in initialType.indices) {
                if (filterByType[i].name == initialType[j]) {
                    filterByType[i].is_checked = true
                }
            }
        }
        //Display Filter By Mall Type
        mBinding.rvType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mFilterByTypeAdapter = FilterListAdapter(this, filterByType, this)
        mBinding.rvType.adapter = mFilterByTypeAdapter

        //Selected Filter By Mall
        for (i in mallList.indices) {
            for (j in initialMall.indices) {
                if (mallList[i].mall_name == initialMall[j]) {
                    mallList[i].is_checked = true
                }
            }
        }
        //Display Filter By Mall
        mBinding.rvMall.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mFilterByMallAdapter = MallListAdapter(this, mallList, this)
        mBinding.rvMall.adapter = mFilterByMallAdapter

        //Button
        mBinding.labelType.setOnClickListener(this)
        mBinding.labelSort.setOnClickListener(this)
        mBinding.btnApply.setOnClickListener(this)

        //Initial Selection
        if (filterByType.size>0) {
            for (i in filterByType.indices) {
                if (filterByType[i].name == initialTypeName) {
                    filterByType[i].is_checked = true
                }
            }
        }
    }

    //On Item Click if Checkbox/Radio is checked
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            //Check position if checked
            R.id.rlCheckbox -> {
                // Radio behaviour: exactly the tapped position ends up checked, and the stored
                // sort id and name follow it. Example: tapping position 2 of three unchecks 0 and
                // 1.
                if (filterBySort.size>0) {
                    for (i in filterBySort.indices) {
                        filterBySort[i].is_checked = i == position
                    }
                    sortID = filterBySort[position].id.toString()
                    sortName = filterBySort[position].name.toString()
                    mSortAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    //On Item Click if Checkbox is checked
    override fun onItemChecked(view: View, position: Int, isChecked: Boolean) {
        // Changes only the mall model flag and does not refresh the adapter; the flag is read when
        // apply is pressed.
        when (view.id) {
            R.id.chkMalls -> {
                mallList[position].is_checked = isChecked
            }
        }
    }
    /**
     * Same pattern for type filters: the model flag is updated and read only on apply.
     */
    override fun onFilterChecked(view: View, position: Int, isChecked: Boolean) {
        when (view.id) {
            R.id.chkMalls -> {
                filterByType[position].is_checked = isChecked
            }
        }
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnApply -> {
                // Ignores the tap if less than 1000 ms has passed since the last handled apply or
                // clear click.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The selection is gathered from the flags at this moment, so earlier check and
                // uncheck callbacks only matter through the state they left.
                for (i in filterByType.indices) {
                    if (filterByType[i].is_checked) {
                        selectedTypeName.addAll(listOf(filterByType[i].name))
                        selectedTypeID.addAll(listOf(filterByType[i].id))
                    }
                }
                for (i in mallList.indices) {
                    if (mallList[i].is_checked) {
                        selectedMallName.addAll(listOf(mallList[i].mall_name))
                        selectedMallID.addAll(listOf(mallList[i].mall_id))
                    }
                }
                // The caller reads these keys from the result. Mall ids go in as an Integer list,
                // and the sort id and name go in as single strings.
                val data = Intent()
                data.putStringArrayListExtra("catalogueFilterByTypeName",selectedTypeName)
                data.putStringArrayListExtra("catalogueFilterByTypeID",selectedTypeID)
                data.putStringArrayListExtra("catalogueFilterByMallName",selectedMallName)
                data.putIntegerArrayListExtra("catalogueFilterByMallID",selectedMallID)
                data.putExtra("catalogueFilterBySortID",sortID)
                data.putExtra("catalogueFilterBySortName",sortName)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            // Unchecks every type and redraws the list so the checkboxes match the cleared flags.
            R.id.tvLabelTypeClear ->{
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                selectedTypeName.clear()
                selectedTypeID.clear()
                for (i in filterByType.indices) {
                    filterByType[i].is_checked = false
                }
                mFilterByTypeAdapter.notifyDataSetChanged()
            }
            // Same reset for malls: flags cleared and the mall adapter redrawn.
            R.id.tvLabelMallClear ->{
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                selectedMallName.clear()
                selectedMallID.clear()
                for (i in mallList.indices) {
                    mallList[i].is_checked = false
                }
                mFilterByMallAdapter.notifyDataSetChanged()
            }
        }
    }
}
