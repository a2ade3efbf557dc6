package app.sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * Keeps a second, typed reference to the same object so the execute calls need no cast.
 */
public final class SqlStatementWrapper extends SqlProgramBinder implements c2.f_2 {
    public final SQLiteStatement statement;

    public SqlStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public final long E0() {
        // Returns the new row id, or -1 if the insert failed.
        return this.statement.executeInsert();
    }

    @Override
    public final int z() {
        // Returns the number of rows changed.
        return this.statement.executeUpdateDelete();
    }

}
