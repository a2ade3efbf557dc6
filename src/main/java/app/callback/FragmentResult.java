package app.callback;

import com.facebook.FacebookException;

/**
 * The error of a Facebook sign-in step (a failed launch, a refused permission, a cancelled
 * dialog): the SDK's own FacebookException, so the SDK's callbacks can take it as it is.
 */
public class FragmentResult extends FacebookException {
    private static final long serialVersionUID = 1L;

    public FragmentResult(String message) {
        super(message);
    }

    public FragmentResult(String message, Throwable cause) {
        super(message, cause);
    }
}
