package app.ui.listeners;

import com.facebook.GraphRequest;

/** Told of the Graph API's answer to a request: the Facebook SDK's GraphRequest.Callback under this name. */
public interface ResponseCallback extends GraphRequest.Callback {
}
