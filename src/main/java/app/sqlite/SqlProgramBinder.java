package app.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds values into the wrapped SQLite program by 1-based index. Null strings and blobs must go
 * through i0, since SQLiteProgram rejects null in bindString and bindBlob.
 */
public class SqlProgramBinder implements c2.d_2 {

    public final SQLiteProgram program;

    public SqlProgramBinder(SQLiteProgram delegate) {
        this.program = delegate;
    }

    @Override
    public final void F(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void O(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void T(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void close() {
        // Releases the underlying program, so no bind may follow.
        this.program.close();
    }

    @Override
    public final void i0(int index) {
        this.program.bindNull(index);
    }

    @Override
    public final void u(int index, String value) {
        this.program.bindString(index, value);
    }

}
