/*
 * Drives the four sign-up screens against the local backend, starting each test from Splash and
 * then step one. The stepTwo, stepThree and stepFour helpers chain through the earlier steps: each
 * submits a screen and builds the next activity from the intent it started, reaching step four
 * only after steps two and three pass. Details entered on the screens collect in the static
 * SignupStepOneActivity.userLoginDetails, while referral codes and session values pass through the
 * encrypted preferences. Results are read from the views, from the preferences, from the backend's
 * state and from direct HTTP calls through call. Each click goes through tap, which first advances
 * the clock 2 s.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import app.customtabs.LoginCallbackWrapper;
import app.login.PreferencesProvider;
import app.login.SecureSharedPreferences;
import backend.SignupArea;
import com.bribemex.ui.changeInterests.ChangeInterestsActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.signupStepFourth.SignupStepFourActivity;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.ui.signupStepThree.SignupStepThreeActivity;
import com.bribemex.ui.signupStepTwo.SignupStepTwoActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.web.WebActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Sign up in four steps: email, details, codes, OTP and register, with or without Facebook. */
@RunWith(RobolectricTestRunner.class)
public class SignupJobsTest {
    /**
     * Used for every valid sign-up and for the later log-in. The rule test below passes the same
     * text with a lowercase first letter.
     */
    private static final String PASSWORD = "Secret#123";

    @Before
    public void startBackend() throws Exception {
        // freshBackend restarts the backend from its seed, because these tests register members
        // and change its state.
        StartDriver.freshBackend();
        PreferencesProvider.instance = null;
    }

    @Test
    public void stepOneFreeEmailOpensStepTwo() throws Exception {
        SignupStepOneActivity stepOne = openSignUp();
        Intent next = submitEmail(stepOne, "first.step@example.com");
        assertEquals(SignupStepTwoActivity.class.getName(), next.getComponent().getClassName());
        // userLoginDetails is static, so the email stays there for the later steps to read.
        assertEquals("first.step@example.com", SignupStepOneActivity.userLoginDetails.getEmail());
    }

    @Test
    public void stepOneRefusesATakenEmptyOrMalformedEmail() throws Exception {
        SignupStepOneActivity stepOne = openSignUp();
        CustomLoginEditTextNew email = stepOne.binding.cetEmail;
        // Setting the text validates it at once, and text of only spaces counts as empty. Next
        // stays GONE while the email is invalid.
        email.getEditText().setText("   ");
        assertEquals("Please enter your email address", email.getError());
        assertEquals(View.GONE, stepOne.binding.btnNext.getVisibility());
        email.getEditText().setText("alex.tan@");
        assertEquals("Please enter a valid email address", email.getError());
        assertEquals(View.GONE, stepOne.binding.btnNext.getVisibility());

        // A taken email is refused only after Next. submitEmail waits its full 10 s and gets null
        // because step one stays open.
        assertNull(submitEmail(stepOne, "alex.tan@example.com"));   // Alex's: a member's email
        assertEquals("This email is already registered. Log in instead.", email.getError());
        assertEquals(View.VISIBLE, email.getErrorTextView().getVisibility());
    }

    @Test
    public void storedReferralCodeShowsTheAppliedDialog() throws Exception {
        // The code is stored before step one opens, so the screen finds it when it is created.
        storeReferralCode("FRIEND50");
        openSignUp();
        assertTrue(StartDriver.dialogTexts().contains("Your referral code is applied"));
    }

