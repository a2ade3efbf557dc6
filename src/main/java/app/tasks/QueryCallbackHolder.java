/*
 * An empty final class that implements SqlDatabase and declares no members of its own.
 */
package app.tasks;

import app.sqlite.SqlDatabase;

public final class QueryCallbackHolder implements SqlDatabase {
}
