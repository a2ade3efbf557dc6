package app.callback;

import com.facebook.FacebookRequestError;

/** The error that Facebook's server answered a request with: its type, code and message. */
public final class RequestError {
    public final String errorType;
    public final int errorCode;
    private final String errorMessage;

    public RequestError(String errorType, int errorCode, String errorMessage) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The same error as the Facebook SDK reports it. */
    public RequestError(FacebookRequestError error) {
        this(error.getErrorType(), error.getErrorCode(), error.getErrorMessage());
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
