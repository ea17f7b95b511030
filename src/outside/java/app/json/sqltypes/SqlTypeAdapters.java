/*
 * Checks once, during class initialization, whether java.sql.Date can be loaded, and exposes the
 * three SQL adapter factories only if it can. Otherwise all three stay null, so callers must check
 * sqlAvailable or the field before use.
 */
package app.json.sqltypes;

import jsonmap.AdapterFactory;

/**
 * Adapters for Date, Time, and Timestamp. These are only set if java.sql is available.
 */
public abstract class SqlTypeAdapters {
    public final static boolean sqlAvailable;
    public static AdapterFactory dateFactory;
    public static AdapterFactory timeFactory;
    public static SqlTimestampFactory timestampFactory;

    static {
        boolean temp = false;
        try {
            Class.forName("java.sql.Date");
            temp = true;
        } catch (ClassNotFoundException ignored) {
        }
        sqlAvailable = temp;
        if (sqlAvailable) {
            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
