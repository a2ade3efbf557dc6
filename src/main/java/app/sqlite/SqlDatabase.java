package app.sqlite;

/**
 * The database side of the query-callback wrappers (QueryCallbackHolder). The first commit gives
 * that wrapper no members and calls none on this type, so it declares none.
 */
public interface SqlDatabase {
}
