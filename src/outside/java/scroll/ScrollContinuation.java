/*
 * On resume it stores the value and sets the sign bit of stateBits rather than labelBits. It then
 * calls the static ScrollHost.scroll with host, two nulls and itself, returning its result. The
 * other fields are not written by this class.
 */
package scroll;

import app.continuations.ContinuationBase;
import app.geometry.ViewportBounds;

// Continuation that re-enters ScrollHost.scroll when resumed.
public final class ScrollContinuation extends ContinuationBase {
    public Object resumeValue;
    public ScrollHost owner;
    public Object savedValue;
    public ViewportBounds viewport;
    public int pending;
    public final ScrollHost host;
    public int labelBits;
    public int stateBits;

    public ScrollContinuation(ScrollHost host, ContinuationBase completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.resumeValue = resumeValue;
        this.stateBits |= Integer.MIN_VALUE;
        return ScrollHost.scroll(this.host, null, null, this);
    }
}
