package callbacks

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.PaymentFormBinding

// CallbackDispatcher's names for the slots of custom_popup (ToastMessageBinding fills them): the
// share row (llShare), the share label (tvShareLabel), the redemption pin (tvRedemptionPin) and
// the close link (tvClose).
val PaymentFormBinding.layoutShare: LinearLayout get() = containerLayout
val PaymentFormBinding.tvShareLabel: TextView get() = tvLblTotalPrice
val PaymentFormBinding.tvShareValue: TextView get() = tvLblQty
val PaymentFormBinding.tvClose: TextView get() = tvLblDes

/** The popup's button (btnDismiss). */
val PaymentFormBinding.btnPositive: Button get() = btnNext

/**
 * The popup's second line under its title (tvSubTitle), which the dialogs without one hide; the
 * share dialog hides it with the button.
 */
val PaymentFormBinding.btnNegative: TextView get() = tvPaymentMethod
