/*
 * Adapts a Function0 for callers that expect Unit. Each invoke calls the wrapped function and
 * throws away whatever it returns.
 */
package app.ui.content;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0 so it returns Unit; every kind, including unknown ones, just invokes the
 * delegate once.
 */
public final class InvokeDelegate implements Function0 {
    public final int kind;
    /**
     * Called again on every invoke; nothing is cached between calls.
     */
    public final Function0 delegate;

    /**
     * Takes the delegate first and the kind second, the reverse of the field order.
     */
    public InvokeDelegate(Function0 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Anything the delegate throws propagates unchanged, because no branch catches it.
        switch (this.kind) {
            case 0: delegate.invoke(); return Unit.INSTANCE;
            case 1: delegate.invoke(); return Unit.INSTANCE;
            case 2: delegate.invoke(); return Unit.INSTANCE;
            case 3: delegate.invoke(); return Unit.INSTANCE;
            case 4: delegate.invoke(); return Unit.INSTANCE;
            case 5: delegate.invoke(); return Unit.INSTANCE;
            case 6: delegate.invoke(); return Unit.INSTANCE;
            case 7: delegate.invoke(); return Unit.INSTANCE;
            case 8: delegate.invoke(); return Unit.INSTANCE;
            case 9: delegate.invoke(); return Unit.INSTANCE;
            case 10: delegate.invoke(); return Unit.INSTANCE;
            case 11: delegate.invoke(); return Unit.INSTANCE;
            case 12: delegate.invoke(); return Unit.INSTANCE;
            case 13: delegate.invoke(); return Unit.INSTANCE;
            case 14: delegate.invoke(); return Unit.INSTANCE;
            case 15: delegate.invoke(); return Unit.INSTANCE;
            case 16: delegate.invoke(); return Unit.INSTANCE;
            case 17: delegate.invoke(); return Unit.INSTANCE;
            case 18: delegate.invoke(); return Unit.INSTANCE;
            case 19: delegate.invoke(); return Unit.INSTANCE;
            case 20: delegate.invoke(); return Unit.INSTANCE;
            case 21: delegate.invoke(); return Unit.INSTANCE;
            case 22: delegate.invoke(); return Unit.INSTANCE;
            case 23: delegate.invoke(); return Unit.INSTANCE;
            case 24: delegate.invoke(); return Unit.INSTANCE;
            case 25: delegate.invoke(); return Unit.INSTANCE;
            case 26: delegate.invoke(); return Unit.INSTANCE;
            case 27: delegate.invoke(); return Unit.INSTANCE;
            case 28: delegate.invoke(); return Unit.INSTANCE;
            default: delegate.invoke(); return Unit.INSTANCE;
        }
    }
}
