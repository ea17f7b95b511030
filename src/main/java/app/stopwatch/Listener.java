/*
 * Empty interface with no methods, so implementing it adds no code.
 */
package app.stopwatch;

public interface Listener {
}
