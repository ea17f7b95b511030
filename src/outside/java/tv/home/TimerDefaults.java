/*
 * Builds one ColumnContent in the static initializer around PlaceholderItem.INSTANCE; every reader
 * shares that object.
 */
package tv.home;

import app.composables.ColumnContent;

public abstract class TimerDefaults {
    public static final ColumnContent defaultStyle;

    static {
        PlaceholderItem placeholderItem = PlaceholderItem.INSTANCE;
        defaultStyle = new ColumnContent(-657120154, placeholderItem, false);
    }
}
