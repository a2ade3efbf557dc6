package app.customtabs;

import com.facebook.FacebookException;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.PKCEUtil;

import app.callback.FragmentResult;

/**
 * The PKCE challenge of a login (the Facebook SDK's PKCEUtil).
 */
public final class PkceUtil {
    private PkceUtil() {
    }

    /** The challenge for codeVerifier; throws FragmentResult when it cannot be made. */
    public static String generateChallenge(String codeVerifier, CodeChallengeMethod method) {
        try {
            return PKCEUtil.generateCodeChallenge(codeVerifier, method);
        } catch (FacebookException e) {
            throw new FragmentResult(e.getMessage(), e);
        }
    }
}
