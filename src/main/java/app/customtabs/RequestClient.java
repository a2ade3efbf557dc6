package app.customtabs;

/**
 * The requests of the device-login dialog (ExportDialogFragment).
 */
public final class RequestClient {
    private RequestClient() {
    }

    /** One pending request: its query and the most rows it asks for. */
    public static final class Entry {
        public final String query;
        public final int limit;

        public Entry(String query, int limit) {
            this.query = query;
            this.limit = limit;
        }
    }
}
