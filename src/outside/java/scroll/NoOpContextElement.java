package scroll;

import app.context.CoroutineContext;
import app.context.Element;
import app.context.Key;
import app.ui.common.AppUiHelpers;
import app.functions.Function2;
import app.uicore.Alignments;
import app.uicore.ContextElement;

// Context element whose fraction is always zero.
public final class NoOpContextElement implements ContextElement {
    /**
     * The element holds no state, so one shared instance serves every caller.
     */
    public static final NoOpContextElement INSTANCE = new NoOpContextElement();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // As a single element, fold applies the operation exactly once, with this element as its
        // second argument.
        return operation.invoke(initial, this);
    }

    @Override
    public final Element get(Key key) {
        return AppUiHelpers.getElementByKey(this, key);
    }

    @Override
    public final Key getKey() {
        return Alignments.KEY;
    }

    @Override
    public final float getFraction() {
        // Constant zero, whatever context the element is combined with.
        return 0.0f;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return AppUiHelpers.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppUiHelpers.plusContext(this, context);
    }
}
