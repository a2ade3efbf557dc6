package app.payment.ui

import android.content.Context
import app.binding.PaymentDetailsBindingBase
import com.bribemex.ui.purchase.CheckoutConfirmationViewModel
import com.bribemex.ui.purchase.PaymentQRActivity

/** CountdownTickRunnable reads PaymentQRActivity's binding under the name mBinding. */
internal val PaymentQRActivity.mBinding: PaymentDetailsBindingBase
    get() = binding

/**
 * CountdownTickRunnable asks for the order's status when the countdown ends: that is the order
 * details call, loadOrderDetails.
 */
internal fun CheckoutConfirmationViewModel.fetchOrderStatus(
    paymentStatus: Int,
    isFromWebView: Int,
    context: Context,
    slug: String,
    showLoading: Boolean
) = loadOrderDetails(paymentStatus, isFromWebView, context, slug, showLoading)
