package app.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds values into the wrapped SQLite program by 1-based index. Null strings and blobs must go
 * through bindNull, since SQLiteProgram rejects null in bindString and bindBlob.
 */
public class SqlProgramBinder implements androidx.sqlite.db.SupportSQLiteProgram {

    public final SQLiteProgram program;

    public SqlProgramBinder(SQLiteProgram delegate) {
        this.program = delegate;
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void close() {
        // Releases the underlying program, so no bind may follow.
        this.program.close();
    }

    @Override
    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public final void clearBindings() {
        this.program.clearBindings();
    }

}
