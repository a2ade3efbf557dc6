package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import com.bribemex.ui.linkAccounts.LinkAccountsActivity;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.LoginClient;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Connect with Facebook (Link accounts): the tap starts FacebookActivity with the login request. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginManagerTest {
    @Test
    public void linkFacebookAsksForTheEmailWithAnS256Challenge() throws Exception {
        // A phone creates the manifest's providers (the SDK's start-up) before the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.feo.bribemex.prd.FacebookInitProvider");
        LinkAccountsActivity activity = Robolectric.buildActivity(LinkAccountsActivity.class).setup().get();
        activity.binding.rlLinkFacebook.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), intent.getComponent().getClassName());
        LoginClient.Request request = intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The SDK adds openid to the email that the app asks for.
        assertEquals(new HashSet<>(Arrays.asList("openid", "email")), request.getPermissions());
        assertEquals(CodeChallengeMethod.S256, request.getCodeChallengeMethod());
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(request.getCodeVerifier().getBytes(StandardCharsets.US_ASCII));
        String challenge = Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        assertEquals(challenge, request.getCodeChallenge());
    }
}
