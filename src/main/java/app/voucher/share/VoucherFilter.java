/*
 * Predicate that tests an active voucher against one TempData item, with branch behaviour picked
 * by a type code given at construction. Each tested element is cast to ActiveVoucherLists, so an
 * element of any other type throws a ClassCastException.
 */
package app.voucher.share;

import com.bribemex.data.model.TempData;
import com.bribemex.data.model.VouchersResponse.Result.ActiveVoucherLists;
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity;

import java.util.function.Predicate;

import app.ui.wallet.WalletFragment;

public final class VoucherFilter implements Predicate {
    public final int type;
    public final TempData item;

    public VoucherFilter(TempData tempData, int type) {
        this.type = type;
        this.item = tempData;
    }

    @Override
    public final boolean test(Object obj) {
        // Type 0 and every other type give the same result. The branches differ only in which
        // class's static field they read before testing.
        switch (this.type) {
            case 0:
                TempData tempData = this.item;
                ActiveVoucherLists activeVoucherLists = (ActiveVoucherLists) obj;
                int defaultValue = SendReceiveVouchersActivity.defaultValue;
                app.util3.Intrinsics.f("$item", tempData);
                app.util3.Intrinsics.f("it", activeVoucherLists);
                // An item with empty overlay text rejects every voucher. Otherwise the result is
                // Intrinsics.a applied to the voucher's number and the item's voucher type code.
                if (tempData.getOverlayText().length() > 0) {
                    return app.util3.Intrinsics.a(activeVoucherLists.getVoucherNo(), tempData.getVoucherTypeCode());
                }
                return false;
            default:
                TempData tempData2 = this.item;
                ActiveVoucherLists activeVoucherLists2 = (ActiveVoucherLists) obj;
                WalletFragment wallet = WalletFragment.instance;
                app.util3.Intrinsics.f("$item", tempData2);
                app.util3.Intrinsics.f("it", activeVoucherLists2);
                // Same rule as case 0, written as one condition. The overlay check comes first, so
                // Intrinsics.a runs only for items that have overlay text.
                if (tempData2.getOverlayText().length() > 0 && app.util3.Intrinsics.a(activeVoucherLists2.getVoucherNo(), tempData2.getVoucherTypeCode())) {
                    return true;
                }
                return false;
        }
    }
}
