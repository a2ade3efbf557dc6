package app.customtabs;

import com.facebook.login.LoginConfiguration;

import java.util.Collection;
import java.util.Set;

/**
 * The permissions a login asks for, with the one-off values that go with them: the PKCE code
 * verifier and the id that ties the request to its answer (the Facebook SDK's
 * LoginConfiguration makes them).
 */
public final class PermissionRequest {
    public final Set<String> permissions;
    public final String authId;
    public final String codeVerifier;

    public PermissionRequest(Collection<String> permissions) {
        LoginConfiguration configuration = new LoginConfiguration(permissions);
        this.permissions = configuration.getPermissions();
        this.authId = configuration.getNonce();
        this.codeVerifier = configuration.getCodeVerifier();
    }
}
