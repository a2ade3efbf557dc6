/*
 * Turns a CRM voucher-data response into one overlay text per voucher code, removes the matching
 * vouchers from the fragment's voucher list, and shows how many remain as the giftable count. It
 * also reloads wallet data on pull-to-refresh. Both roles work only through the WalletFragment
 * passed in, using its CMS texts, voucher list, park flag, binding and view model. The fragment
 * registers one instance as the observer of crmVoucherDataResponse and installs a separate
 * instance as the refresh listener.
 */
package app.ui.wallet;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.Observer;

import com.bribemex.data.model.GetCRMVoucherDataResponse;
import com.bribemex.data.model.TempData;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.bribemex.ui.wallet.WalletViewModel;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.WalletBinding;

import app.voucher.share.VoucherFilter;

import app.refresh.RefreshListener;

public final class WalletCallbacks implements RefreshListener, Observer {
    public final WalletFragment fragment;

    public WalletCallbacks(WalletFragment walletFragment) {
        fragment = walletFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WalletFragment walletFragment = this.fragment;
        GetCRMVoucherDataResponse it = (GetCRMVoucherDataResponse) obj;
        List<GetCRMVoucherDataResponse.Result.Item> items = it.getResult().getItems();
        ArrayList<TempData> arrayList = new ArrayList<>();
        if (items.size() > 0) {
            int size = items.size();
            // Declared outside the loop, but every branch below assigns it, so no text carries
            // over from one item to the next.
            String str = "";
            for (int index = 0; index < size; index++) {
                if (items.size() > 0) {
                    GetCRMVoucherDataResponse.Result.Item item = items.get(index);
                    int redemptionLimit = item.getRedemptionLimit();
                    int lifeTimeRedemptionLimit = item.getLifeTimeRedemptionLimit();
                    int currentRedeemedCount = item.getCurrentRedeemedCount();
                    int lifetimeRedeemedCount = item.getLifetimeRedeemedCount();
                    String periodType = item.getRedemptionLimitPeriodType();
                    // A limit of zero or less means that limit is not set. Example:
                    // redemptionLimit 3, currentRedeemedCount 3 and lifetime limit 0 take the
                    // final else branch; 3 - 3 is not above zero, so the text is the finished-for
                    // CMS text, a space and the period type.
                    boolean hasPeriodLimit = redemptionLimit > 0;
                    boolean hasLifetimeLimit = lifeTimeRedemptionLimit > 0;
                    // Overlay text: empty while the voucher can still be redeemed
                    if (!hasPeriodLimit || hasLifetimeLimit) {
                        if (!hasPeriodLimit && hasLifetimeLimit) {
                            if (lifeTimeRedemptionLimit - lifetimeRedeemedCount > 0) {
                                str = "";
                            } else {
                                str = walletFragment.cmsTextTwo.getNo_longer_available();
                            }
                        } else if (!hasPeriodLimit || !hasLifetimeLimit) {
                            str = "";
                        } else if (lifeTimeRedemptionLimit - lifetimeRedeemedCount > 0) {
                            if (redemptionLimit - currentRedeemedCount <= 0) {
                                StringBuilder builder = new StringBuilder();
                                str = builder.append(walletFragment.cmsText.getFinished_for_the()).append(' ')
                                        .append(periodType).toString();
                            } else {
                                str = "";
                            }
                        } else {
                            str = walletFragment.cmsTextTwo.getNo_longer_available();
                        }
                    } else if (redemptionLimit - currentRedeemedCount > 0) {
                        str = "";
                    } else {
                        StringBuilder builder = new StringBuilder();
                        str = builder.append(walletFragment.cmsText.getFinished_for_the()).append(' ')
                                .append(periodType).toString();
                    }
                }
                // Every item yields one entry, even when its text is empty.
                arrayList.add(new TempData(items.get(index).getCode(), str));
            }
        }
        // Drop vouchers that are no longer giftable
        for (TempData next : arrayList) {
            // On API 24 and up, VoucherFilter decides which vouchers match and are removed.
            if (Build.VERSION.SDK_INT >= 24) {
                walletFragment.vouchers.removeIf(new VoucherFilter(next, 1));
                continue;
            }
            for (VouchersResponse.Result.ActiveVoucherLists next2 : walletFragment.vouchers) {
                if (next.getOverlayText().length() > 0
                        && Objects.equals(next2.getVoucherNo(), next.getVoucherTypeCode())) {
                    walletFragment.vouchers.remove(next2);
                    // Leaving the loop right after remove keeps the for-each iterator off the
                    // modified list, which would otherwise throw ConcurrentModificationException.
                    // It also means at most one voucher per code is removed on this path.
                    break;
                }
            }
        }
        // Groups thousands with the default locale's separator, so 1234 is shown as 1,234 followed
        // by the giftable label.
        Format decimalFormat = new DecimalFormat("###,###");
        ((WalletBinding) walletFragment.getBinding()).tvGiftableVoucher.setText(
                decimalFormat.format(Integer.valueOf(walletFragment.vouchers.size())) + " "
                        + walletFragment.cmsTextTwo.getGiftable());
    }

    @Override
    public final void onRefresh(SmartRefreshLayout it) {
        // Refresh always reloads the card and game data, while loadWalletData fetches the card
        // only when park is off.
        WalletFragment walletFragment = this.fragment;
        Context context2 = walletFragment.requireContext();
        ((WalletViewModel) walletFragment.getViewModel()).fetchCard(context2);
        Context context3 = walletFragment.requireContext();
        ((WalletViewModel) walletFragment.getViewModel()).fetchGame(context3);
        Integer sfeParkEnabled = walletFragment.sfeParkEnabled;
        // A null flag counts as disabled; 8 is View.GONE.
        if (sfeParkEnabled != null && sfeParkEnabled.intValue() == 1) {
            Context context4 = walletFragment.requireContext();
            ((WalletViewModel) walletFragment.getViewModel()).fetchIu(context4);
        } else {
            ((WalletBinding) walletFragment.getBinding()).llPark.setVisibility(8);
            ((WalletBinding) walletFragment.getBinding()).viewSFE.setVisibility(8);
        }
    }
}
