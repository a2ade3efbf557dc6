package app.request;

import app.util3.i_2;

/**
 * Pairs a request with its RequestConfig. Callers obtain each one separately.
 */
public interface RequestSource {

	RequestConfig getConfig();

	i_2 request();

}
