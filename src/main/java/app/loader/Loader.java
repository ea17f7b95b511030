/*
 * Declares a contract for anything that produces an Object when asked.
 */
package app.loader;

public interface Loader {
    Object load();
}
