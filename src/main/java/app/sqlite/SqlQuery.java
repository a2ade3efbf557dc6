package app.sqlite;

import androidx.sqlite.db.SupportSQLiteQuery;

/** A query with its SQL and its arguments: androidx.sqlite's SupportSQLiteQuery under this name. */
public interface SqlQuery extends SupportSQLiteQuery {
}
