/*
 * Shows parking rebate balances grouped by expiry date. It reads a JSON list saved in secure
 * preferences, keeps only entries that parse to an expiry not before now and have a positive
 * balance, and groups them in a `TreeMap` keyed by the raw expiry-date text. The groups come out
 * in the key's natural string order, with one inflated row per group showing the summed balance
 * and formatted date. If nothing is saved, or every entry is filtered out, the list is hidden and
 * the shared empty view shows a "no result" text. The view binding is built by hand from two child
 * lookups and fails with an exception naming the missing view.
 */
package com.bribemex.ui.sfeParkExpiry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.EmptyErrorBinding
import app.binding.RowBinding
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.CarparkEnquiryResponse
import com.bribemex.data.model.ConfigResponse
import com.bribemex.ui.EmptyViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.currentCalendar
import com.bribemex.utils.formatAmount
import com.bribemex.utils.formatDate
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.parseCalendar
import com.bribemex.utils.secureSharedPreferences
import app.login.AppLog
import app.login.AppLogger
import androidx.viewbinding.ViewBindings
import java.util.ArrayList
import java.util.TreeMap

class SFEParkExpiryActivity : BaseAppCompatActivity<EmptyViewModel>() {

    private lateinit var mBinding: RowBinding
    /**
     * Preference values are read once, when the activity is created; a null preferences object
     * counts as empty below.
     */
    private val balanceInfoJson = secureSharedPreferences?.getString("balanceInfoList", "")
    private val balanceInfos = ArrayList<CarparkEnquiryResponse.Result.BalanceInfo>()
    private val rebateBalanceInfoJson =
        secureSharedPreferences?.getString("rebateBalanceInfoList", "")
    /**
     * This is a `var` because the parsed list replaces the empty default.
     */
    private var rebateBalanceInfos =
        ArrayList<CarparkEnquiryResponse.Result.RebateBalanceInfo>()
    /**
     * Keys are the unparsed date strings, so two entries group together only when their date text
     * is identical.
     */
    private val groupedRebateBalances =
        TreeMap<String, ArrayList<CarparkEnquiryResponse.Result.RebateBalanceInfo>>()
    var cmsText: ConfigResponse.Result.CmsText = getCmsText()
    var cmsTextTwo: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()

