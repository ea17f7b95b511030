/*
 * On resume it records the result, sets the sign bit of labelBits, and calls animate on target
 * with 0.0f and itself. It passes animate's return value back unchanged; owner is not set here.
 */
package scroll;

import app.continuations.ContinuationBase;

// Continuation that re-enters AnimationTarget.animate when resumed.
public final class AnimationContinuation extends ContinuationBase {
    public Object result;
    public AnimationTarget owner;
    public final AnimationTarget target;
    public int labelBits;

    public AnimationContinuation(AnimationTarget target, ContinuationBase completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return target.animate(0.0f, this);
    }
}
