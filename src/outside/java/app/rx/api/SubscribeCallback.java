/*
 * Callback that receives a subscriber object and returns nothing.
 */
package app.rx.api;

import tb.f_2;

public interface SubscribeCallback {
    void accept(f_2 subscriber);
}
