/*
 * invoke clones the lambda through create, keeping callback and valueSource, and runs the clone's
 * body at once. The body reads the state's current value and passes it to the callback without
 * suspending, so invoke returns Unit.
 */
package tv.home;

import app.core.Unit;
import Wb.CoroutineContinuation;
import app.context.Continuation;
import app.coroutines.CoroutineSingletons;
import app.util.AppUtils;
import app.runtime.DerivedState;
import app.functions.Function1;
import app.functions.Function2;
import app.scope.ApplicationScope;

// Passes the current value of the state to the callback.
public final class ValueCollectorLambda extends CoroutineContinuation implements Function2 {
    public final Function1 callback;
    public final DerivedState valueSource;

    public ValueCollectorLambda(Function1 callback, DerivedState valueSource, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.valueSource = valueSource;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument, the scope, is not kept; only the continuation differs from the
        // original.
        return new ValueCollectorLambda(this.callback, this.valueSource, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ValueCollectorLambda) create((ApplicationScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(result);
        // The state must hold a Boolean: a null value fails on unboxing, and any other type fails
        // on the cast.
        this.callback.invoke(Boolean.valueOf(((Boolean) this.valueSource.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
