package app.callback;

import com.facebook.FacebookException;
import com.facebook.FacebookServiceException;

/** A sign-in step that Facebook's server refused: error says how (SwitchTaskB kind 3 reports it). */
public class ServiceException extends FragmentResult {
    private static final long serialVersionUID = 1L;

    public final RequestError error;

    public ServiceException(RequestError error, String message) {
        super(message);
        this.error = error;
    }

    /**
     * The Facebook SDK's error of a sign-in step as this app's type: a refusal by the server as a
     * ServiceException, anything else as a FragmentResult (the login handlers' prepare steps).
     */
    public static FragmentResult of(FacebookException e) {
        if (e instanceof FragmentResult) {
            return (FragmentResult) e;
        }
        if (e instanceof FacebookServiceException) {
            RequestError error = new RequestError(((FacebookServiceException) e).getRequestError());
            return new ServiceException(error, e.getMessage());
        }
        return new FragmentResult(e.getMessage(), e);
    }
}
