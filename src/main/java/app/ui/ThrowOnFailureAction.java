/*
 * Two-argument suspend lambda that takes a PointerInputScope and a continuation. Its body only
 * rethrows a failed result and otherwise returns Unit without suspending. invoke creates a new
 * instance and runs its body once.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThrowOnFailureAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public ThrowOnFailureAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the input object and always builds an instance of arity 2.
        return new ThrowOnFailureAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a PointerInputScope, or the cast throws.
        ThrowOnFailureAction throwOnFailureAction = (ThrowOnFailureAction) create((PointerInputScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        throwOnFailureAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit here, and Unit is not a failure, so this does not throw on that path.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
