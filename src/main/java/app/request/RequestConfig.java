package app.request;

/**
 * The settings that a RequestSource's request is made with (RequestSource.getConfig). The first
 * commit reads none of them, so it declares none.
 */
public final class RequestConfig {
}
