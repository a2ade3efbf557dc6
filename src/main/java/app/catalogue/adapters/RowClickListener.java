/*
 * One click listener serving three screens: kind picks the branch, and subject and owner carry
 * that branch's objects, which are cast on each click. Kind 0 opens the details screen for a
 * tapped catalogue row. Kind 1 stores the profile's name in encrypted preferences, then either
 * returns to the caller or goes to the home screen. Any other kind stores the profile from a date
 * of birth update in encrypted preferences and UserSession, then finishes with RESULT_OK. Passing
 * objects that do not match kind fails with ClassCastException on the first click.
 */
package app.catalogue.adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.data.model.request.MyFavouritesListResponse;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.changeInterests.ChangeInterestsActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.updateDOB.UpdateDOBActivity;

import app.login.SecureSharedPreferences;
import app.login.UserSession;

public final class RowClickListener implements View.OnClickListener {

    /**
     * 0 and 1 have their own cases; every other value takes the default branch.
     */
    public final int kind;
    /**
     * A CatalogueListAdapter for kind 0, a MyProfileResponse otherwise.
     */
    public final Object owner;
    /**
     * A catalogue row for kind 0, ChangeInterestsActivity for kind 1, UpdateDOBActivity otherwise.
     */
    public final Object subject;


    /**
     * The parameter order is subject, kind, owner, which differs from the field order.
     */
    public RowClickListener(final Object subject, final int kind, final Object owner) {
        this.kind = kind;
        this.subject = subject;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            default: {
                final UpdateDOBActivity dobActivity = (UpdateDOBActivity) this.subject;
                final MyProfileResponse myProfileResponse = (MyProfileResponse) this.owner;
                final int default_CODE = UpdateDOBActivity.DEFAULT_CODE;
                app.util3.Intrinsics.f("this$0", dobActivity);
                // With no preferences instance the editor stays null and every write below is
                // skipped, but UserSession is still updated.
                final SecureSharedPreferences sharedPreferences = dobActivity.sharedPreferences;
                SecureSharedPreferences.SecureEditor secureEditor = null;
                // SecureEditor is an inner class of SecureSharedPreferences, so it is created from
                // that instance.
                if (sharedPreferences != null) {
                    secureEditor = sharedPreferences.new SecureEditor();
                }
                if (secureEditor != null) {
                    // The whole result is stored as JSON under userData, and the first name and
                    // surname are also stored under their own keys, each through
                    // putEncryptedString.
                    secureEditor.putEncryptedString("userData", new Gson().toJson(myProfileResponse.getResult()));
                }
                if (secureEditor != null) {
                    secureEditor.putEncryptedString("firstName", myProfileResponse.getResult().getName());
                    secureEditor.apply();
                }
                if (secureEditor != null) {
                    secureEditor.putEncryptedString("surname", myProfileResponse.getResult().getSurname());
                    secureEditor.apply();
                }
                if (secureEditor != null) {
                    secureEditor.apply();
                }
                // The same values are copied into UserSession's static fields, so the in-memory
                // session matches what was just stored.
                final String name = myProfileResponse.getResult().getName();
                app.util3.Intrinsics.f("<set-?>", name);
                UserSession.firstName = name;
                final String surname = myProfileResponse.getResult().getSurname();
                app.util3.Intrinsics.f("<set-?>", surname);
                UserSession.surname = surname;
                final String email = myProfileResponse.getResult().getEmail();
                app.util3.Intrinsics.f("<set-?>", email);
                UserSession.email = email;
                final String mobileNo = myProfileResponse.getResult().getMobileNo();
                app.util3.Intrinsics.f("<set-?>", mobileNo);
                UserSession.mobileNo = mobileNo;
                // -1 is RESULT_OK, so a caller that started this screen for a result sees success
                // once the screen finishes.
                dobActivity.setResult(-1);
                dobActivity.finish();
                return;
            }
            case 1: {
                final ChangeInterestsActivity interestsActivity = (ChangeInterestsActivity) this.subject;
                final MyProfileResponse myProfileResponse2 = (MyProfileResponse) this.owner;
                final int defaultSelectedCount = ChangeInterestsActivity.defaultSelectedCount;
                app.util3.Intrinsics.f("this$0", interestsActivity);
                // Each name goes through its own editor and apply; a null preferences instance
                // skips only that write.
                final SecureSharedPreferences sharedPreferences2 = interestsActivity.sharedPreferences;
                if (sharedPreferences2 != null) {
                    final SecureSharedPreferences.SecureEditor secureEditor2 = sharedPreferences2.new SecureEditor();
                    secureEditor2.putEncryptedString("firstName", myProfileResponse2.getResult().getName());
                    secureEditor2.apply();
                }
                final SecureSharedPreferences sharedPreferences3 = interestsActivity.sharedPreferences;
                if (sharedPreferences3 != null) {
                    final SecureSharedPreferences.SecureEditor secureEditor3 = sharedPreferences3.new SecureEditor();
                    secureEditor3.putEncryptedString("surname", myProfileResponse2.getResult().getSurname());
                    secureEditor3.apply();
                }
                interestsActivity.selectedCount = 0;
                // isDirect chooses the exit: RESULT_OK back to the caller, or HomeMainActivity
                // started with the given flags; this screen is finished in both cases.
                if (interestsActivity.isDirect) {
                    interestsActivity.setResult(-1);
                    interestsActivity.finish();
                    return;
                }
                final Intent intent = new Intent(interestsActivity, HomeMainActivity.class);
                intent.setFlags(335577088);
                interestsActivity.startActivity(intent);
                interestsActivity.finish();
                return;
            }
            case 0: {
                final MyFavouritesListResponse.Result.Data data = (MyFavouritesListResponse.Result.Data) this.subject;
                final CatalogueListAdapter catalogueAdapter = (CatalogueListAdapter) this.owner;
                app.util3.Intrinsics.f("$rowObject", data);
                app.util3.Intrinsics.f("this$0", catalogueAdapter);
                // the event label is only built for the known campaign types
                switch (data.getCampaign_type()) {
                    // Type 4 and any value outside 1 to 6 build no label; the navigation below
                    // happens for every type.
                    default: {
                        break;
                    }
                    // Each label is the prefix for the campaign type followed by the campaign
                    // title; for example, type 2 with title Summer gives Tap=Deals-Summer.
                    case 6: {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Tap=Residential Privileges-");
                        sb.append(data.getCampaign_title());
                        app.util3.Intrinsics.f("event_label", sb.toString());
                        break;
                    }
                    case 5: {
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append("Tap=Corporate Privileges-");
                        sb2.append(data.getCampaign_title());
                        app.util3.Intrinsics.f("event_label", sb2.toString());
                        break;
                    }
                    case 3: {
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append("Tap=Rewards-");
                        sb3.append(data.getCampaign_title());
                        app.util3.Intrinsics.f("event_label", sb3.toString());
                        break;
                    }
                    case 2: {
                        final StringBuilder sb4 = new StringBuilder();
                        sb4.append("Tap=Deals-");
                        sb4.append(data.getCampaign_title());
                        app.util3.Intrinsics.f("event_label", sb4.toString());
                        break;
                    }
                    case 1: {
                        final StringBuilder sb5 = new StringBuilder();
                        sb5.append("Tap=Events-");
                        sb5.append(data.getCampaign_title());
                        app.util3.Intrinsics.f("event_label", sb5.toString());
                        break;
                    }
                }
                // The details screen receives the row's reference table id and slug, plus the
                // adapter's type under catalogue_type, and is started from the adapter's context.
                final Intent intent2 = new Intent(catalogueAdapter.context, CatalogueDetailsActivity.class);
                intent2.putExtra("refTableID", data.getRef_table_id());
                intent2.putExtra("refTableRecSlug", data.getRef_table_rec_slug());
                intent2.putExtra("catalogue_type", catalogueAdapter.type);
                catalogueAdapter.context.startActivity(intent2);
                return;
            }
        }
    }
}
