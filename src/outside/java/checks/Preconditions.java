/*
 * Static argument checks that throw at once on bad input, plus shared default instances built when
 * the class loads.
 */
package checks;

import codec.Decoder;

import cache.Cache;

import app.support.ClockSupport;

import pool.ObjectPool;

import encode.Encoder;

public abstract class Preconditions {

    public static final ObjectPool DEFAULT_POOL = new ObjectPool(5);
    public static final Decoder DEFAULT_DECODER = new Decoder(2);
    public static final Cache DEFAULT_CACHE = new Cache(5);
    public static final ClockSupport DEFAULT_CODEC = new ClockSupport(5);
    public static final Encoder DEFAULT_ENCODER = new Encoder();

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero and negative numbers fail; for example, requirePositive(0, "size") throws with the
     * message "size > 0 required but it was 0".
     */
    public static void requirePositive(int number, String numberName) {
        if (number <= 0) {
            throw new IllegalArgumentException(numberName + " > 0 required but it was " + number);
        }
    }
}
