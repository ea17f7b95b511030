/*
 * Empty interface. ActivityInjector casts the stopwatch activity's generated component to it
 * before reaching the AppComponent.
 */
package app.stopwatch;

public interface Marker {
}
