/*
 * Holds one scroll state object, created eagerly with the holder.
 */
package app.scroll;

public final class ScrollStateHolder {
    public final v.x_2 scrollState = new v.x_2();
}
