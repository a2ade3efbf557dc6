/*
 * Shows the details of one active voucher that arrives through the launching intent's "data"
 * extra. In onCreate it inflates the binding, sets up the toolbar with an empty title, reads the
 * voucher and writes each field into its view, passing the validity dates through formatDate.
 */
package com.bribemex.ui.useVouchers

import android.os.Bundle
import android.view.View

import app.binding.VoucherDetailBinding

import com.bribemex.data.model.VouchersResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.formatDate

import listeners.OnItemClickListener

class UseVoucherDetailActivity : BaseAppCompatActivity<UseVouchersViewModel>() , OnItemClickListener {

    private lateinit var binding : VoucherDetailBinding
    /**
     * Holds an empty placeholder until onCreate replaces it with the voucher from the intent.
     */
    private var selectedVoucher : VouchersResponse.Result.ActiveVoucherLists = VouchersResponse.Result.ActiveVoucherLists()

    override fun getViewModelClass(): Class<UseVouchersViewModel> = UseVouchersViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoucherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar("")

        // The cast throws if the extra is missing or of another type, so any launcher must put an
        // ActiveVoucherLists under "data".
        selectedVoucher = intent.getSerializableExtra("data") as VouchersResponse.Result.ActiveVoucherLists

        binding.voucherTitleView.text = selectedVoucher.voucherTypeName
        binding.valueView.text = selectedVoucher.voucherRedemptionValue.toString()
        binding.voucherNoView.text = selectedVoucher.voucherNo
        binding.validFromView.text = formatDate(selectedVoucher.validFrom)
        binding.validToView.text = formatDate(selectedVoucher.validTo)
        binding.typeView.text = selectedVoucher.type
        binding.typeCodeView.text = selectedVoucher.voucherTypeCode
        binding.giftableView.text = selectedVoucher.voucherUsedOn
    }

    /**
     * Click events are accepted but ignored here.
     */
    override fun onItemClick(view: View, position: Int) {
    }
}
