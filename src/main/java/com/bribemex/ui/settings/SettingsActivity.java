/*
 * Builds the settings screen, with a logout row, a delete-account row and a device-info line, and
 * connects taps to actions through LogoutViewModel. onCreate inflates the layout and checks every
 * required child view. It then fills texts from CMS configuration, hides the delete entry for
 * guests and registers observers on both view-model LiveData streams. onClick branches on the
 * tapped view id: guests get a logout popup, other users start a device-info update, and delete
 * opens a separate activity. Each resume records a screen-tracking event.
 */
package com.bribemex.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.UpdateDeviceInfoResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.deleteMyAccount.DeleteMyAccountLandingActivity;
import com.bribemex.utils.UtilsKt;

import app.ui.clicks.ClickListener;
import app.binding.ItemHolderBinding;
import app.view.coroutines.ResponseDispatcher;
import app.login.DialogHelper;
import app.login.SecureSharedPreferences;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

import app.util3.Intrinsics;

public final class SettingsActivity extends BaseAppCompatActivity<LogoutViewModel>
    implements View.OnClickListener {
  public ItemHolderBinding binding;
  /**
   * This object and cmsTextTwo are fetched once, when the activity instance is created, and supply
   * every label and popup text used here.
   */
  public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
  public static final int DEFAULT_FLAG = 0;
  public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();


  @Override
  public void onClick(View view) {
    // A null view yields a null id, which matches neither branch, so the click is ignored.
    Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
    if (valueOf != null && valueOf.intValue() == R.id.rlLogout) {
      SecureSharedPreferences secureSharedPreferences = sharedPreferences;
      // A user counts as a guest only when the stored string equals "1" case-sensitively. Missing
      // preferences, a missing key, or a value such as "0" all take the device-info update path.
      if (StringsKt.equals(secureSharedPreferences != null ? secureSharedPreferences.getString("is_guest", "") : null, "1", false)) {
        // Guests skip any network call; the popup only shows logout texts and a close button whose
        // listener receives this activity.
        DialogHelper.showErrorPopup(this, cmsTextTwo.getLogout_success(), DEFAULT_FLAG, cmsTextTwo.getLogout_success_message(), 2131165548, cmsText.getClose(), new ClickListener(13, this));
      } else {
        LogoutViewModel viewModel = getViewModel();
        LogoutRepository repository = viewModel.repository;
        MutableLiveData<UpdateDeviceInfoResponse> res = viewModel.updateDeviceInfoResponse;

        // res is the same LiveData that onCreate observes with ResponseDispatcher.
        repository.updateDeviceInfo(this, res);
      }
    } else if (valueOf != null && valueOf.intValue() == R.id.rlDeleteAccount) {
      // The landing activity is started without finishing this one, so back returns to settings.
      startActivity(new Intent(this, DeleteMyAccountLandingActivity.class));
    }
  }


  public SettingsActivity() {
    new LinkedHashMap();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root must
    // be one.
    View inflate = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
    // Before each lookup, i is set to that view's id, so when a lookup returns null the throw at
    // the end names exactly the missing view.
    int i = R.id.dividerDeleteAccount;
    View findViewByIdDeep = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.dividerDeleteAccount);
    if (findViewByIdDeep != null) {
      i = R.id.ivArrow;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivArrow);
      if (imageView != null) {
        i = R.id.ivArrowDeleteAccount;
        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivArrowDeleteAccount);
        if (imageView2 != null) {
          i = R.id.rlDeleteAccount;
          RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rlDeleteAccount);
          if (relativeLayout != null) {
            i = R.id.rlLogout;
            RelativeLayout relativeLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rlLogout);
            if (relativeLayout2 != null) {
              i = R.id.tvDeleteAccount;
              TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvDeleteAccount);
              if (textView != null) {
                i = R.id.tvDeviceInfo;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvDeviceInfo);
                if (textView2 != null) {
                  i = R.id.tvLogoutLabel;
                  TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvLogoutLabel);
                  if (textView3 != null) {
                    // ItemHolderBinding's field names differ from the layout ids looked up above,
                    // so go by the fields used below when changing which view gets which text.
                    this.binding = new ItemHolderBinding((LinearLayout) inflate, findViewByIdDeep, imageView, imageView2, relativeLayout, relativeLayout2, textView, textView2, textView3);
                    setContentView((LinearLayout) inflate);
                    setupToolbar(cmsTextTwo.getSettings());
                    ItemHolderBinding itemHolderBinding = this.binding;
                    if (itemHolderBinding == null) {
                      // binding was assigned just above, so this branch does not run; the throw
                      // null ends the method if it ever did.
                      Intrinsics.l("mBinding");
                      throw null;
                    }
                    itemHolderBinding.tvExtra.setText(cmsTextTwo.getLog_out());

                    ItemHolderBinding itemHolderBinding2 = this.binding;
                    if (itemHolderBinding2 == null) {
                      Intrinsics.l("mBinding");
                      throw null;
                    }
                    itemHolderBinding2.tvLabel.setText(UtilsKt.getDeleteAccount().getDelete_title());

                    // Guests have no account to delete, so hide that entry
                    SecureSharedPreferences secureSharedPreferences = sharedPreferences;
                    // This repeats the guest test from onClick but runs once at creation, so a
                    // change in guest status while the screen is open does not re-show the entry.
                    if (StringsKt.equals(secureSharedPreferences != null ? secureSharedPreferences.getString("is_guest", "") : null, "1", false)) {
                      ItemHolderBinding itemHolderBinding3 = this.binding;
                      if (itemHolderBinding3 == null) {
                        Intrinsics.l("mBinding");
                        throw null;
                      } else {
                        itemHolderBinding3.rlRoot.setVisibility(View.GONE);

                        ItemHolderBinding itemHolderBinding4 = this.binding;
                        if (itemHolderBinding4 == null) {
                          Intrinsics.l("mBinding");
                          throw null;
                        } else {
                          itemHolderBinding4.vTop.setVisibility(View.GONE);
                        }
                      }
                    }

                    ItemHolderBinding itemHolderBinding5 = this.binding;
                    if (itemHolderBinding5 == null) {
                      Intrinsics.l("mBinding");
                      throw null;
                    }
                    itemHolderBinding5.tvValue.setText(UtilsKt.getDeviceInfo());

                    ItemHolderBinding itemHolderBinding6 = this.binding;
                    if (itemHolderBinding6 == null) {
                      Intrinsics.l("mBinding");
                      throw null;
                    }
                    ((RelativeLayout) itemHolderBinding6.includedBinding).setOnClickListener(this);

                    ItemHolderBinding itemHolderBinding7 = this.binding;
                    if (itemHolderBinding7 == null) {
                      Intrinsics.l("mBinding");
                      throw null;
                    }
                    // Both clickable rows route to onClick, which tells them apart by view id.
                    itemHolderBinding7.rlRoot.setOnClickListener(this);

                    ((LogoutViewModel) getViewModel()).logoutResponse.observe(this, new com.google.firebase.components.ScreenCallbackDispatcher(21, this));

                    ((LogoutViewModel) getViewModel()).updateDeviceInfoResponse.observe(this, new ResponseDispatcher(18, this));
                    // The two observers above use this activity as lifecycle owner, so LiveData
                    // delivers to them only while it is started and drops them on destroy.
                    // Execution reaches this return only when all eight views were found.
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the last attempted id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  @Override
  public final Class<LogoutViewModel> getViewModelClass() {
    // Must match the view-model type argument, since getViewModel's result is used as
    // LogoutViewModel.
    return LogoutViewModel.class;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Runs on every resume, including a return from the delete-account screen, so one visit can
    // log the event several times.
    getViewModel().trackScreen("Screen_Settings");
  }
}
