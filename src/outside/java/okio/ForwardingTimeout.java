/*
 * Timeout that keeps another Timeout in a public delegate field.
 */
package okio;

public abstract class ForwardingTimeout extends Timeout {
    public Timeout delegate;
}
