package com.bribemex.ui.vouchers

import app.binding.ActivityVoucherDetailBinding
import com.bribemex.data.model.VoucherImagesResponse
import com.feo.bribemex.prd.R

/** VoucherDetailActivity's banner of the voucher's campaign images (campaignImages in activity_voucher_detail). */
val ActivityVoucherDetailBinding.campaignImages: VoucherImagesBanner
    get() = root.findViewById(R.id.campaignImages)

/** VoucherDetailActivity: the campaign that a status tap opens, taken from the first banner image. */
val VoucherImagesResponse.Result.refTableID: Int get() = ref_table_id

val VoucherImagesResponse.Result.refTableRecSlug: String get() = ref_table_rec_slug