    @Test
    public void stepTwoDetailsGoToStepThree() throws Exception {
        SignupStepTwoActivity stepTwo = stepTwo("new.member@example.com");
        fillDetails(stepTwo, "+65 91112222", PASSWORD);
        tap(stepTwo.binding.dobLabel);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 5 is June. The label reads "15 Jun 1995" and the
        // stored date "1995-06-15T00:00:00".
        picker.updateDate(1995, 5, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15 Jun 1995", stepTwo.binding.dobLabel.getText().toString());

        // The terms, privacy and consents links open the settings' pages.
        Spanned terms = (Spanned) stepTwo.binding.termsText.getText();
        // The pages are expected under the backend's cms/pages path on its actual port, in span
        // order: terms, privacy, then consents.
        String base = "http://127.0.0.1:" + StartDriver.backend().port() + "/cms/pages/";
        java.util.List<String> links = new java.util.ArrayList<>();
        for (ClickableSpan link : terms.getSpans(0, terms.length(), ClickableSpan.class)) {
            // Each span's onClick is called directly. awaitNextActivity consumes each started
            // intent, so the next turn sees only the next link's WebActivity.
            link.onClick(stepTwo.binding.termsText);
            Intent web = StartDriver.awaitNextActivity(stepTwo, 2000);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            links.add(web.getStringExtra("link"));
        }
        assertEquals(java.util.List.of(base + "terms", base + "privacy", base + "consents"), links);

        tap(stepTwo.binding.nextButton);
        Intent next = StartDriver.awaitNextActivity(stepTwo, 2000);
        assertEquals(SignupStepThreeActivity.class.getName(), next.getComponent().getClassName());
        // "Male" comes from the first row of the gender wheel that fillDetails picks.
        assertEquals("Mei", SignupStepOneActivity.userLoginDetails.getName());
        assertEquals("+65 91112222", SignupStepOneActivity.userLoginDetails.getMobileNo());
        assertEquals("Male", SignupStepOneActivity.userLoginDetails.getGender());
        assertEquals("1995-06-15T00:00:00", SignupStepOneActivity.userLoginDetails.getDob());
        assertEquals(PASSWORD, SignupStepOneActivity.userLoginDetails.getPassword());
    }

    @Test
    public void stepTwoPasswordThatBreaksARuleKeepsNextBack() throws Exception {
        SignupStepTwoActivity stepTwo = stepTwo("new.member@example.com");
        // "secret#123" fails only the uppercase rule; the length rule is met.
        fillDetails(stepTwo, "+65 91112222", "secret#123");
        assertTrue(stepTwo.binding.lengthCheck.isChecked());
        assertFalse("the uppercase rule is shown unmet", stepTwo.binding.upperCaseCheck.isChecked());
        assertEquals("An uppercase letter", stepTwo.binding.upperCaseCheck.getText().toString());
        tap(stepTwo.binding.nextButton);
        assertFalse(stepTwo.binding.nextButton.isEnabled());
        // The 500 ms wait returning null shows that no screen started after the tap.
        assertNull(StartDriver.awaitNextActivity(stepTwo, 500));

        // A mobile number left as its bare "+65 " prefix is empty: Next stays back too.
        fillDetails(stepTwo, "+65 ", PASSWORD);
        // The mobile number is left as its "+65 " prefix.
        assertFalse(stepTwo.binding.nextButton.isEnabled());
    }

    @Test
    public void stepThreeDeepLinkedReferralIsPrefilledAndLocksThePromoCode() throws Exception {
        storeReferralCode("FRIEND50");
        SignupStepThreeActivity stepThree = stepThree("new.member@example.com", "+65 91112222");
        // The stored referral code fills the field. The promo field is no longer focusable, so it
        // cannot be typed into.
        assertEquals("FRIEND50", stepThree.mBinding.cetReferralCode.getEditText().getText().toString());
        assertFalse(stepThree.mBinding.cetPromoCode.getEditText().isFocusable());
        tap(stepThree.mBinding.btnNext);
        Intent next = StartDriver.awaitNextActivity(stepThree, 2000);
        assertEquals(SignupStepFourActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FRIEND50", SignupStepOneActivity.userLoginDetails.getReferralCode());
    }

    @Test
    public void stepFourRegistersAndLogsTheNewMemberIn() throws Exception {
        SignupStepFourActivity stepFour = stepFour("mei.wong@example.com", "+65 91112222");
        // otpSentTo is keyed by the bare number without "+65 ", as the backend recorded it.
        enterOtp(stepFour, SignupArea.otpSentTo("91112222"));
        Intent next = finishSignUp(stepFour);
        // A new member has no interests yet (fewer than 3): the interests come next.
        assertEquals(ChangeInterestsActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this pass only if the extra is present and false.
        assertFalse(next.getBooleanExtra("isDirect", true));

        // A new PreferencesProvider reads the same stored preferences the app wrote.
        SecureSharedPreferences prefs = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        assertEquals("0", prefs.getString("is_guest", ""));
        String headerToken = prefs.getString("headerToken", "");
        JsonObject card = call("GET", "crm/api/services/app/Membership/GetCard", null, headerToken);
        // The card number the app saved must match the card the backend returns for the session's
        // token.
        assertEquals(card.getAsJsonObject("result").get("cardNo").getAsString(), prefs.getString("cardNo", ""));
        JsonObject profile = call("GET", "crm/api/services/app/Membership/GetProfile", null, headerToken);
        assertEquals("mei.wong@example.com", profile.getAsJsonObject("result").get("email").getAsString());
        assertEquals("ANDROID", profile.getAsJsonObject("result").getAsJsonObject("device").get("deviceModel").getAsString());
        // The new member logs in again with the password of step two.
        JsonObject login = call("POST", "crm/api/MemberTokenAuth/Authenticate",
                "{\"userNameOrEmailAddress\":\"91112222\",\"password\":\"" + PASSWORD + "\"}", null);
        // Authenticating with the mobile number and the step-two password must give the member id
        // the app saved at sign-up.
        assertEquals(prefs.getString("ascentis-id", ""), login.getAsJsonObject("result").get("memberId").getAsString());
    }

    @Test
    public void stepFourShowsTheBackendsErrorsForAWrongOtpAndATakenMobile() throws Exception {
        // Alex's mobile number: the OTP goes out, but Register refuses it.
        SignupStepFourActivity stepFour = stepFour("new.member@example.com", "+65 91234567");
        String sent = SignupArea.otpSentTo("91234567");
        // The wrong code is whichever of 000000 and 111111 differs from the code sent, so this
        // first try is always refused.
        enterOtp(stepFour, sent.equals("000000") ? "111111" : "000000");
        assertTrue(StartDriver.awaitCondition(() -> "The OTP is invalid or has expired.".equals(stepFour.binding.otpInput.getError()), 5000));
        // The correct code then passes the OTP check, and Register refuses the mobile number,
        // which the dialog reports.
        enterOtp(stepFour, sent);
        assertTrue(StartDriver.awaitCondition(() -> StartDriver.dialogTexts().contains("This mobile number is already registered."), 5000));
    }

    @Test
    public void facebookLinkedSignUpBindsTheTokenToTheNewMember() throws Exception {
        // A phone creates the manifest's providers (the SDK's start-up) before the app.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.feo.bribemex.prd.FacebookInitProvider");
        SignupStepOneActivity stepOne = openSignUp();
        // Tapping link starts the Facebook sign-in on step one and registers its callback.
        tap(stepOne.binding.llLinkAccount);
        // Facebook's side: the sign-in gives the SDK callback a made-up token, and Graph's "me" answers for it.
        StartDriver.answerFacebookMe("{\"id\":\"fb-1001\",\"first_name\":\"Ana\",\"email\":\"ana.lee@example.com\"}");
        // The token expires 3600_000 ms (one hour) from now and carries only the email permission.
        AccessToken token = new AccessToken("fb-token-1001", FacebookSdk.getApplicationId(), "fb-1001", Set.of("email"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600_000), new Date(), new Date());
        // The callback is looked up by the Login request code and called directly, with no
        // Facebook screen involved.
        LoginCallbackWrapper callback = (LoginCallbackWrapper) stepOne.socialLinkHelper.callbackManager.callbacks.get(
                app.ui.listeners.CallbackManager.RequestCodeType.Login.toRequestCode());
        callback.callback.onSuccess(new LoginResult(token, Set.of("email"), Set.of()));
        // Success shows once the Graph "me" answer is processed. flagId 2 is the value the linked
        // sign-up leaves.
        assertTrue(StartDriver.awaitCondition(() -> stepOne.binding.tvFbSucess.getVisibility() == View.VISIBLE, 10000));
        assertEquals(2, SignupStepOneActivity.userLoginDetails.getFlagId());

        // Step one is reused so the Facebook details carry through steps two to four.
        SignupStepFourActivity stepFour = stepFour(stepOne, "ana.lee@example.com", "+65 93334444");
        enterOtp(stepFour, SignupArea.otpSentTo("93334444"));
        assertNotNull(finishSignUp(stepFour));
        String memberId = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs.getString("ascentis-id", "");
        JsonObject member = null;
        for (com.google.gson.JsonElement m : StartDriver.backend().state("members").getAsJsonArray()) {
            // Each member is compared in turn, and the last one with the saved id wins.
            member = memberId.equals(m.getAsJsonObject().get("memberID").getAsString()) ? m.getAsJsonObject() : member;
        }
        // The first login entry must hold the Facebook user id and the token.
        JsonObject facebook = member.getAsJsonArray("memberLogins").get(0).getAsJsonObject();
        assertEquals("fb-1001", facebook.get("providerKey").getAsString());
        assertEquals("fb-token-1001", facebook.get("providerAccessCode").getAsString());
    }

    /** Splash stores the settings (the screens' texts) and routes a signed-out phone to Landing; Login's "sign up" opens step one. */
    private static SignupStepOneActivity openSignUp() throws Exception {
        SecureSharedPreferences.SecureEditor editor = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs.new SecureEditor();
        // The tutorial flag is stored before Splash runs.
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to 20 s for Splash to finish its start and start a screen. The intent is not
        // used, and step one is built directly.
        assertNotNull(StartDriver.awaitNextActivity(splash, 20000));
        Intent signUp = new Intent(RuntimeEnvironment.getApplication(), SignupStepOneActivity.class);
        return Robolectric.buildActivity(SignupStepOneActivity.class, signUp).setup().get();
    }

    /** A referral code as the referral deep link leaves it. */
    private static void storeReferralCode(String code) {
        SecureSharedPreferences.SecureEditor editor = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs.new SecureEditor();
        // Stored under "referralCode", encrypted like the other preferences.
        editor.putEncryptedString("referralCode", code);
        editor.commit();
    }

    /** Types the email and taps Next: the screen step one opens, or null when it stays. */
    private static Intent submitEmail(SignupStepOneActivity stepOne, String email) throws Exception {
        stepOne.binding.cetEmail.getEditText().setText(email);
        tap(stepOne.binding.btnNext);
        // Step one gets 10 s because the email is checked after Next.
        return StartDriver.awaitNextActivity(stepOne, 10000);
    }

    private static SignupStepTwoActivity stepTwo(String email) throws Exception {
        // Each helper without a step-one argument starts a fresh Splash and step one.
        return stepTwo(openSignUp(), email);
    }

    private static SignupStepTwoActivity stepTwo(SignupStepOneActivity stepOne, String email) throws Exception {
        return Robolectric.buildActivity(SignupStepTwoActivity.class, submitEmail(stepOne, email)).setup().get();
    }

    /** Name, surname, mobile, password twice, gender (the wheel's first choice), SMS and the terms. */
    private static void fillDetails(SignupStepTwoActivity stepTwo, String mobile, String password) throws Exception {
        stepTwo.binding.nameInput.getEditText().setText("Mei");
        stepTwo.binding.surnameInput.getEditText().setText("Wong");
        stepTwo.binding.mobileInput.getEditText().setText(mobile);
        stepTwo.binding.passwordInput.getEditText().setText(password);
        stepTwo.binding.confirmPasswordInput.getEditText().setText(password);
        // Tapping the label opens the gender wheel that the next line closes.
        tap(stepTwo.binding.genderLabel);
        // The gender wheel opens on its first row; closing it picks that row.
        stepTwo.genderPopup.dismiss();
        // setChecked is used instead of a click, so no clock advance is needed.
        stepTwo.binding.smsCheck.setChecked(true);
        stepTwo.binding.termsCheck.setChecked(true);
    }

    private static SignupStepThreeActivity stepThree(String email, String mobile) throws Exception {
        return stepThree(openSignUp(), email, mobile);
    }

    static SignupStepThreeActivity stepThree(SignupStepOneActivity stepOne, String email, String mobile) throws Exception {
        SignupStepTwoActivity stepTwo = stepTwo(stepOne, email);
        fillDetails(stepTwo, mobile, PASSWORD);
        tap(stepTwo.binding.nextButton);
        // Step three is built from the intent step two started within 2 s.
        return Robolectric.buildActivity(SignupStepThreeActivity.class, StartDriver.awaitNextActivity(stepTwo, 2000)).setup().get();
    }

    private static SignupStepFourActivity stepFour(String email, String mobile) throws Exception {
        return stepFour(openSignUp(), email, mobile);
    }

    /** Through steps two and three to step four, which sends the OTP and shows where it went. */
    private static SignupStepFourActivity stepFour(SignupStepOneActivity stepOne, String email, String mobile) throws Exception {
        SignupStepThreeActivity stepThree = stepThree(stepOne, email, mobile);
        tap(stepThree.mBinding.btnNext);
        SignupStepFourActivity stepFour = Robolectric.buildActivity(SignupStepFourActivity.class,
                StartDriver.awaitNextActivity(stepThree, 2000)).setup().get();
        // The last four characters of the mobile number, so "+65 91112222" gives "2222" and the
        // expected text "We sent an OTP to ****2222".
        String last = mobile.substring(mobile.length() - 4);
        assertTrue(StartDriver.awaitCondition(() -> ("We sent an OTP to ****" + last).equals(stepFour.binding.otpText.getText().toString()), 5000));
        return stepFour;
    }

    private static void enterOtp(SignupStepFourActivity stepFour, String otp) {
        stepFour.binding.otpInput.getEditText().setText(otp);
        // The helper tap advances the clock first.
        tap(stepFour.binding.nextButton);
    }

    /** Waits for the success dialog after the OTP, then closes it: the screen that comes next. */
    private static Intent finishSignUp(SignupStepFourActivity stepFour) throws Exception {
        // The success dialog must appear within 10 s of the OTP.
        assertTrue(StartDriver.awaitCondition(() -> StartDriver.dialogTexts().contains("Welcome to BribeMex!"), 10000));
        SecureSharedPreferences prefs = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        // The CMS session (header token) and the device info follow the login.
        assertTrue(StartDriver.awaitCondition(() -> !prefs.getString("headerToken", "").isEmpty(), 5000));
        // The Close click leads step four to start its next screen, which is waited for up to 3 s.
        StartDriver.tapInDialog("Close");
        return StartDriver.awaitNextActivity(stepFour, 3000);
    }

    /** A tap, a while after the last one (the screens drop taps within a second of each other). */
    private static void tap(View view) {
        // Two seconds is more than the one-second gap the screens require between taps. Only the
        // test clock moves, so no real time passes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    /** Asks stubs/backend directly, as a test looks at what the backend holds. */
    private static JsonObject call(String method, String path, String body, String headerToken) throws IOException {
        // The path is taken relative to the backend's root on its actual port. The headerToken
        // header is sent only when a token is given.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + StartDriver.backend().port() + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (headerToken != null) {
            connection.setRequestProperty("headerToken", headerToken);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Responses of 400 and above are read from the error stream, so error bodies are parsed
        // too. A body that is not a JSON object makes getAsJsonObject throw.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
