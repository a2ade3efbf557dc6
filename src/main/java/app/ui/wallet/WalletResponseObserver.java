/*
 * Handles two wallet LiveData streams, chosen by a type code. A game response with a usable URL is
 * cached on the fragment. Depending on its game type, it then either starts a game-info request or
 * sets the calendar game label, and shows the game row; otherwise the row is hidden and a no-game
 * message is shown. An IU response saves the first activated IU and vehicle number in secure
 * preferences and then either requests carpark points or sets a registration prompt. It stores the
 * whole list as JSON and finally asks the view model to fetch the card.
 */
package app.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.binding.WalletBinding;
import app.login.SecureSharedPreferences;

import com.feo.bribemex.prd.R;
import com.google.gson.Gson;
import com.bribemex.data.model.CarparkEnquiryResponse;
import com.bribemex.data.model.GameData;
import com.bribemex.data.model.GetGameInfoResponse;
import com.bribemex.data.model.GetGameResponse;
import com.bribemex.data.model.GetIUResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.CarparkPointsRequest;
import com.bribemex.ui.wallet.WalletRepository;
import com.bribemex.ui.wallet.WalletViewModel;

import kotlin.text.StringsKt;

import retrofit2.Call;

import app.util3.Intrinsics;

/**
 * As in WalletCardObserver, the type fixed at construction picks the branch: 0 for game responses,
 * any other value for IU responses.
 */
public final class WalletResponseObserver implements Observer {

    public final int type;
    public final WalletFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                WalletFragment fragment = this.fragment;
                // The cast assumes the observed LiveData carries GetGameResponse.
                GetGameResponse it = (GetGameResponse) value;
                WalletFragment instance = WalletFragment.instance;
                Intrinsics.f("this$0", fragment);

                byte urlMissing;
                if (it.getResult() != null) {
                    GameData result = it.getResult();
                    String gameUrl;
                    if (result != null) {
                        gameUrl = result.getGame_url();
                    } else {
                        gameUrl = null;
                    }

                    // A result counts as playable only when its game_url is non-null and
                    // non-empty; urlMissing is 0 then and 1 otherwise, so an empty URL string
                    // gives 1.
                    if (gameUrl != null && gameUrl.length() != 0) {
                        urlMissing = 0;
                    } else {
                        urlMissing = 1;
                    }

                    if (urlMissing == 0) {
                        // The playable result is kept on the fragment so the type check and lucky
                        // dip id below read it from there.
                        fragment.gameData = it.getResult();
                        GameData gameData = fragment.gameData;
                        String gameType;
                        if (gameData != null) {
                            gameType = gameData.getGame_type();
                        } else {
                            gameType = null;
                        }

                        WalletViewModel viewModel;
                        Context context;
                        // Game type is compared ignoring case, so "LUCKY_DIP" matches as well.
                        if (StringsKt.equals(gameType, "lucky_dip", true)) {
                            viewModel = (WalletViewModel) fragment.getViewModel();
                            context = fragment.requireContext();
                            GameData luckyDip = fragment.gameData;
                            int luckyDipId;
                            if (luckyDip != null) {
                                luckyDipId = luckyDip.getLucky_dip_id();
                            } else {
                                // Without game data the request is sent with id 0.
                                luckyDipId = 0;
                            }

                            // firstLoad is passed to the game-info request exactly as the fragment
                            // holds it at this moment.
                            boolean firstLoad = fragment.firstLoad;
                            WalletRepository repository = viewModel.repository;
                            MutableLiveData<GetGameInfoResponse> gameInfoResponse = viewModel.gameInfoResponse;
                            repository.getClass();
                            Intrinsics.f("getGameInfotResponse", gameInfoResponse);
                            NetworkClient client = new NetworkClient((Activity) context, false);
                            // The game-info response goes to the view model's gameInfoResponse.
                            // Loading is not hidden on this path; WalletCardObserver's type 0
                            // branch hides it when it handles a game-info response.
                            Call<Object> gameInfo = client.initRetrofitClient().getGameInfo(luckyDipId, firstLoad);
                            if (gameInfo != null) {
                                client.performCall(gameInfo, repository.gameInfoRequest, repository);
                            }

                            // The LiveData target is set even when the client returned no Call.
                            repository.gameInfoResponse = gameInfoResponse;
                            ((WalletBinding) fragment.getBinding()).tvLblGamesDes.setVisibility(View.VISIBLE);
                        } else {
                            gameData = fragment.gameData;
                            if (gameData != null) {
                                gameType = gameData.getGame_type();
                            } else {
                                gameType = null;
                            }

                            // The calendar game needs no further request, so its label and loading
                            // are settled here. Any other game type with a URL changes neither
                            // label nor loading but still shows the game row.
                            if (StringsKt.equals(gameType, "calendar_game", true)) {
                                ((WalletBinding) fragment.getBinding()).tvLblGames.setText(fragment.getString(R.string.play_and_win_rewards));
                                ((WalletBinding) fragment.getBinding()).tvLblGamesDes.setVisibility(View.GONE);
                                fragment.hideLoading();
                            }
                        }

                        ((WalletBinding) fragment.getBinding()).llGame.setVisibility(View.VISIBLE);
                        ((WalletBinding) fragment.getBinding()).ivGamesArrow.setClickable(true);
                        ((WalletBinding) fragment.getBinding()).ivGamesArrow.setEnabled(true);
                        ((WalletBinding) fragment.getBinding()).ivGamesArrow.setVisibility(View.VISIBLE);
                        View gameIndicator = ((WalletBinding) fragment.getBinding()).viewGame;
                        gameIndicator.setVisibility(View.VISIBLE);
                        // Returning here skips the no-game block below.
                        return;
                    }
                }

