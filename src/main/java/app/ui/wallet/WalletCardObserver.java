/*
 * Reacts to two wallet LiveData streams, chosen by a type code. For game info it hides loading,
 * shows the available chances and stores the chance value type code in secure preferences. For a
 * card response it stores the card tier and membership status, groups unexpired reward cycles into
 * the fragment's rewardCycles map keyed by expiring date string, sums their balances into
 * pointBalance, and writes the points title and expiry subtitle. The fragment's fields carry this
 * state between steps, and every card response ends by starting a voucher request.
 */
package app.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.WalletBinding;
import app.login.AppLog;
import app.login.SecureSharedPreferences;

import com.bribemex.data.model.GetCardResponse;
import com.bribemex.data.model.GetGameInfoResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.ui.wallet.WalletRepository;
import com.bribemex.ui.wallet.WalletViewModel;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;

import app.util3.Intrinsics;

/**
 * One observer class serves both streams; the type value given at construction decides how
 * onChanged casts and handles each emitted value.
 */
public final class WalletCardObserver implements Observer {

    /**
     * 0 selects the game-info branch; any other value selects the card branch, so an unexpected
     * number is still handled as a card response.
     */
    public final int type;
    /**
     * The fragment whose views, labels, preferences and cached wallet fields both branches read
     * and write.
     */
    public final WalletFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                WalletFragment fragment = this.fragment;
                // The cast assumes the observed LiveData carries GetGameInfoResponse; any other
                // value type throws ClassCastException here.
                GetGameInfoResponse it = (GetGameInfoResponse) value;
                WalletFragment instance = WalletFragment.instance;
                Intrinsics.f("this$0", fragment);
                boolean success = it.getSuccess();
                // Loading is hidden before the success check, so it ends on both outcomes.
                fragment.hideLoading();
                if (success) {
                    // Example: 3 available chances gives "3 " followed by the game chances label.
                    String chancesText = it.getResult().getAvailableChances() + " " + fragment.walletLabels.getGame_chances();
                    ((WalletBinding) fragment.getBinding()).tvLblGames.setText(chancesText);
                    SecureSharedPreferences preferences = fragment.securePreferences;
                    // Without secure preferences the chance code is not stored; the label has
                    // already been set.
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.delegate.edit();
                        Intrinsics.e("this@SecureSharedPreferences.delegate.edit()", editor);
                        String chanceValueTypeCode = it.getResult().getChanceValueTypeCode();
                        String encryptedCode;
                        // A missing code is written as null rather than passed to encrypt.
                        if (chanceValueTypeCode != null) {
                            encryptedCode = SecureSharedPreferences.encrypt(preferences, chanceValueTypeCode);
                        } else {
                            encryptedCode = null;
                        }

                        editor.putString("chanceValueTypeCode", encryptedCode);
                        editor.apply();
                    }
                } else {
                    ((WalletBinding) fragment.getBinding()).tvLblGames.setText("0 " + fragment.walletLabels.getGame_chances());
                }
                break;
            }
            default: {
                WalletFragment fragment = this.fragment;
                // The cast assumes the observed LiveData carries GetCardResponse.
                GetCardResponse it = (GetCardResponse) value;
                WalletFragment instance = WalletFragment.instance;
                Intrinsics.f("this$0", fragment);
                ((WalletBinding) fragment.getBinding()).sflWallet.hideShimmer();
                boolean success = it.getSuccess();
                if (success) {
                    SharedPreferences.Editor editor;
                    SecureSharedPreferences preferences;
                    // Clearing first keeps groups from an earlier emission from adding to this
                    // emission's totals.
                    fragment.rewardCycles.clear();
                    preferences = fragment.securePreferences;
                    if (preferences != null) {
                        editor = preferences.delegate.edit();
                        Intrinsics.e("this@SecureSharedPreferences.delegate.edit()", editor);
                        String cardTier = it.getResult().getCardTier();
                        String encryptedTier;
                        if (cardTier != null) {
                            encryptedTier = SecureSharedPreferences.encrypt(preferences, cardTier);
                        } else {
                            encryptedTier = null;
                        }

                        editor.putString("getCard", encryptedTier);
                        editor.apply();
                    }

                    // The preferences field is read again for the second write; a null field skips
                    // this write too.
                    preferences = fragment.securePreferences;
                    if (preferences != null) {
                        editor = preferences.delegate.edit();
                        Intrinsics.e("this@SecureSharedPreferences.delegate.edit()", editor);
                        String membershipStatusCode = it.getResult().getMembershipStatusCode();
                        String encryptedStatus = null;
                        if (membershipStatusCode != null) {
                            encryptedStatus = SecureSharedPreferences.encrypt(preferences, membershipStatusCode);
                        }

                        editor.putString("membershipStatusCode", encryptedStatus);
                        editor.apply();
                    }

                    List rewardCycleLists = it.getResult().getRewardCycleLists();
                    // With an empty cycle list nothing below runs, so the points and expiry views
                    // keep whatever text they already had.
                    if (!rewardCycleLists.isEmpty()) {
                        Calendar now = UtilsKt.currentCalendar();
                        int cycleCount = rewardCycleLists.size();
                        // Group the reward cycles that have not expired yet by their expiry date
                        for (int index = 0; index < cycleCount; ++index) {
                            // An expiring date that parseCalendar cannot turn into a Calendar
                            // gives null and falls to the expired branch.
                            Calendar expiry = UtilsKt.parseCalendar(((GetCardResponse.Result.RewardCycleLists) rewardCycleLists.get(index)).getPointsExpiringDate());
                            StringBuilder message = new StringBuilder();
                            message.append("Date => ");
                            message.append(now.getTime());
                            message.append(" | ");
                            message.append(expiry != null ? expiry.getTime() : null);
                            AppLog.logDebug("ImageUtils", message.toString());
                            // Cycles expiring at or after the current instant are kept; an equal
                            // time counts as not expired.
                            if (expiry != null && now.getTimeInMillis() <= expiry.getTimeInMillis()) {
                                // Cycles with the same expiring date string share one list under
                                // that key; for example, two cycles under key A and one under key
                                // B give two groups.
                                if (fragment.rewardCycles.containsKey(((GetCardResponse.Result.RewardCycleLists) rewardCycleLists.get(index)).getPointsExpiringDate())) {
                                    ArrayList<GetCardResponse.Result.RewardCycleLists> cycles = fragment.rewardCycles.get(((GetCardResponse.Result.RewardCycleLists) rewardCycleLists.get(index)).getPointsExpiringDate());
                                    if (cycles != null) {
                                        cycles.add((GetCardResponse.Result.RewardCycleLists) rewardCycleLists.get(index));
                                    }
                                } else {
                                    ArrayList<GetCardResponse.Result.RewardCycleLists> cycles = new ArrayList<GetCardResponse.Result.RewardCycleLists>();
                                    cycles.add((GetCardResponse.Result.RewardCycleLists) rewardCycleLists.get(index));
                                    fragment.rewardCycles.put(((GetCardResponse.Result.RewardCycleLists) rewardCycleLists.get(index)).getPointsExpiringDate(), cycles);
                                }

                                String grouped = fragment.rewardCycles.toString();
                                Intrinsics.e("groupedSFEHashMap.toString()", grouped);
                                AppLog.logDebug("groupedSFEHashMap =>", grouped);
                            } else {
                                // These zero values last only if no cycle was kept; once any cycle
                                // is in the map, the blocks below overwrite title and subtitle.
                                fragment.walletTitle = "0 " + fragment.walletLabels.getSfe();
                                fragment.walletSubtitle = "";
                            }
                        }

                        Iterator<Map.Entry<String, ArrayList<GetCardResponse.Result.RewardCycleLists>>> mIterator = fragment.rewardCycles.entrySet().iterator();
                        // The balance is reset only when there is something to add. Example: group
                        // A holding 100 and 50 and group B holding 30 sum to 180.
                        if (fragment.rewardCycles.size() > 0) {
                            fragment.pointBalance = 0.0D;

                            while (mIterator.hasNext()) {
                                Map.Entry<String, ArrayList<GetCardResponse.Result.RewardCycleLists>> entry = mIterator.next();
                                int entrySize = entry.getValue().size();
                                for (int i = 0; i < entrySize; ++i) {
                                    fragment.pointBalance += entry.getValue().get(i).getPointsBALValue();
                                }
                            }
                        }

                        mIterator = fragment.rewardCycles.entrySet().iterator();
                        if (fragment.rewardCycles.size() > 0) {
                            // The first entry follows the map's own iteration order, and its list
                            // size sets how many passes the loop below makes.
                            Map.Entry<String, ArrayList<GetCardResponse.Result.RewardCycleLists>> firstEntry = mIterator.next();
                            int firstSize = firstEntry.getValue().size();

                            for (int i = 0; i < firstSize; ++i) {
                                // A total of zero or less shows "0 " plus the label and an empty
                                // subtitle, which hides the expiry view further down.
                                if (fragment.pointBalance > 0.0D) {
                                    StringBuilder logMessage = new StringBuilder();
                                    logMessage.append("arrayRemovedExpiryList :: ");
                                    logMessage.append(fragment.rewardCycles.size());
                                    AppLog.logDebug("ImageUtils", logMessage.toString());
                                    // With a single group the whole balance expires on that
                                    // group's date. For example, a group holding 100 and 50 gives
                                    // 150 in the title and 150, the expires label and the
                                    // formatted date in the subtitle.
                                    if (fragment.rewardCycles.size() == 1) {
                                        fragment.walletTitle = UtilsKt.formatPoints(fragment.pointBalance) + " " + fragment.walletLabels.getSfe();
                                        StringBuilder subtitle = new StringBuilder();
                                        subtitle.append(UtilsKt.formatPoints(fragment.pointBalance));
                                        subtitle.append(" ");
                                        subtitle.append(fragment.pointsLabels.getExpires());
                                        subtitle.append(" ");
                                        subtitle.append(UtilsKt.formatDate(firstEntry.getValue().get(0).getPointsExpiringDate()));
                                        fragment.walletSubtitle = subtitle.toString();
                                        continue;
                                    }

                                    // With several groups the title shows the full balance while
                                    // the subtitle shows only one group's amount.
                                    if (fragment.rewardCycles.size() > 1) {
                                        StringBuilder groupedMessage = new StringBuilder();
                                        groupedMessage.append("groupedSFEHashMap.size > 1 :: ");
                                        groupedMessage.append(fragment.rewardCycles);
                                        AppLog.logDebug("ImageUtils", groupedMessage.toString());
                                        fragment.walletTitle = UtilsKt.formatPoints(fragment.pointBalance) + " " + fragment.walletLabels.getSfe();
                                        // The earliest expiry date decides the subtitle
                                        Map<String, ArrayList<GetCardResponse.Result.RewardCycleLists>> mapSorted = new TreeMap<>(fragment.rewardCycles);
                                        Iterator<Map.Entry<String, ArrayList<GetCardResponse.Result.RewardCycleLists>>> mIterator_ = mapSorted.entrySet().iterator();
                                        Map.Entry<String, ArrayList<GetCardResponse.Result.RewardCycleLists>> earliest = mIterator_.next();
                                        int listSize = earliest.getValue().size();

                                        for (int j = 0; j < listSize; ++j) {
                                            // Each pass reads the same first entry, so the key
                                            // comes from its first element and the sum covers all
                                            // of its cycles.
                                            String hashMapKey = earliest.getValue().get(0).getPointsExpiringDate();
                                            int cycleSize = earliest.getValue().size();
                                            // The total restarts at zero on each pass and adds up
                                            // only this group's balances.
                                            double totalValueCycle = 0.0;

                                            for (int k = 0; k < cycleSize; ++k) {
                                                totalValueCycle = earliest.getValue().get(k).getPointsBALValue() + totalValueCycle;
                                            }

                                            StringBuilder subtitle = new StringBuilder();
                                            subtitle.append(UtilsKt.formatPoints(totalValueCycle));
                                            subtitle.append(" ");
                                            subtitle.append(fragment.pointsLabels.getExpires());
                                            subtitle.append(" ");
                                            subtitle.append(UtilsKt.formatDate(hashMapKey));
                                            fragment.walletSubtitle = subtitle.toString();
                                        }
                                    }
                                } else {
                                    fragment.walletTitle = "0 " + fragment.walletLabels.getSfe();
                                    fragment.walletSubtitle = "";
                                }
                            }
                        }

                        ((WalletBinding) fragment.getBinding()).tvPoints.setText(fragment.walletTitle);
                        // A non-empty subtitle sets the text and shows the view again after an
                        // earlier GONE.
                        if (!Intrinsics.a(fragment.walletSubtitle, "")) {
                            ((WalletBinding) fragment.getBinding()).tvPointExpiry.setText(fragment.walletSubtitle);
                            ((WalletBinding) fragment.getBinding()).tvPointExpiry.setVisibility(View.VISIBLE);
                        } else {
                            ((WalletBinding) fragment.getBinding()).tvPointExpiry.setVisibility(View.GONE);
                        }
                    }
                }

                // The voucher request starts on every card response, successful or not, after the
                // wallet views are updated.
                WalletViewModel viewModel = (WalletViewModel) fragment.getViewModel();
                // requireContext throws IllegalStateException when the fragment is not attached,
                // and the cast needs that context to be an Activity.
                Context context = fragment.requireContext();
                WalletRepository repository = viewModel.repository;
                androidx.lifecycle.MutableLiveData<VouchersResponse> vouchersResponse = viewModel.vouchersResponse;
                repository.getClass();
                Intrinsics.f("configResponse", vouchersResponse);
                NetworkClient client = new NetworkClient((Activity) context, false);
                // The voucher query uses fixed arguments; performCall runs only when the client
                // builds a non-null Call.
                Call<Object> allVouchers = client.initRetrofitClient().getAllVouchers("1", "", 0, 99999);
                if (allVouchers != null) {
                    client.performCall(allVouchers, repository.vouchersRequest, repository);
                }

                // The repository's response target is set to the view model's LiveData even when
                // no call was made.
                repository.vouchersResponse = vouchersResponse;
            }
        }
    }

    /**
     * Stores the branch selector and the fragment in final fields, so both stay fixed for this
     * observer.
     */
    public WalletCardObserver(WalletFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
