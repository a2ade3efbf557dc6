/*
 * Callbacks a login flow reports to: cancellation, failure, an account-link request, or logged-in
 * user details.
 */
package app.login;

import com.bribemex.data.model.UserLoginDetails;
import com.bribemex.data.request.LinkAccountRequest;

public interface LoginResultListener {
    void onCancel();

    void onFailure();

    void onLinkAccount(LinkAccountRequest linkAccountRequest);

    void onUserLogin(UserLoginDetails userLoginDetails);
}
