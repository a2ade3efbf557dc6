/*
 * Shows the details of one carpark transaction passed in by its launcher. onCreate inflates the
 * layout, fills captions from the CMS text bundles and values from the received item. It then
 * hides the totals and items sections whenever their source fields are blank. Repeated item clicks
 * within one second are ignored by the click handler.
 */
package com.bribemex.ui.activitiesDetails

import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.databinding.ViewDataBinding

import app.binding.CheckoutSummaryBindingBase
import listeners.OnItemClickListener

import com.feo.bribemex.prd.R
import com.bribemex.data.model.CustomTransactionResponse
import com.bribemex.ui.activities.ActivitiesViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.formatAmount
import com.bribemex.utils.isNullOrEmptyText

class CarparkTransactionDetailActivity : BaseAppCompatActivity<ActivitiesViewModel>(), OnItemClickListener {

    private lateinit var mBinding: CheckoutSummaryBindingBase

    private var item = CustomTransactionResponse.Result.Item()
    /**
     * The CMS text bundles are read once when the activity object is constructed, before onCreate
     * runs.
     */
    var cmsText = getCmsText()
    var cmsTextTwo = getCmsTextTwo()
    var cmsTextThree = getCmsTextThree()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.activity_carpark_history_detail, null, false) as CheckoutSummaryBindingBase
        setContentView(mBinding.getRoot())
        setupToolbar("")

        // The launching intent must carry a serializable item under "data"; if it is absent, the
        // cast to the non-null type throws and the screen fails to open.
        item = intent.getSerializableExtra("data") as CustomTransactionResponse.Result.Item

        mBinding.valueTwo.text = cmsTextThree.transacted
        mBinding.labelThree.text = cmsTextThree.type
        mBinding.valueThree.text = cmsTextThree.vehicle_iu
        mBinding.valueOne.text = cmsText.amount

        mBinding.labelTwo.text = cmsTextTwo.location
        mBinding.valueFive.text = item.label1
        // Joins the carpark caption and the formatted item value with a single space.
        mBinding.labelOne.text = "${cmsTextTwo.sfe_park} ${formatAmount(item.value)}"
        mBinding.valueFour.text = item.label3
        mBinding.labelFive.text = item.label2
        mBinding.labelSix.text = item.iu
        mBinding.labelFour.text = item.label4

        // The totals section and its divider depend on label4, and both are shown only when it has
        // text.
        if (isNullOrEmptyText(item.label4)) {
            mBinding.totalsLayout.visibility = View.GONE
            mBinding.bottomDivider.visibility = View.GONE
        } else {
            mBinding.totalsLayout.visibility = View.VISIBLE
            mBinding.bottomDivider.visibility = View.VISIBLE
        }

        // Likewise, the items section and the top divider are shown only when iu has text.
        if (isNullOrEmptyText(item.iu)) {
            mBinding.itemsLayout.visibility = View.GONE
            mBinding.topDivider.visibility = View.GONE
        } else {
            mBinding.itemsLayout.visibility = View.VISIBLE
            mBinding.topDivider.visibility = View.VISIBLE
        }


    }



    override fun getViewModelClass(): Class<ActivitiesViewModel> = ActivitiesViewModel::class.java


    private var lastClickTime: Long = 0L
    override fun onItemClick(view: View, position: Int) {
        // With the last accepted click at 5000 ms, a click at 5600 ms (600 < 1000) returns early,
        // while one at 6200 ms is accepted and becomes the new reference time.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
