package app.view.coroutines

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CatalogueFilterBinding
import app.binding.ItemDetailBinding
import app.binding.LoginFormBinding
import app.binding.RecipientFormBinding
import app.binding.RecyclerScreenBinding
import app.binding.VoucherListBindingBase
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.ActivitySignup1Binding

// The screens' views under the names ResponseDispatcher reads them by; each is the view its
// screen's binding already holds.

/** MyFavouritesActivity (kind 13): the empty-state layout (llEmpty). */
val RecyclerScreenBinding.llNoData: View
    get() = containerLayout as View

/** AccountFragment's QR dialog (kind 6): the QR code image. */
val ItemDetailBinding.ivQrCode: ImageView
    get() = ivIcon

/** ChooseGiftDesignActivity (kind 9): the designs and recipient form (llContainer). */
val RecipientFormBinding.contentLayout: LinearLayout
    get() = llContainer

// MallListActivity (kind 12), variant 1 of LoginFormBinding: ivFilter, llEmpty, llMalls, rlFilter,
// rvMallsList, sflMalls, srlMallList, tvEmptyErrorMsg, tvEmptyErrorTitle, tvFilter.
val LoginFormBinding.refreshLayout: SmartRefreshLayout
    get() = rbForgotFirst as SmartRefreshLayout

val LoginFormBinding.shimmerLayout: ShimmerFrameLayout
    get() = newslatterCheckbox as ShimmerFrameLayout

val LoginFormBinding.contentLayout: ViewGroup
    get() = edtUser

val LoginFormBinding.rvMalls: RecyclerView
    get() = edtUsername as RecyclerView

val LoginFormBinding.llNoData: ViewGroup
    get() = edtPassword

val LoginFormBinding.tvNoResult: TextView
    get() = remeberpassCheckbox

val LoginFormBinding.tvEmptyMessage: TextView
    get() = rbForgotSecond

// SignupStepOneActivity (kind 20): the email field, and the disabled placeholder that stands in
// for Next while it is hidden.
val ActivitySignup1Binding.emailInput: CustomLoginEditTextNew
    get() = cetEmail

val ActivitySignup1Binding.loader: LinearLayout
    get() = llBtnDisable

// UseVouchersActivity (kind 24): the list's scroll container, its empty state, the voucher list
// and the bottom action bar.
val VoucherListBindingBase.refreshLayout: SmartRefreshLayout
    get() = srlAccount

val VoucherListBindingBase.voucherContent: NestedScrollView
    get() = scroll

val VoucherListBindingBase.emptyLayout: LinearLayout
    get() = llNoData

val VoucherListBindingBase.voucherListLayout: RecyclerView
    get() = rvVouchers

val VoucherListBindingBase.actionLayout: LinearLayout
    get() = llBtn

/** ContactUsActivity (onItemSelected): the enquiry topic field (cetEnquiry). */
val CatalogueFilterBinding.topicInput: CustomLoginEditTextNew
    get() = rvSort as CustomLoginEditTextNew
