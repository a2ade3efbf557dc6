/*
 * Shows a confirmation screen for redeeming SFE points, with the item, quantity and total price
 * from the launching intent, and sends the confirmation request when the user taps the button.
 * onCreate checks and binds every required view, fills labels from three CMS text objects and
 * values from the extras, and observes the view model's confirmationResponse. onClick debounces
 * taps and builds the request from totalPrice. It then starts the network call with the repository
 * as listener and routes the repository's output into that observed LiveData. Each resume logs a
 * screen-tracking event.
 */
package com.bribemex.ui.sfeRedeem;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.SFEConfirmationResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.SFEConfirmationRequest;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import androidx.lifecycle.MutableLiveData;

import callbacks.CallbackDispatcher;
import app.binding.ToolbarBinding;
import app.binding.RecyclerScreenBinding;

import java.util.LinkedHashMap;

import retrofit2.Call;

import androidx.viewbinding.ViewBindings;
import app.util3.Intrinsics;

public final class SFEParkConfirmationActivity extends BaseAppCompatActivity<SFEConfirmationViewModel>
    implements View.OnClickListener {
  public RecyclerScreenBinding binding;
  /**
   * Elapsed-realtime milliseconds of the last accepted confirm tap; starts at 0.
   */
  public long lastClickTime;


  public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
  /**
   * These keep "" if the activity has no intent; a missing extra becomes the text "null" through
   * String.valueOf.
   */
  public String item = "";
  public String quantity = "";
  public String totalPrice = "";
  public static final int DEFAULT_FLAG = 0;
  public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
  public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();

  public SFEParkConfirmationActivity() {
    new LinkedHashMap();
  }

  @Override
  public void onClick(View view) {
    // A null view gives a null id and the tap is ignored; only btnNext is handled.
    Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
    if (valueOf != null) {
      if (valueOf.intValue() == R.id.btnNext) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
          return;
        }
        // Example: a tap at 5000 ms is accepted and stored; one at 5600 ms gives 600 < 1000 and is
        // dropped; one at 6100 ms gives 1100 and is accepted.
        this.lastClickTime = SystemClock.elapsedRealtime();
        SFEConfirmationViewModel viewModel = getViewModel();
        MutableLiveData<SFEConfirmationResponse> res = viewModel.confirmationResponse;
        SFEConfirmationRepository repository = viewModel.repository;
        // Integer.parseInt reads totalPrice, so "250" becomes 250. Text such as "", "null" or
        // "12.5" throws NumberFormatException, and the handler stops before any request is sent.
        int quantity2 = Integer.parseInt(totalPrice);
        Intrinsics.f("activeIUResponse", res);
        // A new NetworkClient is created on each accepted tap.
        NetworkClient mNetworkClient = new NetworkClient(this, true);
        Call<Object> call = mNetworkClient.initRetrofitClient().sfeConfirmation(new SFEConfirmationRequest(quantity2));
        // With a null call no request is sent, but the repository is still pointed at the LiveData
        // below.
        if (call != null) {
          mNetworkClient.performCall(call, repository.requestId, repository);
        }
        // The repository's onSuccess and onError set this LiveData, which onCreate observes, so
        // the response reaches the screen's observer.
        repository.sfeConfirmationResponse = res;
        return;
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View inflate = getLayoutInflater().inflate(R.layout.activity_sfepark_confirmation, null, false);
    // i tracks the id being looked up so the final throw can name the first missing view.
    int i = R.id.btnNext;
    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnNext);
    if (button != null) {
      i = R.id.toolbar;
      View findViewByIdDeep = ViewBindings.findChildViewById(inflate, R.id.toolbar);
      if (findViewByIdDeep != null) {
        // The toolbar is an included layout, bound separately into its own ToolbarBinding.
        ToolbarBinding bind = ToolbarBinding.bind(findViewByIdDeep);
        i = R.id.tvItem;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvItem);
        if (textView != null) {
          i = R.id.tvLabelConfirm;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLabelConfirm);
          if (textView2 != null) {
            i = R.id.tvLabelItem;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLabelItem);
            if (textView3 != null) {
              i = R.id.tvLabelQuantity;
              TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLabelQuantity);
              if (textView4 != null) {
                i = R.id.tvLabelTotalPrice;
                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLabelTotalPrice);
                if (textView5 != null) {
                  i = R.id.tvQuantity;
                  TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvQuantity);
                  if (textView6 != null) {
                    i = R.id.tvTotalPrice;
                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTotalPrice);
                    if (textView7 != null) {
                      // RecyclerScreenBinding's field names do not match this layout's ids; the
                      // casts below show which field holds each text view and the confirm button.
                      this.binding = new RecyclerScreenBinding((RelativeLayout) inflate, button, bind, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                      setContentView((RelativeLayout) inflate);
                      setupToolbar(cmsText.getConfirmation());
                      // Extras are read once here; without an intent the fields keep their ""
                      // defaults.
                      if (getIntent() != null) {
                        this.item = String.valueOf(getIntent().getStringExtra("item"));
                        this.quantity = String.valueOf(getIntent().getStringExtra("quantity"));
                        this.totalPrice = String.valueOf(getIntent().getStringExtra("totalPrice"));
                      }
                      RecyclerScreenBinding binding = this.binding;
                      if (binding == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      }
                      ((TextView) binding.loadingView).setText(cmsTextTwo.getItem());
                      RecyclerScreenBinding binding2 = this.binding;
                      if (binding2 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      }
                      ((TextView) binding2.contentImage).setText(cmsTextTwo.getQuantity());
                      RecyclerScreenBinding binding3 = this.binding;
                      if (binding3 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      }
                      ((TextView) binding3.recyclerView).setText(cmsTextThree.getTotal_price());
                      RecyclerScreenBinding binding4 = this.binding;
                      if (binding4 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      }
                      // Values follow the labels: item, quantity and total price are shown as
                      // received, without formatting.
                      binding4.titleText.setText(this.item);
                      RecyclerScreenBinding binding5 = this.binding;
                      if (binding5 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      }
                      ((TextView) binding5.shimmerView).setText(this.quantity);
                      // Total price gets the SFE unit text appended after a space, so totalPrice
                      // "250" and unit text U show "250 U".
                      RecyclerScreenBinding binding6 = this.binding;
                      if (binding6 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      }
                      ((TextView) binding6.refreshLayout).setText(this.totalPrice + " " + cmsTextTwo.getSfe());
                      RecyclerScreenBinding binding7 = this.binding;
                      if (binding7 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      }
                      ((Button) binding7.rootLayout).setText(cmsTextThree.getYes_i_confirm());
                      // The confirm button routes taps to onClick, which acts only on the btnNext
                      // id.
                      RecyclerScreenBinding binding8 = this.binding;
                      if (binding8 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      }
                      ((Button) binding8.rootLayout).setOnClickListener(this);
                      ((SFEConfirmationViewModel) getViewModel()).confirmationResponse.observe(this, new CallbackDispatcher(23, this));
                      // The observer uses this activity as lifecycle owner, so a result set while
                      // the activity is stopped is delivered when it starts again, and the
                      // observer is removed on destroy. Execution reaches this return only when
                      // all required views were found.
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Names the view whose lookup failed, using the id left in i.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  @Override
  public final Class<SFEConfirmationViewModel> getViewModelClass() {
    // Must match the view-model type argument, as getViewModel's result is used as
    // SFEConfirmationViewModel.
    return SFEConfirmationViewModel.class;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Logged on every resume, so returning to this screen records the event again.
    getViewModel().trackScreen("Screen_ParkingWallet_Checkout_RedeemParkingPoints_Confirmation");
  }
}
