package app.ui.listeners;

import android.content.Context;

/**
 * What a list loader is built from: the context, the query and the most rows to load.
 */
public class BaseListLoader {
    public final Context context;
    public final String query;
    public final int limit;

    public BaseListLoader(Context context, String query, int limit) {
        this.context = context;
        this.query = query;
        this.limit = limit;
    }
}
