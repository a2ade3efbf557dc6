package app.sqlite;

/**
 * The statement side of the query-callback wrappers (QueryCallbackFactory). The first commit gives
 * that wrapper no members and calls none on this type, so it declares none.
 */
public interface SqlStatement {
}
