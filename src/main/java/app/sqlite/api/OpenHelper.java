package app.sqlite.api;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** An open helper of one SQLite database, made by a Factory from a Configuration. */
public interface OpenHelper extends SupportSQLiteOpenHelper {

    /** Makes the open helper of a configuration (MiscUtils is the framework one). */
    interface Factory {
        OpenHelper create(Configuration config);
    }

    /** Which database to open and how. */
    final class Configuration {
        public final Context context;
        // The database file name; null for an in-memory database.
        public final String name;
        public final SupportSQLiteOpenHelper.Callback callback;
        // The file goes to the no-backup directory.
        public final boolean noBackupDirectory;
        // A database that fails to open is deleted and made again.
        public final boolean allowDataLoss;

        public Configuration(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
                             boolean noBackupDirectory, boolean allowDataLoss) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.noBackupDirectory = noBackupDirectory;
            this.allowDataLoss = allowDataLoss;
        }
    }
}
