/*
 * Immutable pair of any value and its int index.
 */
package app.ui;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
