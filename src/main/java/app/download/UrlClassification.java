/*
 * Holds a URL string and an applink flag. toString gives "Applink(u)" or "Unclassified(u)", and
 * gives the bare label when url is null.
 */
package app.download;

public final class UrlClassification {
    public final String url;
    public final boolean applink;
    public UrlClassification(final String uri, final boolean isApplink) {
        url = uri;
        applink = isApplink;
    }

    @Override
    public final String toString() {
        final var alive_description = applink ? "Applink" : "Unclassified";
        return url != null
                ? alive_description + '(' + url + ')'
                : alive_description;
    }
}