    override fun getViewModelClass(): Class<EmptyViewModel> {
        return EmptyViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root becomes the content view only after both child views
        // are found.
        val rootView = layoutInflater.inflate(R.layout.activity_sfepark_expiry, null, false)
        // Holds the ID being looked up, so the exception at the end names whichever lookup failed.
        var id = R.id.emptyLayout
        ViewBindings.findChildViewById<View?>(rootView, R.id.emptyLayout)?.let { view ->
            val emptyBinding = EmptyErrorBinding.bind(view)
            // Switched before the second lookup, so a missing list layout is reported as that ID
            // rather than the empty layout.
            id = R.id.llList
            ViewBindings.findChildViewById<LinearLayout?>(rootView, R.id.llList)?.let { llList ->
                mBinding = RowBinding(rootView as LinearLayout, emptyBinding, llList)
                setContentView(mBinding.root)

                setupToolbar(cmsTextTwo.sfe_park_expiry)

                if (!balanceInfoJson.isNullOrEmpty()) {
                    val balanceInfoList =
                        Gson().fromJson<ArrayList<CarparkEnquiryResponse.Result.BalanceInfo>>(
                            balanceInfoJson,
                            object :
                                TypeToken<ArrayList<CarparkEnquiryResponse.Result.BalanceInfo>>() {}.type
                        )
                }

                if (!rebateBalanceInfoJson.isNullOrEmpty()) {
                    rebateBalanceInfos = Gson().fromJson<java.util.ArrayList<CarparkEnquiryResponse.Result.RebateBalanceInfo>>(
                        rebateBalanceInfoJson,
                        object :
                            TypeToken<java.util.ArrayList<CarparkEnquiryResponse.Result.RebateBalanceInfo>>() {}.type
                    )
                }

                // Clears rows left from any earlier fill before new ones are added.
                mBinding.llContent.removeAllViews()

                // Any saved entry shows the list at first; the empty view comes back below if
                // filtering leaves no groups.
                if (rebateBalanceInfos.size > 0) {
                    mBinding.llContent.visibility = View.VISIBLE
                    (mBinding.includedBinding.mainView as LinearLayout).visibility = View.GONE
                    // "Now" is taken once, so every entry is compared against the same instant.
                    val todayCal = currentCalendar()
                    for (i in rebateBalanceInfos.indices) {
                        val expiryCal =
                            parseCalendar(rebateBalanceInfos[i].carParkRebateInfoExpiryDate)
                        // Entries whose date can't be parsed are skipped.
                        if (expiryCal != null) {
                            // Keeps entries whose expiry instant is equal to or later than now;
                            // for example, an expiry one millisecond before now is dropped.
                            if (todayCal.timeInMillis <= expiryCal.timeInMillis) {
                                // Zero or negative balances are left out of every group.
                                if (rebateBalanceInfos[i].carParkRebateInfoBalance > 0.0) {
                                    if (groupedRebateBalances.containsKey(rebateBalanceInfos[i].carParkRebateInfoExpiryDate)) {
                                        groupedRebateBalances[rebateBalanceInfos[i].carParkRebateInfoExpiryDate]!!.add(
                                            rebateBalanceInfos[i]
                                        )
                                    } else {
                                        val list =
                                            ArrayList<CarparkEnquiryResponse.Result.RebateBalanceInfo>()
                                        list.add(rebateBalanceInfos[i])
                                        groupedRebateBalances[rebateBalanceInfos[i].carParkRebateInfoExpiryDate] =
                                            list
                                    }
                                }
                            }
                        }
                    }

                    val groupedText = "groupedHashMap :: $groupedRebateBalances"
                    // The shared logger is created on first use
                    if (AppLog.instance == null) {
                        AppLog.instance = AppLogger()
                    }
                    val groupedLogger = AppLog.instance as AppLogger
                    groupedLogger.d("ImageUtils", groupedText)
                    val iterator: MutableIterator<Map.Entry<String, ArrayList<CarparkEnquiryResponse.Result.RebateBalanceInfo>>> =
                        groupedRebateBalances.entries.iterator()

                    // Empty here means every saved entry was unparsable, expired or had no
                    // balance.
                    if (groupedRebateBalances.size > 0) {
                        while (iterator.hasNext()) {

                            val view =
                                LayoutInflater.from(this).inflate(
                                    R.layout.row_sfe_park_expiry,
                                    mBinding.llContent, false
                                )

                            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                            val tvDate = view.findViewById<TextView>(R.id.tvDate)
                            // Entries come in ascending key order, so rows follow the string order
                            // of the date text.
                            val item = iterator.next()
                            var totalBalance = 0.0

                            val keyText = "Key = ${item.key} --- Value = " + item.value
                            if (AppLog.instance == null) {
                                AppLog.instance = AppLogger()
                            }
                            val keyLogger = AppLog.instance as AppLogger
                            keyLogger.d(keyText, "")

                            // Example: two entries with the same date and balances 5.0 and 2.5
                            // give one row whose title starts with formatAmount(7.5).
                            for (i in item.value.indices) {
                                totalBalance += item.value[i].carParkRebateInfoBalance
                            }
                            val value = formatAmount(totalBalance)
                            if (AppLog.instance == null) {
                                AppLog.instance = AppLogger()
                            }
                            val valueLogger = AppLog.instance as AppLogger
                            valueLogger.d("Value => ", value)

                            // Every entry in a group has the same date string, so the first one
                            // stands for the group.
                            tvDate.text =
                                formatDate(item.value[0].carParkRebateInfoExpiryDate)
                            tvTitle.text = formatAmount(totalBalance) + " " + cmsTextTwo.sfe_park
                            mBinding.llContent.addView(view)
                        }
                        // Returns once rows are added, so the empty-message text below is only set
                        // in the two empty cases.
                        return
                    } else {
                        mBinding.llContent.visibility = View.GONE
                        (mBinding.includedBinding.mainView as LinearLayout).visibility =
                            View.VISIBLE
                        (mBinding.includedBinding.tagObject as TextView).text = cmsTextTwo.no_result_found
                    }
                } else {
                    mBinding.llContent.visibility = View.GONE
                    (mBinding.includedBinding.mainView as LinearLayout).visibility = View.VISIBLE
                    (mBinding.includedBinding.tagObject as TextView).text = cmsTextTwo.no_result_found
                }
                (mBinding.includedBinding.messageView as TextView).text =
                    cmsText.empty_mall_list_message
                // Returning here keeps a fully bound screen from reaching the exception.
                return
            }
        }
        // Reached only when one of the two child lookups returned null.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view through the view model every time the activity comes to the
        // foreground.
        viewModel.trackScreen("Screen_ParkingWallet_BalanceExpiry")
    }
}
