/*
 * Holds an SQL string and its positional arguments, and binds those arguments onto a
 * SupportSQLiteProgram by picking a bind call from each argument's runtime type. bindTo hands the
 * stored array to bindAll, which walks the array and passes each element with its 1-based index to
 * bindArgument.
 */
package app.sqlite;

public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    private final Object[] bindArgs;
    private final String sql;

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram supportSQLiteProgram) {
        bindAll(supportSQLiteProgram, this.bindArgs);
    }

    public SimpleSQLiteQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        // The array is kept as given, so changes the caller makes to it before bindTo show up in
        // the bound values.
        this.bindArgs = bindArgs;
    }

    public SimpleSQLiteQuery(String sql) {
        // With no arguments the stored array is null and bindTo binds nothing.
        this(sql, (Object[]) null);
    }

    private static void bindArgument(SupportSQLiteProgram supportSQLiteProgram, int index, Object arg) {
        if (arg == null) {
            supportSQLiteProgram.bindNull(index);
        } else if (arg instanceof byte[]) {
            supportSQLiteProgram.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            // A Float is widened to double because there is no float bind; Integer, Short and Byte
            // below are likewise widened to long.
            supportSQLiteProgram.bindDouble(index, ((Number) arg).floatValue());
        } else if (arg instanceof Double) {
            supportSQLiteProgram.bindDouble(index, ((Number) arg).doubleValue());
        } else if (arg instanceof Long) {
            supportSQLiteProgram.bindLong(index, ((Number) arg).longValue());
        } else if (arg instanceof Integer) {
            supportSQLiteProgram.bindLong(index, ((Number) arg).intValue());
        } else if (arg instanceof Short) {
            supportSQLiteProgram.bindLong(index, ((Number) arg).shortValue());
        } else if (arg instanceof Byte) {
            supportSQLiteProgram.bindLong(index, ((Number) arg).byteValue());
        } else if (arg instanceof String) {
            supportSQLiteProgram.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            // Booleans are stored as 1 for true and 0 for false.
            supportSQLiteProgram.bindLong(index, ((Boolean) arg).booleanValue() ? 1 : 0);
        } else {
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
    }

    public static void bindAll(SupportSQLiteProgram supportSQLiteProgram, Object[] bindArgs) {
        if (bindArgs != null) {
            int length = bindArgs.length;
            int i = 0;
            while (i < length) {
                Object arg = bindArgs[i];
                // Bind indices start at 1
                i++;
                // Example: {"a", 5L} gives bindString(1, "a") and then bindLong(2, 5); a null or
                // empty array binds nothing.
                bindArgument(supportSQLiteProgram, i, arg);
            }
        }
    }
}
