package app.request;

/**
 * The request that a RequestSource hands out (RequestSource.request), under the readable name
 * that the interface gives it. The first commit calls no member of it, so it declares none.
 */
public final class Request {
}
