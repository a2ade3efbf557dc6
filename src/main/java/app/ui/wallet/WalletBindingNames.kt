package app.ui.wallet

import android.widget.TextView
import app.binding.WalletBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** VoucherCallbacks' names for views of the wallet tab: the loading shimmer (sflWallet). */
val WalletBinding.loadingView: ShimmerFrameLayout get() = sflWallet

/** The unused-vouchers count (tvLblUnusedVoucher). */
val WalletBinding.unusedVoucherCount: TextView get() = tvLblUnusedVoucher

/** The giftable-vouchers count (tvGiftableVoucher). */
val WalletBinding.giftableCount: TextView get() = tvGiftableVoucher
