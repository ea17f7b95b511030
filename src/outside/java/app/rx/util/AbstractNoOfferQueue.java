/*
 * Base for c_2 types that refuse offer by always throwing UnsupportedOperationException, and that
 * carry an AtomicInteger value.
 */
package app.rx.util;

import Ab.c_2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractNoOfferQueue extends AtomicInteger implements c_2 {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
