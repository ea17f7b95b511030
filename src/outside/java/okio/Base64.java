/*
 * Builds, at class load, the standard Base64 alphabet as a byte array by taking the data of
 * ClockSupport.encode applied to its 64 characters.
 */
package okio;

import app.support.ClockSupport;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString byteString = ByteString.EMPTY;
        STANDARD_ALPHABET = ClockSupport.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ClockSupport.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
