/*
 * Adapts androidx.sqlite's framework open helper to the app's OpenHelper interface: the
 * constructor builds one delegate from its arguments, and every method forwards to that delegate
 * unchanged.
 */
package app.sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.sqlite.api.OpenHelper;

/** The open helper over the platform's SQLite (androidx.sqlite's framework helper does the work). */
public final class DefaultOpenHelper implements OpenHelper {
    /**
     * Created once per instance, so all calls on this object, including close, act on the same
     * underlying helper and database.
     */
    private final SupportSQLiteOpenHelper delegate;

    public DefaultOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
                             boolean noBackupDirectory, boolean allowDataLoss) {
        // A null name gives an in-memory database, as with the platform's SQLiteOpenHelper; the
        // callback's create, upgrade and open hooks run when the delegate opens the database.
        this.delegate = new FrameworkSQLiteOpenHelperFactory().create(
                new SupportSQLiteOpenHelper.Configuration(context, name, callback, noBackupDirectory, allowDataLoss));
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
