/*
 * An empty final class that implements SqlStatement and declares no members of its own.
 */
package app.tasks;

import app.sqlite.SqlStatement;

public final class QueryCallbackFactory implements SqlStatement {
}
