/*
 * Adapts an SQLiteStatement to SupportSQLiteStatement. Binding and close come from
 * SqlProgramBinder, whose program field holds this same object. Each execute or query method
 * forwards to the statement and returns its result unchanged.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatementWrapper extends SqlProgramBinder implements androidx.sqlite.db.SupportSQLiteStatement {
    /**
     * Kept with the SQLiteStatement type because the inherited field is typed as SQLiteProgram,
     * which lacks the execute and query methods.
     */
    public final SQLiteStatement statement;

    public SqlStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final void execute() {
        this.statement.execute();
    }

    @Override
    public final long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public final String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }

}
