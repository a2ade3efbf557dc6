/*
 * An empty final class that implements SqlBinder and declares no members of its own.
 */
package app.tasks;

import app.sqlite.SqlBinder;

public final class QueryInterceptorProgram implements SqlBinder {
}
