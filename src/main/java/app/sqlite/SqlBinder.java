package app.sqlite;

/**
 * The program side of the query-callback wrappers (QueryInterceptorProgram). The first commit
 * gives that wrapper no members and calls none on this type, so it declares none.
 */
public interface SqlBinder {
}
