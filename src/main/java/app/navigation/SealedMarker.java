/*
 * Declares an empty marker interface with no methods or constants.
 */
package app.navigation;

public interface SealedMarker {}
