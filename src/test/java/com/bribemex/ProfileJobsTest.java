/*
 * Drives the profile, settings and account screens under Robolectric against the stub backend,
 * checking both what each screen shows and what the backend then holds. Every test starts from the
 * launch and BM0001 sign-in in the setup. Screens are opened through openFrom or profile, and
 * waits go through await, which keeps the main looper running so the app's callbacks and replies
 * arrive. member and login read the backend directly, the first from its members state and the
 * second through its authentication endpoint, so a test can confirm that an edit was saved and not
 * only shown.
 */
package com.bribemex;

import static com.bribemex.AccountJobsTest.awaitText;
import static com.bribemex.AccountJobsTest.open;
import static com.bribemex.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import app.login.PreferencesProvider;
import com.bribemex.ui.linkAccounts.LinkAccountsActivity;
import com.facebook.internal.FacebookInitProvider;
import com.bribemex.ui.changeEmail.ChangeEmailActivity;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.changeInterests.ChangeInterestsActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import com.bribemex.ui.changeEmail.ValidatePinActivity;
import com.bribemex.ui.changeMarketingConsent.UpdateConsentActivity;
import com.bribemex.ui.changePassword.ChangePasswordActivity;
import com.bribemex.ui.deleteMyAccount.DeleteAccountActivity;
import com.bribemex.ui.deleteMyAccount.DeleteMyAccountLandingActivity;
import com.bribemex.ui.landing.LandingActivity;
import com.bribemex.ui.myProfile.MyProfileActivity;
import com.bribemex.ui.settings.SettingsActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.updateDOB.UpdateDOBActivity;
import com.feo.bribemex.prd.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;

