/*
 * Immutable wrapper around a single Sheet reference.
 */
package app.ui;

public final class SheetHolder {
    public final Sheet sheet;

    public SheetHolder(Sheet sheet) {
        this.sheet = sheet;
    }
}
