package app.binding

/** The wallet tab's binding (fragment_wallet) under the name VoucherCallbacks uses. */
typealias VouchersBinding = WalletBinding
