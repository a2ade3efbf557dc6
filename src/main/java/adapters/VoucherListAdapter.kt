package adapters

/** GiftVoucherConfirmationActivity's list of the vouchers being sent: the confirmation list. */
typealias VoucherListAdapter = VoucherConfirmationAdapter