                // Reached when the result is null or its game URL is null or empty; the arrow is
                // disabled so it cannot be tapped.
                fragment.hideLoading();
                ((WalletBinding) fragment.getBinding()).ivGamesArrow.setClickable(false);
                ((WalletBinding) fragment.getBinding()).ivGamesArrow.setEnabled(false);
                ((WalletBinding) fragment.getBinding()).tvLblGames.setText(fragment.walletLabels.getNo_ongoing_game());
                ((WalletBinding) fragment.getBinding()).tvLblGamesDes.setText(fragment.commonLabels.getStay_tune_for_more());
                ((WalletBinding) fragment.getBinding()).llGame.setVisibility(View.GONE);
                View gameSubtitleText = ((WalletBinding) fragment.getBinding()).tvLblGamesDes;
                gameSubtitleText.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                WalletFragment fragment = this.fragment;
                // The cast assumes the observed LiveData carries GetIUResponse.
                GetIUResponse it = (GetIUResponse) value;
                WalletFragment instance = WalletFragment.instance;
                Intrinsics.f("this$0", fragment);
                boolean success = it.getSuccess();
                if (success) {
                    // An empty IU list skips the saving, the carpark request and the JSON copy,
                    // and only sets the registration prompt text.
                    if (it.getResult().getIuLists().size() > 0) {
                        int size = it.getResult().getIuLists().size();
                        int index = 0;

                        // Save the first activated IU; inactive entries before it clear the saved values
                        while (index < size) {
                            SecureSharedPreferences preferences;
                            SecureSharedPreferences.SecureEditor editor;
                            // Each inactive entry before the first active one writes empty strings
                            // to both keys; if no entry is active, both keys end empty.
                            if (!((GetIUResponse.Result.IuLists) it.getResult().getIuLists().get(index)).getActivate()) {
                                preferences = fragment.securePreferences;
                                if (preferences != null) {
                                    editor = preferences.new SecureEditor();
                                    editor.putEncryptedString("iuNo", "");
                                    editor.apply();
                                }

                                preferences = fragment.securePreferences;
                                if (preferences != null) {
                                    editor = preferences.new SecureEditor();
                                    editor.putEncryptedString("vehicleNo", "");
                                    editor.apply();
                                }

                                ++index;
                                continue;
                            }

                            // The first active entry's IU and vehicle number are saved and the
                            // loop stops, so later entries are ignored even if they are active.
                            preferences = fragment.securePreferences;
                            if (preferences != null) {
                                editor = preferences.new SecureEditor();
                                editor.putEncryptedString("iuNo", ((GetIUResponse.Result.IuLists) it.getResult().getIuLists().get(index)).getIu());
                                editor.apply();
                            }

                            preferences = fragment.securePreferences;
                            if (preferences != null) {
                                editor = preferences.new SecureEditor();
                                editor.putEncryptedString("vehicleNo", ((GetIUResponse.Result.IuLists) it.getResult().getIuLists().get(index)).getVehicleNo());
                                editor.apply();
                            }
                            break;
                        }

                        SecureSharedPreferences preferences = fragment.securePreferences;
                        // Values are read back from storage. If securePreferences is null,
                        // String.valueOf turns the null into the text "null", which is not empty
                        // and so leads to the carpark request.
                        fragment.iuNo = String.valueOf(preferences != null ? preferences.getString("iuNo", "") : null);
                        preferences = fragment.securePreferences;
                        fragment.walletPoints = String.valueOf(preferences != null ? preferences.getString("vehicleNo", "") : null);
                        // The prompt appears only when both values are empty; with either one set,
                        // the carpark request is still sent.
                        if (Intrinsics.a(fragment.iuNo, "") && Intrinsics.a(fragment.walletPoints, "")) {
                            StringBuilder title = new StringBuilder();
                            title.append("- ");
                            String sfePark = fragment.walletLabels.getSfe_park();
                            title.append(sfePark);
                            fragment.parkPointTitle = title.toString();
                            fragment.parkPointDes = fragment.walletLabels.getRegister_your_vehicle_for_parking();
                            // parkPointValue is reset to zero only here, not in the empty-list
                            // branch.
                            fragment.parkPointValue = 0.0D;
                        } else {
                            WalletViewModel viewModel = (WalletViewModel) fragment.getViewModel();
                            Context context = fragment.requireContext();
                            String iuNo = fragment.iuNo;
                            String vehicleNo = fragment.walletPoints;
                            Intrinsics.f("iu", iuNo);
                            Intrinsics.f("vehicleNo", vehicleNo);
                            WalletRepository repository = viewModel.repository;
                            MutableLiveData<CarparkEnquiryResponse> carparkEnquiryResponse = viewModel.carparkEnquiryResponse;
                            repository.getClass();
                            Intrinsics.f("configResponse", carparkEnquiryResponse);
                            NetworkClient client = new NetworkClient((Activity) context, false);
                            // The request carries the IU and vehicle number read back above, with
                            // fixed values for its two other fields.
                            Call<Object> carParkPoints = client.initRetrofitClient().getCarParkPoints(new CarparkPointsRequest(iuNo, vehicleNo, "App", "App"));
                            if (carParkPoints != null) {
                                client.performCall(carParkPoints, repository.carparkPointsRequest, repository);
                            }

                            repository.carparkEnquiryResponse = carparkEnquiryResponse;
                        }

                        preferences = fragment.securePreferences;
                        if (preferences != null) {
                            SecureSharedPreferences.SecureEditor editor = preferences.new SecureEditor();
                            // The full IU list, active and inactive entries alike, is stored as
                            // JSON under getIU through SecureEditor's putEncryptedString.
                            editor.putEncryptedString("getIU", (new Gson()).toJson(it.getResult().getIuLists()));
                            editor.apply();
                        }
                    } else {
                        // Unlike the branch above, this one leaves parkPointValue as it was.
                        StringBuilder title = new StringBuilder();
                        title.append("- ");
                        String sfePark = fragment.walletLabels.getSfe_park();
                        title.append(sfePark);
                        fragment.parkPointTitle = title.toString();
                        fragment.parkPointDes = fragment.walletLabels.getRegister_your_vehicle_for_parking();
                    }

                    ((WalletBinding) fragment.getBinding()).tvLblParkPoint.setText(fragment.parkPointTitle);
                    ((WalletBinding) fragment.getBinding()).tvLblParkDes.setText(fragment.parkPointDes);
                }

                // The card fetch runs on every IU response, including a failed one; on failure the
                // park labels above are left unchanged.
                WalletViewModel viewModel = (WalletViewModel) fragment.getViewModel();
                Context context = fragment.requireContext();
                viewModel.fetchCard(context);
                return;
            }
        }
    }

    /**
     * Stores the branch selector and the fragment in final fields used by every call to onChanged.
     */
    public WalletResponseObserver(WalletFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
