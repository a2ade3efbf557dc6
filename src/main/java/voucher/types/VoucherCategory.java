/*
 * Voucher categories, each with the fixed integer that getValue returns, running from 1 for ALL to
 * 7 for PAYMENT in declaration order.
 */
package voucher.types;

public enum VoucherCategory {
    ALL(1),
    SFE_DOLLAR(2),
    USED_VOUCHERS(3),
    SEND_RECEIVE_VOUCHERS(4),
    RECEIPTS(5),
    SFE_PARK_DOLLAR(6),
    PAYMENT(7);

    private final int value;

    VoucherCategory(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
