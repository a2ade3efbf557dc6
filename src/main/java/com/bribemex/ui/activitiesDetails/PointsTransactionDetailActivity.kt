/*
 * Shows the details of one points transaction, with QR codes for its reference and for each string
 * in an extra list. onCreate reads the item from "data" and an optional string list from "list".
 * It writes CMS captions and item values into the binding, then shows or hides each section by
 * whether its source value is empty or zero. Finally it adds one barcode row per list entry and
 * hands the related sales transactions to a recycler view adapter.
 */
package com.bribemex.ui.activitiesDetails

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.SalesTransactionAdapter
import app.binding.ContentBinding
import listeners.OnItemClickListener
import qrcode.QrCodeGenerator

import com.feo.bribemex.prd.R
import com.bribemex.data.model.CustomTransactionResponse
import com.bribemex.ui.activities.ActivitiesViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.formatAmount
import com.bribemex.utils.formatPoints
import com.bribemex.utils.isNullOrEmptyText

import voucher.types.VoucherCategory

class PointsTransactionDetailActivity : BaseAppCompatActivity<ActivitiesViewModel>(), OnItemClickListener {

    private lateinit var mBinding: ContentBinding

    private var item = CustomTransactionResponse.Result.Item()
    private var cmsText = getCmsText()
    private var cmsTextTwo = getCmsTextTwo()
    private var cmsTextThree = getCmsTextThree()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.activity_points_history_detail, null, false) as ContentBinding
        setContentView(mBinding.getRoot())
        setupToolbar("")

        // A missing "data" extra makes the non-null cast throw, while a missing "list" extra just
        // leaves args null.
        item = intent.getSerializableExtra("data") as CustomTransactionResponse.Result.Item
        val args = intent.getStringArrayListExtra("list")

        mBinding.mobileValue.text = cmsTextThree.transacted
        mBinding.qtyLabel.text = cmsTextThree.type
        mBinding.emailLabel.text = cmsTextTwo.outlet
        mBinding.mobileLabel.text = cmsTextThree.spending
        mBinding.emailValue.text = cmsTextTwo.points
        mBinding.nameValue.text = cmsTextTwo.lucky_draw_chances
        mBinding.titleView.text = cmsTextTwo.items_s
        mBinding.nextButtonText.text = item.label1
        mBinding.titleText.text = item.labelDate
        // For the SFE dollar category label2 is shown here; every other type repeats label1, which
        // also fills nextButtonText.
        mBinding.prevButtonText.text = if (item.type == VoucherCategory.SFE_DOLLAR) item.label2 else item.label1
        mBinding.backText.text = item.transactOutletName

        // The reference section is shown whenever a reference id exists, but the image and caption
        // are filled only if a QR bitmap could be generated.
        if (!isNullOrEmptyText(item.transactionRefID)) {
            mBinding.messageLayout.visibility = View.VISIBLE
            val content = item.transactionRefID
            var bitmap: Bitmap? = QrCodeGenerator.generate(content)
            if (bitmap != null) {
                mBinding.imageView.setImageBitmap(bitmap)
                mBinding.nameLabel.text = content
            }
        } else {
            mBinding.messageLayout.visibility = View.GONE
        }

        if (item.spendingAmt == 0.0) {
            mBinding.headerLayout.visibility = View.GONE
            mBinding.dividerView.visibility = View.GONE
        } else {
            mBinding.headerLayout.visibility = View.VISIBLE
            mBinding.dividerView.visibility = View.VISIBLE
        }

        // Points are hidden when blank or exactly the string "0"; a value such as "0.0" still
        // counts as non-zero here.
        if (isNullOrEmptyText(item.points) || item.points == "0") {
            mBinding.footerLayout.visibility = View.GONE
            mBinding.separatorView.visibility = View.GONE
        } else {
            mBinding.footerLayout.visibility = View.VISIBLE
            mBinding.separatorView.visibility = View.VISIBLE
        }

        // Drops the first character when the text contains a minus sign, so "-120" becomes "120"
        // and shows as 120; text that does not parse, such as "abc", falls back to 0.0.
        val startText = if ("-" in item.points) item.points.substring(1) else item.points
        var points = startText.toDoubleOrNull() ?: 0.0

        mBinding.totalLabel.text = "S$ ${formatAmount(item.spendingAmt)}"
        mBinding.totalValue.text = "${formatPoints(points)} ${cmsTextTwo.sfe}"

        // Lucky draw chances follow the same blank-or-"0" rule as points, and the count text is
        // set only when the section is shown.
        if (item.luckyDrawChances.isNullOrEmpty() || item.luckyDrawChances == "0") {
            mBinding.buttonContainer.visibility = View.GONE
            mBinding.bottomDivider.visibility = View.GONE
        } else {
            mBinding.buttonContainer.visibility = View.VISIBLE
            mBinding.bottomDivider.visibility = View.VISIBLE
            mBinding.messageValue.text = item.luckyDrawChances
        }

        // The title is hidden only when both lists are empty; with args null, args?.size == 0 is
        // false, so the title stays visible even with no sales rows.
        if (item.salesRelatedTransactionList.size == 0 && args?.size == 0) {
            mBinding.titleView.visibility = View.GONE
        } else {
            mBinding.titleView.visibility = View.VISIBLE
        }

        // Here item is the list string and shadows the field. Rows are added in list order, and a
        // row is added even when no bitmap is produced, leaving its image and texts unset.
        args?.forEach { item ->

            val inflater = LayoutInflater.from(this)
            val view = inflater.inflate(R.layout.row_barcode, mBinding.llBarcode, false)

            val image = view.findViewById<ImageView>(R.id.ivBarcode)
            val barcode = view.findViewById<TextView>(R.id.tvBarcode)
            val title = view.findViewById<TextView>(R.id.tvTitle)

            val content = item
            val bitmap = QrCodeGenerator.generate(content)
            if (bitmap != null) {
                image.setImageBitmap(bitmap)
                barcode.text = content
                title.text = content
            }
            mBinding.llBarcode.addView(view)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = SalesTransactionAdapter(this, item.salesRelatedTransactionList)
    }

    override fun getViewModelClass(): Class<ActivitiesViewModel> = ActivitiesViewModel::class.java

    private var lastClickTime: Long = 0L
    override fun onItemClick(view: View, position: Int) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
