/*
 * Adds the two ways to run a compiled statement to the binding interface.
 */
package app.sqlite;

public interface SqlStatement extends SqlProgram {
    long executeInsert();

    int executeUpdateDelete();
}