/** Profile edits, settings, log out and delete account, driven as the member on stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Runs before every test, so a test that edits another member calls signIn again on top of
     * this one.
     */
    @Before
    public void start() throws Exception {
        AccountJobsTest.launch();
        StartDriver.signIn("BM0001");
    }

    static JsonObject member(String id) {
        JsonElement members;
        try {
            // The checked IOException is rethrown as an AssertionError so member can be called
            // inside await's BooleanSupplier lambdas, which cannot throw checked exceptions.
            members = StartDriver.backend().state("members");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        for (JsonElement e : members.getAsJsonArray()) {
            if (e.getAsJsonObject().get("memberID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // No matching memberID gives null, which the delete-account test waits for.
        return null;
    }

    /** The backend's answer (HTTP status) to a login with these credentials. */
    static int login(String user, String password) throws Exception {
        // Goes straight to the backend on loopback, not through the app, so the status shows which
        // password the backend now accepts.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) java.net.URI.create("http://127.0.0.1:" + StartDriver.backend().port()
                + "/crm/api/MemberTokenAuth/Authenticate").toURL().openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("userNameOrEmailAddress", user);
        body.addProperty("password", password);
        http.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // getResponseCode returns the status of a 4xx reply without throwing, so a refused login
        // yields 400 and does not fail the test.
        return http.getResponseCode();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // The 10-second limit is wall-clock time, so ShadowSystemClock moves in the tests do not
        // shorten it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling the main looper runs the callbacks that background work has posted, and the
            // short sleep gives those threads time to post them. Without the idle, LiveData and UI
            // updates would stay queued and the wait would time out.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps the button of the popup that the screen shows last; returns the popup's title. */
    static String tapPopup() throws InterruptedException {
        // Requiring btnDismiss passes over a latest dialog that lacks that button, so the wait
        // lasts until a popup with one is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnDismiss) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        // The title is read before the tap, since the tap may close the popup.
        String title = ((TextView) popup.findViewById(R.id.tvTitle)).getText().toString();
        popup.findViewById(R.id.btnDismiss).performClick();
        return title;
    }

    static <T extends Activity> T openFrom(Activity from, int row, Class<T> type) throws Exception {
        from.findViewById(row).performClick();
        // Waits up to 5 seconds for the Intent that the row's click started and checks its target
        // class before opening that Activity with it.
        Intent next = StartDriver.awaitNextActivity(from, 5000);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static MyProfileActivity profile(String shows) throws Exception {
        MyProfileActivity profile = open(MyProfileActivity.class, null);
        // Waits up to 10 seconds for the member's details, so the caller's row tap finds a loaded
        // screen.
        awaitText(profile, shows, 10000);
        return profile;
    }

    @Test
    public void changeEmailGoesThroughThePinScreenAndTheProfileShowsIt() throws Exception {
        // The backend keeps its state across this class's tests: each member edit here is its own member's.
        StartDriver.signIn("BM0002");
        ChangeEmailActivity change = openFrom(profile("beth.lim@example.com"), R.id.rlEmail, ChangeEmailActivity.class);
        // Another member's email: IsEmailAvailable refuses it; the field shows the app's email_exists text and the screen stays.
        type(change, R.id.cetEmail, "alex.tan@example.com");
        change.findViewById(R.id.btnSave).performClick();
        await(() -> StartDriver.visibleTexts(change).contains("This email is already in use."));
        // No new Activity was started, so the refused email kept the member on this screen.
        assertEquals(null, shadowOf(change).getNextStartedActivity());
        type(change, R.id.cetEmail, "beth.new@example.com");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        change.findViewById(R.id.btnSave).performClick();
        Intent pin = StartDriver.awaitNextActivity(change, 5000);
        assertEquals(ValidatePinActivity.class.getName(), pin.getComponent().getClassName());
        ValidatePinActivity validate = open(ValidatePinActivity.class, pin);
        // No PIN is typed before this Save.
        validate.findViewById(R.id.btnSave).performClick();
        await(validate::isFinishing);
        // The changed backend record shows that the save went through, and reopening the profile
        // shows that the screen reads it back.
        assertEquals("beth.new@example.com", member("BM0002").get("email").getAsString());
        profile("beth.new@example.com");
    }

    @Test
    public void changePasswordChecksTheRulesThenSavesTheNewOne() throws Exception {
        ChangePasswordActivity change = openFrom(profile("alex.tan@example.com"), R.id.rlChangePassword, ChangePasswordActivity.class);
        type(change, R.id.cetCurrentPassword, "Wrong#123");
        type(change, R.id.cetNewPassword, "Harbour#2026");
        type(change, R.id.cetConfirmPassword, "Harbour#2027");
        // The mismatch text appears as soon as the confirm field differs, before any Save tap.
        assertTrue(StartDriver.visibleTexts(change).contains(change.getString(R.string.password_mismatch)));
        type(change, R.id.cetConfirmPassword, "Harbour#2026");
        // A wrong current password: the backend's text reaches the screen (TaggedCallbackDispatcher 8 shows only a success).
        change.findViewById(R.id.btnCPSave).performClick();
        await(() -> change.getViewModel().responseLiveData.getValue() != null);
        assertEquals("Your current password is incorrect.", change.getViewModel().responseLiveData.getValue().getError().getMessage());
        // The stored password is still Secret#123, so the refused change saved nothing.
        assertEquals("Secret#123", member("BM0001").get("password").getAsString());
        type(change, R.id.cetCurrentPassword, "Secret#123");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        change.findViewById(R.id.btnCPSave).performClick();
        // Waiting on the backend, not the screen, makes sure the popup checked next belongs to
        // this save.
        await(() -> member("BM0001").get("password").getAsString().equals("Harbour#2026"));
        // The success popup's Close ends the screen.
        assertEquals("Success", tapPopup());
        assertTrue(change.isFinishing());
        // The same endpoint now gives 400 for the old password and 200 for the new one.
        assertEquals(400, login("alex.tan@example.com", "Secret#123"));
        assertEquals(200, login("alex.tan@example.com", "Harbour#2026"));
    }

    @Test
    public void consentSavesTheCallAndSmsChoice() throws Exception {
        UpdateConsentActivity consent = openFrom(profile("alex.tan@example.com"), R.id.rlChangeConsent, UpdateConsentActivity.class);
        CheckBox sms = consent.findViewById(R.id.chkCallSms);
        // BM0001 starts with the call and SMS box ticked, so one click unticks it.
        assertTrue(sms.isChecked());
        sms.performClick();
        consent.findViewById(R.id.btnSave).performClick();
        await(() -> !member("BM0001").get("smsSubscription").getAsBoolean());
        // The first mailing list is still Promotions, so saving the SMS choice leaves the mailing
        // lists as they were.
        assertEquals("Promotions", member("BM0001").getAsJsonArray("mailingLists").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aMissingDateOfBirthIsAddedFromTheProfile() throws Exception {
        // The test relies on this removal reaching the backend's record, so the profile has no
        // date to show.
        member("BM0001").remove("dob");
        MyProfileActivity profile = profile("alex.tan@example.com");
        UpdateDOBActivity dob = openFrom(profile, R.id.llDOB, UpdateDOBActivity.class);
        ((com.bribemex.ui.common.CustomLoginEditTextNew) dob.findViewById(R.id.cetDOB)).getEditText().performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1992, 5, 15);
        picker.findViewById(R.id.btnOkay).performClick();
        dob.findViewById(R.id.btnSave).performClick();
        await(() -> member("BM0001").has("dob"));
        assertTrue(member("BM0001").get("dob").getAsString().startsWith("1992-06-15"));
        // The popup's plain text (the key Change email and the vehicle IU share), then the profile shows the date.
        assertTrue(StartDriver.visibleTexts(StartDriver.awaitPopup(10000)).contains("Your details have been updated."));
        tapPopup();
        profile("15 Jun 1992");
    }

    @Test
    public void logOutEndsTheSessionAndARelaunchIsSignedOut() throws Exception {
        profile("alex.tan@example.com");   // the profile fills the session's name, email and mobile
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.rlLogout).performClick();
        assertEquals("Logged out", tapPopup());
        Intent landing = StartDriver.awaitNextActivity(settings, 5000);
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertTrue(landing.getBooleanExtra("fromLogout", false));
        // Logging out leaves the member's device entry on the backend, while the app's stored
        // headerToken is emptied.
        assertTrue(member("BM0001").has("device"));
        assertEquals("", new PreferencesProvider(settings).prefs.getString("headerToken", ""));
        // A guest's Contact us (Help's link) then starts empty, not with Alex's details.
        ContactUsActivity contact = open(ContactUsActivity.class, new Intent().putExtra("isFrom", "isWithoutLogin").putExtra("isFromMall", false));
        java.util.List<String> texts = StartDriver.visibleTexts(contact);
        assertFalse(texts.toString(), texts.contains("Alex Tan") || texts.contains("alex.tan@example.com") || texts.contains("+65 91234567"));

        // Clearing the static instance makes the splash screen get its preferences afresh, as a
        // relaunched process would, and with the token gone it opens Landing.
        PreferencesProvider.instance = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartDriver.awaitNextActivity(splash, 20000);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deleteAccountEndsTheMembershipAndLogsOut() throws Exception {
        // This test deletes BM0003, so it uses its own member and the other tests' records stay.
        StartDriver.signIn("BM0003");
        DeleteMyAccountLandingActivity landing = openFrom(open(SettingsActivity.class, null), R.id.rlDeleteAccount, DeleteMyAccountLandingActivity.class);
        assertTrue(StartDriver.visibleTexts(landing).contains("Delete my account"));
        // The continue button stays hidden until the confirmation box is ticked.
        assertFalse(landing.findViewById(R.id.btnVisible).isShown());
        ((CheckBox) landing.findViewById(R.id.chDeleteContent)).performClick();
        DeleteAccountActivity delete = openFrom(landing, R.id.btnVisible, DeleteAccountActivity.class);
        delete.findViewById(R.id.btnDelete).performClick();
        // member returns null once the backend drops the record, and after that the account's
        // password gets 400.
        await(() -> member("BM0003") == null);
        assertEquals(400, login("chris.ng@example.com", "Locked#789"));
        assertEquals("Account deleted", tapPopup());
        Intent next = StartDriver.awaitNextActivity(delete, 5000);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void interestsStartTickedAndTheSavedOnesReachTheProfile() throws Exception {
        // Beth: one interest (Save waits for three) and no SMS consent, which saving keeps.
        StartDriver.signIn("BM0002");
        ChangeInterestsActivity interests = openFrom(profile("beth.lim@example.com"), R.id.rlChangeInterests, ChangeInterestsActivity.class);
        RecyclerView list = interests.binding.rvInterests;
        // Waiting for position 4 makes sure the first five rows are bound before their boxes are
        // read.
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(4) != null);
        CheckBox beauty = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.chkInterests);
        CheckBox dining = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chkInterests);
        assertTrue(beauty.isChecked());
        assertEquals(View.GONE, interests.binding.btnSave.getVisibility());
        // Ticking Dining and the next two rows, then unticking Dining, leaves rows 1, 2 and 3
        // ticked. That is three, so Save shows, and Dining is not among the saved interests.
        dining.performClick();
        ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chkInterests)).performClick();
        ((CheckBox) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.chkInterests)).performClick();
        dining.performClick();
        assertEquals(View.VISIBLE, interests.binding.btnSave.getVisibility());
        interests.binding.btnSave.performClick();
        await(() -> member("BM0002").getAsJsonArray("interestGroupLists").toString().contains("Movies"));
        assertEquals("[{\"name\":\"Fashion\"},{\"name\":\"Movies\"},{\"name\":\"Beauty\"}]", member("BM0002").get("cmsInterests").toString());
        // Saving writes the same list to cmsInterests and to interestGroupLists.
        assertEquals(member("BM0002").get("cmsInterests"), member("BM0002").get("interestGroupLists"));
        assertFalse(member("BM0002").get("smsSubscription").getAsBoolean());
    }

    @Test
    public void linkAccountsLinksFacebookAndTheRowShowsIt() throws Exception {
        // Sets up the Facebook SDK's init provider under the app's authority before the link
        // screen opens.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.feo.bribemex.prd.FacebookInitProvider");
        StartDriver.backend().knowExternalToken("Facebook", "fb-token-4001", "fb-4001");
        StartDriver.answerFacebookMe("{\"id\":\"fb-4001\",\"first_name\":\"Alex\",\"email\":\"alex.tan@example.com\"}");
        LinkAccountsActivity link = openFrom(profile("alex.tan@example.com"), R.id.rlLinkAccount, LinkAccountsActivity.class);
        // Waits until the Facebook row shows the unticked box before tapping it.
        await(() -> checkBox(link) == R.drawable.disable_check_box);
        link.binding.rlLinkFacebook.performClick();
        StartDriver.signInToFacebook(link, "fb-4001", "fb-token-4001");
        tapPopup();
        assertEquals(R.drawable.selected_check_box, checkBox(link));
        assertEquals("fb-4001", member("BM0001").getAsJsonArray("memberLogins").get(0).getAsJsonObject().get("providerKey").getAsString());
        // A newly opened screen also shows the ticked box, so the linked state does not come only
        // from the first screen.
        LinkAccountsActivity again = open(LinkAccountsActivity.class, null);
        await(() -> checkBox(again) == R.drawable.selected_check_box);
    }

    /** The drawable that Link accounts' Facebook row shows in its check box. */
    private static int checkBox(LinkAccountsActivity link) {
        android.graphics.drawable.Drawable shown = link.binding.chkFacebook.getDrawable();
        // getCreatedFromResId gives the resource the drawable was loaded from. With no drawable, 0
        // is returned, which matches neither box.
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }
}
