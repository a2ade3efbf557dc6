package app.payment.ui

import com.bribemex.data.model.CreateOrderRespomse

/** PaymentLandingMaintenanceListener reads the order's item and its voucher type code through Java-style getters. */
fun CreateOrderRespomse.Result.getItem(): CreateOrderRespomse.Result.Item = item

fun CreateOrderRespomse.Result.Item.getVoucher_type_code(): String = voucher_type_code
