/*
 * Builds a base list loader from a RequestClient entry by passing on its query and limit.
 */
package app.customtabs;

import android.content.Context;

import app.ui.listeners.BaseListLoader;

public final class ListLoader extends BaseListLoader {
    public ListLoader(Context context, RequestClient.Entry entry) {
        super(context, entry.query, entry.limit);
    }
}
