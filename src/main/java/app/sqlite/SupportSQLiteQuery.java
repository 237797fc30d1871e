/*
 * An implementation supplies its SQL text and binds its own arguments to whatever program it is
 * given.
 */
package app.sqlite;

/**
 * Query text with the arguments it binds to a program.
 */
public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram program);
}
