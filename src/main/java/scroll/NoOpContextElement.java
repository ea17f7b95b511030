/*
 * Coroutine context element registered under MotionDurationScale.Key that reports a scale factor
 * of zero. Its fold, get, minusKey and plus methods defer to the interface defaults, so it
 * combines with other context elements like any single element.
 */
package scroll;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

// Context element whose fraction is always zero.
public final class NoOpContextElement implements MotionDurationScale {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final NoOpContextElement INSTANCE = new NoOpContextElement();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Element get(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return MotionDurationScale.Key;
    }

    @Override
    public final float getScaleFactor() {
        return 0.0f;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return MotionDurationScale.DefaultImpls.plus(this, context);
    }
}
