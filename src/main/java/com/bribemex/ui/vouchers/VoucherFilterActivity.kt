/*
 * Lets the user pick one voucher sort option and any number of voucher type filters, then returns
 * those choices to the screen that started it. onCreate reads the earlier selection from the
 * launching intent and parses both option lists from JSON stored in secure shared preferences. It
 * marks the matching entries checked and binds each list to its own RecyclerView. Adapter
 * callbacks then change the is_checked flags on the shared sortOptions and filterTypes lists.
 * Apply gathers the checked types into result extras, together with the sort id and name, and
 * finishes the activity.
 */
package com.bribemex.ui.vouchers

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityVoucherFilterBinding
import app.util.singletonListOf
import app.voucher.FilterAdapter
import app.voucher.SortAdapter
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.ConfigResponse
import com.bribemex.ui.EmptyViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import listeners.OnFilterTypeCheckedListener
import listeners.OnItemClickListener
import com.bribemex.utils.HtmlHelper
import com.bribemex.utils.getCmsText
import com.bribemex.utils.secureSharedPreferences

/**
 * Acts as the listener for both adapters and for the Clear and Apply views. Its onItemChecked
 * callback has no cases, so it has no effect.
 */
class VoucherFilterActivity : BaseAppCompatActivity<EmptyViewModel>(), OnItemClickListener,
    OnFilterTypeCheckedListener, FilterAdapter.OnFilterCheckedListener, View.OnClickListener {
    lateinit var mBinding: ActivityVoucherFilterBinding
    /**
     * Clear and Apply share this timestamp, so a tap on either one within 1000 ms of the other is
     * ignored.
     */
    private var lastClickTime: Long = 0
    private lateinit var mSortAdapter: SortAdapter
    private lateinit var mFilterByTypeAdapter: FilterAdapter
    /**
     * Stays 0 and sortName stays empty unless a sort option matches the incoming name or the user
     * taps an option.
     */
    private var sortId = 0
    private var cmsText = getCmsText()
    /**
     * This is null when secureSharedPreferences is null, and empty when the key is missing; either
     * way parsing is skipped and the list stays empty.
     */
    private val statusFilterJson = secureSharedPreferences?.getString("voucherStatusFilterBySort", "")
    private var sortOptions = ArrayList<ConfigResponse.Result.VoucherFilterBySort>()
    private val typeFilterJson = secureSharedPreferences?.getString("voucherTypeFilterBySort", "")
    private var filterTypes = ArrayList<ConfigResponse.Result.FilterByType>()
    private var sortName: String = ""
    private val selectedTypeNames = ArrayList<String>()
    private val selectedTypeIds = ArrayList<String>()
    private var initialSortName: String = ""
    private var initialFilterTypeName: String = ""
    private var initialFilterTypes = ArrayList<String>()

    override fun getViewModelClass(): Class<EmptyViewModel> = EmptyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVoucherFilterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupToolbar("")

        if (intent != null) {
            initialSortName = intent.getStringExtra("sortName").toString()
            initialFilterTypeName = intent.getStringExtra("filterTypeName").toString()

            initialFilterTypes = intent.getStringArrayListExtra("filterType") as ArrayList<String>
        }

        mBinding.tvLabelTypeClear.text = HtmlHelper.fromHtml("<u>${cmsText.clear}</u>")

        if (!typeFilterJson.isNullOrEmpty()) {
            // Parse the voucher type filters
            val type =
                object : TypeToken<ArrayList<ConfigResponse.Result.FilterByType>>() {}.type
            filterTypes = Gson().fromJson(typeFilterJson, type)
        }

        if (!statusFilterJson.isNullOrEmpty()) {
            // Parse the voucher status sort options
            val type = object : TypeToken<ArrayList<ConfigResponse.Result.VoucherFilterBySort>>() {}.type
            sortOptions = Gson().fromJson(statusFilterJson, type)
        }

        // Check the sort option matching the incoming sort name
        for (i in sortOptions.indices) {
            // Exactly one option ends up checked. With options "Active" and "Expired" and an
            // incoming "Used", nothing matches, so index 0 is checked while sortId stays 0 and
            // sortName stays "". An exact name match also copies that option's id and name.
            if (sortOptions[i].name == initialSortName) {
                sortId = sortOptions[i].id
                sortName = sortOptions[i].name
                sortOptions[i].is_checked = true
            } else if (i == 0 && sortOptions.none { it.name == initialSortName }) {
                sortOptions[0].is_checked = true
            } else {
                sortOptions[i].is_checked = false
            }
        }

        mBinding.rvCatalogueSort.layoutManager = LinearLayoutManager(this)
        mSortAdapter = SortAdapter(this, sortOptions, this)
        mBinding.rvCatalogueSort.adapter = mSortAdapter

        // Checks every type whose name appears in the incoming "filterType" list; names that are
        // not in the list leave an entry untouched.
        for (i in filterTypes.indices) {
            for (j in initialFilterTypes.indices) {
                if (filterTypes[i].name == initialFilterTypes[j]) {
                    filterTypes[i].is_checked = true
                }
            }
        }
        mBinding.rvCatalogueType.layoutManager = LinearLayoutManager(this)
        mFilterByTypeAdapter = FilterAdapter(this, filterTypes, this)
        mBinding.rvCatalogueType.adapter = mFilterByTypeAdapter
        mBinding.tvLabelTypeClear.setOnClickListener(this)
        mBinding.btnApply.setOnClickListener(this)

        // This loop runs after the adapter has been attached, and the adapter is not notified of
        // these changes.
        for (i in filterTypes.indices) {
            if (filterTypes[i].name == initialFilterTypeName) {
                filterTypes[i].is_checked = true
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.rlCheckbox -> {
                // The guard keeps sortOptions[position] from being read when no options were
                // loaded.
                if (sortOptions.size > 0) {
                    for (i in sortOptions.indices) {
                        // Makes the sort list single-choice: the tapped row is checked and all
                        // other rows are cleared.
                        sortOptions[i].is_checked = i == position
                    }
                    sortId = sortOptions[position].id
                    sortName = sortOptions[position].name
                    mSortAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onItemChecked(view: View, position: Int, isChecked: Boolean) {
        when (view.id) {
        }
    }

    override fun onFilterChecked(view: View, position: Int, value: Boolean) {
        when (view.id) {
            R.id.chkMalls -> {
                // The flag is written straight into the same list the adapter displays and that
                // Apply reads later.
                filterTypes[position]?.is_checked = value
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvLabelTypeClear -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The selected lists are emptied along with the flags, so a later Apply sees only
                // the types checked after this point.
                selectedTypeNames.clear()
                selectedTypeIds.clear()
                for (i in filterTypes.indices) {
                    filterTypes[i].is_checked = false
                }
                mFilterByTypeAdapter.notifyDataSetChanged()
            }
            R.id.btnApply -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Names and ids are appended in list order, so index k of one result list matches
                // index k of the other.
                for (i in filterTypes.indices) {
                    if (filterTypes[i].is_checked) {
                        selectedTypeNames.addAll(listOf(filterTypes[i].name))
                        selectedTypeIds.addAll(listOf(filterTypes[i].id))
                    }
                }
                val intent = Intent()
                intent.putStringArrayListExtra("catalogueFilterByTypeName", selectedTypeNames)
                intent.putStringArrayListExtra("catalogueFilterByTypeID", selectedTypeIds)
                // The sort id and name come from either onCreate's match or the most recent
                // onItemClick.
                intent.putExtra("catalogueFilterBySortID", sortId)
                intent.putExtra("catalogueFilterBySortName", sortName)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
